/*
 * Room database implementation for SearchDatabase, holding nine lookup tables: City, District, MRT
 * areas, lines and stations, and school cities, areas, types and schools. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops and validates these tables at schema version 4. On
 * open, the delegate stores the database handle and starts the invalidation tracker built by
 * createInvalidationTracker. The table names in the CREATE, DROP, validation, tracker and DELETE
 * statements must stay the same set, since each step works on them on its own. The three DAO
 * getters lazily build one DAO per database instance and hand it this object.
 */
package com.syvatix.buyapp.model.gson;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.syvatix.buyapp.model.dao.search.CountyDao;
import com.syvatix.buyapp.model.dao.search.CountyDao_Impl;
import com.syvatix.buyapp.model.dao.search.MRTDao;
import com.syvatix.buyapp.model.dao.search.MRTDao_Impl;
import com.syvatix.buyapp.model.dao.search.SchoolDao;
import com.syvatix.buyapp.model.dao.search.SchoolDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the abstract hooks of SearchDatabase that Room calls while building and using the
 * database: open helper, invalidation tracker, table clearing and DAO access.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchDatabase_Impl extends SearchDatabase {
  // Cached DAO. It is volatile so that a DAO built under the lock in getCountyDao is fully visible
  // to threads that read it on the unlocked fast path.
  private volatile CountyDao _countyDao;

  // Same lazy-cache role for the MRT DAO, filled by getMRTDao.
  private volatile MRTDao _mRTDao;

  // Same lazy-cache role for the school DAO, filled by getSchoolDao.
  private volatile SchoolDao _schoolDao;

  // Room calls this once while the database is being built. It returns the helper that opens the
  // SQLite file and routes create, open and upgrade events through the delegate below.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 4 is the schema version the open helper compares with the file's stored version to decide
    // whether an upgrade runs. The two hash strings at the end are the current and legacy identity
    // hashes, which RoomOpenHelper checks against the one kept in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each table is created only if absent, so running this against an existing file does not
        // fail. City is keyed by its NOT NULL Sort column rather than ID. List-like columns such
        // as Districts are plain TEXT, and no table declares foreign keys or indices, which the
        // empty sets in onValidateSchema must mirror.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `City` (`Sort` INTEGER NOT NULL, `ID` TEXT, `Name` TEXT, `Districts` TEXT, PRIMARY KEY(`Sort`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `District` (`Sort` INTEGER, `ID` INTEGER NOT NULL, `Name` TEXT, `Latitude` REAL, `Longitude` REAL, `ZipCode` INTEGER, PRIMARY KEY(`ID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MRTArea` (`Area` TEXT NOT NULL, `MRTLines` TEXT, PRIMARY KEY(`Area`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MRTLine` (`Sort` INTEGER, `ID` TEXT NOT NULL, `Name` TEXT, `MRTStations` TEXT, PRIMARY KEY(`ID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MRTStation` (`Sort` INTEGER, `ID` INTEGER NOT NULL, `Name` TEXT, `CountyName` TEXT, `DistrictName` TEXT, `Latitude` REAL, `Longitude` REAL, PRIMARY KEY(`ID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SchoolCity` (`UpdateTime` TEXT, `CityID` TEXT NOT NULL, `Sort` INTEGER, `CityName` TEXT, `Amount` INTEGER, `Areas` TEXT, PRIMARY KEY(`CityID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SchoolArea` (`AreaID` TEXT NOT NULL, `AreaName` TEXT, `Amount` INTEGER, `SchoolTypes` TEXT, PRIMARY KEY(`AreaID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SchoolType` (`SchoolType` TEXT NOT NULL, `SchoolTypeName` TEXT, `Amount` INTEGER, `Schools` TEXT, PRIMARY KEY(`SchoolType`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `School` (`CityID` TEXT, `AreaID` TEXT, `SchoolType` TEXT, `SchoolID` TEXT NOT NULL, `SchoolName` TEXT, `Latitude` REAL, `Longitude` REAL, PRIMARY KEY(`SchoolID`))");
        // Bookkeeping table that RoomOpenHelper reads on later opens to check the identity hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites row 42 instead of adding a second row when the tables are
        // recreated. The hash here must equal the first hash passed to RoomOpenHelper below, or
        // later opens see a mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '183b5c5f4988cfa475d67403de5c3cfa')");
      }

      // Runs during a destructive migration, before createAllTables rebuilds the schema.
      // room_master_table is not dropped here; createAllTables replaces its row afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `City`");
        _db.execSQL("DROP TABLE IF EXISTS `District`");
        _db.execSQL("DROP TABLE IF EXISTS `MRTArea`");
        _db.execSQL("DROP TABLE IF EXISTS `MRTLine`");
        _db.execSQL("DROP TABLE IF EXISTS `MRTStation`");
        _db.execSQL("DROP TABLE IF EXISTS `SchoolCity`");
        _db.execSQL("DROP TABLE IF EXISTS `SchoolArea`");
        _db.execSQL("DROP TABLE IF EXISTS `SchoolType`");
        _db.execSQL("DROP TABLE IF EXISTS `School`");
        // Callbacks are told only after every table is gone, so onDestructiveMigration sees the
        // emptied schema. mCallbacks stays null when no callback was added to the builder.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables on a brand-new file, so builder callbacks
      // can seed data into the fresh tables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration step has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the handle RoomDatabase uses for later queries and transactions. This and the
        // tracker setup come before user callbacks, so a callback that queries finds both already
        // in place.
        mDatabase = _db;
        // Prepares change tracking on this connection for the tables named in
        // createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations and removes full-text-search sync triggers so migrations can alter
      // tables. No FTS table is declared in this schema.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks each table in the order below against the entity definitions and stops at the first
      // mismatch; RoomOpenHelper fails the open when the result is not valid. Each
      // TableInfo.Column gives the name, SQLite type, NOT NULL flag, position in the primary key
      // (0 if not part of it) and default value.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCity = new HashMap<String, TableInfo.Column>(4);
        // Worked check: City.Sort is INTEGER, NOT NULL and the first primary-key column, matching
        // its CREATE statement. Editing only one side makes every open fail here.
        _columnsCity.put("Sort", new TableInfo.Column("Sort", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("ID", new TableInfo.Column("ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("Districts", new TableInfo.Column("Districts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty sets state that the table has no foreign keys and no indices. Adding either to
        // a CREATE statement needs a matching entry here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCity = new TableInfo("City", _columnsCity, _foreignKeysCity, _indicesCity);
        // Reads the live table definition from the database so it can be compared field by field
        // with the expected one.
        final TableInfo _existingCity = TableInfo.read(_db, "City");
        if (!_infoCity.equals(_existingCity)) {
          // The message names the table and shows both definitions, which is the main clue when a
          // migration leaves a column with the wrong type or nullability.
          return new RoomOpenHelper.ValidationResult(false, "City(com.syvatix.buyapp.model.gson.status.City).\n"
                  + " Expected:\n" + _infoCity + "\n"
                  + " Found:\n" + _existingCity);
        }
        // Unlike City, District uses ID as its NOT NULL primary key, and Sort is nullable.
        final HashMap<String, TableInfo.Column> _columnsDistrict = new HashMap<String, TableInfo.Column>(6);
        _columnsDistrict.put("Sort", new TableInfo.Column("Sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistrict.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistrict.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistrict.put("Latitude", new TableInfo.Column("Latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistrict.put("Longitude", new TableInfo.Column("Longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistrict.put("ZipCode", new TableInfo.Column("ZipCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDistrict = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDistrict = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDistrict = new TableInfo("District", _columnsDistrict, _foreignKeysDistrict, _indicesDistrict);
        final TableInfo _existingDistrict = TableInfo.read(_db, "District");
        if (!_infoDistrict.equals(_existingDistrict)) {
          return new RoomOpenHelper.ValidationResult(false, "District(com.syvatix.buyapp.model.gson.status.District).\n"
                  + " Expected:\n" + _infoDistrict + "\n"
                  + " Found:\n" + _existingDistrict);
        }
        // MRTArea is keyed by its text Area column, with MRTLines held as TEXT.
        final HashMap<String, TableInfo.Column> _columnsMRTArea = new HashMap<String, TableInfo.Column>(2);
        _columnsMRTArea.put("Area", new TableInfo.Column("Area", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMRTArea.put("MRTLines", new TableInfo.Column("MRTLines", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMRTArea = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMRTArea = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMRTArea = new TableInfo("MRTArea", _columnsMRTArea, _foreignKeysMRTArea, _indicesMRTArea);
        final TableInfo _existingMRTArea = TableInfo.read(_db, "MRTArea");
        if (!_infoMRTArea.equals(_existingMRTArea)) {
          return new RoomOpenHelper.ValidationResult(false, "MRTArea(com.syvatix.buyapp.model.gson.status.MRTArea).\n"
                  + " Expected:\n" + _infoMRTArea + "\n"
                  + " Found:\n" + _existingMRTArea);
        }
        final HashMap<String, TableInfo.Column> _columnsMRTLine = new HashMap<String, TableInfo.Column>(4);
        _columnsMRTLine.put("Sort", new TableInfo.Column("Sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMRTLine.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMRTLine.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMRTLine.put("MRTStations", new TableInfo.Column("MRTStations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMRTLine = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMRTLine = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMRTLine = new TableInfo("MRTLine", _columnsMRTLine, _foreignKeysMRTLine, _indicesMRTLine);
        final TableInfo _existingMRTLine = TableInfo.read(_db, "MRTLine");
        if (!_infoMRTLine.equals(_existingMRTLine)) {
          return new RoomOpenHelper.ValidationResult(false, "MRTLine(com.syvatix.buyapp.model.gson.status.MRTLine).\n"
                  + " Expected:\n" + _infoMRTLine + "\n"
                  + " Found:\n" + _existingMRTLine);
        }
        // MRTStation is keyed by an INTEGER ID and stores county and district names as text, not
        // as keys into District.
        final HashMap<String, TableInfo.Column> _columnsMRTStation = new HashMap<String, TableInfo.Column>(7);
        _columnsMRTStation.put("Sort", new TableInfo.Column("Sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMRTStation.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMRTStation.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMRTStation.put("CountyName", new TableInfo.Column("CountyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMRTStation.put("DistrictName", new TableInfo.Column("DistrictName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMRTStation.put("Latitude", new TableInfo.Column("Latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMRTStation.put("Longitude", new TableInfo.Column("Longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMRTStation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMRTStation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMRTStation = new TableInfo("MRTStation", _columnsMRTStation, _foreignKeysMRTStation, _indicesMRTStation);
        final TableInfo _existingMRTStation = TableInfo.read(_db, "MRTStation");
        if (!_infoMRTStation.equals(_existingMRTStation)) {
          return new RoomOpenHelper.ValidationResult(false, "MRTStation(com.syvatix.buyapp.model.gson.status.MRTStation).\n"
                  + " Expected:\n" + _infoMRTStation + "\n"
                  + " Found:\n" + _existingMRTStation);
        }
        // SchoolCity is keyed by its text CityID, and UpdateTime is stored as TEXT.
        final HashMap<String, TableInfo.Column> _columnsSchoolCity = new HashMap<String, TableInfo.Column>(6);
        _columnsSchoolCity.put("UpdateTime", new TableInfo.Column("UpdateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolCity.put("CityID", new TableInfo.Column("CityID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolCity.put("Sort", new TableInfo.Column("Sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolCity.put("CityName", new TableInfo.Column("CityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolCity.put("Amount", new TableInfo.Column("Amount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolCity.put("Areas", new TableInfo.Column("Areas", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchoolCity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSchoolCity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSchoolCity = new TableInfo("SchoolCity", _columnsSchoolCity, _foreignKeysSchoolCity, _indicesSchoolCity);
        final TableInfo _existingSchoolCity = TableInfo.read(_db, "SchoolCity");
        if (!_infoSchoolCity.equals(_existingSchoolCity)) {
          return new RoomOpenHelper.ValidationResult(false, "SchoolCity(com.syvatix.buyapp.model.gson.status.SchoolCity).\n"
                  + " Expected:\n" + _infoSchoolCity + "\n"
                  + " Found:\n" + _existingSchoolCity);
        }
        final HashMap<String, TableInfo.Column> _columnsSchoolArea = new HashMap<String, TableInfo.Column>(4);
        _columnsSchoolArea.put("AreaID", new TableInfo.Column("AreaID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolArea.put("AreaName", new TableInfo.Column("AreaName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolArea.put("Amount", new TableInfo.Column("Amount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolArea.put("SchoolTypes", new TableInfo.Column("SchoolTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchoolArea = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSchoolArea = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSchoolArea = new TableInfo("SchoolArea", _columnsSchoolArea, _foreignKeysSchoolArea, _indicesSchoolArea);
        final TableInfo _existingSchoolArea = TableInfo.read(_db, "SchoolArea");
        if (!_infoSchoolArea.equals(_existingSchoolArea)) {
          return new RoomOpenHelper.ValidationResult(false, "SchoolArea(com.syvatix.buyapp.model.gson.status.SchoolArea).\n"
                  + " Expected:\n" + _infoSchoolArea + "\n"
                  + " Found:\n" + _existingSchoolArea);
        }
        final HashMap<String, TableInfo.Column> _columnsSchoolType = new HashMap<String, TableInfo.Column>(4);
        _columnsSchoolType.put("SchoolType", new TableInfo.Column("SchoolType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolType.put("SchoolTypeName", new TableInfo.Column("SchoolTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolType.put("Amount", new TableInfo.Column("Amount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolType.put("Schools", new TableInfo.Column("Schools", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchoolType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSchoolType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSchoolType = new TableInfo("SchoolType", _columnsSchoolType, _foreignKeysSchoolType, _indicesSchoolType);
        final TableInfo _existingSchoolType = TableInfo.read(_db, "SchoolType");
        if (!_infoSchoolType.equals(_existingSchoolType)) {
          return new RoomOpenHelper.ValidationResult(false, "SchoolType(com.syvatix.buyapp.model.gson.status.SchoolType).\n"
                  + " Expected:\n" + _infoSchoolType + "\n"
                  + " Found:\n" + _existingSchoolType);
        }
        // School's CityID, AreaID and SchoolType are ordinary nullable TEXT columns with no
        // foreign-key entries, so nothing in the schema ties a school row to its city, area or
        // type rows.
        final HashMap<String, TableInfo.Column> _columnsSchool = new HashMap<String, TableInfo.Column>(7);
        _columnsSchool.put("CityID", new TableInfo.Column("CityID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchool.put("AreaID", new TableInfo.Column("AreaID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchool.put("SchoolType", new TableInfo.Column("SchoolType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchool.put("SchoolID", new TableInfo.Column("SchoolID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchool.put("SchoolName", new TableInfo.Column("SchoolName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchool.put("Latitude", new TableInfo.Column("Latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchool.put("Longitude", new TableInfo.Column("Longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchool = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSchool = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSchool = new TableInfo("School", _columnsSchool, _foreignKeysSchool, _indicesSchool);
        final TableInfo _existingSchool = TableInfo.read(_db, "School");
        if (!_infoSchool.equals(_existingSchool)) {
          return new RoomOpenHelper.ValidationResult(false, "School(com.syvatix.buyapp.model.gson.status.School).\n"
                  + " Expected:\n" + _infoSchool + "\n"
                  + " Found:\n" + _existingSchool);
        }
        // Reached only when all nine tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "183b5c5f4988cfa475d67403de5c3cfa", "df1e916ce8b9ca471dafe5c262992a0c");
    // The helper receives the builder's context, the database name and the callback above. The
    // factory from the configuration chooses the SQLite implementation behind it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the nine tables whose changes observers can watch; observing a table not named here is
  // rejected by the tracker. The empty maps mean there are no FTS shadow tables and no views to
  // expand.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "City","District","MRTArea","MRTLine","MRTStation","SchoolCity","SchoolArea","SchoolType","School");
  }

  // Empties every table but keeps the schema and room_master_table.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since the deletes
    // and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All nine deletes run in one transaction, so a failure midway rolls back and leaves every
      // table as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `City`");
      _db.execSQL("DELETE FROM `District`");
      _db.execSQL("DELETE FROM `MRTArea`");
      _db.execSQL("DELETE FROM `MRTLine`");
      _db.execSQL("DELETE FROM `MRTStation`");
      _db.execSQL("DELETE FROM `SchoolCity`");
      _db.execSQL("DELETE FROM `SchoolArea`");
      _db.execSQL("DELETE FROM `SchoolType`");
      _db.execSQL("DELETE FROM `School`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is closed even when a delete throws. The
      // checkpoint and VACUUM follow either way.
      super.endTransaction();
      // Copies write-ahead-log contents back into the main file so VACUUM can shrink it. The
      // returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller has an outer
      // transaction open, and the file keeps its old size.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the converter classes it needs. Room 2.2.5 does not ask for this map; the
    // DAOs call their converters directly.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // One entry per DAO, each holding the converter list its implementation reports.
    _typeConvertersMap.put(CountyDao.class, CountyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MRTDao.class, MRTDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SchoolDao.class, SchoolDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation: the unlocked read serves the common case, and the second null
  // check under the lock stops two threads from both building a DAO.
  @Override
  public CountyDao getCountyDao() {
    if (_countyDao != null) {
      return _countyDao;
    } else {
      synchronized(this) {
        if(_countyDao == null) {
          _countyDao = new CountyDao_Impl(this);
        }
        return _countyDao;
      }
    }
  }

  // Same pattern as getCountyDao, for the MRT DAO.
  @Override
  public MRTDao getMRTDao() {
    if (_mRTDao != null) {
      return _mRTDao;
    } else {
      synchronized(this) {
        if(_mRTDao == null) {
          _mRTDao = new MRTDao_Impl(this);
        }
        return _mRTDao;
      }
    }
  }

  // Same pattern for the school DAO; all three getters lock on this database object.
  @Override
  public SchoolDao getSchoolDao() {
    if (_schoolDao != null) {
      return _schoolDao;
    } else {
      synchronized(this) {
        if(_schoolDao == null) {
          _schoolDao = new SchoolDao_Impl(this);
        }
        return _schoolDao;
      }
    }
  }
}
