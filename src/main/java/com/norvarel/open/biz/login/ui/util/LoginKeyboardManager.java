/*
 * Abstract base for watching the soft keyboard as a global layout listener; subclasses must
 * implement onGlobalLayout.
 */
package com.norvarel.open.biz.login.ui.util;

import android.view.ViewTreeObserver;

/**
 * Monitors the soft keyboard state
 */

public abstract class LoginKeyboardManager implements ViewTreeObserver.OnGlobalLayoutListener {

    public void setSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        throw null;
    }

    public interface SoftKeyboardStateListener {

    }
}
