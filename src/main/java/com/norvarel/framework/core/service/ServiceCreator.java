package com.norvarel.framework.core.service;

import androidx.annotation.NonNull;

/**
 * Makes (or hands out) the implementation of one service for QKServiceManager.
 */
public interface ServiceCreator<T> {

    @NonNull
    T create(Object... constructorParams);
}
