/*
 * Base for service creators that load the implementation class by name at use time and leave
 * construction to the subclass's createInstance. When singleton is false, each create call builds
 * a new object. When it is true, the first result is cached and returned from then on, with a lock
 * on this creator guarding the first build. If serviceClass is set, it is used instead of loading
 * className.
 */
package com.norvarel.framework.core.service;

import androidx.annotation.NonNull;

public abstract class LazyConstructorServiceCreator<T> implements ServiceCreator<T> {

    /**
     * Holds the singleton result; stays null for non-singleton creators.
     */
    protected T cachedInstance = null;

    protected final boolean singleton;

    protected String className;

    protected Class<T> serviceClass;

    /**
     * Constructor
     *
     * @param singleton whether the instance must be unique
     */
    public LazyConstructorServiceCreator(String serviceClassName, boolean singleton) {
        this.className = serviceClassName;
        this.singleton = singleton;
    }

    @NonNull
    @Override
    public T create(Object... constructorParams) {
        if (!singleton) {
            try {
                return createInstance(serviceClass != null ? serviceClass : (Class<? extends T>) Class.forName(className),
                        constructorParams);
            } catch (Throwable e) {
                e.printStackTrace();
                // Class lookup or construction failures reach the caller as IllegalStateException
                // wrapping the cause.
                throw new IllegalStateException(e);
            }
        }

        T instance = cachedInstance;
        if (instance != null) {
            return instance;
        }

        // The second null check inside the lock stops two threads that both missed the cache from
        // each constructing an instance.
        synchronized (this) {
            if (cachedInstance != null) {
                return cachedInstance;
            }

            try {
                return cachedInstance = createInstance(serviceClass != null ? serviceClass : (Class<? extends T>) Class.forName(className),
                        constructorParams);
            } catch (Throwable e) {
                e.printStackTrace();
                throw new IllegalStateException(e);
            }
        }
    }

    @NonNull
    protected abstract T createInstance(Class<? extends T> serviceClass, Object... constructorParams);

}
