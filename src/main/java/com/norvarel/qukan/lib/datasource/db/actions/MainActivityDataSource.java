/*
 * Wraps a MainActivityDao and offers each of its operations in two forms. The blocking form calls
 * the DAO on the caller's thread and rethrows any SQLiteException as a new SQLiteException with
 * the same message. The Single form puts off the same DAO call until subscription, runs it on the
 * RxJava io scheduler, and emits the result wrapped in Optional. Instances come only from wrap,
 * because the constructor is private. Nothing is cached, so each call or subscription reaches the
 * DAO again.
 */
package com.norvarel.qukan.lib.datasource.db.actions;

import android.database.sqlite.SQLiteException;

import com.norvarel.qukan.lib.datasource.api.Optional;
import com.norvarel.qukan.lib.datasource.db.entities.MainActivityModel;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MainActivityDataSource {

    /**
     * Every operation here forwards to this DAO. The class keeps no other state.
     */
    private final MainActivityDao delegate;

    private MainActivityDataSource(@NonNull MainActivityDao delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns a new wrapper on each call. Two wrappers around the same DAO share nothing but that
     * DAO.
     */
    public static MainActivityDataSource wrap(MainActivityDao delegate) {
        return new MainActivityDataSource(delegate);
    }

    /**
     * Runs on the caller's thread. Only SQLiteException is caught and replaced; any other runtime
     * exception passes through unchanged.
     */
    public java.util.List<java.lang.Long> addMainActivities(java.util.List<com.norvarel.qukan.lib.datasource.db.entities.MainActivityModel> models) throws android.database.sqlite.SQLiteException {
        try {
            return delegate.addMainActivities(models);
        } catch (android.database.sqlite.SQLiteException e) {
            // The replacement exception is built from the message text alone.
            throw new android.database.sqlite.SQLiteException(e.getMessage());
        }
    }

    public io.reactivex.Single<Optional<java.util.List<java.lang.Long>>> addMainActivitiesSingle(final java.util.List<com.norvarel.qukan.lib.datasource.db.entities.MainActivityModel> models) {
        return Single.create(new SingleOnSubscribe<Optional<java.util.List<java.lang.Long>>>() {
            @Override
            public void subscribe(SingleEmitter<Optional<java.util.List<java.lang.Long>>> emitter) {
                // Runs only when a subscriber subscribes, on an io thread because of subscribeOn.
                // Each subscription runs the insert again, so subscribing twice writes the batch
                // twice. An exception thrown here is delivered through onError by Single.create.
                java.util.List<java.lang.Long> result = delegate.addMainActivities(models);
                emitter.onSuccess(new Optional<java.util.List<java.lang.Long>>(result));
            }
        }).subscribeOn(Schedulers.io());
    }

    public int clearTable() throws android.database.sqlite.SQLiteException {
        try {
            return delegate.clearTable();
        } catch (android.database.sqlite.SQLiteException e) {
            throw new android.database.sqlite.SQLiteException(e.getMessage());
        }
    }

    public io.reactivex.Single<Optional<Integer>> clearTableSingle() {
        return Single.create(new SingleOnSubscribe<Optional<Integer>>() {
            @Override
            public void subscribe(SingleEmitter<Optional<Integer>> emitter) {
                // Runs per subscription on the io scheduler and emits the deleted row count. A
                // failure reaches the subscriber as onError rather than being rethrown.
                int result = delegate.clearTable();
                emitter.onSuccess(new Optional<java.lang.Integer>(result));
            }
        }).subscribeOn(Schedulers.io());
    }

    public int clearUser(String id) throws android.database.sqlite.SQLiteException {
        try {
            return delegate.clearUser(id);
        } catch (android.database.sqlite.SQLiteException e) {
            throw new android.database.sqlite.SQLiteException(e.getMessage());
        }
    }

    public io.reactivex.Single<Optional<Integer>> clearUserSingle(final String id) {
        return Single.create(new SingleOnSubscribe<Optional<Integer>>() {
            @Override
            public void subscribe(SingleEmitter<Optional<Integer>> emitter) {
                // The id is captured as a final variable when the Single is built and is used only
                // when the subscription runs.
                int result = delegate.clearUser(id);
                emitter.onSuccess(new Optional<java.lang.Integer>(result));
            }
        }).subscribeOn(Schedulers.io());
    }

    public int deleteMainActivity(com.norvarel.qukan.lib.datasource.db.entities.MainActivityModel model) throws android.database.sqlite.SQLiteException {
        try {
            return delegate.deleteMainActivity(model);
        } catch (android.database.sqlite.SQLiteException e) {
            throw new android.database.sqlite.SQLiteException(e.getMessage());
        }
    }

    public io.reactivex.Single<Optional<Integer>> deleteMainActivitySingle(final com.norvarel.qukan.lib.datasource.db.entities.MainActivityModel model) {
        return Single.create(new SingleOnSubscribe<Optional<Integer>>() {
            @Override
            public void subscribe(SingleEmitter<Optional<Integer>> emitter) {
                // Emits the count from deleteMainActivity, which is 0 when no row matched the
                // model's key pair.
                int result = delegate.deleteMainActivity(model);
                emitter.onSuccess(new Optional<java.lang.Integer>(result));
            }
        }).subscribeOn(Schedulers.io());
    }

    public long insert(com.norvarel.qukan.lib.datasource.db.entities.MainActivityModel model) throws android.database.sqlite.SQLiteException {
        try {
            return delegate.insert(model);
        } catch (android.database.sqlite.SQLiteException e) {
            throw new android.database.sqlite.SQLiteException(e.getMessage());
        }
    }

    public io.reactivex.Single<Optional<Long>> insertSingle(final com.norvarel.qukan.lib.datasource.db.entities.MainActivityModel model) {
        return Single.create(new SingleOnSubscribe<Optional<Long>>() {
            @Override
            public void subscribe(SingleEmitter<Optional<Long>> emitter) {
                // The primitive long rowid is boxed into Long before being wrapped.
                long result = delegate.insert(model);
                emitter.onSuccess(new Optional<java.lang.Long>(result));
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Passes the same inclusive timestamp window through. An empty result comes back as an empty
     * list.
     */
    public java.util.List<com.norvarel.qukan.lib.datasource.db.entities.MainActivityModel> loadMainActivitiesLiveDuringTimestamp(long time) throws android.database.sqlite.SQLiteException {
        try {
            return delegate.loadMainActivitiesLiveDuringTimestamp(time);
        } catch (android.database.sqlite.SQLiteException e) {
            throw new android.database.sqlite.SQLiteException(e.getMessage());
        }
    }

    public io.reactivex.Single<Optional<java.util.List<com.norvarel.qukan.lib.datasource.db.entities.MainActivityModel>>> loadMainActivitiesLiveDuringTimestampSingle(final long time) {
        return Single.create(new SingleOnSubscribe<Optional<java.util.List<com.norvarel.qukan.lib.datasource.db.entities.MainActivityModel>>>() {
            @Override
            public void subscribe(SingleEmitter<Optional<java.util.List<com.norvarel.qukan.lib.datasource.db.entities.MainActivityModel>>> emitter) {
                // Queries the database each time it is subscribed, so a later subscription sees
                // rows written since the Single was created.
                java.util.List<com.norvarel.qukan.lib.datasource.db.entities.MainActivityModel> result = delegate.loadMainActivitiesLiveDuringTimestamp(time);
                emitter.onSuccess(new Optional<java.util.List<com.norvarel.qukan.lib.datasource.db.entities.MainActivityModel>>(result));
            }
        }).subscribeOn(Schedulers.io());
    }

    public java.util.List<com.norvarel.qukan.lib.datasource.db.entities.MainActivityModel> loadMainActivitiesLiveDuringTimestampWithMemberId(String id, long time) throws android.database.sqlite.SQLiteException {
        try {
            return delegate.loadMainActivitiesLiveDuringTimestampWithMemberId(id, time);
        } catch (android.database.sqlite.SQLiteException e) {
            throw new android.database.sqlite.SQLiteException(e.getMessage());
        }
    }

    public io.reactivex.Single<Optional<java.util.List<com.norvarel.qukan.lib.datasource.db.entities.MainActivityModel>>> loadMainActivitiesLiveDuringTimestampWithMemberIdSingle(final String id, final long time) {
        return Single.create(new SingleOnSubscribe<Optional<java.util.List<com.norvarel.qukan.lib.datasource.db.entities.MainActivityModel>>>() {
            @Override
            public void subscribe(SingleEmitter<Optional<java.util.List<com.norvarel.qukan.lib.datasource.db.entities.MainActivityModel>>> emitter) {
                // Both id and time are fixed when the Single is built, but the query runs only at
                // subscription.
                java.util.List<com.norvarel.qukan.lib.datasource.db.entities.MainActivityModel> result = delegate.loadMainActivitiesLiveDuringTimestampWithMemberId(id, time);
                emitter.onSuccess(new Optional<java.util.List<com.norvarel.qukan.lib.datasource.db.entities.MainActivityModel>>(result));
            }
        }).subscribeOn(Schedulers.io());
    }
}
