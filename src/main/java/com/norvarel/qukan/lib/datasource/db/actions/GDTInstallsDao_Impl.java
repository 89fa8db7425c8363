/*
 * Implements GDTInstallsDao on a RoomDatabase. Writes go through two statement adapters built in
 * the constructor. Reads acquire a RoomSQLiteQuery, bind the argument, walk the Cursor and copy
 * columns onto GDTADInstallModel fields. The install_report_urls column holds installReportUrl as
 * a single string, and ArrayTypeConverter converts it in both directions. Each write runs in its
 * own transaction, and each read closes its cursor and releases its statement in a finally block
 * whether it succeeds or throws.
 */
package com.norvarel.qukan.lib.datasource.db.actions;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvarel.qukan.lib.datasource.db.ArrayTypeConverter;
import com.norvarel.qukan.lib.datasource.db.entities.GDTADInstallModel;

import java.util.ArrayList;
import java.util.List;

public class GDTInstallsDao_Impl implements GDTInstallsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfGDTADInstallModel;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfGDTADInstallModel;

  public GDTInstallsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGDTADInstallModel = new EntityInsertionAdapter<GDTADInstallModel>(__db) {
      public String createQuery() {
        return "INSERT OR REPLACE INTO `gdt_installs`(`package_name`,`click_id`,`install_report_urls`,`timestamp`) VALUES (?,?,?,?)";
      }

      // Values are bound in the order of the INSERT column list, positions 1 to 4. Null strings
      // are bound as SQL NULL instead of being passed to bindString.
      public void bind(SupportSQLiteStatement stmt, GDTADInstallModel value) {
        if (value.packageName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.packageName);
        }
        if (value.clickId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.clickId);
        }
        final String _tmp;
        // The array is flattened to one string for storage; if the converter returns null, the
        // column is stored as NULL.
        _tmp = ArrayTypeConverter.fromStringArray(value.installReportUrl);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // timestamp is a primitive long, so it needs no null check.
        stmt.bindLong(4, value.timestamp);
      }
    };
    // Deletion matches on package_name alone, so the other field values of the passed model play
    // no part.
    this.__deletionAdapterOfGDTADInstallModel = new EntityDeletionOrUpdateAdapter<GDTADInstallModel>(__db) {
      public String createQuery() {
        return "DELETE FROM `gdt_installs` WHERE `package_name` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, GDTADInstallModel value) {
        if (value.packageName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.packageName);
        }
      }
    };
  }

  @Override
  public long insertAppToInstall(GDTADInstallModel gdtADInstallModel) {
    // The transaction is marked successful only after insertAndReturnId returns. If that call
    // throws, endTransaction in the finally block ends the transaction without committing.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfGDTADInstallModel.insertAndReturnId(gdtADInstallModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(GDTADInstallModel gdtADInstallModel) {
    // handle returns the number of rows deleted, so _total stays 0 when no row has the model's
    // package name.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfGDTADInstallModel.handle(gdtADInstallModel);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public GDTADInstallModel load(String pkgName) {
    final String _sql = "select * from gdt_installs where package_name = ?";
    // The statement is acquired with room for one argument; release in the finally block gives it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pkgName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgName);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indices are looked up by name once, before any row is read; getColumnIndexOrThrow
      // throws if a column is absent.
      final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("package_name");
      final int _cursorIndexOfClickId = _cursor.getColumnIndexOrThrow("click_id");
      final int _cursorIndexOfInstallReportUrl = _cursor.getColumnIndexOrThrow("install_report_urls");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final GDTADInstallModel _result;
      // Only the first row is mapped. With no match the method returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        _result = new GDTADInstallModel();
        _result.packageName = _cursor.getString(_cursorIndexOfPackageName);
        _result.clickId = _cursor.getString(_cursorIndexOfClickId);
        _result.installReportUrl = ArrayTypeConverter.strToStringArray(_cursor.getString(_cursorIndexOfInstallReportUrl));
        _result.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GDTADInstallModel> all() {
    final String _sql = "select * from gdt_installs";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("package_name");
      final int _cursorIndexOfClickId = _cursor.getColumnIndexOrThrow("click_id");
      final int _cursorIndexOfInstallReportUrl = _cursor.getColumnIndexOrThrow("install_report_urls");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      // getCount presizes the list. An empty table yields an empty list, not null.
      final List<GDTADInstallModel> _result = new ArrayList<GDTADInstallModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GDTADInstallModel _item;
        _item = new GDTADInstallModel();
        _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
        _item.clickId = _cursor.getString(_cursorIndexOfClickId);
        _item.installReportUrl = ArrayTypeConverter.strToStringArray(_cursor.getString(_cursorIndexOfInstallReportUrl));
        _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count() {
    final String _sql = "select count(*) from gdt_installs;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // count(*) returns one row even for an empty table; the 0 branch covers a cursor with no
      // rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
