/*
 * Wraps the editor's input connection so that deleting exactly one character before the cursor is
 * turned into DEL key events, and DEL presses are reported to a registered listener. The outer
 * view creates the wrapper in onCreateInputConnection. The wrapper reads the listener field set
 * through setDelKeyEventListener, so a listener set after the connection exists is still used.
 */
package com.norvarel.open.biz.login.ui.widget.roundPwdView.imebugfixer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

public class ImeDelBugFixedEditText extends EditText {

    /**
     * Null means DEL key events pass through to the wrapped connection unchanged.
     */
    private OnDelKeyEventListener delKeyEventListener;

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {

        InputConnection connection = super.onCreateInputConnection(outAttrs);
        return new ZanyInputConnection(connection, true);
    }

    public void setDelKeyEventListener(OnDelKeyEventListener delKeyEventListener) {
        this.delKeyEventListener = delKeyEventListener;
    }

    private class ZanyInputConnection extends InputConnectionWrapper {

        public ZanyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        /**
         * Only the (1, 0) case is converted. The events go through this wrapper's own
         * sendKeyEvent, so the listener sees them. Because of &&, the UP event is sent only if the
         * DOWN was accepted; with a listener set, DOWN returns true, so both are sent.
         */
        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {

            // 单字符删除转换为 DEL 键的按下和抬起事件
            if(beforeLength == 1 && afterLength == 0){
                return sendKeyEvent(new KeyEvent( KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                        sendKeyEvent(new KeyEvent( KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }else {
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {

            // Only ACTION_DOWN of DEL is intercepted. When a listener is set, the DOWN is consumed
            // by returning true and never reaches the wrapped connection, while the matching UP
            // still does.
            if(event.getAction() == KeyEvent.ACTION_DOWN){
                int keyCode = event.getKeyCode();
                if ((keyCode == KeyEvent.KEYCODE_DEL) && delKeyEventListener != null) {
                    //此处监听按下事件
                    delKeyEventListener.onDelKeyPressed();
                    return true;
                }
            }
            return super.sendKeyEvent(event);
        }
    }

    public interface OnDelKeyEventListener{
        /**
         * 当按下删除键回调
         */
        void onDelKeyPressed();
    }
}
