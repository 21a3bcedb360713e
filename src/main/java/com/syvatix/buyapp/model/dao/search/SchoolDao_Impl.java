/*
 * Reads and writes four related tables, SchoolCity, SchoolArea, SchoolType and School, for the
 * SchoolDao interface on top of a RoomDatabase. Each table gets one insertion adapter, built once
 * in the constructor, that binds model getters to an INSERT OR REPLACE statement. Each nested list
 * (a city's areas, an area's school types, a type's schools) is turned into a single string column
 * by SearchConverter on write and parsed back on read. The hierarchy therefore lives inside parent
 * rows, not in joined tables. Insert methods and the plain getters run the SQL on the calling
 * thread; the LiveData getters bind their argument at once and defer the query to a Callable that
 * the invalidation tracker reruns whenever the named table changes.
 */
package com.syvatix.buyapp.model.dao.search;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvatix.buyapp.model.SearchConverter;
import com.syvatix.buyapp.model.gson.status.School;
import com.syvatix.buyapp.model.gson.status.SchoolArea;
import com.syvatix.buyapp.model.gson.status.SchoolCity;
import com.syvatix.buyapp.model.gson.status.SchoolType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every query method acquires its own RoomSQLiteQuery and releases it when done, so the only
 * shared state between calls is the database and the four adapters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SchoolDao_Impl implements SchoolDao {
  // Single database handle behind every transaction, cursor and invalidation tracker here; the
  // adapters are constructed against this same instance.
  private final RoomDatabase __db;

  // Used by both insertSchoolCity and insertSchoolCities, so the single-row and batch paths bind
  // columns identically.
  private final EntityInsertionAdapter<SchoolCity> __insertionAdapterOfSchoolCity;

  // Used only by insertSchoolArea.
  private final EntityInsertionAdapter<SchoolArea> __insertionAdapterOfSchoolArea;

  // Used only by insertSchoolType.
  private final EntityInsertionAdapter<SchoolType> __insertionAdapterOfSchoolType;

  // Used only by insertSchool.
  private final EntityInsertionAdapter<School> __insertionAdapterOfSchool;

  // Builds all four adapters eagerly; each adapter compiles its SQL from createQuery and reuses it
  // for later inserts.
  public SchoolDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSchoolCity = new EntityInsertionAdapter<SchoolCity>(__db) {
      @Override
      public String createQuery() {
        // On a primary-key or unique conflict, OR REPLACE deletes the existing row and writes the
        // new one instead of failing. The six placeholders map to bind indexes 1 to 6 in the
        // listed column order, so reordering the columns here means renumbering every bind call
        // below.
        return "INSERT OR REPLACE INTO `SchoolCity` (`UpdateTime`,`CityID`,`Sort`,`CityName`,`Amount`,`Areas`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SchoolCity value) {
        // Each nullable getter is checked first so that a null is written as SQL NULL through
        // bindNull and never passed to bindString or bindLong.
        if (value.getUpdateTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUpdateTime());
        }
        if (value.getCityID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCityID());
        }
        if (value.getSort() == null) {
          stmt.bindNull(3);
        } else {
          // The Integer from getSort is unboxed and widened to long, because SQLite stores
          // integers through bindLong.
          stmt.bindLong(3, value.getSort());
        }
        if (value.getCityName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCityName());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getAmount());
        }
        final String _tmp;
        // The whole areas list collapses into one string for the Areas column; if the converter
        // returns null, the column is stored as NULL.
        _tmp = SearchConverter.schoolAreaToJsonArray(value.getAreas());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
      }
    };
    this.__insertionAdapterOfSchoolArea = new EntityInsertionAdapter<SchoolArea>(__db) {
      @Override
      public String createQuery() {
        // Four columns, with the school-type list kept as text in SchoolTypes; binding order
        // follows this column list.
        return "INSERT OR REPLACE INTO `SchoolArea` (`AreaID`,`AreaName`,`Amount`,`SchoolTypes`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SchoolArea value) {
        if (value.getAreaID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAreaID());
        }
        if (value.getAreaName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAreaName());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getAmount());
        }
        final String _tmp;
        // Same pattern as the city adapter: the nested list is serialized by SearchConverter and a
        // null result becomes SQL NULL.
        _tmp = SearchConverter.schoolTypeToJsonArray(value.getSchoolTypes());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__insertionAdapterOfSchoolType = new EntityInsertionAdapter<SchoolType>(__db) {
      @Override
      public String createQuery() {
        // The first column is named SchoolType, like its table, and holds the value of
        // getSchoolType, bound at index 1.
        return "INSERT OR REPLACE INTO `SchoolType` (`SchoolType`,`SchoolTypeName`,`Amount`,`Schools`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SchoolType value) {
        if (value.getSchoolType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSchoolType());
        }
        if (value.getSchoolTypeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSchoolTypeName());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getAmount());
        }
        final String _tmp;
        // The type's schools are stored as one string in the Schools column; School rows written
        // by insertSchool go to their own table separately.
        _tmp = SearchConverter.schoolToJsonArray(value.getSchools());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__insertionAdapterOfSchool = new EntityInsertionAdapter<School>(__db) {
      @Override
      public String createQuery() {
        // Seven flat columns with no converter, so a School row is the only entity here with no
        // nested list.
        return "INSERT OR REPLACE INTO `School` (`CityID`,`AreaID`,`SchoolType`,`SchoolID`,`SchoolName`,`Latitude`,`Longitude`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, School value) {
        if (value.getCityID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCityID());
        }
        if (value.getAreaID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAreaID());
        }
        if (value.getSchoolType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSchoolType());
        }
        if (value.getSchoolID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSchoolID());
        }
        if (value.getSchoolName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSchoolName());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(6);
        } else {
          // Latitude and Longitude are Double objects; a non-null value is unboxed and stored as a
          // REAL through bindDouble.
          stmt.bindDouble(6, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getLongitude());
        }
      }
    };
  }

  // Wraps the single insert in an explicit transaction. setTransactionSuccessful is reached only
  // if the insert did not throw, and endTransaction in finally then commits or rolls back.
  // assertNotSuspendingTransaction makes Room reject the call when this thread is inside a
  // coroutine-based transaction.
  @Override
  public void insertSchoolCity(SchoolCity city) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSchoolCity.insert(city);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list goes through one transaction, so a failure on any element rolls back every row
  // from this call. An empty list runs no inserts and commits an empty transaction.
  @Override
  public void insertSchoolCities(List<SchoolCity> mSchoolCity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSchoolCity.insert(mSchoolCity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern as insertSchoolCity, for one SchoolArea row.
  @Override
  public void insertSchoolArea(SchoolArea area) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSchoolArea.insert(area);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern, for one SchoolType row; the nested school list is written only as
  // text in its parent row.
  @Override
  public void insertSchoolType(SchoolType type) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSchoolType.insert(type);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern, for one School row in the School table.
  @Override
  public void insertSchool(School school) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSchool.insert(school);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs synchronously on the caller's thread and returns every city ordered by Sort. SQLite sorts
  // NULL before any number in ascending order, so rows with Sort values 2, NULL and 1 come back as
  // NULL, 1, 2. An empty table yields an empty list, not null.
  @Override
  public List<SchoolCity> getSchoolCityAll() {
    final String _sql = "SELECT * FROM SchoolCity ORDER BY Sort ASC";
    // A pooled query object with zero bind arguments; the finally block must release it, or it is
    // never returned to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory and has no cancellation signal, so it stays open until
    // the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop. getColumnIndexOrThrow throws
      // if the table lacks a column, which surfaces a schema mismatch before any row is read.
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
      final int _cursorIndexOfCityID = CursorUtil.getColumnIndexOrThrow(_cursor, "CityID");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "Sort");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "CityName");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
      final int _cursorIndexOfAreas = CursorUtil.getColumnIndexOrThrow(_cursor, "Areas");
      // The list is presized to the cursor's row count, so adding every row never needs the list
      // to grow.
      final List<SchoolCity> _result = new ArrayList<SchoolCity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SchoolCity _item;
        _item = new SchoolCity();
        final String _tmpUpdateTime;
        // Each column is tested with isNull before being read, so that a NULL stays null in the
        // model and does not turn into an empty or default value.
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpCityID;
        if (_cursor.isNull(_cursorIndexOfCityID)) {
          _tmpCityID = null;
        } else {
          _tmpCityID = _cursor.getString(_cursorIndexOfCityID);
        }
        _item.setCityID(_tmpCityID);
        final Integer _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          // getInt returns a primitive int that is boxed into the Integer field; the isNull branch
          // above is the only way Sort ends up null.
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        _item.setSort(_tmpSort);
        final String _tmpCityName;
        if (_cursor.isNull(_cursorIndexOfCityName)) {
          _tmpCityName = null;
        } else {
          _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
        }
        _item.setCityName(_tmpCityName);
        final Integer _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final List<SchoolArea> _tmpAreas;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAreas)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAreas);
        }
        // The converter receives null whenever the Areas column is NULL; what the city's areas
        // become in that case is up to SearchConverter.
        _tmpAreas = SearchConverter.schoolAreaFromJsonArray(_tmp);
        _item.setAreas(_tmpAreas);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an observable single city. cityId is bound once, now, and the same bound statement is
  // reused on every rerun. If several rows share the CityID, only the first one after ordering by
  // Sort is emitted.
  @Override
  public LiveData<SchoolCity> getSchoolCityById(String cityId) {
    final String _sql = "SELECT * FROM SchoolCity WHERE CityID =? ORDER BY Sort ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cityId);
    }
    // The tracker watches only the SchoolCity table and reruns call() when that table changes
    // while the LiveData is active. The false flag means the query does not run inside a
    // transaction. No thread assertion is made here because the query runs later, not on the
    // caller's thread.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SchoolCity"}, false, new Callable<SchoolCity>() {
      @Override
      public SchoolCity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
          final int _cursorIndexOfCityID = CursorUtil.getColumnIndexOrThrow(_cursor, "CityID");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "Sort");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "CityName");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
          final int _cursorIndexOfAreas = CursorUtil.getColumnIndexOrThrow(_cursor, "Areas");
          final SchoolCity _result;
          // When no row matches, moveToFirst returns false and observers receive null, not an
          // exception.
          if(_cursor.moveToFirst()) {
            _result = new SchoolCity();
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _result.setUpdateTime(_tmpUpdateTime);
            final String _tmpCityID;
            if (_cursor.isNull(_cursorIndexOfCityID)) {
              _tmpCityID = null;
            } else {
              _tmpCityID = _cursor.getString(_cursorIndexOfCityID);
            }
            _result.setCityID(_tmpCityID);
            final Integer _tmpSort;
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpSort = null;
            } else {
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            }
            _result.setSort(_tmpSort);
            final String _tmpCityName;
            if (_cursor.isNull(_cursorIndexOfCityName)) {
              _tmpCityName = null;
            } else {
              _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            }
            _result.setCityName(_tmpCityName);
            final Integer _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            }
            _result.setAmount(_tmpAmount);
            final List<SchoolArea> _tmpAreas;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAreas)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAreas);
            }
            _tmpAreas = SearchConverter.schoolAreaFromJsonArray(_tmp);
            _result.setAreas(_tmpAreas);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement must stay alive because the tracker
          // may call this Callable again after the next table change.
          _cursor.close();
        }
      }

      // The pooled statement goes back to the pool only when this Callable is finalized, since no
      // run can release it while reruns are still possible.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Synchronous lookup of one area by AreaID. It returns null when nothing matches, and only the
  // first row is read if several match.
  @Override
  public SchoolArea getSchoolArea(String areaId) {
    final String _sql = "SELECT * FROM SchoolArea WHERE AreaID =? ORDER BY AreaID ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (areaId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, areaId);
    }
    // The thread assertion comes after binding but before the query, so a misuse is reported
    // before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAreaID = CursorUtil.getColumnIndexOrThrow(_cursor, "AreaID");
      final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "AreaName");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
      final int _cursorIndexOfSchoolTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "SchoolTypes");
      final SchoolArea _result;
      if(_cursor.moveToFirst()) {
        _result = new SchoolArea();
        final String _tmpAreaID;
        if (_cursor.isNull(_cursorIndexOfAreaID)) {
          _tmpAreaID = null;
        } else {
          _tmpAreaID = _cursor.getString(_cursorIndexOfAreaID);
        }
        _result.setAreaID(_tmpAreaID);
        final String _tmpAreaName;
        if (_cursor.isNull(_cursorIndexOfAreaName)) {
          _tmpAreaName = null;
        } else {
          _tmpAreaName = _cursor.getString(_cursorIndexOfAreaName);
        }
        _result.setAreaName(_tmpAreaName);
        final Integer _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        }
        _result.setAmount(_tmpAmount);
        final List<SchoolType> _tmpSchoolTypes;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSchoolTypes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSchoolTypes);
        }
        // SchoolTypes text is parsed back into a list of SchoolType objects; a NULL column hands
        // null to the converter.
        _tmpSchoolTypes = SearchConverter.schoolTypeFromJsonArray(_tmp);
        _result.setSchoolTypes(_tmpSchoolTypes);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData form of getSchoolArea, with the same SQL and the same column mapping. Any write to
  // the SchoolArea table triggers a requery, even when it touches other areas.
  @Override
  public LiveData<SchoolArea> getSchoolAreaById(String areaId) {
    final String _sql = "SELECT * FROM SchoolArea WHERE AreaID =? ORDER BY AreaID ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (areaId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, areaId);
    }
    // Subscribes only to SchoolArea, so writes to the other three tables never refresh this value.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SchoolArea"}, false, new Callable<SchoolArea>() {
      @Override
      public SchoolArea call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAreaID = CursorUtil.getColumnIndexOrThrow(_cursor, "AreaID");
          final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "AreaName");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
          final int _cursorIndexOfSchoolTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "SchoolTypes");
          final SchoolArea _result;
          if(_cursor.moveToFirst()) {
            _result = new SchoolArea();
            final String _tmpAreaID;
            if (_cursor.isNull(_cursorIndexOfAreaID)) {
              _tmpAreaID = null;
            } else {
              _tmpAreaID = _cursor.getString(_cursorIndexOfAreaID);
            }
            _result.setAreaID(_tmpAreaID);
            final String _tmpAreaName;
            if (_cursor.isNull(_cursorIndexOfAreaName)) {
              _tmpAreaName = null;
            } else {
              _tmpAreaName = _cursor.getString(_cursorIndexOfAreaName);
            }
            _result.setAreaName(_tmpAreaName);
            final Integer _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            }
            _result.setAmount(_tmpAmount);
            final List<SchoolType> _tmpSchoolTypes;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSchoolTypes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSchoolTypes);
            }
            _tmpSchoolTypes = SearchConverter.schoolTypeFromJsonArray(_tmp);
            _result.setSchoolTypes(_tmpSchoolTypes);
          } else {
            // A missing area is delivered to observers as null, in the same way as the synchronous
            // getter.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases the statement bound to areaId; the Callable is the only holder of that
        // statement once this method returns.
        _statement.release();
      }
    });
  }

  // Looks up one type by the SchoolType column. The parameter is compared as a string because the
  // adapter above binds that column with bindString.
  @Override
  public LiveData<SchoolType> getSchoolTypeById(String schoolType) {
    final String _sql = "SELECT * FROM SchoolType WHERE SchoolType =? ORDER BY SchoolType ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (schoolType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, schoolType);
    }
    // The table name and the column name are both SchoolType here; this array names the table to
    // watch.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SchoolType"}, false, new Callable<SchoolType>() {
      @Override
      public SchoolType call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSchoolType = CursorUtil.getColumnIndexOrThrow(_cursor, "SchoolType");
          final int _cursorIndexOfSchoolTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "SchoolTypeName");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
          final int _cursorIndexOfSchools = CursorUtil.getColumnIndexOrThrow(_cursor, "Schools");
          final SchoolType _result;
          if(_cursor.moveToFirst()) {
            _result = new SchoolType();
            final String _tmpSchoolType;
            if (_cursor.isNull(_cursorIndexOfSchoolType)) {
              _tmpSchoolType = null;
            } else {
              _tmpSchoolType = _cursor.getString(_cursorIndexOfSchoolType);
            }
            _result.setSchoolType(_tmpSchoolType);
            final String _tmpSchoolTypeName;
            if (_cursor.isNull(_cursorIndexOfSchoolTypeName)) {
              _tmpSchoolTypeName = null;
            } else {
              _tmpSchoolTypeName = _cursor.getString(_cursorIndexOfSchoolTypeName);
            }
            _result.setSchoolTypeName(_tmpSchoolTypeName);
            final Integer _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            }
            _result.setAmount(_tmpAmount);
            final List<School> _tmpSchools;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSchools)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSchools);
            }
            // The Schools text becomes a list of School objects. These are parsed from this row
            // only and are not read from the School table.
            _tmpSchools = SearchConverter.schoolFromJsonArray(_tmp);
            _result.setSchools(_tmpSchools);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Observes one school by SchoolID. All seven columns are read, and a school that is absent or
  // later deleted is emitted as null.
  @Override
  public LiveData<School> getSchoolById(String schoolId) {
    final String _sql = "SELECT * FROM School WHERE SchoolID =? ORDER BY SchoolID ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (schoolId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, schoolId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"School"}, false, new Callable<School>() {
      @Override
      public School call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCityID = CursorUtil.getColumnIndexOrThrow(_cursor, "CityID");
          final int _cursorIndexOfAreaID = CursorUtil.getColumnIndexOrThrow(_cursor, "AreaID");
          final int _cursorIndexOfSchoolType = CursorUtil.getColumnIndexOrThrow(_cursor, "SchoolType");
          final int _cursorIndexOfSchoolID = CursorUtil.getColumnIndexOrThrow(_cursor, "SchoolID");
          final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "SchoolName");
          // Latitude and Longitude are read with getDouble after a NULL check, matching how the
          // School adapter binds them with bindDouble.
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
          final School _result;
          if(_cursor.moveToFirst()) {
            _result = new School();
            final String _tmpCityID;
            if (_cursor.isNull(_cursorIndexOfCityID)) {
              _tmpCityID = null;
            } else {
              _tmpCityID = _cursor.getString(_cursorIndexOfCityID);
            }
            _result.setCityID(_tmpCityID);
            final String _tmpAreaID;
            if (_cursor.isNull(_cursorIndexOfAreaID)) {
              _tmpAreaID = null;
            } else {
              _tmpAreaID = _cursor.getString(_cursorIndexOfAreaID);
            }
            _result.setAreaID(_tmpAreaID);
            final String _tmpSchoolType;
            if (_cursor.isNull(_cursorIndexOfSchoolType)) {
              _tmpSchoolType = null;
            } else {
              _tmpSchoolType = _cursor.getString(_cursorIndexOfSchoolType);
            }
            _result.setSchoolType(_tmpSchoolType);
            final String _tmpSchoolID;
            if (_cursor.isNull(_cursorIndexOfSchoolID)) {
              _tmpSchoolID = null;
            } else {
              _tmpSchoolID = _cursor.getString(_cursorIndexOfSchoolID);
            }
            _result.setSchoolID(_tmpSchoolID);
            final String _tmpSchoolName;
            if (_cursor.isNull(_cursorIndexOfSchoolName)) {
              _tmpSchoolName = null;
            } else {
              _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
            }
            _result.setSchoolName(_tmpSchoolName);
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            _result.setLatitude(_tmpLatitude);
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            _result.setLongitude(_tmpLongitude);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Same query and row mapping as getSchoolCityAll, but returned as LiveData, so the full sorted
  // list is rebuilt whenever the SchoolCity table changes.
  @Override
  public LiveData<List<SchoolCity>> getSyncSchoolCityAll() {
    final String _sql = "SELECT * FROM SchoolCity ORDER BY Sort ASC";
    // With zero arguments, nothing is bound; the statement is held only so that every rerun can
    // execute it until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"SchoolCity"}, false, new Callable<List<SchoolCity>>() {
      @Override
      public List<SchoolCity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateTime");
          final int _cursorIndexOfCityID = CursorUtil.getColumnIndexOrThrow(_cursor, "CityID");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "Sort");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "CityName");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
          final int _cursorIndexOfAreas = CursorUtil.getColumnIndexOrThrow(_cursor, "Areas");
          // Each rerun builds a fresh list, so observers receive a new list object after every
          // change, not an updated one.
          final List<SchoolCity> _result = new ArrayList<SchoolCity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SchoolCity _item;
            _item = new SchoolCity();
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpCityID;
            if (_cursor.isNull(_cursorIndexOfCityID)) {
              _tmpCityID = null;
            } else {
              _tmpCityID = _cursor.getString(_cursorIndexOfCityID);
            }
            _item.setCityID(_tmpCityID);
            final Integer _tmpSort;
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpSort = null;
            } else {
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            }
            _item.setSort(_tmpSort);
            final String _tmpCityName;
            if (_cursor.isNull(_cursorIndexOfCityName)) {
              _tmpCityName = null;
            } else {
              _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            }
            _item.setCityName(_tmpCityName);
            final Integer _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            }
            _item.setAmount(_tmpAmount);
            final List<SchoolArea> _tmpAreas;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAreas)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAreas);
            }
            _tmpAreas = SearchConverter.schoolAreaFromJsonArray(_tmp);
            _item.setAreas(_tmpAreas);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns no converter classes: SearchConverter is only called directly as static methods in
  // this class, not registered as a converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
