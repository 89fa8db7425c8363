// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served here. Written from the callers.
// A bottom dialog that holds the picker content.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public abstract class BasePickerView {

    protected final Context context;
    private final Dialog dialog;

    /**
     * Always a Dialog here, while the library by default lays the picker over the activity's decor
     * view.
     */
    protected BasePickerView(Context context, boolean cancelableOutside) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(cancelableOutside);
    }

    protected void setContentView(View content) {
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
