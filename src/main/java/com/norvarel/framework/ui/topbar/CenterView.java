/*
 * Title view for the centre of the top bar. It inflates its own layout into itself and routes
 * every setTitle call to the one text view found there.
 */
package com.norvarel.framework.ui.topbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvarel.framework.ui.R;

public class CenterView extends TopCenterView {

    private TopCenterView topCenterView;
    private TextView titleView;

    public CenterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public void initView(Context context) {
        // Inflating with this as the root attaches the layout to this view and returns this same
        // view, so the cast to TopCenterView holds.
        View view = LinearLayout.inflate(context, R.layout.fu_inc_top_center, this);
        topCenterView = (TopCenterView) view;
        titleView = topCenterView.findViewById(R.id.tv_top_center);
    }

    @Override
    public TextView getTextView() {
        return titleView;
    }

    @Override
    public void setTitle(int resId) {
        setTitle(getResources().getString(resId));
    }

    @Override
    public void setTitle(String title) {
        // titleView is null if the layout has no view with that id; in that case the title is
        // dropped silently.
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
