/*
 * Implements H5StorageDao on a RoomDatabase. insert binds the locale key and value into an INSERT
 * OR REPLACE statement inside a transaction. load runs a one-argument select and reads the first
 * column of the first row.
 */
package com.norvarel.qukan.lib.datasource.db.actions;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvarel.qukan.lib.datasource.db.entities.H5StorageModel;

public class H5StorageDao_Impl extends H5StorageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfH5StorageModel;

  public H5StorageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfH5StorageModel = new EntityInsertionAdapter<H5StorageModel>(__db) {
      public String createQuery() {
        return "INSERT OR REPLACE INTO `h5_locale`(`locale_key`,`locale_value`) VALUES (?,?)";
      }

      // Position 1 is locale_key and position 2 is locale_value, matching the column list; null
      // fields are bound as SQL NULL.
      public void bind(SupportSQLiteStatement stmt, H5StorageModel value) {
        if (value.localKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.localKey);
        }
        if (value.localValue == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.localValue);
        }
      }
    };
  }

  @Override
  long insert(H5StorageModel h5Storage) {
    // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction ends the
    // transaction without committing.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfH5StorageModel.insertAndReturnId(h5Storage);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  String load(String key) {
    final String _sql = "select locale_value from h5_locale where locale_key = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      // The result is null both when no row matches and when the stored value is NULL, and callers
      // cannot tell the two apart.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
