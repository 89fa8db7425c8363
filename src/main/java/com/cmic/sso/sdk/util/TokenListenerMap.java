/*
 * A process-wide registry that maps request keys to TokenListener callbacks. It is backed by a
 * static ConcurrentHashMap, so threads can register, look up and remove listeners without extra
 * locking. Callers register under a key, later check isNotRegistered or call getListener, and
 * unregister when done.
 */
package com.cmic.sso.sdk.util;

import com.cmic.sso.sdk.auth.TokenListener;

import java.util.concurrent.ConcurrentHashMap;

/**
 * listener状态保存
 * listener store
 */
public class TokenListenerMap {
    private static ConcurrentHashMap<String,TokenListener> tokenListeners = new ConcurrentHashMap<String, TokenListener>();
    /**
     * 注册新的listener
     * register new listener
     */
    public  static void register(String requestKey,TokenListener listener) {
        // A second register with the same key replaces the earlier listener. ConcurrentHashMap
        // rejects a null key or a null listener with NullPointerException.
        tokenListeners.put(requestKey,listener);
    }

    /**
     * 判断listener是否为空
     */
    public static boolean isEmpty(){
       return tokenListeners.isEmpty();
    }

    /**
     * 通过获取到的requestKey来检测map里有没有此Key注册的listener
     * check requestKey is valid
     */
    public static boolean isNotRegistered(String requestKey) {

        // Returns true when no listener is stored under the key. A null key throws
        // NullPointerException from containsKey.
        if (!tokenListeners.containsKey(requestKey)) {
            return true;
        }
        return false;
    }

    /**
     * 注销这个listener
     * unregister this listener
     */
    public static void unregister(String requestKey) {
        tokenListeners.remove(requestKey);
    }

    /**
     * 获得存到map的listener
     * get the stored listener
     */
    public static TokenListener getListener(String requestKey) {
        // Returns null when no listener is registered under the key.
        return tokenListeners.get(requestKey);
    }
}
