package com.norvarel.framework.core.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of service implementations keyed by the interface's class name. The application adds
 * them at start; get() makes the implementation on first use through its no-argument constructor.
 */
public final class QKServiceManager {

    private static final Map<String, ServiceCreator<?>> CREATORS = new ConcurrentHashMap<>();

    private QKServiceManager() {
    }

    public static void add(String apiName, Class<?> implClass, boolean singleton) {
        LazyEmptyArgsServiceCreator<Object> creator = new LazyEmptyArgsServiceCreator<>(implClass.getName(), singleton);
        creator.serviceClass = (Class<Object>) implClass;
        CREATORS.put(apiName, creator);
    }

    /**
     * The implementation registered for the interface, or null when none is.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> api) {
        ServiceCreator<?> creator = CREATORS.get(api.getName());
        return creator == null ? null : (T) creator.create();
    }
}
