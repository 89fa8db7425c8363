/*
 * Wraps a DataPvDao so each of its three operations can be called in two ways: directly, blocking
 * the calling thread, or as an RxJava Single that runs the DAO call on the io scheduler when
 * subscribed. The direct methods catch any SQLiteException from the DAO and throw a fresh one with
 * the same message. The Single methods let exceptions escape into Single.create, which delivers
 * them to subscribers as onError. The delegate is the only state, and it is set once through wrap.
 */
package com.norvarel.qukan.lib.datasource.db.actions;

import android.database.sqlite.SQLiteException;

import com.norvarel.qukan.lib.datasource.api.Optional;
import com.norvarel.qukan.lib.datasource.db.entities.DataPvModel;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

public class DataPvDataSource {

  private final DataPvDao delegate;

  private DataPvDataSource(@NonNull final DataPvDao delegate) {
    this.delegate = delegate;
  }

  /**
   * The only way to get an instance, since the constructor is private. The delegate is stored as
   * given.
   */
  public static DataPvDataSource wrap(final DataPvDao delegate) {
    return new DataPvDataSource(delegate);
  }

  public int deleteItemsBefore(long timestamp) throws SQLiteException {
    try {
      return this.delegate.deleteItemsBefore(timestamp);
    } catch (SQLiteException e) {
      // Only the message is carried over to the new exception; the caught exception is not
      // attached as its cause.
      SQLiteException sqle = new SQLiteException(e.getMessage());
      throw sqle;
    }
  }

  public Single<Optional<Integer>> deleteItemsBeforeSingle(long timestamp) {
    // Nothing runs until subscription, and each subscription repeats the delete; subscribeOn moves
    // that work onto the io scheduler.
    return Single.<Optional<Integer>>create(new SingleOnSubscribe<Optional<Integer>>() {
      @Override public void subscribe(SingleEmitter<Optional<Integer>> e) {
        Integer v = DataPvDataSource.this.delegate.deleteItemsBefore(timestamp);
        e.onSuccess(new Optional<Integer>(v));
      }
    }).subscribeOn(Schedulers.io());
  }

  public boolean exist(String memberId,
      int pageSource,
      String contentId,
      String menuId) throws SQLiteException {
    try {
      return this.delegate.exist(memberId, pageSource, contentId, menuId);
    } catch (SQLiteException e) {
      SQLiteException sqle = new SQLiteException(e.getMessage());
      throw sqle;
    }
  }

  public Single<Optional<Boolean>> existSingle(String memberId, int pageSource, String contentId,
      String menuId) {
    return Single.<Optional<Boolean>>create(new SingleOnSubscribe<Optional<Boolean>>() {
      @Override public void subscribe(SingleEmitter<Optional<Boolean>> e) {
        // The Boolean result is wrapped in an Optional before being emitted, the same as in the
        // other Single methods.
        Boolean v = DataPvDataSource.this.delegate.exist(memberId, pageSource, contentId, menuId);
        e.onSuccess(new Optional<Boolean>(v));
      }
    }).subscribeOn(Schedulers.io());
  }

  public long insert(DataPvModel data) throws SQLiteException {
    try {
      return this.delegate.insert(data);
    } catch (SQLiteException e) {
      SQLiteException sqle = new SQLiteException(e.getMessage());
      throw sqle;
    }
  }

  public Single<Optional<Long>> insertSingle(DataPvModel data) {
    return Single.<Optional<Long>>create(new SingleOnSubscribe<Optional<Long>>() {
      @Override public void subscribe(SingleEmitter<Optional<Long>> e) {
        Long v = DataPvDataSource.this.delegate.insert(data);
        e.onSuccess(new Optional<Long>(v));
      }
    }).subscribeOn(Schedulers.io());
  }
}
