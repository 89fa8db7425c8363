package com.norvarel.qukan.lib.datasource.kv;

import com.norvarel.qukan.lib.datasource.api.Optional;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;

/**
 * Kv 数据源
 */
public class KvDataSource {

    /**
     * Every call is forwarded to this Kv. This class keeps no state of its own.
     */
    private final Kv delegate;

    /**
     * Private, so instances come only from wrap.
     */
    private KvDataSource(@NonNull final Kv delegate) {
        this.delegate = delegate;
    }

    /**
     * 包装一个 Kv 存储模块
     *
     * @param kv {@link Kv}
     * @return {@link KvDataSource}
     */
    public static KvDataSource wrap(final Kv kv) {
        // Each call makes a new wrapper. Kv has one instance, so all wrappers read and write the
        // same file. A null kv is accepted here and fails on first use.
        return new KvDataSource(kv);
    }

    /**
     * 同步删除所有值
     */
    public void clear() {
        // Returns after the in-memory clear. The disk write is left to apply, so the file may not
        // be empty yet.
        delegate.clear();
    }

    /**
     * 异步删除所有值
     *
     * @return {@link io.reactivex.Completable}
     */
    public Completable clearCompletable() {
        // Nothing runs until subscription, and each subscription clears again. Completion means
        // the clear was applied in memory, not that the file is written.
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter emitter) {
                delegate.clear();
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 同步获取值
     *
     * @param key          键
     * @param defaultValue 提供一个默认值
     * @return 查询到的值
     */
    public boolean getBoolean(final String key, final boolean defaultValue) {
        // Synchronous read. It may block the calling thread while the file is first loaded.
        return delegate.getBoolean(key, defaultValue);
    }

    /**
     * 异步获取值
     *
     * @param key          键
     * @param defaultValue 提供一个默认值
     * @return 查询到的值
     */
    public Single<Optional<Boolean>> getBooleanSingle(final String key, final boolean defaultValue) {
        // Lazy: the read happens on each subscription, not when this method is called.
        return Single.create(new SingleOnSubscribe<Optional<Boolean>>() {
            @Override
            public void subscribe(final SingleEmitter<Optional<Boolean>> emitter) {
                // defaultValue is primitive, so the boxed result is never null. The Optional
                // always holds a value.
                final Boolean result = delegate.getBoolean(key, defaultValue);
                // A ClassCastException from a type mismatch is thrown inside subscribe.
                // Single.create delivers it as onError instead of a value.
                emitter.onSuccess(new Optional<>(result));
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 同步获取值
     *
     * @param key          键
     * @param defaultValue 提供一个默认值
     * @return 查询到的值
     */
    public float getFloat(final String key, final float defaultValue) {
        return delegate.getFloat(key, defaultValue);
    }

    /**
     * 异步获取值
     *
     * @param key          键
     * @param defaultValue 提供一个默认值
     * @return 查询到的值
     */
    public Single<Optional<Float>> getFloatSingle(final String key, final float defaultValue) {
        return Single.create(new SingleOnSubscribe<Optional<Float>>() {
            @Override
            public void subscribe(final SingleEmitter<Optional<Float>> emitter) {
                final Float result = delegate.getFloat(key, defaultValue);
                emitter.onSuccess(new Optional<>(result));
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 同步获取值
     *
     * @param key          键
     * @param defaultValue 提供一个默认值
     * @return 查询到的值
     */
    public int getInt(final String key, final int defaultValue) {
        return delegate.getInt(key, defaultValue);
    }

    /**
     * 异步获取值
     *
     * @param key          键
     * @param defaultValue 提供一个默认值
     * @return 查询到的值
     */
    public Single<Optional<Integer>> getIntSingle(final String key, final int defaultValue) {
        return Single.create(new SingleOnSubscribe<Optional<Integer>>() {
            @Override
            public void subscribe(final SingleEmitter<Optional<Integer>> emitter) {
                final Integer result = delegate.getInt(key, defaultValue);
                emitter.onSuccess(new Optional<>(result));
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 同步获取值
     *
     * @param key          键
     * @param defaultValue 提供一个默认值
     * @return 查询到的值
     */
    public long getLong(final String key, final long defaultValue) {
        return delegate.getLong(key, defaultValue);
    }

    /**
     * 异步获取值
     *
     * @param key          键
     * @param defaultValue 提供一个默认值
     * @return 查询到的值
     */
    public Single<Optional<Long>> getLongSingle(final String key, final long defaultValue) {
        return Single.create(new SingleOnSubscribe<Optional<Long>>() {
            @Override
            public void subscribe(final SingleEmitter<Optional<Long>> emitter) {
                final Long result = delegate.getLong(key, defaultValue);
                emitter.onSuccess(new Optional<>(result));
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 同步获取值
     *
     * @param key          键
     * @param defaultValue 提供一个默认值
     * @return 查询到的值
     */
    public String getString(final String key, final String defaultValue) {
        // Returns null when the key is absent and defaultValue is null.
        return delegate.getString(key, defaultValue);
    }

    /**
     * 同步获取值
     *
     * @param key          键
     * @param defaultValue 提供一个默认值
     * @return 查询到的值
     */
    public Set<String> getStringSet(final String key, final Set<String> defaultValue) {
        return delegate.getStringSet(key, defaultValue);
    }

    /**
     * 异步获取值
     *
     * @param key          键
     * @param defaultValue 提供一个默认值
     * @return 查询到的值
     */
    public Single<Optional<Set<String>>> getStringSetSingle(final String key, final Set<String> defaultValue) {
        return Single.create(new SingleOnSubscribe<Optional<Set<String>>>() {
            @Override
            public void subscribe(final SingleEmitter<Optional<Set<String>>> emitter) {
                // May be null when the key is absent and defaultValue is null.
                final Set<String> result = delegate.getStringSet(key, defaultValue);
                // The value is wrapped rather than emitted bare because RxJava 2 rejects a null
                // onSuccess value.
                emitter.onSuccess(new Optional<>(result));
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 异步获取值
     *
     * @param key          键
     * @param defaultValue 提供一个默认值
     * @return 查询到的值
     */
    public Single<Optional<String>> getStringSingle(final String key, final String defaultValue) {
        return Single.create(new SingleOnSubscribe<Optional<String>>() {
            @Override
            public void subscribe(final SingleEmitter<Optional<String>> emitter) {
                // May be null when the key is absent and defaultValue is null. Wrapping it avoids
                // a null onSuccess.
                final String result = delegate.getString(key, defaultValue);
                emitter.onSuccess(new Optional<>(result));
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 同步插入或修改值
     *
     * @param key   键
     * @param value 要处理的值
     */
    public void putBoolean(final String key, final boolean value) {
        // Returns once the value is in memory. It is written to disk later.
        delegate.putBoolean(key, value);
    }

    /**
     * 异步插入或修改值
     *
     * @param key   键
     * @param value 要处理的值
     * @return {@link Completable}
     */
    public Completable putBooleanCompletable(final String key, final boolean value) {
        // Lazy: the write happens on each subscription. Completion means the value was applied in
        // memory.
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter emitter) {
                delegate.putBoolean(key, value);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 同步插入或修改值
     *
     * @param key   键
     * @param value 要处理的值
     */
    public void putFloat(final String key, final float value) {
        delegate.putFloat(key, value);
    }

    /**
     * 异步插入或修改值
     *
     * @param key   键
     * @param value 要处理的值
     * @return {@link Completable}
     */
    public Completable putFloatCompletable(final String key, final float value) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter emitter) {
                delegate.putFloat(key, value);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 同步插入或修改值
     *
     * @param key   键
     * @param value 要处理的值
     */
    public void putInt(final String key, final int value) {
        delegate.putInt(key, value);
    }

    /**
     * 异步插入或修改值
     *
     * @param key   键
     * @param value 要处理的值
     * @return {@link Completable}
     */
    public Completable putIntCompletable(final String key, final int value) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter emitter) {
                delegate.putInt(key, value);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 同步插入或修改值
     *
     * @param key   键
     * @param value 要处理的值
     */
    public void putLong(final String key, final long value) {
        delegate.putLong(key, value);
    }

    /**
     * 异步插入或修改值
     *
     * @param key   键
     * @param value 要处理的值
     * @return {@link Completable}
     */
    public Completable putLongCompletable(final String key, final long value) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter emitter) {
                delegate.putLong(key, value);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 同步插入或修改值
     *
     * @param key   键
     * @param value 要处理的值
     */
    public void putString(final String key, final String value) {
        delegate.putString(key, value);
    }

    /**
     * 异步插入或修改值
     *
     * @param key   键
     * @param value 要处理的值
     * @return {@link Completable}
     */
    public Completable putStringCompletable(final String key, final String value) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter emitter) {
                delegate.putString(key, value);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 同步插入或修改值
     *
     * @param key   键
     * @param value 要处理的值
     */
    public void putStringSet(final String key, final Set<String> value) {
        delegate.putStringSet(key, value);
    }

    /**
     * 异步插入或修改值
     *
     * @param key   键
     * @param value 要处理的值
     * @return {@link Completable}
     */
    public Completable putStringSetCompletable(final String key, final Set<String> value) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter emitter) {
                delegate.putStringSet(key, value);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 同步删除值
     *
     * @param key 键
     */
    public void remove(final String key) {
        // A null or empty key does nothing. Kv.remove checks this.
        delegate.remove(key);
    }

    /**
     * 异步删除值
     *
     * @param key 键
     * @return {@link Completable}
     */
    public Completable removeCompletable(final String key) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter emitter) {
                // With a null or empty key nothing is removed, yet the Completable still completes
                // normally.
                delegate.remove(key);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

}
