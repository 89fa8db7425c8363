/*
 * Centre-slot base class. Resource ids are turned into strings, and then the text goes to the
 * views returned by getTextView and getSubTextView. Both getters return null here, so a subclass
 * must override each one before the matching setter can be used.
 */
package com.norvarel.framework.ui.topbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public abstract class TopCenterView extends TopBaseView {

    public TopCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSubTitle(int resId) {
        setSubTitle(getResources().getString(resId));
    }

    public void setTitle(int resId) {
        setTitle(getResources().getString(resId));
    }

    /**
     * If getSubTextView is not overridden, subTextView is null and this line throws
     * NullPointerException.
     */
    public void setSubTitle(String title) {
        TextView subTextView = getSubTextView();
        subTextView.setText(title);
    }

    /**
     * If getTextView is not overridden, textView is null and this line throws
     * NullPointerException.
     */
    public void setTitle(String title) {
        TextView textView = getTextView();
        textView.setText(title);
    }

    public TextView getTextView() {
        return null;
    }

    public TextView getSubTextView() {
        return null;
    }
}
