/*
 * Infers soft keyboard open and close events from changes in the visible window height of a root
 * view and reports them to registered listeners. The constructor attaches the helper as a global
 * layout listener. onGlobalLayout compares each visible frame height with the last one and calls
 * listeners in the order they were added.
 */
package vchat.common.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * Manages notifications of any registered {@link SoftKeyboardStateListener}s.
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    private final List<SoftKeyboardStateListener> listeners = new LinkedList<>();
    private final View rootView;
    /**
     * Last visible height seen. 0 means nothing has been measured yet, so the first layout only
     * records a baseline.
     */
    private int previousHeight;

    public SoftKeyboardStateHelper(View activityRootView) {
        this(activityRootView, false);
    }

    public SoftKeyboardStateHelper(View activityRootView, boolean isSoftKeyboardOpened) {
        rootView = activityRootView;
        // Registration happens in the constructor, so events can arrive from the next layout pass
        // on, even before any listener is added.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private void notifyKeyboardClosed() {

        for (SoftKeyboardStateListener l : listeners) {
            if (null != l) {
                l.onSoftKeyboardClosed();
            }
        }
    }

    private void notifyKeyboardOpened(int keyboardHeightInPx) {

        for (SoftKeyboardStateListener l : listeners) {
            if (null != l) {
                l.onSoftKeyboardOpened(keyboardHeightInPx);
            }
        }
    }

    public void addListener(SoftKeyboardStateListener listener) {
        // Null listeners are accepted and skipped during notification. A listener added twice is
        // notified twice.
        listeners.add(listener);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);

        // get the visible height and compare it with the previous one
        int availableHeight = r.height();
        // if it changes by more than 200 pixels, its probably a keyboard...
        //判断当前键盘的高度
        if (previousHeight == 0) {
            previousHeight = availableHeight;
        } else if (previousHeight == availableHeight) {

        } else if ((previousHeight - availableHeight) > 200) { //变小过程
            // Example: the visible height dropping from 1800 to 1000 reports opened with 800 px. A
            // change of 200 px or less only updates the baseline, without notifying.
            notifyKeyboardOpened(previousHeight - availableHeight);
            previousHeight = availableHeight;

        } else if ((availableHeight - previousHeight) > 200) { //变大过程
            // A rise of more than 200 px reports closed, and no height is passed to the listeners.
            notifyKeyboardClosed();
            previousHeight = availableHeight;
        } else {
            previousHeight = availableHeight;
        }

    }

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

}
