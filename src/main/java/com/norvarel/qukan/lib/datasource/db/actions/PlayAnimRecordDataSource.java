/*
 * Wraps a PlayAnimRecordDao for callers outside its package, offering blocking calls and RxJava
 * Singles. The blocking methods run on the caller's thread and rethrow any SQLiteException as a
 * new one that carries only its message. The Singles wait until subscription, run on the io
 * scheduler and deliver the DAO result, boxed where it is a primitive, inside an Optional.
 */
package com.norvarel.qukan.lib.datasource.db.actions;

import android.database.sqlite.SQLiteException;

import com.norvarel.qukan.lib.datasource.api.Optional;
import com.norvarel.qukan.lib.datasource.db.entities.PlayAnimRecordModel;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PlayAnimRecordDataSource {
    private final PlayAnimRecordDao delegate;

    private PlayAnimRecordDataSource(@NonNull PlayAnimRecordDao dao) {
        delegate = dao;
    }

    public static PlayAnimRecordDataSource wrap(PlayAnimRecordDao dao) {
        return new PlayAnimRecordDataSource(dao);
    }

    public long insert(final PlayAnimRecordModel animRecordModel) throws SQLiteException{
        try {
            return delegate.insert(animRecordModel);
        } catch (SQLiteException e) {
            // Only the message survives; the original stack trace and cause are not attached.
            throw new SQLiteException(e.getMessage());
        }
    }

    public Single<Optional<Long>> insertSingle(final PlayAnimRecordModel animRecordModel) {
        return Single.create((SingleOnSubscribe<Optional<Long>>) emitter -> {
            Long id = delegate.insert(animRecordModel);
            emitter.onSuccess(new Optional<>(id));
        }).subscribeOn(Schedulers.io());
    }

    public List<PlayAnimRecordModel> loadAnim(final String animId, final long timestamp) throws SQLiteException {
        try {
            // Returns every play of animId strictly after timestamp, or an empty list.
            return delegate.loadAnim(animId, timestamp);
        } catch (SQLiteException e) {
            throw new SQLiteException(e.getMessage());
        }
    }

    public int loadAnimCount(final String animId, final long timestamp) throws SQLiteException {
        try {
            // Counts the rows loadAnim would return, without building the models.
            return delegate.loadAnimCount(animId, timestamp);
        } catch (SQLiteException e) {
            throw new SQLiteException(e.getMessage());
        }

    }

    public Single<Optional<Integer>> loadAnimCountSingle(final String animId, final long timestamp) {
        return Single.create((SingleOnSubscribe<Optional<Integer>>) emitter -> {
            // The primitive int count is boxed into an Integer; an exception from the DAO goes to
            // onError.
            Integer records = delegate.loadAnimCount(animId, timestamp);
            emitter.onSuccess(new Optional<>(records));
        }).subscribeOn(Schedulers.io());
    }

    public Single<Optional<List<PlayAnimRecordModel>>> loadAnimSingle(final String animId, final long timestamp) {
        return Single.create((SingleOnSubscribe<Optional<List<PlayAnimRecordModel>>>) emitter -> {
            // Each subscription runs the query again, so a late subscriber sees the rows as they
            // are at that moment.
            List<PlayAnimRecordModel> models = delegate.loadAnim(animId, timestamp);
            emitter.onSuccess(new Optional<>(models));
        }).subscribeOn(Schedulers.io());
    }

}
