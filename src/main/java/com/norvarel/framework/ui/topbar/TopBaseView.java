/*
 * Base class for top-bar pieces. It gives each piece wrap-content width and match-parent height,
 * and keeps the construction context so that subclasses can close the hosting activity.
 */
package com.norvarel.framework.ui.topbar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class TopBaseView extends LinearLayout {

    private Context context;

    public TopBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    /**
     * These layout params replace any params set earlier. The stored context is the only one that
     * finishActivity uses.
     */
    public void init(Context context) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        setLayoutParams(params);

        this.context = context;
    }

    /**
     * The cast requires the view to have been built with an Activity context, and any other
     * Context type throws ClassCastException. The null check covers only a null context.
     */
    protected void finishActivity() {
        Activity activity = (Activity) this.context;
        if (activity != null) {
            activity.finish();
        }
    }

    public TopBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }
}
