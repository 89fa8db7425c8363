package com.kevin.core.utils;

/**
 * All checks are no-ops and never throw or block.
 */
public class ThreadChecker {
	// 当前不做线程检查
	public static void checkMainThread() {
    }

    // 当前不做线程检查
    public static void checkWorkerThread() {
	}

    // 当前不做线程检查
    public static void check() {
    }
}
