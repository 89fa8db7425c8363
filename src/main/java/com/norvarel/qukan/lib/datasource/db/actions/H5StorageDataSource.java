/*
 * Offers the two H5StorageDao operations in two forms: blocking calls that rethrow SQLiteException
 * as a new exception with the same message, and RxJava Singles that run the DAO call on the io
 * scheduler when subscribed.
 */
package com.norvarel.qukan.lib.datasource.db.actions;

import android.database.sqlite.SQLiteException;

import com.norvarel.qukan.lib.datasource.api.Optional;
import com.norvarel.qukan.lib.datasource.db.entities.H5StorageModel;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

public class H5StorageDataSource {

  private final H5StorageDao delegate;

  private H5StorageDataSource(@NonNull final H5StorageDao delegate) {
    this.delegate = delegate;
  }

  /**
   * The only entry point, since the constructor is private. It can reach H5StorageDao's
   * package-private methods because both classes share a package.
   */
  public static H5StorageDataSource wrap(final H5StorageDao delegate) {
    return new H5StorageDataSource(delegate);
  }

  public long insert(H5StorageModel h5Storage) throws SQLiteException {
    try {
      return this.delegate.insert(h5Storage);
    } catch (SQLiteException e) {
      SQLiteException sqle = new SQLiteException(e.getMessage());
      throw sqle;
    }
  }

  public Single<Optional<Long>> insertSingle(H5StorageModel h5Storage) {
    return Single.<Optional<Long>>create(new SingleOnSubscribe<Optional<Long>>() {
      @Override public void subscribe(SingleEmitter<Optional<Long>> e) {
        Long v = H5StorageDataSource.this.delegate.insert(h5Storage);
        e.onSuccess(new Optional<Long>(v));
      }
    }).subscribeOn(Schedulers.io());
  }

  public String load(String key) throws SQLiteException {
    try {
      return this.delegate.load(key);
    } catch (SQLiteException e) {
      SQLiteException sqle = new SQLiteException(e.getMessage());
      throw sqle;
    }
  }

  public Single<Optional<String>> loadSingle(String key) {
    return Single.<Optional<String>>create(new SingleOnSubscribe<Optional<String>>() {
      @Override public void subscribe(SingleEmitter<Optional<String>> e) {
        // A missing key gives null here, and that null is emitted inside an Optional rather than
        // as an error.
        String v = H5StorageDataSource.this.delegate.load(key);
        e.onSuccess(new Optional<String>(v));
      }
    }).subscribeOn(Schedulers.io());
  }
}
