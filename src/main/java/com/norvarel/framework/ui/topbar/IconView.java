/*
 * Top-bar icon button. It inflates its layout once at construction, and shows an image only after
 * setIconId receives a non-zero resource. A tap on that image forwards to the callback set through
 * setCallback, calling action with null.
 */
package com.norvarel.framework.ui.topbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.norvarel.framework.ui.R;
import com.norvarel.framework.ui.common.UICallback;

public class IconView extends TopBaseView {

    private View iconLayout;
    private ImageView iconView;

    private UICallback callback;

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }


    public void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        iconLayout = inflater.inflate(R.layout.fu_inc_top_icon, this);
    }

    public void setCallback(UICallback callback) {
        this.callback = callback;
    }

    /**
     * A resource id of 0 means no icon, and the image view is not even looked up. iconView
     * therefore stays null until the first non-zero id arrives.
     */
    public void setIconId(int iconId) {
        if (iconId == 0) {
            return;
        }

        iconView = iconLayout.findViewById(R.id.iv_web_top_icon);
        iconView.setImageResource(iconId);
        // Each call replaces the click listener. The callback field is read at tap time, so
        // setCallback may be called before or after this method.
        iconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.action(null);
                }
            }
        });
    }

    public IconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }
}
