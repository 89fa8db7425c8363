/*
 * On every call, show() builds a fresh strip of white TextViews from the names, measures it before
 * display, then offsets a drop-down so the strip sits over the anchor. The constructor's gravity
 * decides only the x offset. The yOffset given to show() is added after the strip has been lifted.
 */
package vchat.faceme.message.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.kevin.core.utils.DensityUtil;

import java.util.List;

/**
 * Long-press menu of a message row: one entry per action name, in a row above the bubble. START
 * aligns it with the bubble's left edge, END with its right edge. A tap reports the entry's index
 * and closes the menu.
 */
public class ConversationActionPopupWindow extends PopupWindow {

    public interface OnActionClickListener {
        void onActionClick(int position);
    }

    private final Context mContext;
    private final List<String> mActionNames;
    private final int mGravity;

    public ConversationActionPopupWindow(Context context, List<String> actionNames, int gravity) {
        super(context);
        mContext = context;
        mActionNames = actionNames;
        mGravity = gravity;
        // Being focusable and outside-touchable, with a background set, lets a tap outside close
        // the menu.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public ConversationActionPopupWindow show(View anchor, int yOffset, OnActionClickListener listener) {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setBackgroundColor(0xE6333333);
        int padding = DensityUtil.dp2px(mContext, 10);
        for (int i = 0; i < mActionNames.size(); i++) {
            final int index = i;
            TextView item = new TextView(mContext);
            item.setText(mActionNames.get(i));
            item.setTextColor(Color.WHITE);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(v -> {
                // The menu closes first, then the listener gets the tapped entry's index.
                dismiss();
                if (listener != null) {
                    listener.onActionClick(index);
                }
            });
            layout.addView(item);
        }
        setContentView(layout);
        // The strip is measured while detached, so its size is known for the offsets before it
        // appears.
        layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // With an anchor 600 px wide and a strip 250 px wide, x = 350 and the right edges meet;
        // any other gravity gives x = 0.
        int x = mGravity == Gravity.END ? anchor.getWidth() - layout.getMeasuredWidth() : 0;
        // A drop-down starts at the anchor's bottom. An anchor 200 px high and a strip 80 px high
        // give y = -280, which puts the strip just above the anchor; a positive yOffset moves it
        // down.
        int y = -(anchor.getHeight() + layout.getMeasuredHeight()) + yOffset;
        showAsDropDown(anchor, x, y);
        return this;
    }
}
