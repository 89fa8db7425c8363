/*
 * Back button for the left side of the top bar. A tap on the back area either calls the listener
 * set through setOnClickListener or finishes the hosting activity.
 */
package com.norvarel.framework.ui.topbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norvarel.framework.ui.R;

public class LeftView extends TopBaseView {

    private View rootView;
    private RelativeLayout backLayout;
    private ImageView backIcon;
    private OnClickListener backClickListener;

    public LeftView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.fu_inc_top_left, this);

        backLayout = rootView.findViewById(R.id.rl_top_back);
        backIcon = rootView.findViewById(R.id.iv_web_top_back);
        // When a listener is set, it receives rootView, which is this view because inflate with a
        // root returns that root. Without a listener, the tap closes the activity through
        // TopBaseView.
        backLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backClickListener != null) {
                    backClickListener.onClick(rootView);
                } else {
                    finishActivity();
                }
            }
        });
    }

    /**
     * This override stores the listener for the back area instead of registering it on this view.
     * A listener set here therefore changes what a tap on the back area does and does not make the
     * whole view clickable.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.backClickListener = listener;
    }
}
