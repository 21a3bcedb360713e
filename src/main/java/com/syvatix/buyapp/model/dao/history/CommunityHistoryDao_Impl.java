/*
 * Stores CommunityDetailResult records in one SQLite table through Room and reads them back. The
 * constructor builds two statement adapters once: an insert-or-replace keyed by ID and a delete
 * matched by ID. Each write method runs its adapter inside its own transaction. getAll reads the
 * whole table synchronously on the calling thread. getCommunityAll returns LiveData that re-runs
 * the same query whenever the table is invalidated. Both read paths map each cursor row into a new
 * object column by column, so the insert column order, the bind indices and the column names read
 * back must stay in step.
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

import com.syvatix.buyapp.model.gson.community.CommunityDetailResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the CommunityHistoryDao interface against the RoomDatabase passed in. All methods
 * share that database and the two adapters built in the constructor, which hold no per-call state.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommunityHistoryDao_Impl implements CommunityHistoryDao {
  // Database that every query, transaction and invalidation-tracker lookup in this class goes
  // through.
  private final RoomDatabase __db;

  // Writes one CommunityDetailResult per insert call. Its SQL replaces any existing row with the
  // same ID.
  private final EntityInsertionAdapter<CommunityDetailResult> __insertionAdapterOfCommunityDetailResult;

  // Deletes rows by primary key. Only the ID of each object is bound, so the other field values of
  // the objects passed in do not affect which rows go.
  private final EntityDeletionOrUpdateAdapter<CommunityDetailResult> __deletionAdapterOfCommunityDetailResult;

  // Builds both adapters against the given database. Room's adapters prepare their statements on
  // first use, so nothing is executed here.
  public CommunityHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter binds 33 values, one per column named in createQuery and in the same
    // order. Adding or moving a column means changing the SQL, every later bind index and both
    // read paths together.
    this.__insertionAdapterOfCommunityDetailResult = new EntityInsertionAdapter<CommunityDetailResult>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes insert an upsert on the primary key. Inserting a record with ID 5 twice
        // leaves one row holding the second record's values, so getAll then returns a single entry
        // for ID 5.
        return "INSERT OR REPLACE INTO `CommunityDetailResult` (`ID`,`Caption`,`BuildDate`,`Address`,`County`,`District`,`FloorUp`,`Basement`,`TotalHouse`,`FloorHouse`,`Areas`,`ManageType`,`ArcType`,`WallType`,`Constructer`,`Artificer`,`Builder`,`StaticMapUrl`,`Subscribed`,`Latitude`,`Longitude`,`ShareLink`,`HouseOnSaleCount`,`UnitPrice`,`visitDate`,`cover`,`recyclerItemType`,`date`,`bottomLabel`,`bottomBackground`,`banner`,`bannerEventUrl`,`bannerOpenType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommunityDetailResult value) {
        // Binding indices are 1-based and follow the column list: index 1 is ID, index 2 is
        // Caption, and so on up to 33 for bannerOpenType.
        stmt.bindLong(1, value.getID());
        // String getters may return null, and bindString is not used for null, so each string
        // field binds SQL NULL explicitly. A null Caption is stored as NULL and read back as null
        // by both queries.
        if (value.getCaption() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCaption());
        }
        if (value.getBuildDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBuildDate());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        if (value.getCounty() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCounty());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDistrict());
        }
        if (value.getFloorUp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFloorUp());
        }
        if (value.getBasement() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBasement());
        }
        // Numeric fields are bound with no null branch because their getters return primitives.
        // int values such as TotalHouse are widened to long by bindLong.
        stmt.bindLong(9, value.getTotalHouse());
        if (value.getFloorHouse() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFloorHouse());
        }
        if (value.getAreas() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAreas());
        }
        if (value.getManageType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getManageType());
        }
        if (value.getArcType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getArcType());
        }
        if (value.getWallType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWallType());
        }
        if (value.getConstructer() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getConstructer());
        }
        if (value.getArtificer() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getArtificer());
        }
        if (value.getBuilder() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBuilder());
        }
        if (value.getStaticMapUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getStaticMapUrl());
        }
        // Subscribed is stored as an integer, and the read paths restore it with getInt rather
        // than as a boolean.
        stmt.bindLong(19, value.getSubscribed());
        // Latitude, Longitude and UnitPrice are bound as doubles and read back with getDouble, so
        // they keep floating-point precision.
        stmt.bindDouble(20, value.getLatitude());
        stmt.bindDouble(21, value.getLongitude());
        if (value.getShareLink() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getShareLink());
        }
        stmt.bindLong(23, value.getHouseOnSaleCount());
        stmt.bindDouble(24, value.getUnitPrice());
        if (value.getVisitDate() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getVisitDate());
        }
        if (value.getCover() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCover());
        }
        stmt.bindLong(27, value.getRecyclerItemType());
        if (value.getDate() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDate());
        }
        if (value.getBottomLabel() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getBottomLabel());
        }
        stmt.bindLong(30, value.getBottomBackground());
        if (value.getBanner() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getBanner());
        }
        if (value.getBannerEventUrl() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getBannerEventUrl());
        }
        // bannerOpenType fills the 33rd and last placeholder. The count of '?' marks in
        // createQuery must equal the highest index bound here.
        stmt.bindLong(33, value.getBannerOpenType());
      }
    };
    // The deletion adapter matches rows only by primary key, so a CommunityDetailResult built with
    // just the right ID is enough to remove its row.
    this.__deletionAdapterOfCommunityDetailResult = new EntityDeletionOrUpdateAdapter<CommunityDetailResult>(__db) {
      @Override
      public String createQuery() {
        // A record whose ID has no matching row deletes nothing and raises no error.
        return "DELETE FROM `CommunityDetailResult` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommunityDetailResult value) {
        // ID is the only parameter, at index 1, matching the single placeholder in the DELETE
        // statement.
        stmt.bindLong(1, value.getID());
      }
    };
  }

  // Returns an empty list because every column maps directly to a long, double or String, so no
  // type converters need to be registered.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertCommunity(CommunityDetailResult communityResult) {
    // Room throws here if the call comes from inside a suspending (coroutine) transaction. That
    // blocking style would otherwise mix with one on another thread.
    __db.assertNotSuspendingTransaction();
    // The insert is wrapped in a transaction so it commits as one unit and so Room's invalidation
    // tracker sees the table change when the transaction ends.
    __db.beginTransaction();
    try {
      // Runs the INSERT OR REPLACE for the single record; the row id it returns is not used.
      __insertionAdapterOfCommunityDetailResult.insert(communityResult);
      // Only after this call does endTransaction commit. If insert throws, this line is skipped
      // and endTransaction rolls the change back.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing or rolling back, so the database is not left
      // inside an open transaction when an exception propagates.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllCommunity(List<CommunityDetailResult> communityResult) {
    // Same check as in insertCommunity: blocking transactional work must not run inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE once per element of the list, all inside this one transaction. Passing
      // records with IDs 3 and 7 removes both rows, or neither if a failure rolls back. An empty
      // list deletes nothing, but the transaction still commits.
      __deletionAdapterOfCommunityDetailResult.handleMultiple(communityResult);
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether the deletes succeeded or threw. Without
      // setTransactionSuccessful having run, the partial deletes are discarded.
      __db.endTransaction();
    }
  }

  @Override
  public List<CommunityDetailResult> getAll() {
    // SQLite identifiers are case-insensitive, so "id" here refers to the ID column. Rows stored
    // with IDs 7 then 2 come back as [2, 7].
    final String _sql = "SELECT * FROM CommunityDetailResult ORDER BY id ASC";
    // Takes a statement object from Room's shared pool with zero bind arguments. It must be
    // released back to the pool once the cursor is finished, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query immediately on the calling thread. false means the cursor is not copied into
    // memory first, and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up once before the loop rather than per row.
      // getColumnIndexOrThrow throws if a column is absent, so a schema missing any of these 33
      // names fails here instead of reading wrong data.
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "Caption");
      final int _cursorIndexOfBuildDate = CursorUtil.getColumnIndexOrThrow(_cursor, "BuildDate");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "Address");
      final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "County");
      final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "District");
      final int _cursorIndexOfFloorUp = CursorUtil.getColumnIndexOrThrow(_cursor, "FloorUp");
      final int _cursorIndexOfBasement = CursorUtil.getColumnIndexOrThrow(_cursor, "Basement");
      final int _cursorIndexOfTotalHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalHouse");
      final int _cursorIndexOfFloorHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "FloorHouse");
      final int _cursorIndexOfAreas = CursorUtil.getColumnIndexOrThrow(_cursor, "Areas");
      final int _cursorIndexOfManageType = CursorUtil.getColumnIndexOrThrow(_cursor, "ManageType");
      final int _cursorIndexOfArcType = CursorUtil.getColumnIndexOrThrow(_cursor, "ArcType");
      final int _cursorIndexOfWallType = CursorUtil.getColumnIndexOrThrow(_cursor, "WallType");
      final int _cursorIndexOfConstructer = CursorUtil.getColumnIndexOrThrow(_cursor, "Constructer");
      final int _cursorIndexOfArtificer = CursorUtil.getColumnIndexOrThrow(_cursor, "Artificer");
      final int _cursorIndexOfBuilder = CursorUtil.getColumnIndexOrThrow(_cursor, "Builder");
      final int _cursorIndexOfStaticMapUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "StaticMapUrl");
      final int _cursorIndexOfSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "Subscribed");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
      final int _cursorIndexOfShareLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ShareLink");
      final int _cursorIndexOfHouseOnSaleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "HouseOnSaleCount");
      final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitPrice");
      // Later column names are lowercase (visitDate, cover, date and so on). They must match the
      // names used in the insert statement exactly.
      final int _cursorIndexOfVisitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visitDate");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfRecyclerItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "recyclerItemType");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfBottomLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomLabel");
      final int _cursorIndexOfBottomBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomBackground");
      final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
      final int _cursorIndexOfBannerEventUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerEventUrl");
      final int _cursorIndexOfBannerOpenType = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerOpenType");
      // Sizing the list to the row count avoids regrowth. An empty table yields an empty list,
      // never null.
      final List<CommunityDetailResult> _result = new ArrayList<CommunityDetailResult>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and stops after
      // the last.
      while(_cursor.moveToNext()) {
        final CommunityDetailResult _item;
        _item = new CommunityDetailResult();
        // The object is built with the no-argument constructor and then filled through setters,
        // one per column.
        _item.setID(_cursor.getLong(_cursorIndexOfID));
        final String _tmpCaption;
        // String columns are checked for NULL first so that a missing value becomes Java null
        // rather than depending on what getString returns for NULL.
        if (_cursor.isNull(_cursorIndexOfCaption)) {
          _tmpCaption = null;
        } else {
          _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        }
        _item.setCaption(_tmpCaption);
        final String _tmpBuildDate;
        if (_cursor.isNull(_cursorIndexOfBuildDate)) {
          _tmpBuildDate = null;
        } else {
          _tmpBuildDate = _cursor.getString(_cursorIndexOfBuildDate);
        }
        _item.setBuildDate(_tmpBuildDate);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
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
        final String _tmpFloorUp;
        if (_cursor.isNull(_cursorIndexOfFloorUp)) {
          _tmpFloorUp = null;
        } else {
          _tmpFloorUp = _cursor.getString(_cursorIndexOfFloorUp);
        }
        _item.setFloorUp(_tmpFloorUp);
        final String _tmpBasement;
        if (_cursor.isNull(_cursorIndexOfBasement)) {
          _tmpBasement = null;
        } else {
          _tmpBasement = _cursor.getString(_cursorIndexOfBasement);
        }
        _item.setBasement(_tmpBasement);
        // Integer and double columns are read with no null check, straight into the primitive
        // setters.
        _item.setTotalHouse(_cursor.getInt(_cursorIndexOfTotalHouse));
        final String _tmpFloorHouse;
        if (_cursor.isNull(_cursorIndexOfFloorHouse)) {
          _tmpFloorHouse = null;
        } else {
          _tmpFloorHouse = _cursor.getString(_cursorIndexOfFloorHouse);
        }
        _item.setFloorHouse(_tmpFloorHouse);
        final String _tmpAreas;
        if (_cursor.isNull(_cursorIndexOfAreas)) {
          _tmpAreas = null;
        } else {
          _tmpAreas = _cursor.getString(_cursorIndexOfAreas);
        }
        _item.setAreas(_tmpAreas);
        final String _tmpManageType;
        if (_cursor.isNull(_cursorIndexOfManageType)) {
          _tmpManageType = null;
        } else {
          _tmpManageType = _cursor.getString(_cursorIndexOfManageType);
        }
        _item.setManageType(_tmpManageType);
        final String _tmpArcType;
        if (_cursor.isNull(_cursorIndexOfArcType)) {
          _tmpArcType = null;
        } else {
          _tmpArcType = _cursor.getString(_cursorIndexOfArcType);
        }
        _item.setArcType(_tmpArcType);
        final String _tmpWallType;
        if (_cursor.isNull(_cursorIndexOfWallType)) {
          _tmpWallType = null;
        } else {
          _tmpWallType = _cursor.getString(_cursorIndexOfWallType);
        }
        _item.setWallType(_tmpWallType);
        final String _tmpConstructer;
        if (_cursor.isNull(_cursorIndexOfConstructer)) {
          _tmpConstructer = null;
        } else {
          _tmpConstructer = _cursor.getString(_cursorIndexOfConstructer);
        }
        _item.setConstructer(_tmpConstructer);
        final String _tmpArtificer;
        if (_cursor.isNull(_cursorIndexOfArtificer)) {
          _tmpArtificer = null;
        } else {
          _tmpArtificer = _cursor.getString(_cursorIndexOfArtificer);
        }
        _item.setArtificer(_tmpArtificer);
        final String _tmpBuilder;
        if (_cursor.isNull(_cursorIndexOfBuilder)) {
          _tmpBuilder = null;
        } else {
          _tmpBuilder = _cursor.getString(_cursorIndexOfBuilder);
        }
        _item.setBuilder(_tmpBuilder);
        final String _tmpStaticMapUrl;
        if (_cursor.isNull(_cursorIndexOfStaticMapUrl)) {
          _tmpStaticMapUrl = null;
        } else {
          _tmpStaticMapUrl = _cursor.getString(_cursorIndexOfStaticMapUrl);
        }
        _item.setStaticMapUrl(_tmpStaticMapUrl);
        // Subscribed comes back through getInt, the counterpart of the bindLong used when writing
        // it.
        _item.setSubscribed(_cursor.getInt(_cursorIndexOfSubscribed));
        _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        final String _tmpShareLink;
        if (_cursor.isNull(_cursorIndexOfShareLink)) {
          _tmpShareLink = null;
        } else {
          _tmpShareLink = _cursor.getString(_cursorIndexOfShareLink);
        }
        _item.setShareLink(_tmpShareLink);
        _item.setHouseOnSaleCount(_cursor.getInt(_cursorIndexOfHouseOnSaleCount));
        _item.setUnitPrice(_cursor.getDouble(_cursorIndexOfUnitPrice));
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
        _item.setRecyclerItemType(_cursor.getInt(_cursorIndexOfRecyclerItemType));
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
        _item.setBottomBackground(_cursor.getInt(_cursorIndexOfBottomBackground));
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
        _item.setBannerOpenType(_cursor.getInt(_cursorIndexOfBannerOpenType));
        // Each row becomes its own object, so the list holds one entry per row in ascending ID
        // order.
        _result.add(_item);
      }
      // The list is returned before the finally block runs, so the cursor is already closed by the
      // time the caller sees the result.
      return _result;
    } finally {
      // Closing the cursor comes before releasing the statement, and both run even if mapping a
      // row throws.
      _cursor.close();
      // Returns the pooled statement so Room can reuse it; this statement must not be used after
      // this point.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<CommunityDetailResult>> getCommunityAll() {
    // Same query and ordering as getAll, but here it is run lazily by the LiveData rather than
    // immediately.
    final String _sql = "SELECT * FROM CommunityDetailResult ORDER BY id ASC";
    // This statement is acquired once and kept for the lifetime of the returned LiveData, because
    // call() may run many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Registers the query with the invalidation tracker for the CommunityDetailResult table. While
    // the LiveData is observed, any committed insert or delete on that table makes Room run call()
    // again off the main thread and post the new list. false means call() is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CommunityDetailResult"}, false, new Callable<List<CommunityDetailResult>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<CommunityDetailResult> call() throws Exception {
        // Each run opens a fresh cursor on the shared statement with no copying and no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up again on every run because each run has a new cursor. A
          // missing column makes that run throw.
          final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "Caption");
          final int _cursorIndexOfBuildDate = CursorUtil.getColumnIndexOrThrow(_cursor, "BuildDate");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "Address");
          final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "County");
          final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "District");
          final int _cursorIndexOfFloorUp = CursorUtil.getColumnIndexOrThrow(_cursor, "FloorUp");
          final int _cursorIndexOfBasement = CursorUtil.getColumnIndexOrThrow(_cursor, "Basement");
          final int _cursorIndexOfTotalHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalHouse");
          final int _cursorIndexOfFloorHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "FloorHouse");
          final int _cursorIndexOfAreas = CursorUtil.getColumnIndexOrThrow(_cursor, "Areas");
          final int _cursorIndexOfManageType = CursorUtil.getColumnIndexOrThrow(_cursor, "ManageType");
          final int _cursorIndexOfArcType = CursorUtil.getColumnIndexOrThrow(_cursor, "ArcType");
          final int _cursorIndexOfWallType = CursorUtil.getColumnIndexOrThrow(_cursor, "WallType");
          final int _cursorIndexOfConstructer = CursorUtil.getColumnIndexOrThrow(_cursor, "Constructer");
          final int _cursorIndexOfArtificer = CursorUtil.getColumnIndexOrThrow(_cursor, "Artificer");
          final int _cursorIndexOfBuilder = CursorUtil.getColumnIndexOrThrow(_cursor, "Builder");
          final int _cursorIndexOfStaticMapUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "StaticMapUrl");
          final int _cursorIndexOfSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "Subscribed");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
          final int _cursorIndexOfShareLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ShareLink");
          final int _cursorIndexOfHouseOnSaleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "HouseOnSaleCount");
          final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitPrice");
          final int _cursorIndexOfVisitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visitDate");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfRecyclerItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "recyclerItemType");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfBottomLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomLabel");
          final int _cursorIndexOfBottomBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomBackground");
          final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
          final int _cursorIndexOfBannerEventUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerEventUrl");
          final int _cursorIndexOfBannerOpenType = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerOpenType");
          // Each run builds a new list, so observers receive a new list object on every change; an
          // empty table gives an empty list.
          final List<CommunityDetailResult> _result = new ArrayList<CommunityDetailResult>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CommunityDetailResult _item;
            _item = new CommunityDetailResult();
            // Row mapping is the same as in getAll, field for field. A change to one read path
            // needs the same change in the other.
            _item.setID(_cursor.getLong(_cursorIndexOfID));
            final String _tmpCaption;
            if (_cursor.isNull(_cursorIndexOfCaption)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            }
            _item.setCaption(_tmpCaption);
            final String _tmpBuildDate;
            if (_cursor.isNull(_cursorIndexOfBuildDate)) {
              _tmpBuildDate = null;
            } else {
              _tmpBuildDate = _cursor.getString(_cursorIndexOfBuildDate);
            }
            _item.setBuildDate(_tmpBuildDate);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmpAddress);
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
            final String _tmpFloorUp;
            if (_cursor.isNull(_cursorIndexOfFloorUp)) {
              _tmpFloorUp = null;
            } else {
              _tmpFloorUp = _cursor.getString(_cursorIndexOfFloorUp);
            }
            _item.setFloorUp(_tmpFloorUp);
            final String _tmpBasement;
            if (_cursor.isNull(_cursorIndexOfBasement)) {
              _tmpBasement = null;
            } else {
              _tmpBasement = _cursor.getString(_cursorIndexOfBasement);
            }
            _item.setBasement(_tmpBasement);
            _item.setTotalHouse(_cursor.getInt(_cursorIndexOfTotalHouse));
            final String _tmpFloorHouse;
            if (_cursor.isNull(_cursorIndexOfFloorHouse)) {
              _tmpFloorHouse = null;
            } else {
              _tmpFloorHouse = _cursor.getString(_cursorIndexOfFloorHouse);
            }
            _item.setFloorHouse(_tmpFloorHouse);
            final String _tmpAreas;
            if (_cursor.isNull(_cursorIndexOfAreas)) {
              _tmpAreas = null;
            } else {
              _tmpAreas = _cursor.getString(_cursorIndexOfAreas);
            }
            _item.setAreas(_tmpAreas);
            final String _tmpManageType;
            if (_cursor.isNull(_cursorIndexOfManageType)) {
              _tmpManageType = null;
            } else {
              _tmpManageType = _cursor.getString(_cursorIndexOfManageType);
            }
            _item.setManageType(_tmpManageType);
            final String _tmpArcType;
            if (_cursor.isNull(_cursorIndexOfArcType)) {
              _tmpArcType = null;
            } else {
              _tmpArcType = _cursor.getString(_cursorIndexOfArcType);
            }
            _item.setArcType(_tmpArcType);
            final String _tmpWallType;
            if (_cursor.isNull(_cursorIndexOfWallType)) {
              _tmpWallType = null;
            } else {
              _tmpWallType = _cursor.getString(_cursorIndexOfWallType);
            }
            _item.setWallType(_tmpWallType);
            final String _tmpConstructer;
            if (_cursor.isNull(_cursorIndexOfConstructer)) {
              _tmpConstructer = null;
            } else {
              _tmpConstructer = _cursor.getString(_cursorIndexOfConstructer);
            }
            _item.setConstructer(_tmpConstructer);
            final String _tmpArtificer;
            if (_cursor.isNull(_cursorIndexOfArtificer)) {
              _tmpArtificer = null;
            } else {
              _tmpArtificer = _cursor.getString(_cursorIndexOfArtificer);
            }
            _item.setArtificer(_tmpArtificer);
            final String _tmpBuilder;
            if (_cursor.isNull(_cursorIndexOfBuilder)) {
              _tmpBuilder = null;
            } else {
              _tmpBuilder = _cursor.getString(_cursorIndexOfBuilder);
            }
            _item.setBuilder(_tmpBuilder);
            final String _tmpStaticMapUrl;
            if (_cursor.isNull(_cursorIndexOfStaticMapUrl)) {
              _tmpStaticMapUrl = null;
            } else {
              _tmpStaticMapUrl = _cursor.getString(_cursorIndexOfStaticMapUrl);
            }
            _item.setStaticMapUrl(_tmpStaticMapUrl);
            _item.setSubscribed(_cursor.getInt(_cursorIndexOfSubscribed));
            _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
            _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
            final String _tmpShareLink;
            if (_cursor.isNull(_cursorIndexOfShareLink)) {
              _tmpShareLink = null;
            } else {
              _tmpShareLink = _cursor.getString(_cursorIndexOfShareLink);
            }
            _item.setShareLink(_tmpShareLink);
            _item.setHouseOnSaleCount(_cursor.getInt(_cursorIndexOfHouseOnSaleCount));
            _item.setUnitPrice(_cursor.getDouble(_cursorIndexOfUnitPrice));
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
            _item.setRecyclerItemType(_cursor.getInt(_cursorIndexOfRecyclerItemType));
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
            _item.setBottomBackground(_cursor.getInt(_cursorIndexOfBottomBackground));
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
            _item.setBannerOpenType(_cursor.getInt(_cursorIndexOfBannerOpenType));
            _result.add(_item);
          }
          // The list returned here is what Room posts as the LiveData's next value.
          return _result;
        } finally {
          // Only the cursor is closed here. Releasing the statement is left to finalize so that
          // later runs can reuse it.
          _cursor.close();
        }
      }
    });
  }
}
