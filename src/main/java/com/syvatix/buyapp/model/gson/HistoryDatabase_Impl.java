/*
 * Backs the HistoryDatabase declaration with SQLite storage in three tables: HouseForSellDetail,
 * CommunityDetailResult and SearchCriteriaAutoCompleteObject. createOpenHelper wraps a
 * RoomOpenHelper delegate for schema version 9. The delegate creates, drops and validates those
 * tables, writes an identity hash into room_master_table, and notifies registered callbacks at
 * each lifecycle step. onOpen stores the opened connection and starts the invalidation tracker,
 * which watches the table names listed in createInvalidationTracker. clearAllTables empties all
 * three tables in one transaction. Each of the three DAO getters builds its implementation lazily,
 * once per database object.
 */
package com.syvatix.buyapp.model.gson;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.syvatix.buyapp.model.dao.history.CommunityHistoryDao;
import com.syvatix.buyapp.model.dao.history.CommunityHistoryDao_Impl;
import com.syvatix.buyapp.model.dao.history.HouseHistoryDao;
import com.syvatix.buyapp.model.dao.history.HouseHistoryDao_Impl;
import com.syvatix.buyapp.model.dao.history.KeywordSearchHistoryDao;
import com.syvatix.buyapp.model.dao.history.KeywordSearchHistoryDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database whose three DAO fields are shared by every caller of this instance and are
 * filled in on first use under a lock on this object.
 */
public final class HistoryDatabase_Impl extends HistoryDatabase {
  /**
   * Cached house history DAO, null until getHistoryDao first runs. It is volatile so that the
   * unlocked null check in the getter sees a fully constructed object published by another thread.
   */
  private volatile HouseHistoryDao _houseHistoryDao;

  /**
   * Cached community DAO, filled lazily by getCommunityDao under the same volatile double-check
   * scheme.
   */
  private volatile CommunityHistoryDao _communityHistoryDao;

  /**
   * Cached keyword DAO, filled lazily by getKeywordDao under the same volatile double-check
   * scheme.
   */
  private volatile KeywordSearchHistoryDao _keywordSearchHistoryDao;

