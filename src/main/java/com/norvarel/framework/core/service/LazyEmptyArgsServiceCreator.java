/*
 * Lazy creator that builds the service through its public no-argument constructor via newInstance
 * and ignores constructorParams.
 */
package com.norvarel.framework.core.service;

import androidx.annotation.NonNull;

public class LazyEmptyArgsServiceCreator<T> extends LazyConstructorServiceCreator<T> {

    public LazyEmptyArgsServiceCreator(String serviceClassName, boolean singleton) {
        super(serviceClassName, singleton);
    }

    @NonNull
    @Override
    protected T createInstance(Class<? extends T> serviceClass, Object... constructorParams) {
        try {
            // Reflection errors, such as a missing no-arg constructor, are wrapped in
            // IllegalStateException, which the base create wraps once more.
            return serviceClass.newInstance();
        } catch (Throwable e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
    }

}
