/*
 * Wraps a MainPopDao so callers can use either blocking calls or RxJava Singles. The blocking
 * methods call the DAO on the caller's thread and rethrow any SQLiteException as a new one that
 * carries only its message. The Single variants wait until subscription, run the DAO call on the
 * io scheduler and deliver the result inside an Optional.
 */
package com.norvarel.qukan.lib.datasource.db.actions;

import android.database.sqlite.SQLiteException;

import com.norvarel.qukan.lib.datasource.api.Optional;
import com.norvarel.qukan.lib.datasource.db.entities.MainPopModel;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MainPopDataSource {

    private final MainPopDao delegate;

    private MainPopDataSource(@NonNull MainPopDao dao) {
        delegate = dao;
    }

    public static MainPopDataSource wrap(MainPopDao dao) {
        return new MainPopDataSource(dao);
    }

    public long insert(final MainPopModel popModel) throws SQLiteException {
        try {
            return delegate.insert(popModel);
        } catch (SQLiteException e) {
            // The new exception keeps the message but drops the original stack trace and cause.
            throw new SQLiteException(e.getMessage());
        }
    }

    public Single<Optional<Long>> insertSingle(final MainPopModel popModel) {
        // Nothing runs until subscribe. An exception the DAO throws inside the lambda reaches the
        // subscriber through onError instead of the caller.
        return Single.create((SingleOnSubscribe<Optional<Long>>) emitter -> {
            Long id = delegate.insert(popModel);
            emitter.onSuccess(new Optional<>(id));
        }).subscribeOn(Schedulers.io());
    }

    public MainPopModel loadById(final String pid) throws SQLiteException {
        try {
            return delegate.loadById(pid);
        } catch (SQLiteException e) {
            throw new SQLiteException(e.getMessage());
        }
    }

    public Single<Optional<MainPopModel>> loadByIdSingle(final String pid) {
        return Single.create((SingleOnSubscribe<Optional<MainPopModel>>) emitter -> {
            MainPopModel popModel = delegate.loadById(pid);
            // loadById returns null when no row matches, and RxJava 2 rejects a null onSuccess
            // value, so the result is passed inside the Optional instead.
            emitter.onSuccess(new Optional<>(popModel));
        }).subscribeOn(Schedulers.io());
    }

    public List<Long> insert(final List<MainPopModel> models) throws SQLiteException {
        try {
            return delegate.insert(models);
        } catch (SQLiteException e) {
            throw new SQLiteException(e.getMessage());
        }
    }

    public Single<Optional<List<Long>>> insertSingle(final List<MainPopModel> models) {
        return Single.create((SingleOnSubscribe<Optional<List<Long>>>) emitter -> {
            // The ids list comes from a single transaction in the DAO, so a failure yields onError
            // with nothing saved.
            List<Long> ids = delegate.insert(models);
            emitter.onSuccess(new Optional<>(ids));
        }).subscribeOn(Schedulers.io());
    }
}
