/*
 * Persists house listing details in the HouseForSellDetail table and reads them back, implementing
 * HouseHistoryDao on top of a Room database. Writes go through two statement adapters built once
 * in the constructor. One binds every field of a HouseForSellDetail into an INSERT OR REPLACE, and
 * the other binds only HFID into a DELETE. Each write method wraps its adapter call in its own
 * transaction on the shared RoomDatabase. The two read methods run the same SELECT, ordered by
 * HFID, and map each row column by column into a fresh HouseForSellDetail: one returns a list at
 * once, the other a LiveData that re-runs the query when the table changes.
 */
package com.syvatix.buyapp.model.dao.history;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvatix.buyapp.model.gson.buy.houses.HouseForSellDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Unchecked and deprecation warnings are silenced for the whole class, so new code added here will
 * not surface those warnings either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HouseHistoryDao_Impl implements HouseHistoryDao {
  // The database that every statement, transaction and query in this class runs against. Both
  // adapters are built on this same instance, so their writes take part in the transactions the
  // DAO methods open on it.
  private final RoomDatabase __db;

  // Holds the insert statement for single listings. Its bind method must fill all 52 placeholders
  // in the same order as the column list in its query.
  private final EntityInsertionAdapter<HouseForSellDetail> __insertionAdapterOfHouseForSellDetail;

  // Used only for deletion here. It matches rows by HFID alone, so a HouseForSellDetail whose
  // other fields differ from the stored row still deletes that row.
  private final EntityDeletionOrUpdateAdapter<HouseForSellDetail> __deletionAdapterOfHouseForSellDetail;

  // Both adapters are created here, so every later call reuses the same adapter objects instead of
  // rebuilding their SQL.
  public HouseHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies both the SQL and the per-object binding. insertHouse then
    // executes it for one listing through insert(house).
    this.__insertionAdapterOfHouseForSellDetail = new EntityInsertionAdapter<HouseForSellDetail>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that collides with an existing row on a unique or
        // primary-key column replaces it instead of failing, so saving the same listing again
        // refreshes it. The column order here defines placeholder positions 1 to 52, which bind
        // fills by number. Adding or moving a column therefore means changing both this string and
        // every bind index after it.
        return "INSERT OR REPLACE INTO `HouseForSellDetail` (`message`,`HFID`,`latitude`,`longitude`,`caseName`,`address`,`price`,`lastPrice`,`priceNote`,`caseNumber`,`unitPrice`,`payment`,`patternShow`,`extraPatternShow`,`fullPatternShow`,`regArea`,`regAreaNote`,`floorShow`,`buildingAge`,`caseTypeShow`,`dirLoca`,`parkingType`,`parkingExpense`,`parkingMode`,`mainMaterial`,`sideRoom`,`roadWideShow`,`barrierFree`,`floorPlan`,`purposeShow`,`zoning`,`caseDescription`,`RDCheap`,`RDPrice`,`ShareLink`,`County`,`District`,`TotalRoom`,`IStagingUrl`,`priceReduction`,`StaticMapUrl`,`preSaleWarningText`,`mapCaseName`,`visitDate`,`cover`,`recyclerItemType`,`date`,`bottomLabel`,`bottomBackground`,`banner`,`bannerEventUrl`,`bannerOpenType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one listing into the statement by position: message is 1, HFID 2, latitude 3, and
      // so on up to bannerOpenType at 52. String fields go through a null check because the
      // framework's bindString does not accept null. Numeric and boolean fields are bound
      // directly.
      @Override
      public void bind(SupportSQLiteStatement stmt, HouseForSellDetail value) {
        // A null message is written as SQL NULL. The read methods turn that back into a null field
        // through their isNull check.
        if (value.getMessage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessage());
        }
        // HFID is bound as a long with no null branch. It is also the only value the delete
        // statement uses to find a row.
        stmt.bindLong(2, value.getHFID());
        // Coordinates are stored as doubles and restored with getDouble, so they round-trip
        // without any conversion.
        stmt.bindDouble(3, value.getLatitude());
        stmt.bindDouble(4, value.getLongitude());
        if (value.getCaseName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCaseName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress());
        }
        // Both price and lastPrice are bound as doubles, while unitPrice at position 11 is a
        // string. Unit price text is therefore stored exactly as given and is not computed from
        // price here.
        stmt.bindDouble(7, value.getPrice());
        stmt.bindDouble(8, value.getLastPrice());
        if (value.getPriceNote() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPriceNote());
        }
        if (value.getCaseNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCaseNumber());
        }
        if (value.getUnitPrice() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUnitPrice());
        }
        // payment is bound as a long, as is parkingExpense at 23. Both are read back with getLong.
        stmt.bindLong(12, value.getPayment());
        if (value.getPatternShow() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPatternShow());
        }
        if (value.getExtraPatternShow() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getExtraPatternShow());
        }
        if (value.getFullPatternShow() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFullPatternShow());
        }
        // regArea is a double. Its accompanying note at 17 is a separate nullable string with no
        // link to it in this code.
        stmt.bindDouble(16, value.getRegArea());
        if (value.getRegAreaNote() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRegAreaNote());
        }
        if (value.getFloorShow() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFloorShow());
        }
        // buildingAge is stored as a double, so fractional values survive the round trip through
        // getDouble.
        stmt.bindDouble(19, value.getBuildingAge());
        if (value.getCaseTypeShow() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCaseTypeShow());
        }
        if (value.getDirLoca() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDirLoca());
        }
        if (value.getParkingType() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getParkingType());
        }
        stmt.bindLong(23, value.getParkingExpense());
        if (value.getParkingMode() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getParkingMode());
        }
        if (value.getMainMaterial() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMainMaterial());
        }
        if (value.getSideRoom() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSideRoom());
        }
        if (value.getRoadWideShow() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getRoadWideShow());
        }
        if (value.getBarrierFree() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getBarrierFree());
        }
        if (value.getFloorPlan() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getFloorPlan());
        }
        if (value.getPurposeShow() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPurposeShow());
        }
        if (value.getZoning() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getZoning());
        }
        if (value.getCaseDescription() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getCaseDescription());
        }
        // SQLite has no boolean type, so RDCheap is stored as an integer: true becomes 1 and false
        // becomes 0. The read methods map any nonzero value back to true.
        final int _tmp;
        _tmp = value.getRDCheap() ? 1 : 0;
        stmt.bindLong(33, _tmp);
        // RDPrice is bound as its own double column next to RDCheap. Nothing here ties the value
        // of one to the other.
        stmt.bindDouble(34, value.getRDPrice());
        if (value.getShareLink() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getShareLink());
        }
        if (value.getCounty() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getCounty());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getDistrict());
        }
        // TotalRoom is bound with bindLong and later read back into an int with getInt.
        stmt.bindLong(38, value.getTotalRoom());
        if (value.getIStagingUrl() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getIStagingUrl());
        }
        // priceReduction is a double bound at position 40. Like the other numeric columns, it has
        // no null branch.
        stmt.bindDouble(40, value.getPriceReduction());
        if (value.getStaticMapUrl() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getStaticMapUrl());
        }
        if (value.getPreSaleWarningText() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getPreSaleWarningText());
        }
        if (value.getMapCaseName() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getMapCaseName());
        }
        // visitDate, and date at 47, are stored as plain strings, so any ordering on them in SQL
        // would be textual. The queries in this class sort only by HFID.
        if (value.getVisitDate() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getVisitDate());
        }
        if (value.getCover() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getCover());
        }
        // recyclerItemType is bound with bindLong, and the read methods restore it with getInt.
        stmt.bindLong(46, value.getRecyclerItemType());
        if (value.getDate() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getDate());
        }
        if (value.getBottomLabel() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getBottomLabel());
        }
        // bottomBackground is bound as a number, not as text, even though bottomLabel just before
        // it is a nullable string.
        stmt.bindLong(49, value.getBottomBackground());
        if (value.getBanner() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getBanner());
        }
        if (value.getBannerEventUrl() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getBannerEventUrl());
        }
        // bannerOpenType fills the last placeholder, 52. The bound positions must line up with the
        // 52 question marks in createQuery, and SQLite rejects an index past 52.
        stmt.bindLong(52, value.getBannerOpenType());
      }
    };
    // Built with the delete-or-update adapter type but given only a DELETE query, so it removes
    // rows and never updates them.
    this.__deletionAdapterOfHouseForSellDetail = new EntityDeletionOrUpdateAdapter<HouseForSellDetail>(__db) {
      @Override
      public String createQuery() {
        // Matches on HFID only. If no stored row has that HFID, the statement changes nothing and
        // raises no error.
        return "DELETE FROM `HouseForSellDetail` WHERE `HFID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HouseForSellDetail value) {
        // Only HFID is read from the object, so a caller can pass a listing with just its HFID set
        // to delete the stored one.
        stmt.bindLong(1, value.getHFID());
      }
    };
  }

  // Inserts or replaces one listing inside its own transaction, so the write either commits fully
  // or is rolled back.
  @Override
  public void insertHouse(HouseForSellDetail house) {
    // Fails fast when called from inside a suspending Room transaction, where a blocking DAO call
    // like this one is not allowed.
    __db.assertNotSuspendingTransaction();
    // The transaction is opened before the insert so that a failure partway leaves the table as it
    // was.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHouseForSellDetail.insert(house);
      // Reached only if the insert returned normally. If insert throws, this line is skipped and
      // endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the transaction is closed even when the insert throws. It commits only
      // if setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  // Deletes the row whose HFID matches the given listing. It uses the same commit-or-roll-back
  // transaction shape as insertHouse.
  @Override
  public void deleteHouse(HouseForSellDetail house) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, but that count is dropped here, so callers
      // cannot tell whether a row actually existed.
      __deletionAdapterOfHouseForSellDetail.handle(house);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each listing in the list by HFID, all inside one transaction, so either every matching
  // row is removed or, if any delete throws, none are. For a list of three listings, three DELETE
  // executions run before a single commit. An empty list runs none and commits an empty
  // transaction.
  @Override
  public void deleteAllHouse(List<HouseForSellDetail> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds each element's HFID in turn to the same DELETE. A duplicate HFID in
      // the list makes its later delete match nothing, without any error.
      __deletionAdapterOfHouseForSellDetail.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads every stored listing synchronously on the calling thread, ordered by ascending HFID, and
  // returns a new list built from the cursor. With an empty table it returns an empty list, never
  // null.
  @Override
  public List<HouseForSellDetail> getAll() {
    final String _sql = "SELECT * FROM HouseForSellDetail ORDER BY HFID ASC";
    // The query takes no arguments, hence the count of 0. The statement must be released in the
    // finally block below once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The same blocking-call check as in the write methods, made before the query runs.
    __db.assertNotSuspendingTransaction();
    // Runs the SELECT and yields a cursor over all rows. The finally block below closes the cursor
    // whether mapping succeeds or throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is resolved by name once, before the row loop, so the loop can read
      // by index. getColumnIndexOrThrow throws if a named column is absent from the result, for
      // example when the stored table does not match these names.
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfHFID = CursorUtil.getColumnIndexOrThrow(_cursor, "HFID");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfCaseName = CursorUtil.getColumnIndexOrThrow(_cursor, "caseName");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfLastPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPrice");
      final int _cursorIndexOfPriceNote = CursorUtil.getColumnIndexOrThrow(_cursor, "priceNote");
      final int _cursorIndexOfCaseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "caseNumber");
      final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
      final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
      final int _cursorIndexOfPatternShow = CursorUtil.getColumnIndexOrThrow(_cursor, "patternShow");
      final int _cursorIndexOfExtraPatternShow = CursorUtil.getColumnIndexOrThrow(_cursor, "extraPatternShow");
      final int _cursorIndexOfFullPatternShow = CursorUtil.getColumnIndexOrThrow(_cursor, "fullPatternShow");
      final int _cursorIndexOfRegArea = CursorUtil.getColumnIndexOrThrow(_cursor, "regArea");
      final int _cursorIndexOfRegAreaNote = CursorUtil.getColumnIndexOrThrow(_cursor, "regAreaNote");
      final int _cursorIndexOfFloorShow = CursorUtil.getColumnIndexOrThrow(_cursor, "floorShow");
      final int _cursorIndexOfBuildingAge = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingAge");
      final int _cursorIndexOfCaseTypeShow = CursorUtil.getColumnIndexOrThrow(_cursor, "caseTypeShow");
      final int _cursorIndexOfDirLoca = CursorUtil.getColumnIndexOrThrow(_cursor, "dirLoca");
      final int _cursorIndexOfParkingType = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingType");
      final int _cursorIndexOfParkingExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingExpense");
      final int _cursorIndexOfParkingMode = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingMode");
      final int _cursorIndexOfMainMaterial = CursorUtil.getColumnIndexOrThrow(_cursor, "mainMaterial");
      final int _cursorIndexOfSideRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "sideRoom");
      final int _cursorIndexOfRoadWideShow = CursorUtil.getColumnIndexOrThrow(_cursor, "roadWideShow");
      final int _cursorIndexOfBarrierFree = CursorUtil.getColumnIndexOrThrow(_cursor, "barrierFree");
      final int _cursorIndexOfFloorPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "floorPlan");
      final int _cursorIndexOfPurposeShow = CursorUtil.getColumnIndexOrThrow(_cursor, "purposeShow");
      final int _cursorIndexOfZoning = CursorUtil.getColumnIndexOrThrow(_cursor, "zoning");
      final int _cursorIndexOfCaseDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "caseDescription");
      final int _cursorIndexOfRDCheap = CursorUtil.getColumnIndexOrThrow(_cursor, "RDCheap");
      final int _cursorIndexOfRDPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "RDPrice");
      final int _cursorIndexOfShareLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ShareLink");
      final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "County");
      final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "District");
      final int _cursorIndexOfTotalRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalRoom");
      final int _cursorIndexOfIStagingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "IStagingUrl");
      final int _cursorIndexOfPriceReduction = CursorUtil.getColumnIndexOrThrow(_cursor, "priceReduction");
      final int _cursorIndexOfStaticMapUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "StaticMapUrl");
      final int _cursorIndexOfPreSaleWarningText = CursorUtil.getColumnIndexOrThrow(_cursor, "preSaleWarningText");
      final int _cursorIndexOfMapCaseName = CursorUtil.getColumnIndexOrThrow(_cursor, "mapCaseName");
      final int _cursorIndexOfVisitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visitDate");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfRecyclerItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "recyclerItemType");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfBottomLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomLabel");
      final int _cursorIndexOfBottomBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomBackground");
      final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
      final int _cursorIndexOfBannerEventUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerEventUrl");
      final int _cursorIndexOfBannerOpenType = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerOpenType");
      // The cursor's row count sizes the list up front. For 10 rows, the list starts with room for
      // 10 and does not need to grow while it fills.
      final List<HouseForSellDetail> _result = new ArrayList<HouseForSellDetail>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop ends when it returns false. An empty cursor skips the loop entirely.
      while(_cursor.moveToNext()) {
        final HouseForSellDetail _item;
        // Each row gets a new object from the no-argument constructor, filled by setters one
        // column at a time in the same order the insert lists the columns.
        _item = new HouseForSellDetail();
        final String _tmpMessage;
        // Nullable text columns are checked with isNull first, so a stored NULL becomes a null
        // field rather than whatever getString would produce for it.
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        // Each setter is called right after its column is read. This keeps the loop easy to check
        // line by line against the insert binding.
        _item.setMessage(_tmpMessage);
        final long _tmpHFID;
        // Numeric columns such as HFID are read without an isNull check. A NULL stored in one of
        // them is therefore not passed on as null but as the cursor's numeric reading of it.
        _tmpHFID = _cursor.getLong(_cursorIndexOfHFID);
        _item.setHFID(_tmpHFID);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpCaseName;
        if (_cursor.isNull(_cursorIndexOfCaseName)) {
          _tmpCaseName = null;
        } else {
          _tmpCaseName = _cursor.getString(_cursorIndexOfCaseName);
        }
        _item.setCaseName(_tmpCaseName);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final double _tmpLastPrice;
        _tmpLastPrice = _cursor.getDouble(_cursorIndexOfLastPrice);
        _item.setLastPrice(_tmpLastPrice);
        final String _tmpPriceNote;
        if (_cursor.isNull(_cursorIndexOfPriceNote)) {
          _tmpPriceNote = null;
        } else {
          _tmpPriceNote = _cursor.getString(_cursorIndexOfPriceNote);
        }
        _item.setPriceNote(_tmpPriceNote);
        final String _tmpCaseNumber;
        if (_cursor.isNull(_cursorIndexOfCaseNumber)) {
          _tmpCaseNumber = null;
        } else {
          _tmpCaseNumber = _cursor.getString(_cursorIndexOfCaseNumber);
        }
        _item.setCaseNumber(_tmpCaseNumber);
        final String _tmpUnitPrice;
        if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
          _tmpUnitPrice = null;
        } else {
          _tmpUnitPrice = _cursor.getString(_cursorIndexOfUnitPrice);
        }
        _item.setUnitPrice(_tmpUnitPrice);
        final long _tmpPayment;
        _tmpPayment = _cursor.getLong(_cursorIndexOfPayment);
        // payment is read with getLong, mirroring the bindLong used when it was written.
        _item.setPayment(_tmpPayment);
        final String _tmpPatternShow;
        if (_cursor.isNull(_cursorIndexOfPatternShow)) {
          _tmpPatternShow = null;
        } else {
          _tmpPatternShow = _cursor.getString(_cursorIndexOfPatternShow);
        }
        _item.setPatternShow(_tmpPatternShow);
        final String _tmpExtraPatternShow;
        if (_cursor.isNull(_cursorIndexOfExtraPatternShow)) {
          _tmpExtraPatternShow = null;
        } else {
          _tmpExtraPatternShow = _cursor.getString(_cursorIndexOfExtraPatternShow);
        }
        _item.setExtraPatternShow(_tmpExtraPatternShow);
        final String _tmpFullPatternShow;
        if (_cursor.isNull(_cursorIndexOfFullPatternShow)) {
          _tmpFullPatternShow = null;
        } else {
          _tmpFullPatternShow = _cursor.getString(_cursorIndexOfFullPatternShow);
        }
        _item.setFullPatternShow(_tmpFullPatternShow);
        final double _tmpRegArea;
        // regArea is read with getDouble, as are latitude, longitude, price and buildingAge,
        // matching the bindDouble calls in the insert.
        _tmpRegArea = _cursor.getDouble(_cursorIndexOfRegArea);
        _item.setRegArea(_tmpRegArea);
        final String _tmpRegAreaNote;
        if (_cursor.isNull(_cursorIndexOfRegAreaNote)) {
          _tmpRegAreaNote = null;
        } else {
          _tmpRegAreaNote = _cursor.getString(_cursorIndexOfRegAreaNote);
        }
        _item.setRegAreaNote(_tmpRegAreaNote);
        final String _tmpFloorShow;
        if (_cursor.isNull(_cursorIndexOfFloorShow)) {
          _tmpFloorShow = null;
        } else {
          _tmpFloorShow = _cursor.getString(_cursorIndexOfFloorShow);
        }
        _item.setFloorShow(_tmpFloorShow);
        final double _tmpBuildingAge;
        _tmpBuildingAge = _cursor.getDouble(_cursorIndexOfBuildingAge);
        _item.setBuildingAge(_tmpBuildingAge);
        final String _tmpCaseTypeShow;
        if (_cursor.isNull(_cursorIndexOfCaseTypeShow)) {
          _tmpCaseTypeShow = null;
        } else {
          _tmpCaseTypeShow = _cursor.getString(_cursorIndexOfCaseTypeShow);
        }
        _item.setCaseTypeShow(_tmpCaseTypeShow);
        final String _tmpDirLoca;
        if (_cursor.isNull(_cursorIndexOfDirLoca)) {
          _tmpDirLoca = null;
        } else {
          _tmpDirLoca = _cursor.getString(_cursorIndexOfDirLoca);
        }
        _item.setDirLoca(_tmpDirLoca);
        final String _tmpParkingType;
        if (_cursor.isNull(_cursorIndexOfParkingType)) {
          _tmpParkingType = null;
        } else {
          _tmpParkingType = _cursor.getString(_cursorIndexOfParkingType);
        }
        _item.setParkingType(_tmpParkingType);
        final long _tmpParkingExpense;
        _tmpParkingExpense = _cursor.getLong(_cursorIndexOfParkingExpense);
        _item.setParkingExpense(_tmpParkingExpense);
        final String _tmpParkingMode;
        if (_cursor.isNull(_cursorIndexOfParkingMode)) {
          _tmpParkingMode = null;
        } else {
          _tmpParkingMode = _cursor.getString(_cursorIndexOfParkingMode);
        }
        _item.setParkingMode(_tmpParkingMode);
        final String _tmpMainMaterial;
        if (_cursor.isNull(_cursorIndexOfMainMaterial)) {
          _tmpMainMaterial = null;
        } else {
          _tmpMainMaterial = _cursor.getString(_cursorIndexOfMainMaterial);
        }
        _item.setMainMaterial(_tmpMainMaterial);
        final String _tmpSideRoom;
        if (_cursor.isNull(_cursorIndexOfSideRoom)) {
          _tmpSideRoom = null;
        } else {
          _tmpSideRoom = _cursor.getString(_cursorIndexOfSideRoom);
        }
        _item.setSideRoom(_tmpSideRoom);
        final String _tmpRoadWideShow;
        if (_cursor.isNull(_cursorIndexOfRoadWideShow)) {
          _tmpRoadWideShow = null;
        } else {
          _tmpRoadWideShow = _cursor.getString(_cursorIndexOfRoadWideShow);
        }
        _item.setRoadWideShow(_tmpRoadWideShow);
        final String _tmpBarrierFree;
        if (_cursor.isNull(_cursorIndexOfBarrierFree)) {
          _tmpBarrierFree = null;
        } else {
          _tmpBarrierFree = _cursor.getString(_cursorIndexOfBarrierFree);
        }
        _item.setBarrierFree(_tmpBarrierFree);
        final String _tmpFloorPlan;
        if (_cursor.isNull(_cursorIndexOfFloorPlan)) {
          _tmpFloorPlan = null;
        } else {
          _tmpFloorPlan = _cursor.getString(_cursorIndexOfFloorPlan);
        }
        _item.setFloorPlan(_tmpFloorPlan);
        final String _tmpPurposeShow;
        if (_cursor.isNull(_cursorIndexOfPurposeShow)) {
          _tmpPurposeShow = null;
        } else {
          _tmpPurposeShow = _cursor.getString(_cursorIndexOfPurposeShow);
        }
        _item.setPurposeShow(_tmpPurposeShow);
        final String _tmpZoning;
        if (_cursor.isNull(_cursorIndexOfZoning)) {
          _tmpZoning = null;
        } else {
          _tmpZoning = _cursor.getString(_cursorIndexOfZoning);
        }
        _item.setZoning(_tmpZoning);
        final String _tmpCaseDescription;
        if (_cursor.isNull(_cursorIndexOfCaseDescription)) {
          _tmpCaseDescription = null;
        } else {
          _tmpCaseDescription = _cursor.getString(_cursorIndexOfCaseDescription);
        }
        _item.setCaseDescription(_tmpCaseDescription);
        final boolean _tmpRDCheap;
        // RDCheap comes back as an integer and becomes true for any nonzero value: 1 gives true, 0
        // gives false, and a stray 2 would also give true.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRDCheap);
        _tmpRDCheap = _tmp != 0;
        _item.setRDCheap(_tmpRDCheap);
        final double _tmpRDPrice;
        _tmpRDPrice = _cursor.getDouble(_cursorIndexOfRDPrice);
        // RDPrice is restored independently of RDCheap. A false RDCheap does not clear or zero it.
        _item.setRDPrice(_tmpRDPrice);
        final String _tmpShareLink;
        if (_cursor.isNull(_cursorIndexOfShareLink)) {
          _tmpShareLink = null;
        } else {
          _tmpShareLink = _cursor.getString(_cursorIndexOfShareLink);
        }
        _item.setShareLink(_tmpShareLink);
        final String _tmpCounty;
        if (_cursor.isNull(_cursorIndexOfCounty)) {
          _tmpCounty = null;
        } else {
          _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
        }
        _item.setCounty(_tmpCounty);
        final String _tmpDistrict;
        if (_cursor.isNull(_cursorIndexOfDistrict)) {
          _tmpDistrict = null;
        } else {
          _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        }
        _item.setDistrict(_tmpDistrict);
        final int _tmpTotalRoom;
        // TotalRoom is read with getInt, matching the int variable the setter receives.
        _tmpTotalRoom = _cursor.getInt(_cursorIndexOfTotalRoom);
        _item.setTotalRoom(_tmpTotalRoom);
        final String _tmpIStagingUrl;
        if (_cursor.isNull(_cursorIndexOfIStagingUrl)) {
          _tmpIStagingUrl = null;
        } else {
          _tmpIStagingUrl = _cursor.getString(_cursorIndexOfIStagingUrl);
        }
        _item.setIStagingUrl(_tmpIStagingUrl);
        final double _tmpPriceReduction;
        _tmpPriceReduction = _cursor.getDouble(_cursorIndexOfPriceReduction);
        _item.setPriceReduction(_tmpPriceReduction);
        final String _tmpStaticMapUrl;
        if (_cursor.isNull(_cursorIndexOfStaticMapUrl)) {
          _tmpStaticMapUrl = null;
        } else {
          _tmpStaticMapUrl = _cursor.getString(_cursorIndexOfStaticMapUrl);
        }
        _item.setStaticMapUrl(_tmpStaticMapUrl);
        final String _tmpPreSaleWarningText;
        if (_cursor.isNull(_cursorIndexOfPreSaleWarningText)) {
          _tmpPreSaleWarningText = null;
        } else {
          _tmpPreSaleWarningText = _cursor.getString(_cursorIndexOfPreSaleWarningText);
        }
        _item.setPreSaleWarningText(_tmpPreSaleWarningText);
        final String _tmpMapCaseName;
        if (_cursor.isNull(_cursorIndexOfMapCaseName)) {
          _tmpMapCaseName = null;
        } else {
          _tmpMapCaseName = _cursor.getString(_cursorIndexOfMapCaseName);
        }
        _item.setMapCaseName(_tmpMapCaseName);
        final String _tmpVisitDate;
        if (_cursor.isNull(_cursorIndexOfVisitDate)) {
          _tmpVisitDate = null;
        } else {
          _tmpVisitDate = _cursor.getString(_cursorIndexOfVisitDate);
        }
        _item.setVisitDate(_tmpVisitDate);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        _item.setCover(_tmpCover);
        final int _tmpRecyclerItemType;
        // recyclerItemType is restored as an int with getInt, the counterpart of the bindLong used
        // when saving.
        _tmpRecyclerItemType = _cursor.getInt(_cursorIndexOfRecyclerItemType);
        _item.setRecyclerItemType(_tmpRecyclerItemType);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpBottomLabel;
        if (_cursor.isNull(_cursorIndexOfBottomLabel)) {
          _tmpBottomLabel = null;
        } else {
          _tmpBottomLabel = _cursor.getString(_cursorIndexOfBottomLabel);
        }
        _item.setBottomLabel(_tmpBottomLabel);
        final int _tmpBottomBackground;
        _tmpBottomBackground = _cursor.getInt(_cursorIndexOfBottomBackground);
        _item.setBottomBackground(_tmpBottomBackground);
        final String _tmpBanner;
        if (_cursor.isNull(_cursorIndexOfBanner)) {
          _tmpBanner = null;
        } else {
          _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
        }
        _item.setBanner(_tmpBanner);
        final String _tmpBannerEventUrl;
        if (_cursor.isNull(_cursorIndexOfBannerEventUrl)) {
          _tmpBannerEventUrl = null;
        } else {
          _tmpBannerEventUrl = _cursor.getString(_cursorIndexOfBannerEventUrl);
        }
        _item.setBannerEventUrl(_tmpBannerEventUrl);
        final int _tmpBannerOpenType;
        _tmpBannerOpenType = _cursor.getInt(_cursorIndexOfBannerOpenType);
        // bannerOpenType is the last of the 52 columns, matching position 52 in the insert.
        _item.setBannerOpenType(_tmpBannerOpenType);
        // The item is appended only after every column is set. A failure mid-row throws out of the
        // method instead of leaving a partly filled listing in the list.
        _result.add(_item);
      }
      // Returning inside try still runs the finally block, so the cursor and statement are cleaned
      // up before the caller gets the list.
      return _result;
    } finally {
      // The cursor is closed first to free its rows. Releasing the statement afterwards returns it
      // for reuse, and it must not be touched again here.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a LiveData that runs the same ordered SELECT when observed and runs it again whenever
  // the invalidation tracker reports a change to the HouseForSellDetail table, such as after
  // insertHouse or deleteHouse. Unlike getAll, no query runs on the caller's thread when this
  // method is called.
  @Override
  public LiveData<List<HouseForSellDetail>> getHouseAll() {
    final String _sql = "SELECT * FROM HouseForSellDetail ORDER BY HFID ASC";
    // This statement is acquired once and shared by every re-run of the callable below, so it is
    // not released after each query. It is released in finalize instead.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the tracker which table to watch. The false flag means the
    // callable is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HouseForSellDetail"}, false, new Callable<List<HouseForSellDetail>>() {
      @Override
      public List<HouseForSellDetail> call() throws Exception {
        // Runs on each recompute with the shared statement. Unlike getAll, there is no
        // assertNotSuspendingTransaction check here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up again on every recompute, because each run opens a new
          // cursor.
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfHFID = CursorUtil.getColumnIndexOrThrow(_cursor, "HFID");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCaseName = CursorUtil.getColumnIndexOrThrow(_cursor, "caseName");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfLastPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPrice");
          final int _cursorIndexOfPriceNote = CursorUtil.getColumnIndexOrThrow(_cursor, "priceNote");
          final int _cursorIndexOfCaseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "caseNumber");
          final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
          final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
          final int _cursorIndexOfPatternShow = CursorUtil.getColumnIndexOrThrow(_cursor, "patternShow");
          final int _cursorIndexOfExtraPatternShow = CursorUtil.getColumnIndexOrThrow(_cursor, "extraPatternShow");
          final int _cursorIndexOfFullPatternShow = CursorUtil.getColumnIndexOrThrow(_cursor, "fullPatternShow");
          final int _cursorIndexOfRegArea = CursorUtil.getColumnIndexOrThrow(_cursor, "regArea");
          final int _cursorIndexOfRegAreaNote = CursorUtil.getColumnIndexOrThrow(_cursor, "regAreaNote");
          final int _cursorIndexOfFloorShow = CursorUtil.getColumnIndexOrThrow(_cursor, "floorShow");
          final int _cursorIndexOfBuildingAge = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingAge");
          final int _cursorIndexOfCaseTypeShow = CursorUtil.getColumnIndexOrThrow(_cursor, "caseTypeShow");
          final int _cursorIndexOfDirLoca = CursorUtil.getColumnIndexOrThrow(_cursor, "dirLoca");
          final int _cursorIndexOfParkingType = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingType");
          final int _cursorIndexOfParkingExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingExpense");
          final int _cursorIndexOfParkingMode = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingMode");
          final int _cursorIndexOfMainMaterial = CursorUtil.getColumnIndexOrThrow(_cursor, "mainMaterial");
          final int _cursorIndexOfSideRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "sideRoom");
          final int _cursorIndexOfRoadWideShow = CursorUtil.getColumnIndexOrThrow(_cursor, "roadWideShow");
          final int _cursorIndexOfBarrierFree = CursorUtil.getColumnIndexOrThrow(_cursor, "barrierFree");
          final int _cursorIndexOfFloorPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "floorPlan");
          final int _cursorIndexOfPurposeShow = CursorUtil.getColumnIndexOrThrow(_cursor, "purposeShow");
          final int _cursorIndexOfZoning = CursorUtil.getColumnIndexOrThrow(_cursor, "zoning");
          final int _cursorIndexOfCaseDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "caseDescription");
          final int _cursorIndexOfRDCheap = CursorUtil.getColumnIndexOrThrow(_cursor, "RDCheap");
          final int _cursorIndexOfRDPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "RDPrice");
          final int _cursorIndexOfShareLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ShareLink");
          final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "County");
          final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "District");
          final int _cursorIndexOfTotalRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalRoom");
          final int _cursorIndexOfIStagingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "IStagingUrl");
          final int _cursorIndexOfPriceReduction = CursorUtil.getColumnIndexOrThrow(_cursor, "priceReduction");
          final int _cursorIndexOfStaticMapUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "StaticMapUrl");
          final int _cursorIndexOfPreSaleWarningText = CursorUtil.getColumnIndexOrThrow(_cursor, "preSaleWarningText");
          final int _cursorIndexOfMapCaseName = CursorUtil.getColumnIndexOrThrow(_cursor, "mapCaseName");
          final int _cursorIndexOfVisitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visitDate");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfRecyclerItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "recyclerItemType");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfBottomLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomLabel");
          final int _cursorIndexOfBottomBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomBackground");
          final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
          final int _cursorIndexOfBannerEventUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerEventUrl");
          final int _cursorIndexOfBannerOpenType = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerOpenType");
          // Each recompute builds a new list, so observers receive a fresh list object rather than
          // a changed earlier one.
          final List<HouseForSellDetail> _result = new ArrayList<HouseForSellDetail>(_cursor.getCount());
          // The row mapping below matches getAll column for column. A column added to the table
          // needs a matching read in both places and a matching bind in the insert.
          while(_cursor.moveToNext()) {
            final HouseForSellDetail _item;
            _item = new HouseForSellDetail();
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            _item.setMessage(_tmpMessage);
            final long _tmpHFID;
            _tmpHFID = _cursor.getLong(_cursorIndexOfHFID);
            _item.setHFID(_tmpHFID);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final String _tmpCaseName;
            if (_cursor.isNull(_cursorIndexOfCaseName)) {
              _tmpCaseName = null;
            } else {
              _tmpCaseName = _cursor.getString(_cursorIndexOfCaseName);
            }
            _item.setCaseName(_tmpCaseName);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmpAddress);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final double _tmpLastPrice;
            _tmpLastPrice = _cursor.getDouble(_cursorIndexOfLastPrice);
            // lastPrice is read as a double alongside price. Nothing here compares the two or
            // derives one from the other.
            _item.setLastPrice(_tmpLastPrice);
            final String _tmpPriceNote;
            if (_cursor.isNull(_cursorIndexOfPriceNote)) {
              _tmpPriceNote = null;
            } else {
              _tmpPriceNote = _cursor.getString(_cursorIndexOfPriceNote);
            }
            _item.setPriceNote(_tmpPriceNote);
            final String _tmpCaseNumber;
            if (_cursor.isNull(_cursorIndexOfCaseNumber)) {
              _tmpCaseNumber = null;
            } else {
              _tmpCaseNumber = _cursor.getString(_cursorIndexOfCaseNumber);
            }
            _item.setCaseNumber(_tmpCaseNumber);
            final String _tmpUnitPrice;
            if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
              _tmpUnitPrice = null;
            } else {
              _tmpUnitPrice = _cursor.getString(_cursorIndexOfUnitPrice);
            }
            _item.setUnitPrice(_tmpUnitPrice);
            final long _tmpPayment;
            _tmpPayment = _cursor.getLong(_cursorIndexOfPayment);
            _item.setPayment(_tmpPayment);
            final String _tmpPatternShow;
            if (_cursor.isNull(_cursorIndexOfPatternShow)) {
              _tmpPatternShow = null;
            } else {
              _tmpPatternShow = _cursor.getString(_cursorIndexOfPatternShow);
            }
            _item.setPatternShow(_tmpPatternShow);
            final String _tmpExtraPatternShow;
            if (_cursor.isNull(_cursorIndexOfExtraPatternShow)) {
              _tmpExtraPatternShow = null;
            } else {
              _tmpExtraPatternShow = _cursor.getString(_cursorIndexOfExtraPatternShow);
            }
            _item.setExtraPatternShow(_tmpExtraPatternShow);
            final String _tmpFullPatternShow;
            if (_cursor.isNull(_cursorIndexOfFullPatternShow)) {
              _tmpFullPatternShow = null;
            } else {
              _tmpFullPatternShow = _cursor.getString(_cursorIndexOfFullPatternShow);
            }
            _item.setFullPatternShow(_tmpFullPatternShow);
            final double _tmpRegArea;
            _tmpRegArea = _cursor.getDouble(_cursorIndexOfRegArea);
            _item.setRegArea(_tmpRegArea);
            final String _tmpRegAreaNote;
            if (_cursor.isNull(_cursorIndexOfRegAreaNote)) {
              _tmpRegAreaNote = null;
            } else {
              _tmpRegAreaNote = _cursor.getString(_cursorIndexOfRegAreaNote);
            }
            _item.setRegAreaNote(_tmpRegAreaNote);
            final String _tmpFloorShow;
            if (_cursor.isNull(_cursorIndexOfFloorShow)) {
              _tmpFloorShow = null;
            } else {
              _tmpFloorShow = _cursor.getString(_cursorIndexOfFloorShow);
            }
            _item.setFloorShow(_tmpFloorShow);
            final double _tmpBuildingAge;
            _tmpBuildingAge = _cursor.getDouble(_cursorIndexOfBuildingAge);
            _item.setBuildingAge(_tmpBuildingAge);
            final String _tmpCaseTypeShow;
            if (_cursor.isNull(_cursorIndexOfCaseTypeShow)) {
              _tmpCaseTypeShow = null;
            } else {
              _tmpCaseTypeShow = _cursor.getString(_cursorIndexOfCaseTypeShow);
            }
            _item.setCaseTypeShow(_tmpCaseTypeShow);
            final String _tmpDirLoca;
            if (_cursor.isNull(_cursorIndexOfDirLoca)) {
              _tmpDirLoca = null;
            } else {
              _tmpDirLoca = _cursor.getString(_cursorIndexOfDirLoca);
            }
            _item.setDirLoca(_tmpDirLoca);
            final String _tmpParkingType;
            if (_cursor.isNull(_cursorIndexOfParkingType)) {
              _tmpParkingType = null;
            } else {
              _tmpParkingType = _cursor.getString(_cursorIndexOfParkingType);
            }
            _item.setParkingType(_tmpParkingType);
            final long _tmpParkingExpense;
            _tmpParkingExpense = _cursor.getLong(_cursorIndexOfParkingExpense);
            _item.setParkingExpense(_tmpParkingExpense);
            final String _tmpParkingMode;
            if (_cursor.isNull(_cursorIndexOfParkingMode)) {
              _tmpParkingMode = null;
            } else {
              _tmpParkingMode = _cursor.getString(_cursorIndexOfParkingMode);
            }
            _item.setParkingMode(_tmpParkingMode);
            final String _tmpMainMaterial;
            if (_cursor.isNull(_cursorIndexOfMainMaterial)) {
              _tmpMainMaterial = null;
            } else {
              _tmpMainMaterial = _cursor.getString(_cursorIndexOfMainMaterial);
            }
            _item.setMainMaterial(_tmpMainMaterial);
            final String _tmpSideRoom;
            if (_cursor.isNull(_cursorIndexOfSideRoom)) {
              _tmpSideRoom = null;
            } else {
              _tmpSideRoom = _cursor.getString(_cursorIndexOfSideRoom);
            }
            _item.setSideRoom(_tmpSideRoom);
            final String _tmpRoadWideShow;
            if (_cursor.isNull(_cursorIndexOfRoadWideShow)) {
              _tmpRoadWideShow = null;
            } else {
              _tmpRoadWideShow = _cursor.getString(_cursorIndexOfRoadWideShow);
            }
            _item.setRoadWideShow(_tmpRoadWideShow);
            final String _tmpBarrierFree;
            if (_cursor.isNull(_cursorIndexOfBarrierFree)) {
              _tmpBarrierFree = null;
            } else {
              _tmpBarrierFree = _cursor.getString(_cursorIndexOfBarrierFree);
            }
            _item.setBarrierFree(_tmpBarrierFree);
            final String _tmpFloorPlan;
            if (_cursor.isNull(_cursorIndexOfFloorPlan)) {
              _tmpFloorPlan = null;
            } else {
              _tmpFloorPlan = _cursor.getString(_cursorIndexOfFloorPlan);
            }
            _item.setFloorPlan(_tmpFloorPlan);
            final String _tmpPurposeShow;
            if (_cursor.isNull(_cursorIndexOfPurposeShow)) {
              _tmpPurposeShow = null;
            } else {
              _tmpPurposeShow = _cursor.getString(_cursorIndexOfPurposeShow);
            }
            _item.setPurposeShow(_tmpPurposeShow);
            final String _tmpZoning;
            if (_cursor.isNull(_cursorIndexOfZoning)) {
              _tmpZoning = null;
            } else {
              _tmpZoning = _cursor.getString(_cursorIndexOfZoning);
            }
            _item.setZoning(_tmpZoning);
            final String _tmpCaseDescription;
            if (_cursor.isNull(_cursorIndexOfCaseDescription)) {
              _tmpCaseDescription = null;
            } else {
              _tmpCaseDescription = _cursor.getString(_cursorIndexOfCaseDescription);
            }
            _item.setCaseDescription(_tmpCaseDescription);
            final boolean _tmpRDCheap;
            final int _tmp;
            // Same nonzero-is-true rule as in getAll: a stored 0 gives false and a stored 1 gives
            // true.
            _tmp = _cursor.getInt(_cursorIndexOfRDCheap);
            _tmpRDCheap = _tmp != 0;
            _item.setRDCheap(_tmpRDCheap);
            final double _tmpRDPrice;
            _tmpRDPrice = _cursor.getDouble(_cursorIndexOfRDPrice);
            _item.setRDPrice(_tmpRDPrice);
            final String _tmpShareLink;
            if (_cursor.isNull(_cursorIndexOfShareLink)) {
              _tmpShareLink = null;
            } else {
              _tmpShareLink = _cursor.getString(_cursorIndexOfShareLink);
            }
            _item.setShareLink(_tmpShareLink);
            final String _tmpCounty;
            if (_cursor.isNull(_cursorIndexOfCounty)) {
              _tmpCounty = null;
            } else {
              _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
            }
            _item.setCounty(_tmpCounty);
            final String _tmpDistrict;
            if (_cursor.isNull(_cursorIndexOfDistrict)) {
              _tmpDistrict = null;
            } else {
              _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
            }
            _item.setDistrict(_tmpDistrict);
            final int _tmpTotalRoom;
            _tmpTotalRoom = _cursor.getInt(_cursorIndexOfTotalRoom);
            _item.setTotalRoom(_tmpTotalRoom);
            final String _tmpIStagingUrl;
            if (_cursor.isNull(_cursorIndexOfIStagingUrl)) {
              _tmpIStagingUrl = null;
            } else {
              _tmpIStagingUrl = _cursor.getString(_cursorIndexOfIStagingUrl);
            }
            _item.setIStagingUrl(_tmpIStagingUrl);
            final double _tmpPriceReduction;
            _tmpPriceReduction = _cursor.getDouble(_cursorIndexOfPriceReduction);
            _item.setPriceReduction(_tmpPriceReduction);
            final String _tmpStaticMapUrl;
            if (_cursor.isNull(_cursorIndexOfStaticMapUrl)) {
              _tmpStaticMapUrl = null;
            } else {
              _tmpStaticMapUrl = _cursor.getString(_cursorIndexOfStaticMapUrl);
            }
            _item.setStaticMapUrl(_tmpStaticMapUrl);
            final String _tmpPreSaleWarningText;
            if (_cursor.isNull(_cursorIndexOfPreSaleWarningText)) {
              _tmpPreSaleWarningText = null;
            } else {
              _tmpPreSaleWarningText = _cursor.getString(_cursorIndexOfPreSaleWarningText);
            }
            _item.setPreSaleWarningText(_tmpPreSaleWarningText);
            final String _tmpMapCaseName;
            if (_cursor.isNull(_cursorIndexOfMapCaseName)) {
              _tmpMapCaseName = null;
            } else {
              _tmpMapCaseName = _cursor.getString(_cursorIndexOfMapCaseName);
            }
            _item.setMapCaseName(_tmpMapCaseName);
            final String _tmpVisitDate;
            if (_cursor.isNull(_cursorIndexOfVisitDate)) {
              _tmpVisitDate = null;
            } else {
              _tmpVisitDate = _cursor.getString(_cursorIndexOfVisitDate);
            }
            _item.setVisitDate(_tmpVisitDate);
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            _item.setCover(_tmpCover);
            final int _tmpRecyclerItemType;
            _tmpRecyclerItemType = _cursor.getInt(_cursorIndexOfRecyclerItemType);
            _item.setRecyclerItemType(_tmpRecyclerItemType);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final String _tmpBottomLabel;
            if (_cursor.isNull(_cursorIndexOfBottomLabel)) {
              _tmpBottomLabel = null;
            } else {
              _tmpBottomLabel = _cursor.getString(_cursorIndexOfBottomLabel);
            }
            _item.setBottomLabel(_tmpBottomLabel);
            final int _tmpBottomBackground;
            _tmpBottomBackground = _cursor.getInt(_cursorIndexOfBottomBackground);
            _item.setBottomBackground(_tmpBottomBackground);
            final String _tmpBanner;
            if (_cursor.isNull(_cursorIndexOfBanner)) {
              _tmpBanner = null;
            } else {
              _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
            }
            _item.setBanner(_tmpBanner);
            final String _tmpBannerEventUrl;
            if (_cursor.isNull(_cursorIndexOfBannerEventUrl)) {
              _tmpBannerEventUrl = null;
            } else {
              _tmpBannerEventUrl = _cursor.getString(_cursorIndexOfBannerEventUrl);
            }
            _item.setBannerEventUrl(_tmpBannerEventUrl);
            final int _tmpBannerOpenType;
            _tmpBannerOpenType = _cursor.getInt(_cursorIndexOfBannerOpenType);
            _item.setBannerOpenType(_tmpBannerOpenType);
            _result.add(_item);
          }
          // This list is the value the LiveData emits to its observers for this run.
          return _result;
        } finally {
          // Only the cursor is closed here. The statement stays acquired for the next recompute.
          _cursor.close();
        }
      }

      // Releases the shared statement when the garbage collector finalizes the callable. That has
      // no fixed timing, so the statement may stay out of the pool for some time after the
      // LiveData is no longer used.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Reports that this DAO needs no type converter classes. The only non-trivial conversion,
  // RDCheap to and from 1 or 0, is written inline in bind and in the read loops.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
