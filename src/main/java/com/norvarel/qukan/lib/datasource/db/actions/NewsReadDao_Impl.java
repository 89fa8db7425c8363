/*
 * Reads and writes NewsReadModel rows in news_read through a RoomDatabase. Inserts go through one
 * reusable INSERT OR REPLACE adapter inside a transaction. loadReadNewsIn builds its SQL at call
 * time with as many placeholders as there are ids, binds the ids and maps every returned row into
 * a new model. The cursor and pooled statement are released whether or not mapping succeeds.
 */
package com.norvarel.qukan.lib.datasource.db.actions;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvarel.qukan.lib.datasource.db.entities.NewsReadModel;

import java.util.ArrayList;
import java.util.List;

public class NewsReadDao_Impl extends NewsReadDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfNewsReadModel;

  public NewsReadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewsReadModel = new EntityInsertionAdapter<NewsReadModel>(__db) {
      @Override
      public String createQuery() {
        // The column order here matches parameter indexes 1 and 2 in bind.
        return "INSERT OR REPLACE INTO `news_read`(`nid`,`read`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsReadModel value) {
        if (value.nid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.nid);
        }
        final int _tmp;
        // read is stored as 1 or 0; loadReadNewsIn maps any non-zero value back to true.
        _tmp = value.read ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
  }

  @Override
  public long insert(final NewsReadModel readModel) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls it back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfNewsReadModel.insertAndReturnId(readModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NewsReadModel> loadReadNewsIn(List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from news_read where nid in (");
    // ids must not be null, since size() is called on it before anything else.
    final int _inputSize = ids.size();
    // For ids [a, b, c] the SQL becomes select * from news_read where nid in (?,?,?), with three
    // arguments to bind.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query has no fixed arguments besides the list, so the argument count is just the list
    // size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments bind from index 1 in list order. A null element binds as NULL, which matches no
    // nid.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfNid = _cursor.getColumnIndexOrThrow("nid");
      final int _cursorIndexOfRead = _cursor.getColumnIndexOrThrow("read");
      // The list is presized to the row count, and getCount walks the cursor to learn it.
      final List<NewsReadModel> _result = new ArrayList<NewsReadModel>(_cursor.getCount());
      // Rows arrive in SQLite's order rather than the order of ids. An id given twice still
      // returns its row once, and an id with no row is simply left out.
      while(_cursor.moveToNext()) {
        final NewsReadModel _item_1;
        _item_1 = new NewsReadModel();
        _item_1.nid = _cursor.getString(_cursorIndexOfNid);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRead);
        _item_1.read = _tmp != 0;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Cleanup runs even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
