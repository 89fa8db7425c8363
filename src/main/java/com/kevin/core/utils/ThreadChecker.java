package com.kevin.core.utils;

/**
 * Both checks are no-ops and never throw or block.
 */
public class ThreadChecker {
	// 当前不做线程检查
	public static void checkMainThread() {
    }

    // 当前不做线程检查
    public static void checkWorkerThread() {
	}
}
