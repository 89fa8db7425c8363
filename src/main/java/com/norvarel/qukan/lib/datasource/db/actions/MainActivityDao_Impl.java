/*
 * Reads and writes rows of the main_activity2 table through the RoomDatabase handed to the
 * constructor. The constructor builds each reusable statement holder once, and every later call
 * shares them. Each write runs between beginTransaction, setTransactionSuccessful and
 * endTransaction, so an exception part-way leaves nothing committed. The two reads bind a
 * timestamp, and optionally a member id, into a SELECT, then copy each cursor row field by field
 * into a new MainActivityModel. Deletion of a single model matches rows on the member_id and aid
 * pair.
 */
package com.norvarel.qukan.lib.datasource.db.actions;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvarel.qukan.lib.datasource.db.entities.MainActivityModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class MainActivityDao_Impl extends MainActivityDao {
  /**
   * The one database that every adapter, shared statement, transaction and query in this class
   * runs against.
   */
  private final RoomDatabase __db;

  /**
   * Shared by insert and addMainActivities. Its SQL is INSERT OR REPLACE, so a row that clashes
   * with an existing unique key replaces that row instead of failing with a conflict.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMainActivityModel;

  /**
   * Used by deleteMainActivity. It binds only the two key columns of the model, so every other
   * field of the passed model is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMainActivityModel;

  /**
   * Holds one compiled statement that is handed out by acquire and must go back through release
   * after each use, so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  /**
   * Works the same way as __preparedStmtOfClearTable, but its SQL takes one placeholder for the
   * member id.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearUser;

  public MainActivityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMainActivityModel = new EntityInsertionAdapter<MainActivityModel>(__db) {
      @Override
      public String createQuery() {
        // The order of this column list fixes placeholder positions 1 to 21 in bind below, so
        // adding or moving a column means changing both together. The Java field localCount is
        // written to the column locale_count.
        return "INSERT OR REPLACE INTO `main_activity2`(`member_id`,`aid`,`url`,`pic`,`card_position`,`card_type`,`start_time`,`last_show_time`,`show_time`,`end_time`,`interval`,`locale_count`,`max_count`,`has_focus`,`act_small`,`act_big`,`button`,`nickname`,`avatar`,`is_read`,`card_condition`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MainActivityModel value) {
        if (value.memberId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.memberId);
        }
        if (value.aid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.aid);
        }
        if (value.url == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.url);
        }
        if (value.pic == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.pic);
        }
        if (value.cardPosition == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.cardPosition);
        }
        // Primitive fields have no null case and are bound as they are. int fields widen to long,
        // for example cardType 3 binds as 3L.
        stmt.bindLong(6, value.cardType);
        stmt.bindLong(7, value.startTime);
        stmt.bindLong(8, value.lastShowTime);
        stmt.bindLong(9, value.showTime);
        stmt.bindLong(10, value.endTime);
        stmt.bindLong(11, value.interval);
        stmt.bindLong(12, value.localCount);
        stmt.bindLong(13, value.maxCount);
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0. The read methods turn any
        // nonzero value back into true.
        _tmp = value.hasFocus ? 1 : 0;
        stmt.bindLong(14, _tmp);
        if (value.act_small == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.act_small);
        }
        if (value.act_big == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.act_big);
        }
        if (value.button == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.button);
        }
        if (value.nickname == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.nickname);
        }
        if (value.avatar == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.avatar);
        }
        final int _tmp_1;
        _tmp_1 = value.isRead ? 1 : 0;
        stmt.bindLong(20, _tmp_1);
        if (value.cardCondition == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.cardCondition);
        }
      }
    };
    this.__deletionAdapterOfMainActivityModel = new EntityDeletionOrUpdateAdapter<MainActivityModel>(__db) {
      @Override
      public String createQuery() {
        // A model whose memberId or aid is null binds NULL here. Since `= NULL` is never true in
        // SQL, such a model deletes no rows.
        return "DELETE FROM `main_activity2` WHERE `member_id` = ? AND `aid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MainActivityModel value) {
        if (value.memberId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.memberId);
        }
        if (value.aid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.aid);
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row for every member.
        final String _query = "DELETE FROM main_activity2;";
        return _query;
      }
    };
    this.__preparedStmtOfClearUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // If id is null, clearUser binds NULL here, which matches no row, and the call returns 0.
        final String _query = "DELETE FROM main_activity2 WHERE member_id = ? ;";
        return _query;
      }
    };
  }

  @Override
  public List<Long> addMainActivities(List<MainActivityModel> models) {
    // The whole batch shares one transaction, so either all rows are written or none are. The
    // returned rowids follow the input order, and an empty list gives an empty result.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfMainActivityModel.insertAndReturnIdsList(models);
      // This must come after the write and before endTransaction. If an exception skips it,
      // endTransaction rolls the transaction back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clearTable() {
    // The statement is acquired before the transaction opens and released in finally, after the
    // transaction ends, so it goes back to the holder even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted, which is 0 on an already empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public int clearUser(String id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearUser.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Bound before executing. A null id binds NULL, so nothing is deleted and the result is 0.
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearUser.release(_stmt);
    }
  }

  @Override
  public int deleteMainActivity(MainActivityModel model) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows the DELETE affected, normally 0 or 1 for one key pair.
      // The sum is kept in _total rather than returned straight away.
      _total +=__deletionAdapterOfMainActivityModel.handle(model);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(MainActivityModel model) {
    __db.beginTransaction();
    try {
      // Returns the rowid of the row that was written, whether it was newly inserted or replaced
      // an existing one.
      long _result = __insertionAdapterOfMainActivityModel.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MainActivityModel> loadMainActivitiesLiveDuringTimestamp(long time) {
    // The window is inclusive at both ends. With start_time 100 and end_time 200, a time of 100 or
    // 200 matches, but 201 does not. The same time is bound twice because each ? is its own
    // placeholder.
    final String _sql = "SELECT * FROM main_activity2 WHERE start_time <= ? AND end_time >= ? ;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    _argIndex = 2;
    _statement.bindLong(_argIndex, time);
    // The read runs outside any explicit transaction. The cursor is closed in finally below.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing from the result.
      final int _cursorIndexOfMemberId = _cursor.getColumnIndexOrThrow("member_id");
      final int _cursorIndexOfAid = _cursor.getColumnIndexOrThrow("aid");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfPic = _cursor.getColumnIndexOrThrow("pic");
      final int _cursorIndexOfCardPosition = _cursor.getColumnIndexOrThrow("card_position");
      final int _cursorIndexOfCardType = _cursor.getColumnIndexOrThrow("card_type");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfLastShowTime = _cursor.getColumnIndexOrThrow("last_show_time");
      final int _cursorIndexOfShowTime = _cursor.getColumnIndexOrThrow("show_time");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfInterval = _cursor.getColumnIndexOrThrow("interval");
      final int _cursorIndexOfLocalCount = _cursor.getColumnIndexOrThrow("locale_count");
      final int _cursorIndexOfMaxCount = _cursor.getColumnIndexOrThrow("max_count");
      final int _cursorIndexOfHasFocus = _cursor.getColumnIndexOrThrow("has_focus");
      final int _cursorIndexOfActSamll = _cursor.getColumnIndexOrThrow("act_small");
      final int _cursorIndexOfActBig = _cursor.getColumnIndexOrThrow("act_big");
      final int _cursorIndexOfButton = _cursor.getColumnIndexOrThrow("button");
      final int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("nickname");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
      final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("is_read");
      final int _cursorIndexOfCardCondition = _cursor.getColumnIndexOrThrow("card_condition");
      // The list is pre-sized to the row count, and an empty result gives an empty list, never
      // null.
      final List<MainActivityModel> _result = new ArrayList<MainActivityModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MainActivityModel _item;
        final String _tmpMemberId;
        // getString gives null for a NULL column, while the getInt and getLong calls below give 0
        // for NULL. A missing number therefore reads back as 0, not null.
        _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
        _item = new MainActivityModel();
        _item.memberId = _tmpMemberId;
        final String _tmpAid;
        _tmpAid = _cursor.getString(_cursorIndexOfAid);
        _item.aid = _tmpAid;
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.url = _tmpUrl;
        final String _tmpPic;
        _tmpPic = _cursor.getString(_cursorIndexOfPic);
        _item.pic = _tmpPic;
        final String _tmpCardPosition;
        _tmpCardPosition = _cursor.getString(_cursorIndexOfCardPosition);
        _item.cardPosition = _tmpCardPosition;
        final int _tmpCardType;
        _tmpCardType = _cursor.getInt(_cursorIndexOfCardType);
        _item.cardType = _tmpCardType;
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.startTime = _tmpStartTime;
        final long _tmpLastShowTime;
        _tmpLastShowTime = _cursor.getLong(_cursorIndexOfLastShowTime);
        _item.lastShowTime = _tmpLastShowTime;
        final long _tmpShowTime;
        _tmpShowTime = _cursor.getLong(_cursorIndexOfShowTime);
        _item.showTime = _tmpShowTime;
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.endTime = _tmpEndTime;
        final int _tmpInterval;
        _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
        _item.interval = _tmpInterval;
        final int _tmpLocalCount;
        _tmpLocalCount = _cursor.getInt(_cursorIndexOfLocalCount);
        _item.localCount = _tmpLocalCount;
        final int _tmpMaxCount;
        _tmpMaxCount = _cursor.getInt(_cursorIndexOfMaxCount);
        _item.maxCount = _tmpMaxCount;
        final boolean _tmpHasFocus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasFocus);
        // Any nonzero stored value counts as true, for example 1 or 2. Only 0, or a NULL read as
        // 0, counts as false.
        _tmpHasFocus = _tmp != 0;
        _item.hasFocus = _tmpHasFocus;
        final String _tmpAct_small;
        _tmpAct_small = _cursor.getString(_cursorIndexOfActSamll);
        _item.act_small = _tmpAct_small;
        final String _tmpAct_big;
        _tmpAct_big = _cursor.getString(_cursorIndexOfActBig);
        _item.act_big = _tmpAct_big;
        final String _tmpButton;
        _tmpButton = _cursor.getString(_cursorIndexOfButton);
        _item.button = _tmpButton;
        final String _tmpNickname;
        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        _item.nickname = _tmpNickname;
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        _item.avatar = _tmpAvatar;
        final boolean _tmpIsRead;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_1 != 0;
        _item.isRead = _tmpIsRead;
        final String _tmpCardCondition;
        _tmpCardCondition = _cursor.getString(_cursorIndexOfCardCondition);
        _item.cardCondition = _tmpCardCondition;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the query in finally frees both, even when mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MainActivityModel> loadMainActivitiesLiveDuringTimestampWithMemberId(String id, long time) {
    // Uses the same inclusive time window as loadMainActivitiesLiveDuringTimestamp and also keeps
    // only one member's rows. The arguments bind in placeholder order: time, time, then id.
    final String _sql = "SELECT * FROM main_activity2 WHERE start_time <= ? AND end_time >= ? AND member_id = ? ;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    _argIndex = 2;
    _statement.bindLong(_argIndex, time);
    _argIndex = 3;
    // A null id binds NULL, and member_id = NULL is never true, so the result is an empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMemberId = _cursor.getColumnIndexOrThrow("member_id");
      final int _cursorIndexOfAid = _cursor.getColumnIndexOrThrow("aid");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfPic = _cursor.getColumnIndexOrThrow("pic");
      final int _cursorIndexOfCardPosition = _cursor.getColumnIndexOrThrow("card_position");
      final int _cursorIndexOfCardType = _cursor.getColumnIndexOrThrow("card_type");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfLastShowTime = _cursor.getColumnIndexOrThrow("last_show_time");
      final int _cursorIndexOfShowTime = _cursor.getColumnIndexOrThrow("show_time");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfInterval = _cursor.getColumnIndexOrThrow("interval");
      final int _cursorIndexOfLocalCount = _cursor.getColumnIndexOrThrow("locale_count");
      final int _cursorIndexOfMaxCount = _cursor.getColumnIndexOrThrow("max_count");
      final int _cursorIndexOfHasFocus = _cursor.getColumnIndexOrThrow("has_focus");
      final int _cursorIndexOfActSamll = _cursor.getColumnIndexOrThrow("act_small");
      final int _cursorIndexOfActBig = _cursor.getColumnIndexOrThrow("act_big");
      final int _cursorIndexOfButton = _cursor.getColumnIndexOrThrow("button");
      final int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("nickname");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
      final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("is_read");
      final int _cursorIndexOfCardCondition = _cursor.getColumnIndexOrThrow("card_condition");
      final List<MainActivityModel> _result = new ArrayList<MainActivityModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MainActivityModel _item;
        final String _tmpMemberId;
        _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
        _item = new MainActivityModel();
        _item.memberId = _tmpMemberId;
        final String _tmpAid;
        _tmpAid = _cursor.getString(_cursorIndexOfAid);
        _item.aid = _tmpAid;
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.url = _tmpUrl;
        final String _tmpPic;
        _tmpPic = _cursor.getString(_cursorIndexOfPic);
        _item.pic = _tmpPic;
        final String _tmpCardPosition;
        _tmpCardPosition = _cursor.getString(_cursorIndexOfCardPosition);
        _item.cardPosition = _tmpCardPosition;
        final int _tmpCardType;
        _tmpCardType = _cursor.getInt(_cursorIndexOfCardType);
        _item.cardType = _tmpCardType;
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.startTime = _tmpStartTime;
        final long _tmpLastShowTime;
        _tmpLastShowTime = _cursor.getLong(_cursorIndexOfLastShowTime);
        _item.lastShowTime = _tmpLastShowTime;
        final long _tmpShowTime;
        _tmpShowTime = _cursor.getLong(_cursorIndexOfShowTime);
        _item.showTime = _tmpShowTime;
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.endTime = _tmpEndTime;
        final int _tmpInterval;
        _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
        _item.interval = _tmpInterval;
        final int _tmpLocalCount;
        _tmpLocalCount = _cursor.getInt(_cursorIndexOfLocalCount);
        _item.localCount = _tmpLocalCount;
        final int _tmpMaxCount;
        _tmpMaxCount = _cursor.getInt(_cursorIndexOfMaxCount);
        _item.maxCount = _tmpMaxCount;
        final boolean _tmpHasFocus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasFocus);
        _tmpHasFocus = _tmp != 0;
        _item.hasFocus = _tmpHasFocus;
        final String _tmpAct_small;
        _tmpAct_small = _cursor.getString(_cursorIndexOfActSamll);
        _item.act_small = _tmpAct_small;
        final String _tmpAct_big;
        _tmpAct_big = _cursor.getString(_cursorIndexOfActBig);
        _item.act_big = _tmpAct_big;
        final String _tmpButton;
        _tmpButton = _cursor.getString(_cursorIndexOfButton);
        _item.button = _tmpButton;
        final String _tmpNickname;
        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        _item.nickname = _tmpNickname;
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        _item.avatar = _tmpAvatar;
        final boolean _tmpIsRead;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_1 != 0;
        _item.isRead = _tmpIsRead;
        final String _tmpCardCondition;
        _tmpCardCondition = _cursor.getString(_cursorIndexOfCardCondition);
        _item.cardCondition = _tmpCardCondition;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
