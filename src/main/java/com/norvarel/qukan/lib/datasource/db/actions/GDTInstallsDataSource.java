/*
 * Adapts GDTInstallsDao for callers, offering each of its five operations in two forms. The
 * blocking form rethrows any SQLiteException as a new one with the same message. The Single form
 * performs the DAO call on the io scheduler at subscription time and emits the result inside an
 * Optional. Exceptions inside a Single reach subscribers through onError, because Single.create
 * passes thrown exceptions there. The only state is the delegate given to wrap.
 */
package com.norvarel.qukan.lib.datasource.db.actions;

import android.database.sqlite.SQLiteException;

import com.norvarel.qukan.lib.datasource.api.Optional;
import com.norvarel.qukan.lib.datasource.db.entities.GDTADInstallModel;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GDTInstallsDataSource {

  private final GDTInstallsDao delegate;

  private GDTInstallsDataSource(@NonNull final GDTInstallsDao delegate) {
    this.delegate = delegate;
  }

  /**
   * Static factory; the private constructor makes this the only way to build an instance.
   */
  public static GDTInstallsDataSource wrap(final GDTInstallsDao delegate) {
    return new GDTInstallsDataSource(delegate);
  }

  public List<GDTADInstallModel> all() throws SQLiteException {
    try {
      return this.delegate.all();
    } catch (SQLiteException e) {
      SQLiteException sqle = new SQLiteException(e.getMessage());
      throw sqle;
    }
  }

  /**
   * Each subscription reruns the query, so the emitted list reflects the table at subscription
   * time, not at the moment allSingle was called.
   */
  public Single<Optional<List<GDTADInstallModel>>> allSingle() {
    return Single.<Optional<List<GDTADInstallModel>>>create(new SingleOnSubscribe<Optional<List<GDTADInstallModel>>>() {
      @Override public void subscribe(SingleEmitter<Optional<List<GDTADInstallModel>>> e) {
        List<GDTADInstallModel> v = GDTInstallsDataSource.this.delegate.all();
        e.onSuccess(new Optional<List<GDTADInstallModel>>(v));
      }
    }).subscribeOn(Schedulers.io());
  }

  public int count() throws SQLiteException {
    try {
      return this.delegate.count();
    } catch (SQLiteException e) {
      SQLiteException sqle = new SQLiteException(e.getMessage());
      throw sqle;
    }
  }

  public Single<Optional<Integer>> countSingle() {
    return Single.<Optional<Integer>>create(new SingleOnSubscribe<Optional<Integer>>() {
      @Override public void subscribe(SingleEmitter<Optional<Integer>> e) {
        Integer v = GDTInstallsDataSource.this.delegate.count();
        e.onSuccess(new Optional<Integer>(v));
      }
    }).subscribeOn(Schedulers.io());
  }

  /**
   * Returns the number of rows removed, which is 0 when no row has the model's package name.
   */
  public int delete(GDTADInstallModel gdtADInstallModel) throws SQLiteException {
    try {
      return this.delegate.delete(gdtADInstallModel);
    } catch (SQLiteException e) {
      SQLiteException sqle = new SQLiteException(e.getMessage());
      throw sqle;
    }
  }

  public Single<Optional<Integer>> deleteSingle(GDTADInstallModel gdtADInstallModel) {
    return Single.<Optional<Integer>>create(new SingleOnSubscribe<Optional<Integer>>() {
      @Override public void subscribe(SingleEmitter<Optional<Integer>> e) {
        Integer v = GDTInstallsDataSource.this.delegate.delete(gdtADInstallModel);
        e.onSuccess(new Optional<Integer>(v));
      }
    }).subscribeOn(Schedulers.io());
  }

  /**
   * Returns the row id from the DAO. Because the insert uses REPLACE, a conflicting existing row
   * is overwritten.
   */
  public long insertAppToInstall(GDTADInstallModel gdtADInstallModel) throws SQLiteException {
    try {
      return this.delegate.insertAppToInstall(gdtADInstallModel);
    } catch (SQLiteException e) {
      SQLiteException sqle = new SQLiteException(e.getMessage());
      throw sqle;
    }
  }

  public Single<Optional<Long>> insertAppToInstallSingle(GDTADInstallModel gdtADInstallModel) {
    return Single.<Optional<Long>>create(new SingleOnSubscribe<Optional<Long>>() {
      @Override public void subscribe(SingleEmitter<Optional<Long>> e) {
        Long v = GDTInstallsDataSource.this.delegate.insertAppToInstall(gdtADInstallModel);
        e.onSuccess(new Optional<Long>(v));
      }
    }).subscribeOn(Schedulers.io());
  }

  /**
   * Returns null when no row has the given package name.
   */
  public GDTADInstallModel load(String pkgName) throws SQLiteException {
    try {
      return this.delegate.load(pkgName);
    } catch (SQLiteException e) {
      SQLiteException sqle = new SQLiteException(e.getMessage());
      throw sqle;
    }
  }

  public Single<Optional<GDTADInstallModel>> loadSingle(String pkgName) {
    return Single.<Optional<GDTADInstallModel>>create(new SingleOnSubscribe<Optional<GDTADInstallModel>>() {
      @Override public void subscribe(SingleEmitter<Optional<GDTADInstallModel>> e) {
        // v is null when nothing matches. Wrapping it lets the Single still succeed, since RxJava
        // 2 does not accept a bare null in onSuccess.
        GDTADInstallModel v = GDTInstallsDataSource.this.delegate.load(pkgName);
        e.onSuccess(new Optional<GDTADInstallModel>(v));
      }
    }).subscribeOn(Schedulers.io());
  }
}
