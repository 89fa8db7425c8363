/*
 * An EditText that reports cut, copy and paste picks from the text context menu to an optional
 * callback before the default handling runs. The callback always receives null data and cannot
 * stop the action, since super runs whatever it does.
 */
package com.norvarel.open.biz.login.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class ListenEditText extends EditText {

    private IClipCallback clipCallback;

    public ListenEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenEditText setClipCallback(IClipCallback clipCallback) {
        this.clipCallback = clipCallback;
        return this;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Other menu ids, such as select-all, go straight to the default handling without a
        // callback.
        switch (id) {
            case android.R.id.cut:
                if (clipCallback != null) clipCallback.onCut(null);
                break;
            case android.R.id.copy:
                if (clipCallback != null) clipCallback.onCopy(null);
                break;
            case android.R.id.paste:
                if (clipCallback != null) clipCallback.onPaste(null);
                break;
            default:
                break;
        }
        return super.onTextContextMenuItem(id);
    }

    public interface IClipCallback {

        void onCut(Object data);

        void onCopy(Object data);

        void onPaste(Object data);
    }
}
