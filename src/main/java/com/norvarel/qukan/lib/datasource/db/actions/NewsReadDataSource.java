/*
 * Wraps a NewsReadDao with blocking methods and RxJava Singles. The blocking methods rethrow any
 * SQLiteException as a new one that carries only its message. The Singles wait until subscription,
 * run on the io scheduler and deliver the DAO result inside an Optional.
 */
package com.norvarel.qukan.lib.datasource.db.actions;

import android.database.sqlite.SQLiteException;

import com.norvarel.qukan.lib.datasource.api.Optional;
import com.norvarel.qukan.lib.datasource.db.entities.NewsReadModel;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NewsReadDataSource {
    private final NewsReadDao delegate;

    /**
     * Private; instances come only from wrap.
     */
    private NewsReadDataSource(@NonNull NewsReadDao dao) {
        delegate = dao;
    }

    public static NewsReadDataSource wrap(NewsReadDao dao) {
        return new NewsReadDataSource(dao);
    }

    public long insert(final NewsReadModel readModel) throws SQLiteException {
        try {
            return delegate.insert(readModel);
        } catch (SQLiteException e) {
            // The original cause and stack trace are dropped; only the message is carried over.
            throw new SQLiteException(e.getMessage());
        }
    }

    public Single<Optional<Long>> insertSingle(final NewsReadModel readModel) {
        return Single.create((SingleOnSubscribe<Optional<Long>>) emitter -> {
            // The primitive long row id is boxed into a Long here; an exception from the DAO goes
            // to onError.
            Long id = delegate.insert(readModel);
            emitter.onSuccess(new Optional<>(id));
        }).subscribeOn(Schedulers.io());
    }

    public List<NewsReadModel> loadReadNewsIn(List<String> ids) throws SQLiteException {
        try {
            return delegate.loadReadNewsIn(ids);
        } catch (SQLiteException e) {
            throw new SQLiteException(e.getMessage());
        }
    }

    public Single<Optional<List<NewsReadModel>>> loadReadNewsInSingle(final List<String> ids) {
        return Single.create((SingleOnSubscribe<Optional<List<NewsReadModel>>>) emitter -> {
            // The list holds only the ids that have a row, so callers match the results to ids by
            // nid rather than by position.
            List<NewsReadModel> readModels = delegate.loadReadNewsIn(ids);
            emitter.onSuccess(new Optional<>(readModels));
        }).subscribeOn(Schedulers.io());
    }

}
