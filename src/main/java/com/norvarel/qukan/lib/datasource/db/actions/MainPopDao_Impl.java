/*
 * Stores and reads MainPopModel rows in the main_pop table through a RoomDatabase. The constructor
 * builds one insertion adapter that holds the INSERT OR REPLACE statement and the
 * field-to-parameter binding, and both insert overloads share it inside their own transaction.
 * loadById runs a parameterized select and maps the first row into a new model. It closes the
 * cursor and releases the pooled query even when mapping fails.
 */
package com.norvarel.qukan.lib.datasource.db.actions;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvarel.qukan.lib.datasource.db.entities.MainPopModel;

import java.util.List;

public class MainPopDao_Impl extends MainPopDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert; bind fills parameters 1 to 4 in the
   * same column order as the query text.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMainPopModel;

  public MainPopDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMainPopModel = new EntityInsertionAdapter<MainPopModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any existing row that clashes with the new one on a unique or primary
        // key and then writes the new row, so a repeated insert overwrites instead of failing.
        return "INSERT OR REPLACE INTO `main_pop`(`pid`,`click`,`show_count`,`max_count`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MainPopModel value) {
        if (value.pid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.pid);
        }
        final int _tmp;
        // SQLite has no boolean type, so click is stored as 1 or 0; loadById turns any non-zero
        // value back into true.
        _tmp = value.click ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.showCount);
        stmt.bindLong(4, value.maxCount);
      }
    };
  }

  @Override
  public long insert(final MainPopModel popModel) {
    // setTransactionSuccessful has to run before endTransaction in the finally block. If
    // insertAndReturnId throws, that step is skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMainPopModel.insertAndReturnId(popModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MainPopModel loadById(final String pid) {
    final String _sql = "select * from main_pop where pid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding null makes the condition pid = NULL, which SQL never treats as true, so a null pid
    // finds no row and the method returns null.
    if (pid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from the
      // result, so schema drift fails here rather than producing a half-filled model.
      final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
      final int _cursorIndexOfClick = _cursor.getColumnIndexOrThrow("click");
      final int _cursorIndexOfShowCount = _cursor.getColumnIndexOrThrow("show_count");
      final int _cursorIndexOfMaxCount = _cursor.getColumnIndexOrThrow("max_count");
      final MainPopModel _result;
      // Only the first row is read; an empty result gives null instead of an exception.
      if(_cursor.moveToFirst()) {
        _result = new MainPopModel();
        _result.pid = _cursor.getString(_cursorIndexOfPid);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfClick);
        _result.click = _tmp != 0;
        _result.showCount = _cursor.getInt(_cursorIndexOfShowCount);
        _result.maxCount = _cursor.getInt(_cursorIndexOfMaxCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement is returned to the shared RoomSQLiteQuery pool on
      // every path, including when reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insert(final List<MainPopModel> models) {
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so if any element fails, every row is rolled
      // back; otherwise the ids follow the input order.
      List<Long> _result = __insertionAdapterOfMainPopModel.insertAndReturnIdsList(models);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
