/*
 * Builds a popup menu as a vertical list of centered text rows separated by thin grey dividers.
 * Items are gathered through the Builder and turned into views once, in the constructor, so later
 * changes to the builder do not alter a menu already built. Tapping a row hands the menu itself to
 * that item's listener, which lets the listener dismiss it.
 */
package vchat.common.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.kevin.core.app.KlCore;
import com.kevin.core.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import vchat.common.R;

public class ListMenu extends PopupWindow {

    private ListMenu(@NonNull Context context, List<Item> items) {
        super(context, null, R.style.CommonBottomDialogTheme);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.detail_pop_bg));
        setTouchable(true);
        // Being focusable and outside-touchable, the popup takes key input and can be dismissed by
        // a touch outside it.
        setOutsideTouchable(true);
        setFocusable(true);

        // Sizes are converted from dp to pixels: rows are at least 40dp tall and 102dp wide, with
        // 16dp side padding and 1dp dividers.
        int itemHeight = DensityUtil.dp2px(context, 40);
        int padding = DensityUtil.dp2px(context, 16);
        int divHeight = DensityUtil.dp2px(context, 1);
        int minWidth = DensityUtil.dp2px(context, 102);

        for (int i = 0, itemsSize = items.size(); i < itemsSize; i++) {
            Item item = items.get(i);

            TextView itemView = new TextView(context);
            itemView.setTextColor(item.getTextColor());
            itemView.setGravity(Gravity.CENTER);
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            itemView.setText(item.getText());
            itemView.setMinHeight(itemHeight);
            itemView.setMinWidth(minWidth);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemView.setPadding(padding, 0, padding, 0);
            linearLayout.addView(itemView, layoutParams);
            // The listener receives this popup, not the clicked view. A row whose listener is null
            // does nothing when tapped.
            itemView.setOnClickListener(v -> {
                if (item.listener != null)
                    item.listener.onClick(this);
            });

            // A divider follows every row except the last, so 3 items yield 5 children: row,
            // divider, row, divider, row.
            if (i < itemsSize - 1) {
                View div = new View(context);
                div.setBackgroundColor(0xffe0e0e0);
                LinearLayout.LayoutParams divParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, divHeight);
                divParams.leftMargin = padding;
                divParams.rightMargin = padding;
                linearLayout.addView(div, divParams);
            }
        }
        setContentView(linearLayout);
    }

    public static Builder builder() {
        return new Builder();
    }

    public interface OnClickListener {
        void onClick(ListMenu menu);
    }

    public static class Item {
        private CharSequence text;
        private OnClickListener listener;
        private int textColor;

        public Item(@StringRes int text, OnClickListener listener) {
            // Resolves the string resource through the application context and uses a dark default
            // text color.
            this(KlCore.getApplicationContext().getString(text), 0xff222222, listener);
        }

        public Item(CharSequence text, int textColor, OnClickListener listener) {
            this.text = text;
            this.listener = listener;
            this.textColor = textColor;
        }

        public CharSequence getText() {

            return text;
        }

        public int getTextColor() {
            return textColor;
        }
    }

    public static class Builder {
        private List<Item> items = new ArrayList<>();

        /**
         * Appends the items in the order given and keeps duplicates; build hands this same list to
         * the constructor.
         */
        public Builder addItems(Item... items) {
            Collections.addAll(this.items, items);
            return this;
        }

        public ListMenu build(Context context) {
            return new ListMenu(context, items);
        }
    }
}
