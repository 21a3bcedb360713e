/*
 * Implements KeywordSearchHistoryDao on a RoomDatabase using SQL written out in full. Writes go
 * through two adapters built in the constructor: one binds all fourteen columns into an INSERT OR
 * REPLACE, and one binds only the keyword into a DELETE. Each write runs inside its own
 * transaction. Both read methods run the same SELECT and copy each cursor row into a new
 * SearchCriteriaAutoCompleteObject column by column. getAll does this once on the calling thread.
 * getKeywordHistoryAll wraps the same mapping in a Callable that the invalidation tracker reruns
 * whenever the table changes.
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

import com.syvatix.buyapp.model.gson.buy.criteria.SearchCriteriaAutoCompleteObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KeywordSearchHistoryDao_Impl implements KeywordSearchHistoryDao {
  // The one database handle behind every transaction, query and LiveData in this class.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert, so the INSERT statement text is
  // created only once.
  private final EntityInsertionAdapter<SearchCriteriaAutoCompleteObject> __insertionAdapterOfSearchCriteriaAutoCompleteObject;

  private final EntityDeletionOrUpdateAdapter<SearchCriteriaAutoCompleteObject> __deletionAdapterOfSearchCriteriaAutoCompleteObject;

  public KeywordSearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchCriteriaAutoCompleteObject = new EntityInsertionAdapter<SearchCriteriaAutoCompleteObject>(__db) {
      @Override
      public String createQuery() {
        // Placeholders are filled by position. The bind indices below must follow this column
        // order exactly, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `SearchCriteriaAutoCompleteObject` (`keywordType`,`keyword`,`county`,`district`,`coditions`,`showClear`,`keywordOrder`,`recyclerItemType`,`date`,`bottomLabel`,`bottomBackground`,`banner`,`bannerEventUrl`,`bannerOpenType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          SearchCriteriaAutoCompleteObject value) {
        // bindString takes a non-null value, so each nullable string field is bound as SQL NULL
        // when the getter returns null.
        if (value.getKeywordType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKeywordType());
        }
        if (value.getKeyword() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKeyword());
        }
        if (value.getCounty() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCounty());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDistrict());
        }
        if (value.getCoditions() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCoditions());
        }
        final int _tmp;
        // SQLite has no boolean type, so showClear is stored as 1 or 0. The read methods turn any
        // non-zero value back into true.
        _tmp = value.isShowClear() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getKeywordOrder() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getKeywordOrder());
        }
        // The int fields are primitives, so they are bound directly with no null check.
        stmt.bindLong(8, value.getRecyclerItemType());
        if (value.getDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDate());
        }
        if (value.getBottomLabel() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBottomLabel());
        }
        stmt.bindLong(11, value.getBottomBackground());
        if (value.getBanner() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBanner());
        }
        if (value.getBannerEventUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBannerEventUrl());
        }
        stmt.bindLong(14, value.getBannerOpenType());
      }
    };
    // Built once in the constructor. Only the keyword is bound, so the other fields of the object
    // passed to delete are ignored.
    this.__deletionAdapterOfSearchCriteriaAutoCompleteObject = new EntityDeletionOrUpdateAdapter<SearchCriteriaAutoCompleteObject>(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose keyword equals the given one. With a null keyword the comparison
        // "= NULL" is never true in SQL, so nothing is deleted.
        return "DELETE FROM `SearchCriteriaAutoCompleteObject` WHERE `keyword` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          SearchCriteriaAutoCompleteObject value) {
        if (value.getKeyword() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKeyword());
        }
      }
    };
  }

  // Every column maps to a String, int or boolean, so this entity needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertKeywordHistory(SearchCriteriaAutoCompleteObject keywordHistory) {
    // Stops this blocking call from running inside a suspending transaction before any database
    // work starts.
    __db.assertNotSuspendingTransaction();
    // The transaction is committed only if setTransactionSuccessful runs before endTransaction. If
    // insert throws, the finally block ends the transaction without that mark and the change is
    // rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchCriteriaAutoCompleteObject.insert(keywordHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteKeywordHistory(SearchCriteriaAutoCompleteObject keywordHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows it deleted, and that count is discarded here. A keyword with
      // no matching row still commits normally.
      __deletionAdapterOfSearchCriteriaAutoCompleteObject.handle(keywordHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SearchCriteriaAutoCompleteObject> getAll() {
    final String _sql = "SELECT * FROM SearchCriteriaAutoCompleteObject ORDER BY keyword ASC";
    // Gets a query object with zero bind arguments. It is released in the finally block so it can
    // be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the caller's thread and returns a cursor over every row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. If any column is missing
      // from the result, this throws instead of reading the wrong data.
      final int _cursorIndexOfKeywordType = CursorUtil.getColumnIndexOrThrow(_cursor, "keywordType");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
      final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
      final int _cursorIndexOfCoditions = CursorUtil.getColumnIndexOrThrow(_cursor, "coditions");
      final int _cursorIndexOfShowClear = CursorUtil.getColumnIndexOrThrow(_cursor, "showClear");
      final int _cursorIndexOfKeywordOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "keywordOrder");
      final int _cursorIndexOfRecyclerItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "recyclerItemType");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfBottomLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomLabel");
      final int _cursorIndexOfBottomBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomBackground");
      final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
      final int _cursorIndexOfBannerEventUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerEventUrl");
      final int _cursorIndexOfBannerOpenType = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerOpenType");
      // The list is pre-sized to the row count. An empty table gives an empty list, never null.
      final List<SearchCriteriaAutoCompleteObject> _result = new ArrayList<SearchCriteriaAutoCompleteObject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchCriteriaAutoCompleteObject _item;
        _item = new SearchCriteriaAutoCompleteObject();
        final String _tmpKeywordType;
        // Each nullable text column is checked with isNull first, so a stored NULL becomes a null
        // field rather than a string.
        if (_cursor.isNull(_cursorIndexOfKeywordType)) {
          _tmpKeywordType = null;
        } else {
          _tmpKeywordType = _cursor.getString(_cursorIndexOfKeywordType);
        }
        _item.setKeywordType(_tmpKeywordType);
        final String _tmpKeyword;
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _tmpKeyword = null;
        } else {
          _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        _item.setKeyword(_tmpKeyword);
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
        final String _tmpCoditions;
        if (_cursor.isNull(_cursorIndexOfCoditions)) {
          _tmpCoditions = null;
        } else {
          _tmpCoditions = _cursor.getString(_cursorIndexOfCoditions);
        }
        _item.setCoditions(_tmpCoditions);
        final boolean _tmpShowClear;
        final int _tmp;
        // Reverses the 1/0 encoding used by the insert adapter. For example, a stored 1 becomes
        // true and a stored 0 becomes false.
        _tmp = _cursor.getInt(_cursorIndexOfShowClear);
        _tmpShowClear = _tmp != 0;
        _item.setShowClear(_tmpShowClear);
        final String _tmpKeywordOrder;
        if (_cursor.isNull(_cursorIndexOfKeywordOrder)) {
          _tmpKeywordOrder = null;
        } else {
          _tmpKeywordOrder = _cursor.getString(_cursorIndexOfKeywordOrder);
        }
        _item.setKeywordOrder(_tmpKeywordOrder);
        // Integer columns are read straight into the setters without a null check, matching how
        // the insert adapter binds them.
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
        // Rows are added in cursor order, which is the keyword ordering from the SQL.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen even if mapping a row throws, so
      // neither is leaked.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<SearchCriteriaAutoCompleteObject>> getKeywordHistoryAll() {
    // Same query as getAll, but its result is delivered through LiveData instead of being returned
    // directly.
    final String _sql = "SELECT * FROM SearchCriteriaAutoCompleteObject ORDER BY keyword ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches the SearchCriteriaAutoCompleteObject table. After each insert or delete
    // touches that table, it calls the Callable again on a background thread and posts the new
    // list to observers. The false argument means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SearchCriteriaAutoCompleteObject"}, false, new Callable<List<SearchCriteriaAutoCompleteObject>>() {
      @Override
      public List<SearchCriteriaAutoCompleteObject> call() throws Exception {
        // The same statement object is reused on every rerun, so it is acquired once outside the
        // Callable.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKeywordType = CursorUtil.getColumnIndexOrThrow(_cursor, "keywordType");
          final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
          final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
          final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
          final int _cursorIndexOfCoditions = CursorUtil.getColumnIndexOrThrow(_cursor, "coditions");
          final int _cursorIndexOfShowClear = CursorUtil.getColumnIndexOrThrow(_cursor, "showClear");
          final int _cursorIndexOfKeywordOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "keywordOrder");
          final int _cursorIndexOfRecyclerItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "recyclerItemType");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfBottomLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomLabel");
          final int _cursorIndexOfBottomBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomBackground");
          final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
          final int _cursorIndexOfBannerEventUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerEventUrl");
          final int _cursorIndexOfBannerOpenType = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerOpenType");
          final List<SearchCriteriaAutoCompleteObject> _result = new ArrayList<SearchCriteriaAutoCompleteObject>(_cursor.getCount());
          // Same row mapping as getAll. A change to the column handling must be made in both loops
          // to keep the two read paths consistent.
          while(_cursor.moveToNext()) {
            final SearchCriteriaAutoCompleteObject _item;
            _item = new SearchCriteriaAutoCompleteObject();
            final String _tmpKeywordType;
            if (_cursor.isNull(_cursorIndexOfKeywordType)) {
              _tmpKeywordType = null;
            } else {
              _tmpKeywordType = _cursor.getString(_cursorIndexOfKeywordType);
            }
            _item.setKeywordType(_tmpKeywordType);
            final String _tmpKeyword;
            if (_cursor.isNull(_cursorIndexOfKeyword)) {
              _tmpKeyword = null;
            } else {
              _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
            }
            _item.setKeyword(_tmpKeyword);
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
            final String _tmpCoditions;
            if (_cursor.isNull(_cursorIndexOfCoditions)) {
              _tmpCoditions = null;
            } else {
              _tmpCoditions = _cursor.getString(_cursorIndexOfCoditions);
            }
            _item.setCoditions(_tmpCoditions);
            final boolean _tmpShowClear;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowClear);
            _tmpShowClear = _tmp != 0;
            _item.setShowClear(_tmpShowClear);
            final String _tmpKeywordOrder;
            if (_cursor.isNull(_cursorIndexOfKeywordOrder)) {
              _tmpKeywordOrder = null;
            } else {
              _tmpKeywordOrder = _cursor.getString(_cursorIndexOfKeywordOrder);
            }
            _item.setKeywordOrder(_tmpKeywordOrder);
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
          // Each rerun builds and returns a fresh list rather than modifying the previous one.
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement has to stay open, because the
          // LiveData may run the query again at any time.
          _cursor.close();
        }
      }

      // The shared statement is released only when the Callable itself is garbage collected,
      // because before then the tracker may still rerun it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
