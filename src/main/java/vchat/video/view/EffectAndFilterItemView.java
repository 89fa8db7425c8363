/*
 * A small item view with an icon and a label whose style depends on itemType. Type 0 uses circular
 * selection backgrounds and hides the label; any other value uses square backgrounds and shows the
 * label. Callers set the type, icon and text, then call selectItem or deselectItem to swap the
 * background.
 */
package vchat.video.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import vchat.video.R;

public class EffectAndFilterItemView extends LinearLayout {
    private final ImageView iconView;
    private final TextView textView;
    /**
     * Selection is not stored, so changing the type after selecting does not redraw the
     * background; call selectItem or deselectItem again after a type change.
     */
    private int itemType = 0;

    /**
     * The item sets wrap-content params on itself and inflates its layout into itself, starting
     * with the label hidden for type 0.
     */
    public EffectAndFilterItemView(Context context) {
        super(context);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

        View itemLayout = LayoutInflater.from(context).inflate(R.layout.effect_and_filter_item_view, this, true);
        iconView = itemLayout.findViewById(R.id.item_icon);
        textView = itemLayout.findViewById(R.id.item_text);
        updateTextVisibility();
    }

    private void updateTextVisibility() {
        if (itemType == 0) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
        }
    }

    public void selectItem() {
        if (itemType == 0) {
            iconView.setBackground(getResources().getDrawable(R.drawable.effect_item_circle_selected));
        } else {
            iconView.setBackground(getResources().getDrawable(R.drawable.effect_item_square_selected));
        }
    }

    public void deselectItem() {
        if (itemType == 0) {
            iconView.setBackground(getResources().getDrawable(R.drawable.effect_item_circle_unselected));
        } else {
            // Non-zero types have no unselected drawable, so they become transparent instead.
            iconView.setBackgroundColor(Color.parseColor("#00000000"));
        }
    }

    public void setItemIcon(int resId) {
        iconView.setImageDrawable(getResources().getDrawable(resId));
    }

    public void setItemText(String text) {
        textView.setText(text);
    }

    public void setItemType(int type) {
        itemType = type;
        updateTextVisibility();
    }

    public void setItemText(int resId) {
        textView.setText(resId);
    }
}
