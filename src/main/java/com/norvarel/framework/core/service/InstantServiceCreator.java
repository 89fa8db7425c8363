/*
 * Service creator that returns the single object given to its constructor on every create call,
 * whatever arguments are passed.
 */
package com.norvarel.framework.core.service;

import androidx.annotation.NonNull;

import com.norvarel.framework.core.log.Logger;

/**
 * Fetch a single instance of provided service class.
 */
public class InstantServiceCreator<T> implements ServiceCreator<T> {

    private final T instance;

    public InstantServiceCreator(T instance) {
        this.instance = instance;
    }

    @NonNull
    @Override
    public T create(Object... constructorParams) {
        // A call with no arguments still passes an empty, non-null array, so it logs too; only an
        // explicit null skips the message.
        if (constructorParams != null) {
            Logger.log("Useless constructorParams for InstantServiceCreator.create function!");
        }
        return instance;
    }

}
