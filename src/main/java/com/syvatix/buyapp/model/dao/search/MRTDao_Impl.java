/*
 * Implements MRTDao against one RoomDatabase. The constructor builds one insertion adapter per
 * table, whose bind maps an entity's getters to numbered statement parameters, and each insert
 * method runs its adapter inside its own transaction. Each getter binds its key into a pooled
 * query and hands a Callable to the invalidation tracker. The LiveData runs that Callable while it
 * is observed and again after writes to the named table, and maps the first cursor row back
 * through setters or emits null. Line and station lists pass through SearchConverter in both
 * directions.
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
import com.syvatix.buyapp.model.gson.status.MRTArea;
import com.syvatix.buyapp.model.gson.status.MRTLine;
import com.syvatix.buyapp.model.gson.status.MRTStation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO over the MRTArea, MRTLine and MRTStation tables. Inserts overwrite rows that clash on
 * a key; an area's lines and a line's stations are also kept as JSON text columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MRTDao_Impl implements MRTDao {
  // Shared by all adapters and queries; every read, write and change notification goes through
  // this database.
  private final RoomDatabase __db;

  // Each adapter keeps a reusable INSERT OR REPLACE statement for one table; it is built once in
  // the constructor and used only by the matching insert method.
  private final EntityInsertionAdapter<MRTArea> __insertionAdapterOfMRTArea;

  private final EntityInsertionAdapter<MRTLine> __insertionAdapterOfMRTLine;

  private final EntityInsertionAdapter<MRTStation> __insertionAdapterOfMRTStation;

  // No SQL runs here; the adapters only prepare their statement text and binding logic for later
  // inserts.
  public MRTDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMRTArea = new EntityInsertionAdapter<MRTArea>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MRTArea` (`Area`,`MRTLines`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MRTArea value) {
        if (value.getArea() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getArea());
        }
        final String _tmp;
        _tmp = SearchConverter.mrtLineToJsonArray(value.getMRTLines());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__insertionAdapterOfMRTLine = new EntityInsertionAdapter<MRTLine>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MRTLine` (`Sort`,`ID`,`Name`,`MRTStations`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MRTLine value) {
        if (value.getSort() == null) {
          stmt.bindNull(1);
        } else {
          // Sort is an Integer and is unboxed only after the null check, so a missing sort is
          // stored as NULL and never throws.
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
        _tmp = SearchConverter.mrtStationToJsonArray(value.getMRTStations());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__insertionAdapterOfMRTStation = new EntityInsertionAdapter<MRTStation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MRTStation` (`Sort`,`ID`,`Name`,`CountyName`,`DistrictName`,`Latitude`,`Longitude`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MRTStation value) {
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
        if (value.getCountyName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCountyName());
        }
        if (value.getDistrictName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDistrictName());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(6);
        } else {
          // Coordinates are bound as doubles, and a null coordinate stays NULL instead of becoming
          // 0.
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

  @Override
  public void insertMRT(MRTArea area) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMRTArea.insert(area);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertLine(MRTLine line) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMRTLine.insert(line);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertStation(MRTStation station) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMRTStation.insert(station);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<MRTArea> getMRTAreaById(String area) {
    final String _sql = "SELECT * FROM MRTArea WHERE Area =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (area == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, area);
    }
    // false means the query is not wrapped in a transaction; Room runs the Callable on its query
    // executor while the LiveData has active observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MRTArea"}, false, new Callable<MRTArea>() {
      @Override
      public MRTArea call() throws Exception {
        // false means the cursor is not copied into memory, so it stays open until the finally
        // block closes it, which happens even if the mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the table's column order does not matter; a missing
          // column throws IllegalArgumentException.
          final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "Area");
          final int _cursorIndexOfMRTLines = CursorUtil.getColumnIndexOrThrow(_cursor, "MRTLines");
          final MRTArea _result;
          // Only the first row is read. When there is no row the result is null, and the LiveData
          // passes that null on to observers.
          if(_cursor.moveToFirst()) {
            _result = new MRTArea();
            final String _tmpArea;
            if (_cursor.isNull(_cursorIndexOfArea)) {
              _tmpArea = null;
            } else {
              _tmpArea = _cursor.getString(_cursorIndexOfArea);
            }
            _result.setArea(_tmpArea);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMRTLines)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMRTLines);
            }
            // The lines come from this row's JSON text, not from the MRTLine table.
            _result.setMRTLines(SearchConverter.mrtLineFromJsonArray(_tmp));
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

  @Override
  public LiveData<MRTLine> getMRTLineById(String lineId) {
    final String _sql = "SELECT * FROM MRTLine WHERE ID =? ORDER BY Sort ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lineId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lineId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"MRTLine"}, false, new Callable<MRTLine>() {
      @Override
      public MRTLine call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "Sort");
          final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfMRTStations = CursorUtil.getColumnIndexOrThrow(_cursor, "MRTStations");
          final MRTLine _result;
          if(_cursor.moveToFirst()) {
            _result = new MRTLine();
            final Integer _tmpSort;
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpSort = null;
            } else {
              // isNull is checked first because getInt would turn a NULL Sort into 0; this way a
              // missing sort stays null.
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            }
            _result.setSort(_tmpSort);
            final String _tmpID;
            if (_cursor.isNull(_cursorIndexOfID)) {
              _tmpID = null;
            } else {
              _tmpID = _cursor.getString(_cursorIndexOfID);
            }
            _result.setID(_tmpID);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMRTStations)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMRTStations);
            }
            // The station list is rebuilt from this row's JSON text, and a NULL column passes null
            // to the converter.
            _result.setMRTStations(SearchConverter.mrtStationFromJsonArray(_tmp));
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

  @Override
  public LiveData<MRTStation> getMRTStationById(String stationId) {
    // ID is an INTEGER column; SQLite converts the bound text to a number before comparing.
    final String _sql = "SELECT * FROM MRTStation WHERE ID =? ORDER BY Sort ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (stationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stationId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"MRTStation"}, false, new Callable<MRTStation>() {
      @Override
      public MRTStation call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "Sort");
          final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfCountyName = CursorUtil.getColumnIndexOrThrow(_cursor, "CountyName");
          final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "DistrictName");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
          final MRTStation _result;
          if(_cursor.moveToFirst()) {
            _result = new MRTStation();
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
              // Read back as an Integer, which matches the Integer getter whose value bind wrote
              // with bindLong.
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
            final String _tmpCountyName;
            if (_cursor.isNull(_cursorIndexOfCountyName)) {
              _tmpCountyName = null;
            } else {
              _tmpCountyName = _cursor.getString(_cursorIndexOfCountyName);
            }
            _result.setCountyName(_tmpCountyName);
            final String _tmpDistrictName;
            if (_cursor.isNull(_cursorIndexOfDistrictName)) {
              _tmpDistrictName = null;
            } else {
              _tmpDistrictName = _cursor.getString(_cursorIndexOfDistrictName);
            }
            _result.setDistrictName(_tmpDistrictName);
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              // A NULL coordinate stays null; getDouble alone would turn it into 0.0.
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

  // The JSON conversions call SearchConverter's static methods directly, so no registered
  // converter is required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
