/*
 * Exposes a Room DAO for cached web pages in two forms: plain blocking calls and RxJava Single
 * calls. Each blocking method calls the DAO on the caller's thread. On SQLiteException it throws a
 * new SQLiteException built from the message text alone, so the original exception is not attached
 * as its cause. Each Single method waits until subscription to make the same DAO call, runs it on
 * the io scheduler and emits the result wrapped in Optional. An exception thrown inside the create
 * block reaches the subscriber as an error signal through Single.create.
 */
package com.norvarel.qukan.lib.datasource.db.actions;

import android.database.sqlite.SQLiteException;

import com.norvarel.qukan.lib.datasource.api.Optional;
import com.norvarel.qukan.lib.datasource.db.entities.WebHtmlCacheModel;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WebHtmlCacheDataSource {

    /**
     * The DAO that every method forwards to; it is set once by wrap and never replaced.
     */
    private final WebHtmlCacheDao delegate;

    /**
     * Private, so instances are made only through wrap.
     */
    private WebHtmlCacheDataSource(@NonNull WebHtmlCacheDao delegate) {
        this.delegate = delegate;
    }

    public static WebHtmlCacheDataSource wrap(WebHtmlCacheDao delegate) {
        return new WebHtmlCacheDataSource(delegate);
    }

    public int deleteByUrl(String url) throws SQLiteException {
        try {
            return delegate.deleteByUrl(url);
        } catch (SQLiteException e) {
            throw new SQLiteException(e.getMessage());
        }
    }

    /**
     * Nothing runs until subscription, and each subscription repeats the delete on an io thread,
     * so subscribing twice deletes twice.
     */
    public Single<Optional<Integer>> deleteByUrlSingle(final String url) {
        return Single.create(new SingleOnSubscribe<Optional<Integer>>() {
            @Override
            public void subscribe(SingleEmitter<Optional<Integer>> emitter) {
                Integer integer = delegate.deleteByUrl(url);
                // onSuccess receives the new Optional rather than the raw count, so subscribers
                // always unwrap it.
                emitter.onSuccess(new Optional<>(integer));
            }
        }).subscribeOn(Schedulers.io());
    }

    public long insert(WebHtmlCacheModel model) throws SQLiteException {
        try {
            return delegate.insert(model);
        } catch (SQLiteException e) {
            throw new SQLiteException(e.getMessage());
        }
    }

    public Single<Optional<Long>> insertSingle(final WebHtmlCacheModel model) {
        return Single.create(new SingleOnSubscribe<Optional<Long>>() {
            @Override
            public void subscribe(SingleEmitter<Optional<Long>> emitter) {
                Long l = delegate.insert(model);
                emitter.onSuccess(new Optional<>(l));
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Blocking lookup by key; whatever the DAO returns, including a possible null, is passed
     * straight back.
     */
    public WebHtmlCacheModel loadHtmlCache(String key) throws SQLiteException {
        try {
            return delegate.loadHtmlCache(key);
        } catch (SQLiteException e) {
            throw new SQLiteException(e.getMessage());
        }
    }

    public Single<Optional<WebHtmlCacheModel>> loadHtmlCacheSingle(final String key) {
        return Single.create(new SingleOnSubscribe<Optional<WebHtmlCacheModel>>() {
            @Override
            public void subscribe(SingleEmitter<Optional<WebHtmlCacheModel>> emitter) {
                WebHtmlCacheModel model = delegate.loadHtmlCache(key);
                // Because of the wrapping, a null model from the DAO is not handed directly to
                // onSuccess, which would reject null.
                emitter.onSuccess(new Optional<>(model));
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Despite its name, this is a synchronous call that returns the DAO's list directly on the
     * calling thread; rxLoadHtmlCacheSingle is the io-thread version.
     */
    public List<WebHtmlCacheModel> rxLoadHtmlCache() throws SQLiteException {
        try {
            return delegate.rxLoadHtmlCache();
        } catch (SQLiteException e) {
            throw new SQLiteException(e.getMessage());
        }
    }

    public Single<Optional<List<WebHtmlCacheModel>>> rxLoadHtmlCacheSingle() {
        return Single.create(new SingleOnSubscribe<Optional<List<WebHtmlCacheModel>>>() {
            @Override
            public void subscribe(SingleEmitter<Optional<List<WebHtmlCacheModel>>> emitter) {
                List<WebHtmlCacheModel> list = delegate.rxLoadHtmlCache();
                emitter.onSuccess(new Optional<List<WebHtmlCacheModel>>(list));
            }
        }).subscribeOn(Schedulers.io());
    }
}
