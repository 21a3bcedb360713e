/*
 * Implements CountyDao on a RoomDatabase. Two insertion adapters turn City and District objects
 * into INSERT OR REPLACE statements, each run in its own transaction on the caller's thread. Each
 * read binds its argument into a pooled query and gives it to the invalidation tracker, which runs
 * the query off the main thread and again whenever its table changes. The list query and the
 * single-city query share readCity to map a row, while the district query maps its columns inline.
 * Each LiveData owns its statement and returns it to the pool only when its Callable is finalized.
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
import com.syvatix.buyapp.model.gson.status.City;
import com.syvatix.buyapp.model.gson.status.District;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO over the City and District tables. Inserts overwrite rows that clash on a key; a
 * city's districts are also kept as JSON text in its Districts column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CountyDao_Impl implements CountyDao {
  // Every statement runs on this database; its transactions wrap the inserts, and its invalidation
  // tracker drives the LiveData reads.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<City> __insertionAdapterOfCity;

  private final EntityInsertionAdapter<District> __insertionAdapterOfDistrict;

  public CountyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The statement is compiled once and bound again for each City inserted.
    this.__insertionAdapterOfCity = new EntityInsertionAdapter<City>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `City` (`Sort`,`ID`,`Name`,`Districts`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, City value) {
        // Positions 1 to 4 follow the column order in createQuery. A null boxed value is stored as
        // SQL NULL, because unboxing it would throw.
        if (value.getSort() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getSort());
        }
        if (value.getID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getID());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final String _tmp;
        // When the converter returns null the column stays NULL; readCity passes that text back
        // through districtsFromJsonArray.
        _tmp = SearchConverter.districtsToJsonArray(value.getDistricts());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    // Sort, ID and ZipCode are bound as integers and Latitude and Longitude as doubles; a District
    // ID is bound as a long, while a City ID is bound as text.
    this.__insertionAdapterOfDistrict = new EntityInsertionAdapter<District>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `District` (`Sort`,`ID`,`Name`,`Latitude`,`Longitude`,`ZipCode`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, District value) {
        if (value.getSort() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getSort());
        }
        if (value.getID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getID());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getLongitude());
        }
        if (value.getZipCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getZipCode());
        }
      }
    };
  }

  @Override
  public void insertCities(List<City> cities) {
    // Room's check that this blocking call is not made inside a suspending transaction; it throws
    // if it is.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure part-way applies none of it.
      __insertionAdapterOfCity.insert(cities);
      // Without this mark, endTransaction rolls the work back; an exception from insert skips it.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDistrict(District district) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single district still gets its own transaction, so the row is either fully written or
      // not written at all.
      __insertionAdapterOfDistrict.insert(district);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<City>> getSyncCityAll() {
    final String _sql = "SELECT * FROM City ORDER BY Sort ASC";
    // The query takes no arguments, so the pooled statement is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only City is tracked, so writes to District do not rerun this query; the districts it
    // returns come from each city's Districts column. The false means the query does not run
    // inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"City"}, false, new Callable<List<City>>() {
      @Override
      public List<City> call() throws Exception {
        // Every rerun executes the same statement, so it is released only in finalize, not after
        // the first read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A column missing from the result throws here instead of being read from a wrong index.
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "Sort");
          final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfDistricts = CursorUtil.getColumnIndexOrThrow(_cursor, "Districts");
          // Sized from the row count; an empty table gives an empty list, never null.
          final List<City> _result = new ArrayList<City>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final City _item;
            _item = readCity(_cursor, _cursorIndexOfSort, _cursorIndexOfID, _cursorIndexOfName, _cursorIndexOfDistricts);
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

  @Override
  public LiveData<City> getCityById(String cityId) {
    // Only the first row is used, so ORDER BY Sort decides which one when several rows share the
    // ID.
    final String _sql = "SELECT * FROM City WHERE ID =? ORDER BY Sort ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument gives WHERE ID = NULL, which SQL never treats as true, so the LiveData then
    // emits null.
    if (cityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cityId);
    }
    return createCityLiveData(_statement);
  }

  @Override
  public LiveData<City> getCityByName(String cityName) {
    final String _sql = "SELECT * FROM City WHERE Name =? ORDER BY Sort ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cityName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cityName);
    }
    return createCityLiveData(_statement);
  }

  @Override
  public LiveData<District> getDistrictById(String districtId) {
    // ID is an INTEGER column; SQLite converts the bound text to a number before comparing.
    final String _sql = "SELECT * FROM District WHERE ID =? ORDER BY Sort ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (districtId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, districtId);
    }
    return createDistrictLiveData(_statement);
  }

  @Override
  public LiveData<District> getDistrictByName(String districtName) {
    final String _sql = "SELECT * FROM District WHERE Name =? ORDER BY Sort ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (districtName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, districtName);
    }
    return createDistrictLiveData(_statement);
  }

  // Re-runs the bound single-city query whenever the City table changes and emits the first row,
  // or null when nothing matches.
  private LiveData<City> createCityLiveData(final RoomSQLiteQuery _statement) {
    return __db.getInvalidationTracker().createLiveData(new String[]{"City"}, false, new Callable<City>() {
      @Override
      public City call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "Sort");
          final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfDistricts = CursorUtil.getColumnIndexOrThrow(_cursor, "Districts");
          final City _result;
          // An empty result leaves moveToFirst false and emits null, not an empty City.
          if(_cursor.moveToFirst()) {
            _result = readCity(_cursor, _cursorIndexOfSort, _cursorIndexOfID, _cursorIndexOfName, _cursorIndexOfDistricts);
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

  // Works like createCityLiveData but watches only District and maps its six columns inline; the
  // first row in Sort order is emitted, or null when nothing matches.
  private LiveData<District> createDistrictLiveData(final RoomSQLiteQuery _statement) {
    return __db.getInvalidationTracker().createLiveData(new String[]{"District"}, false, new Callable<District>() {
      @Override
      public District call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "Sort");
          final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
          final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ZipCode");
          final District _result;
          if(_cursor.moveToFirst()) {
            // Each column is checked with isNull first, so a NULL becomes a null boxed field
            // instead of the 0 that getInt or getDouble would return.
            _result = new District();
            final Integer _tmpSort;
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpSort = null;
            } else {
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            }
            _result.setSort(_tmpSort);
            final Integer _tmpID;
            if (_cursor.isNull(_cursorIndexOfID)) {
              _tmpID = null;
            } else {
              _tmpID = _cursor.getInt(_cursorIndexOfID);
            }
            _result.setID(_tmpID);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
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
            final Integer _tmpZipCode;
            if (_cursor.isNull(_cursorIndexOfZipCode)) {
              _tmpZipCode = null;
            } else {
              _tmpZipCode = _cursor.getInt(_cursorIndexOfZipCode);
            }
            _result.setZipCode(_tmpZipCode);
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

  // Reads only the current cursor row and never moves the cursor. The caller looks up the column
  // indexes once per query and passes them in, so they are not looked up again for each row.
  private static City readCity(Cursor _cursor, int _cursorIndexOfSort, int _cursorIndexOfID,
      int _cursorIndexOfName, int _cursorIndexOfDistricts) {
    final City _item = new City();
    final Integer _tmpSort;
    if (_cursor.isNull(_cursorIndexOfSort)) {
      _tmpSort = null;
    } else {
      _tmpSort = _cursor.getInt(_cursorIndexOfSort);
    }
    _item.setSort(_tmpSort);
    final String _tmpID;
    if (_cursor.isNull(_cursorIndexOfID)) {
      _tmpID = null;
    } else {
      _tmpID = _cursor.getString(_cursorIndexOfID);
    }
    _item.setID(_tmpID);
    final String _tmpName;
    if (_cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = _cursor.getString(_cursorIndexOfName);
    }
    _item.setName(_tmpName);
    final String _tmp;
    if (_cursor.isNull(_cursorIndexOfDistricts)) {
      _tmp = null;
    } else {
      _tmp = _cursor.getString(_cursorIndexOfDistricts);
    }
    // The districts come from the JSON text of this row, not from the District table.
    _item.setDistricts(SearchConverter.districtsFromJsonArray(_tmp));
    return _item;
  }

  // The JSON conversions call SearchConverter's static methods directly, so no registered
  // converter is required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
