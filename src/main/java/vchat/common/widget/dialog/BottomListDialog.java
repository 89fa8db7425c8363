/*
 * Bottom sheet that lists clickable text rows above a cancel button. Callers build it with
 * BottomListDialogBuilder, which collects Items and hands its list to the dialog together with
 * cancel-on-touch-outside settings. onCreate inflates the layout, pins the window full-width to
 * the bottom, and binds the items to a RecyclerView through the inner Adapter. A row tap calls
 * that Item's listener with the dialog. The dialog is not dismissed automatically, so the listener
 * decides whether to close it.
 */
package vchat.common.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kevin.core.app.KlCore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import vchat.common.R;
import vchat.common.recycler.divider.DividerItemDecoration;

/**
 * 从底部弹出的列表Dialog
 *
 */
public class BottomListDialog extends AppCompatDialog {
    /**
     * One adapter per dialog, filled only in onCreate, so items must be set before the dialog is
     * first shown.
     */
    private Adapter adapter = new Adapter();
    /**
     * Set by the builder to the builder's own list, not a copy, so items added later through the
     * same builder before onCreate also appear.
     */
    private List<Item> items;

    public BottomListDialog(Context context) {
        this(context, R.style.CommonBottomDialogTheme);
    }

    public static BottomListDialogBuilder newBuilder() {
        return new BottomListDialogBuilder();
    }

    public static class BottomListDialogBuilder {
        private List<Item> items = new ArrayList<>();

        public BottomListDialogBuilder addItems(Item... item) {
            Collections.addAll(items, item);
            return this;
        }

        /**
         * Cancellation flags are set here and again in onCreate, so both paths end up cancelable.
         */
        public BottomListDialog build(Context context) {
            BottomListDialog dialog = new BottomListDialog(context);
            dialog.items = items;
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            return dialog;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.setContentView(R.layout.list_option_dialog);

        // The window attributes are changed after setContentView, which anchors the sheet to the
        // bottom edge at full width and content height.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), 1);
        dividerItemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.list_dialog_item_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(items);
        // Looks up the item by adapter position. An item with no listener does nothing when
        // tapped.
        adapter.setOnItemClickListener((baseAdapter, v, position) -> {
            Item item = adapter.getData().get(position);
            if (item.listener != null) {
                item.listener.onClick(BottomListDialog.this);
            }
        });
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Uses cancel() rather than dismiss(), so any cancel listener also runs.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> cancel());
    }

    private BottomListDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Item {
        private CharSequence text;
        private OnClickListener listener;
        private int color;

        /**
         * The string resource is resolved once, with the application context, when the item is
         * built. The default color is common_text_color_main.
         */
        public Item(@StringRes int text, OnClickListener listener) {
            this(KlCore.getApplicationContext().getString(text), KlCore.getApplicationContext().getResources().getColor(R.color.common_text_color_main), listener);
        }

        public Item(CharSequence text, OnClickListener listener) {
            this(text, KlCore.getApplicationContext().getResources().getColor(R.color.common_text_color_main), listener);
        }

        public Item(CharSequence text, int color, OnClickListener listener) {
            this.text = text;
            this.listener = listener;
            this.color = color;
        }

        public CharSequence getText() {
            return text;
        }

        public int getColor3() {
            return color;
        }
    }

    public interface OnClickListener {
        void onClick(BottomListDialog dialog);
    }

    /**
     * Binds each Item's text and color to the tv view of list_option_dialog_item.
     */
    private static class Adapter extends BaseQuickAdapter<Item, BaseViewHolder> {

        public Adapter() {
            super(R.layout.list_option_dialog_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, Item item) {
            helper.setText(R.id.tv, item.getText());
            helper.setTextColor(R.id.tv, item.getColor3());
        }
    }
}