  /**
   * Called by RoomDatabase during init to obtain the helper that opens the file. The schema logic
   * lives in the anonymous delegate and the actual helper comes from the configured factory.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 9 is the schema version RoomOpenHelper compares against the file's stored version to
    // decide between create, migrate or open. The first trailing string must equal the hash
    // inserted into room_master_table in createAllTables. On open, RoomOpenHelper reads the stored
    // hash and throws if it equals neither trailing string.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      // Runs for a brand-new file and again after dropAllTables during a destructive fallback. IF
      // NOT EXISTS keeps a rerun from failing on tables that survived.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // HFID is the primary key, so each listing id appears at most once. Every NOT NULL and
        // type here must match the expected columns in onValidateSchema, or validation after a
        // migration rejects the file.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HouseForSellDetail` (`message` TEXT, `HFID` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `caseName` TEXT, `address` TEXT, `price` REAL NOT NULL, `lastPrice` REAL NOT NULL, `priceNote` TEXT, `caseNumber` TEXT, `unitPrice` TEXT, `payment` INTEGER NOT NULL, `patternShow` TEXT, `extraPatternShow` TEXT, `fullPatternShow` TEXT, `regArea` REAL NOT NULL, `regAreaNote` TEXT, `floorShow` TEXT, `buildingAge` REAL NOT NULL, `caseTypeShow` TEXT, `dirLoca` TEXT, `parkingType` TEXT, `parkingExpense` INTEGER NOT NULL, `parkingMode` TEXT, `mainMaterial` TEXT, `sideRoom` TEXT, `roadWideShow` TEXT, `barrierFree` TEXT, `floorPlan` TEXT, `purposeShow` TEXT, `zoning` TEXT, `caseDescription` TEXT, `RDCheap` INTEGER NOT NULL, `RDPrice` REAL NOT NULL, `ShareLink` TEXT, `County` TEXT, `District` TEXT, `TotalRoom` INTEGER NOT NULL, `IStagingUrl` TEXT, `priceReduction` REAL NOT NULL, `StaticMapUrl` TEXT, `preSaleWarningText` TEXT, `mapCaseName` TEXT, `visitDate` TEXT, `cover` TEXT, `recyclerItemType` INTEGER NOT NULL, `date` TEXT, `bottomLabel` TEXT, `bottomBackground` INTEGER NOT NULL, `banner` TEXT, `bannerEventUrl` TEXT, `bannerOpenType` INTEGER NOT NULL, PRIMARY KEY(`HFID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CommunityDetailResult` (`ID` INTEGER NOT NULL, `Caption` TEXT, `BuildDate` TEXT, `Address` TEXT, `County` TEXT, `District` TEXT, `FloorUp` TEXT, `Basement` TEXT, `TotalHouse` INTEGER NOT NULL, `FloorHouse` TEXT, `Areas` TEXT, `ManageType` TEXT, `ArcType` TEXT, `WallType` TEXT, `Constructer` TEXT, `Artificer` TEXT, `Builder` TEXT, `StaticMapUrl` TEXT, `Subscribed` INTEGER NOT NULL, `Latitude` REAL NOT NULL, `Longitude` REAL NOT NULL, `ShareLink` TEXT, `HouseOnSaleCount` INTEGER NOT NULL, `UnitPrice` REAL NOT NULL, `visitDate` TEXT, `cover` TEXT, `recyclerItemType` INTEGER NOT NULL, `date` TEXT, `bottomLabel` TEXT, `bottomBackground` INTEGER NOT NULL, `banner` TEXT, `bannerEventUrl` TEXT, `bannerOpenType` INTEGER NOT NULL, PRIMARY KEY(`ID`))");
        // keyword is a NOT NULL TEXT primary key, so two entries with the same keyword text
        // collide on insert even if their county or district differ.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SearchCriteriaAutoCompleteObject` (`keywordType` TEXT, `keyword` TEXT NOT NULL, `county` TEXT, `district` TEXT, `coditions` TEXT, `showClear` INTEGER NOT NULL, `keywordOrder` TEXT, `recyclerItemType` INTEGER NOT NULL, `date` TEXT, `bottomLabel` TEXT, `bottomBackground` INTEGER NOT NULL, `banner` TEXT, `bannerEventUrl` TEXT, `bannerOpenType` INTEGER NOT NULL, PRIMARY KEY(`keyword`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row in room_master_table, and
        // RoomOpenHelper reads that row back on every open to check the hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '548fe3a9a8ecad793b2458309f32bfa7')");
      }

      // Used when no migration path exists and destructive fallback is allowed. It drops only the
      // three entity tables; room_master_table stays and its row is overwritten by the following
      // createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `HouseForSellDetail`");
        db.execSQL("DROP TABLE IF EXISTS `CommunityDetailResult`");
        db.execSQL("DROP TABLE IF EXISTS `SearchCriteriaAutoCompleteObject`");
        // mCallbacks is null when no callback was registered on the builder, so each notification
        // loop is guarded. Callbacks learn of the data loss only after all three tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables has built the tables for a new file, so user callbacks can
      // already seed rows here.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // The order matters here. mDatabase must be set and the tracker initialised before user
      // callbacks run, so any query or write a callback issues goes through a ready connection and
      // is observed.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        // Sets up the invalidation tracker's bookkeeping on this connection so later writes to the
        // three tables can be reported to observers.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Before any migration step runs, this removes the sync triggers Room attaches to FTS tables
      // so a migration can alter tables freely.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing is rebuilt after migrations because no FTS triggers or views are declared for this
      // database.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // RoomOpenHelper calls this to check that the file on disk matches the entities, for example
      // after migrations have run. A result with false makes the open fail with the returned
      // message. Checks stop at the first table that differs, so only one mismatch is reported per
      // attempt.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The initial capacity of 52 equals the number of columns put below. Adding a column to
        // the entity means a new put here, a new column in createAllTables and a new identity
        // hash.
        final HashMap<String, TableInfo.Column> _columnsHouseForSellDetail = new HashMap<String, TableInfo.Column>(52);
        // Column arguments are the name, declared type, notNull flag, primary-key position (0
        // means not part of the key) and default value. Here message is nullable TEXT with no
        // default.
        _columnsHouseForSellDetail.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // HFID has notNull true and key position 1, matching the single-column PRIMARY KEY(HFID)
        // in the CREATE statement.
        _columnsHouseForSellDetail.put("HFID", new TableInfo.Column("HFID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("caseName", new TableInfo.Column("caseName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("lastPrice", new TableInfo.Column("lastPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("priceNote", new TableInfo.Column("priceNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("caseNumber", new TableInfo.Column("caseNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("unitPrice", new TableInfo.Column("unitPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("payment", new TableInfo.Column("payment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("patternShow", new TableInfo.Column("patternShow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("extraPatternShow", new TableInfo.Column("extraPatternShow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("fullPatternShow", new TableInfo.Column("fullPatternShow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("regArea", new TableInfo.Column("regArea", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("regAreaNote", new TableInfo.Column("regAreaNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("floorShow", new TableInfo.Column("floorShow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("buildingAge", new TableInfo.Column("buildingAge", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("caseTypeShow", new TableInfo.Column("caseTypeShow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("dirLoca", new TableInfo.Column("dirLoca", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("parkingType", new TableInfo.Column("parkingType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("parkingExpense", new TableInfo.Column("parkingExpense", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("parkingMode", new TableInfo.Column("parkingMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("mainMaterial", new TableInfo.Column("mainMaterial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("sideRoom", new TableInfo.Column("sideRoom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("roadWideShow", new TableInfo.Column("roadWideShow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("barrierFree", new TableInfo.Column("barrierFree", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("floorPlan", new TableInfo.Column("floorPlan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("purposeShow", new TableInfo.Column("purposeShow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("zoning", new TableInfo.Column("zoning", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("caseDescription", new TableInfo.Column("caseDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("RDCheap", new TableInfo.Column("RDCheap", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("RDPrice", new TableInfo.Column("RDPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("ShareLink", new TableInfo.Column("ShareLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("County", new TableInfo.Column("County", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("District", new TableInfo.Column("District", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("TotalRoom", new TableInfo.Column("TotalRoom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("IStagingUrl", new TableInfo.Column("IStagingUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("priceReduction", new TableInfo.Column("priceReduction", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("StaticMapUrl", new TableInfo.Column("StaticMapUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("preSaleWarningText", new TableInfo.Column("preSaleWarningText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("mapCaseName", new TableInfo.Column("mapCaseName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("visitDate", new TableInfo.Column("visitDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("recyclerItemType", new TableInfo.Column("recyclerItemType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("bottomLabel", new TableInfo.Column("bottomLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("bottomBackground", new TableInfo.Column("bottomBackground", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("banner", new TableInfo.Column("banner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("bannerEventUrl", new TableInfo.Column("bannerEventUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseForSellDetail.put("bannerOpenType", new TableInfo.Column("bannerOpenType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the table declares no foreign keys or indices. An index
        // added by hand in a migration would make the comparison below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysHouseForSellDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHouseForSellDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHouseForSellDetail = new TableInfo("HouseForSellDetail", _columnsHouseForSellDetail, _foreignKeysHouseForSellDetail, _indicesHouseForSellDetail);
        // Reads the table's real columns, foreign keys and indices from the open file so they can
        // be compared with the expectation just built.
        final TableInfo _existingHouseForSellDetail = TableInfo.read(db, "HouseForSellDetail");
        // On mismatch the message names the entity class and prints both the expected and found
        // layouts, which shows exactly which column differs.
        if (!_infoHouseForSellDetail.equals(_existingHouseForSellDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "HouseForSellDetail(com.syvatix.buyapp.model.gson.buy.houses.HouseForSellDetail).\n"
                  + " Expected:\n" + _infoHouseForSellDetail + "\n"
                  + " Found:\n" + _existingHouseForSellDetail);
        }
        // The capacity of 33 equals the column count for CommunityDetailResult.
        final HashMap<String, TableInfo.Column> _columnsCommunityDetailResult = new HashMap<String, TableInfo.Column>(33);
        // ID is the sole primary-key column, at position 1, and is NOT NULL, matching PRIMARY
        // KEY(`ID`) in createAllTables.
        _columnsCommunityDetailResult.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityDetailResult.put("Caption", new TableInfo.Column("Caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityDetailResult.put("BuildDate", new TableInfo.Column("BuildDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityDetailResult.put("Address", new TableInfo.Column("Address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityDetailResult.put("County", new TableInfo.Column("County", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityDetailResult.put("District", new TableInfo.Column("District", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityDetailResult.put("FloorUp", new TableInfo.Column("FloorUp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityDetailResult.put("Basement", new TableInfo.Column("Basement", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityDetailResult.put("TotalHouse", new TableInfo.Column("TotalHouse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityDetailResult.put("FloorHouse", new TableInfo.Column("FloorHouse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityDetailResult.put("Areas", new TableInfo.Column("Areas", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityDetailResult.put("ManageType", new TableInfo.Column("ManageType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityDetailResult.put("ArcType", new TableInfo.Column("ArcType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityDetailResult.put("WallType", new TableInfo.Column("WallType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityDetailResult.put("Constructer", new TableInfo.Column("Constructer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityDetailResult.put("Artificer", new TableInfo.Column("Artificer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityDetailResult.put("Builder", new TableInfo.Column("Builder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityDetailResult.put("StaticMapUrl", new TableInfo.Column("StaticMapUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityDetailResult.put("Subscribed", new TableInfo.Column("Subscribed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityDetailResult.put("Latitude", new TableInfo.Column("Latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityDetailResult.put("Longitude", new TableInfo.Column("Longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityDetailResult.put("ShareLink", new TableInfo.Column("ShareLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityDetailResult.put("HouseOnSaleCount", new TableInfo.Column("HouseOnSaleCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityDetailResult.put("UnitPrice", new TableInfo.Column("UnitPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityDetailResult.put("visitDate", new TableInfo.Column("visitDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityDetailResult.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityDetailResult.put("recyclerItemType", new TableInfo.Column("recyclerItemType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityDetailResult.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityDetailResult.put("bottomLabel", new TableInfo.Column("bottomLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityDetailResult.put("bottomBackground", new TableInfo.Column("bottomBackground", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityDetailResult.put("banner", new TableInfo.Column("banner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityDetailResult.put("bannerEventUrl", new TableInfo.Column("bannerEventUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityDetailResult.put("bannerOpenType", new TableInfo.Column("bannerOpenType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommunityDetailResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommunityDetailResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommunityDetailResult = new TableInfo("CommunityDetailResult", _columnsCommunityDetailResult, _foreignKeysCommunityDetailResult, _indicesCommunityDetailResult);
        // Same comparison as for the house table. It is reached only when HouseForSellDetail
        // already matched.
        final TableInfo _existingCommunityDetailResult = TableInfo.read(db, "CommunityDetailResult");
        if (!_infoCommunityDetailResult.equals(_existingCommunityDetailResult)) {
          return new RoomOpenHelper.ValidationResult(false, "CommunityDetailResult(com.syvatix.buyapp.model.gson.community.CommunityDetailResult).\n"
                  + " Expected:\n" + _infoCommunityDetailResult + "\n"
                  + " Found:\n" + _existingCommunityDetailResult);
        }
        // The capacity of 14 equals the column count for SearchCriteriaAutoCompleteObject.
        final HashMap<String, TableInfo.Column> _columnsSearchCriteriaAutoCompleteObject = new HashMap<String, TableInfo.Column>(14);
        _columnsSearchCriteriaAutoCompleteObject.put("keywordType", new TableInfo.Column("keywordType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // keyword is TEXT, notNull and key position 1. It is the only text primary key among the
        // three tables.
        _columnsSearchCriteriaAutoCompleteObject.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchCriteriaAutoCompleteObject.put("county", new TableInfo.Column("county", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchCriteriaAutoCompleteObject.put("district", new TableInfo.Column("district", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The column is spelled coditions both here and in the CREATE statement. Renaming it in
        // one place only makes validation fail.
        _columnsSearchCriteriaAutoCompleteObject.put("coditions", new TableInfo.Column("coditions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchCriteriaAutoCompleteObject.put("showClear", new TableInfo.Column("showClear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchCriteriaAutoCompleteObject.put("keywordOrder", new TableInfo.Column("keywordOrder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchCriteriaAutoCompleteObject.put("recyclerItemType", new TableInfo.Column("recyclerItemType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchCriteriaAutoCompleteObject.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchCriteriaAutoCompleteObject.put("bottomLabel", new TableInfo.Column("bottomLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchCriteriaAutoCompleteObject.put("bottomBackground", new TableInfo.Column("bottomBackground", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchCriteriaAutoCompleteObject.put("banner", new TableInfo.Column("banner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchCriteriaAutoCompleteObject.put("bannerEventUrl", new TableInfo.Column("bannerEventUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchCriteriaAutoCompleteObject.put("bannerOpenType", new TableInfo.Column("bannerOpenType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchCriteriaAutoCompleteObject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchCriteriaAutoCompleteObject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchCriteriaAutoCompleteObject = new TableInfo("SearchCriteriaAutoCompleteObject", _columnsSearchCriteriaAutoCompleteObject, _foreignKeysSearchCriteriaAutoCompleteObject, _indicesSearchCriteriaAutoCompleteObject);
        // Last table checked; reaching this point means both earlier tables matched.
        final TableInfo _existingSearchCriteriaAutoCompleteObject = TableInfo.read(db, "SearchCriteriaAutoCompleteObject");
        if (!_infoSearchCriteriaAutoCompleteObject.equals(_existingSearchCriteriaAutoCompleteObject)) {
          return new RoomOpenHelper.ValidationResult(false, "SearchCriteriaAutoCompleteObject(com.syvatix.buyapp.model.gson.buy.criteria.SearchCriteriaAutoCompleteObject).\n"
                  + " Expected:\n" + _infoSearchCriteriaAutoCompleteObject + "\n"
                  + " Found:\n" + _existingSearchCriteriaAutoCompleteObject);
        }
        // All three tables matched, so no message is needed and the open proceeds.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "548fe3a9a8ecad793b2458309f32bfa7", "c9aee059d442d09f44643f141c974c54");
    // The helper is configured with the app context, the database file name from the Room
    // configuration and the RoomOpenHelper callback that drives create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the Room configuration decides the concrete SQLite helper, so swapping
    // factories changes the storage backend without touching the schema logic above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables whose changes observers can subscribe to. Writes to any of the three names
   * are reported to observers registered for that table.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no FTS shadow tables or database views are declared.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "HouseForSellDetail","CommunityDetailResult","SearchCriteriaAutoCompleteObject");
  }

  /**
   * Deletes every row from all three tables but keeps the tables and room_master_table.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database was built to allow main-thread
    // queries, because the delete and VACUUM below can block.
    super.assertNotMainThread();
    // The connection is fetched before the try block, so a failure to open it skips the
    // transaction and the cleanup in finally.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through the database's own transaction methods, rather than the raw connection, lets
      // the invalidation tracker see the deletes and notify observers after commit.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `HouseForSellDetail`");
      _db.execSQL("DELETE FROM `CommunityDetailResult`");
      _db.execSQL("DELETE FROM `SearchCriteriaAutoCompleteObject`");
      // Marks the three deletes for commit. If any delete throws, this is skipped and
      // endTransaction rolls all of them back together.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not the deletes succeeded, so a failed clear never leaves
      // the connection holding an open transaction.
      super.endTransaction();
      // Forces a full WAL checkpoint so the deletions reach the main database file before it is
      // compacted. The returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller wrapped this method in an outer
      // transaction, compaction is skipped and only the deletes take effect.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs. Room 2.2.5 does
    // not ask for this map; the DAOs call their converters directly.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each list comes from a static method on the matching DAO implementation, and a new map is
    // built on every call, so callers may change it without affecting later calls.
    _typeConvertersMap.put(HouseHistoryDao.class, HouseHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommunityHistoryDao.class, CommunityHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KeywordSearchHistoryDao.class, KeywordSearchHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked lazy init: the fast path returns the cached DAO without locking, and only first
   * callers contend for the lock. Every later call returns the same instance.
   */
  @Override
  public HouseHistoryDao getHistoryDao() {
    if (_houseHistoryDao != null) {
      return _houseHistoryDao;
    } else {
      // The lock is this database object, which all three getters share, so building one DAO
      // briefly blocks the first-time creation of the others.
      synchronized(this) {
        // This second check inside the lock stops two threads that both saw null from creating two
        // DAO instances.
        if(_houseHistoryDao == null) {
          _houseHistoryDao = new HouseHistoryDao_Impl(this);
        }
        return _houseHistoryDao;
      }
    }
  }

  /**
   * Same lazy, locked, build-once pattern as getHistoryDao, for the community DAO.
   */
  @Override
  public CommunityHistoryDao getCommunityDao() {
    if (_communityHistoryDao != null) {
      return _communityHistoryDao;
    } else {
      synchronized(this) {
        if(_communityHistoryDao == null) {
          _communityHistoryDao = new CommunityHistoryDao_Impl(this);
        }
        return _communityHistoryDao;
      }
    }
  }

  /**
   * Same lazy, locked, build-once pattern as getHistoryDao, for the keyword DAO.
   */
  @Override
  public KeywordSearchHistoryDao getKeywordDao() {
    if (_keywordSearchHistoryDao != null) {
      return _keywordSearchHistoryDao;
    } else {
      synchronized(this) {
        if(_keywordSearchHistoryDao == null) {
          _keywordSearchHistoryDao = new KeywordSearchHistoryDao_Impl(this);
        }
        return _keywordSearchHistoryDao;
      }
    }
  }
}
