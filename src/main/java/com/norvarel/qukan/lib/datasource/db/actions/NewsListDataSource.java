/*
 * Wraps a NewsListDao with blocking methods and RxJava variants. The blocking methods run the DAO
 * call on the caller's thread and rethrow any SQLiteException as a new one that carries only its
 * message. Writes are also offered as Completables and reads as Singles holding an Optional. Each
 * reactive variant waits until subscription and then runs on the io scheduler.
 */
package com.norvarel.qukan.lib.datasource.db.actions;

import android.database.sqlite.SQLiteException;

import com.norvarel.qukan.lib.datasource.api.Optional;
import com.norvarel.qukan.lib.datasource.db.entities.DbNewsListModel;

import io.reactivex.Completable;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NewsListDataSource {

    private final NewsListDao delegate;

    /**
     * Private; instances come only from wrap.
     */
    private NewsListDataSource(@NonNull NewsListDao delegate) {
        this.delegate = delegate;
    }

    public static NewsListDataSource wrap(NewsListDao delegate) {
        return new NewsListDataSource(delegate);
    }

    public void saveNewsList(List<DbNewsListModel> dbNewsListModels) throws SQLiteException {
        try {
            delegate.saveNewsList(dbNewsListModels);
        } catch (SQLiteException e) {
            // Only the message survives the rethrow; the original stack trace and cause are lost.
            throw new SQLiteException(e.getMessage());
        }
    }

    public Completable saveNewsListCompletable(final List<DbNewsListModel> dbModels) {
        // A Completable carries no value: onComplete fires once saveNewsList returns, and an
        // exception from the DAO goes to onError.
        return Completable.create(
                (CompletableOnSubscribe) emitter -> {
                    delegate.saveNewsList(dbModels);
                    emitter.onComplete();
                }
        ).subscribeOn(Schedulers.io());
    }

    public void deleteNewsList(String cid, boolean isVideo) throws SQLiteException {
        try {
            delegate.deleteNewsList(cid, isVideo);
        } catch (SQLiteException e) {
            throw new SQLiteException(e.getMessage());
        }
    }

    public Completable deleteNewsListCompletable(final String cid, final boolean isVideo) {
        // Nothing is deleted until a subscriber subscribes; each new subscription runs the delete
        // again.
        return Completable.create(
                (CompletableOnSubscribe) emitter -> {
                    delegate.deleteNewsList(cid, isVideo);
                    emitter.onComplete();
                }
        ).subscribeOn(Schedulers.io());
    }

    public List<DbNewsListModel> getNewsList(String cid, boolean isVideo) throws SQLiteException {
        try {
            // Rows come back oldest first by save_time, and the list is empty when nothing
            // matches.
            return delegate.getNewsList(cid, isVideo);
        } catch (SQLiteException e) {
            throw new SQLiteException(e.getMessage());
        }
    }

    public Single<Optional<List<DbNewsListModel>>> getNewsListSingle(final String cid, final boolean isVideo) {
        return Single.create((SingleOnSubscribe<Optional<List<DbNewsListModel>>>) emitter -> {
            // The list from the DAO, empty or not, becomes the content of the Optional.
            emitter.onSuccess(new Optional<List<DbNewsListModel>>(delegate.getNewsList(cid,isVideo)));
        }).subscribeOn(Schedulers.io());
    }

    public long getPreSaveTime(String cid, boolean isVideo) throws SQLiteException {
        try {
            // The DAO returns a primitive long, so the caller always gets a number and never null.
            return delegate.getPreSaveTime(cid, isVideo);
        } catch (SQLiteException e) {
            throw new SQLiteException(e.getMessage());
        }
    }

    public Single<Optional<Long>> getPreSaveTimeSingle(final String cid, final boolean isVideo) {
        return Single.create((SingleOnSubscribe<Optional<Long>>) emitter -> {
            // The primitive long from the DAO is boxed into a Long before it goes into the
            // Optional.
            emitter.onSuccess(new Optional<Long>(delegate.getPreSaveTime(cid,isVideo)));
        }).subscribeOn(Schedulers.io());
    }

}
