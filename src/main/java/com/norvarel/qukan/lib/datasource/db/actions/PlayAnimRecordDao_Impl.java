/*
 * Writes and reads PlayAnimRecordModel rows through a RoomDatabase. Inserts use one reusable
 * INSERT OR REPLACE adapter inside a transaction. Both reads bind anim_id and a lower time bound
 * to the same filter, and cover every matching row. loadAnim maps those rows to models, while
 * loadAnimCount reads a single count value. Each read closes its cursor and returns the pooled
 * statement in a finally block.
 */
package com.norvarel.qukan.lib.datasource.db.actions;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvarel.qukan.lib.datasource.db.entities.PlayAnimRecordModel;

import java.util.ArrayList;
import java.util.List;

public class PlayAnimRecordDao_Impl extends PlayAnimRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPlayAnimRecordModel;

  public PlayAnimRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayAnimRecordModel = new EntityInsertionAdapter<PlayAnimRecordModel>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes on a unique or primary key is replaced instead of
        // making the insert fail.
        return "INSERT OR REPLACE INTO `play_anim_record`(`anim_id`,`anim_play_time`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayAnimRecordModel value) {
        if (value.animId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.animId);
        }
        // animPlayTime is bound as a 64-bit integer, the same type the reads compare against
        // timestamp.
        stmt.bindLong(2, value.animPlayTime);
      }
    };
  }

  @Override
  long insert(final PlayAnimRecordModel play) {
    // A throw before setTransactionSuccessful leaves the transaction unmarked, so endTransaction
    // rolls the insert back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPlayAnimRecordModel.insertAndReturnId(play);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  List<PlayAnimRecordModel> loadAnim(final String animId, final long timestamp) {
    final String _sql = "select * from play_anim_record where anim_id = ? and anim_play_time > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null animId binds as NULL, and anim_id = NULL is never true, so no rows match.
    if (animId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, animId);
    }
    _argIndex = 2;
    // Index 2 receives timestamp, and only strictly later plays pass; for timestamp 1000 and plays
    // at 999, 1000 and 1001, only the one at 1001 is returned.
    _statement.bindLong(_argIndex, timestamp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAnimId = _cursor.getColumnIndexOrThrow("anim_id");
      final int _cursorIndexOfAnimPlayTime = _cursor.getColumnIndexOrThrow("anim_play_time");
      // The list is presized to the row count and filled in the order SQLite returns rows, which
      // no ORDER BY fixes.
      final List<PlayAnimRecordModel> _result = new ArrayList<PlayAnimRecordModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayAnimRecordModel _item;
        _item = new PlayAnimRecordModel();
        _item.animId = _cursor.getString(_cursorIndexOfAnimId);
        _item.animPlayTime = _cursor.getLong(_cursorIndexOfAnimPlayTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen even when reading a row fails.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  int loadAnimCount(final String animId, final long timestamp) {
    // Uses the same filter as loadAnim, so for the same arguments the count equals the size of the
    // list loadAnim would return.
    final String _sql = "select count(*) from play_anim_record where anim_id = ? and anim_play_time > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (animId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, animId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, timestamp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // The count sits in column 0 of the single result row; for the example of plays at 999,
        // 1000 and 1001 with timestamp 1000 it is 1.
        _result = _cursor.getInt(0);
      } else {
        // count(*) always yields one row, so this fallback to 0 applies only if the cursor is
        // empty.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
