/*
 * Shows a price-picker dialog that lists McnPriceItem rows vertically; the user selects one row
 * and then confirms. The constructor builds the adapter, inflates the layout and marks the item
 * matching currentPrice as selected. The builder then fills in priceType, title, listeners and
 * touch-outside behaviour on the created instance. Row taps rewrite the selected flag across the
 * priceItems list and store the tapped item in selectedItem, which OK passes to ChargeOnOkListener
 * before the dialog dismisses. The selected flags are written into the caller's own item objects,
 * so they stay changed after the dialog closes.
 */
package vchat.common.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.utils.TextUtils;

import java.util.ArrayList;

import vchat.common.R;
import vchat.common.recycler.BindAdapter;
import vchat.common.recycler.BindViewHolder;
import vchat.common.widget.dialog.bean.McnPriceItem;

/**
 * 收费标准Dialog
 */
public class ChargeSettingDialog extends AppCompatDialog {
    TextView titleView;
    RecyclerView recyclerView;
    TextView okButton;
    TextView cancelButton;
    ChargeOnOkListener okListener;
    ChargeOnCancelListener cancelListener;
    BindAdapter<McnPriceItem> adapter;
    ArrayList<McnPriceItem> priceItems;
    /**
     * The adapter reads this at bind time, so the value the builder assigns after construction
     * still sets the unit suffix. When the dialog is built directly it stays 0, which gives the
     * per-minute suffix.
     */
    int priceType;
    /**
     * Holds the first item whose price equals currentPrice, then the last enabled row tapped. It
     * is null when nothing matched and nothing was tapped.
     */
    McnPriceItem selectedItem;

    public ChargeSettingDialog(@NonNull Context context, int currentPrice, ArrayList<McnPriceItem> priceItems) {
        super(context, R.style.common_dialog);
        adapter = new BindAdapter<McnPriceItem>() {
            @Override
            public void bind(@NonNull BindViewHolder<McnPriceItem> holder, McnPriceItem item, int position) {
                TextView priceTv = holder.getView(R.id.charge_price_text);
                TextView priceUnitTv = holder.getView(R.id.charge_price_unit_text);

                holder.setItemClickListeners(R.id.charge_setting_root);

                priceTv.setText(String.valueOf(item.getPrice()));
                // Only type 1 (text, per the builder) gets the per-message suffix; types 2 and 3
                // and any other value show the per-minute suffix.
                priceUnitTv.setText(priceType == 1 ? "/条" : "/分钟");
                //选中判断
                if (item.isSelected())
                    holder.setImageResource2(R.id.charge_select_iv, R.drawable.charge_setting_select);
                else
                    holder.setImageResource2(R.id.charge_select_iv, R.drawable.charge_setting_unselect);
                // Disabled rows are greyed out. Their icon is set after the selection icon, so the
                // disabled image wins even when the item is marked selected.
                if (item.isEnable()) {
                    priceTv.setTextColor(getContext().getResources().getColor(R.color.black));
                    priceUnitTv.setTextColor(getContext().getResources().getColor(R.color.black));
                } else {
                    priceTv.setTextColor(getContext().getResources().getColor(R.color.color_BABABA));
                    priceUnitTv.setTextColor(getContext().getResources().getColor(R.color.color_BABABA));
                    holder.setImageResource2(R.id.charge_select_iv, R.drawable.charge_setting_select_unenable);
                }
            }

            @Override
            public int getLayoutId() {
                return R.layout.charge_setting_item;
            }
        };
        this.priceItems = priceItems;
        initViews(currentPrice);
    }

    public static ChargeSettingDialogBuilder newBuilder() {
        return new ChargeSettingDialogBuilder();
    }

    private void initViews(int currentPrice) {
        setContentView(R.layout.common_dialog_charge_setting);
        titleView = findViewById(R.id.dialog_title);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Disabled rows ignore taps entirely, leaving the current selection unchanged.
        adapter.setClickListener1((item, view) -> {
            if (((McnPriceItem) item).isEnable()) {
                for (int i = 0; i < priceItems.size(); i++) {
                    // Exactly one item ends up selected: the one whose index equals the tapped
                    // row's layout position. For example, tapping the third row selects index 2
                    // and clears the others.
                    priceItems.get(i).setSelected(i == recyclerView.getChildLayoutPosition(view));
                    if (i == recyclerView.getChildLayoutPosition(view)) {
                        selectedItem = priceItems.get(i);
                    }
                }
                // Rebinds every row, so the old selection's icon is cleared as well as the new one
                // set.
                adapter.notifyDataSetChanged();
            }
        });
        okButton = findViewById(R.id.btn_ok);
        if (okButton != null) {
            okButton.setOnClickListener((v) -> {
                if (okListener != null) {
                    // selectedItem starts as the item matching currentPrice and changes when the
                    // user taps an enabled row. It is null only if no item matched.
                    okListener.onOk(ChargeSettingDialog.this, v, selectedItem);
                }
                // Dismisses even when no listener is set, so OK always closes the dialog.
                dismiss();
            });
        }
        cancelButton = findViewById(R.id.btn_cancel);
        if (cancelButton != null) {
            cancelButton.setOnClickListener((v) -> {
                if (cancelListener != null) {
                    cancelListener.onCancel(ChargeSettingDialog.this, v);
                }
                dismiss();
            });
        }

        // Every item priced at currentPrice is marked selected, but only the first becomes
        // selectedItem. With prices 3, 5, 5 and currentPrice 5, rows two and three both show as
        // selected until a tap, and OK without a tap returns row two.
        for (int i = 0; i < priceItems.size(); i++) {
            priceItems.get(i).setSelected(currentPrice == priceItems.get(i).getPrice());
            if (selectedItem == null && priceItems.get(i).isSelected()) {
                selectedItem = priceItems.get(i);
            }
        }
        // The adapter receives the data only after the flags are set, so the first bind already
        // shows the initial selection.
        adapter.setData(priceItems);
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show, so each show turns off touch-outside cancelling whatever build
        // set.
        setCanceledOnTouchOutside(false);
    }


    //-----------------------------构建器-----------------------------
    public static class ChargeSettingDialogBuilder {
        private ChargeOnOkListener okListener;
        private ChargeOnCancelListener cancelListener;
        private boolean cancelOnTouchOutside = true;
        private String title;
        private int priceType;//1文字，2语音，3视频

        /**
         * Builds the dialog first and then overwrites its fields. The title goes onto the already
         * inflated titleView, so the layout's default title stays when setPriceType produced none.
         */
        public ChargeSettingDialog build(Context context, int currentPrice, ArrayList<McnPriceItem> priceItems) {
            ChargeSettingDialog dialog = new ChargeSettingDialog(context, currentPrice, priceItems);
            dialog.priceType = priceType;
            if (!TextUtils.isEmpty(title)) {
                dialog.titleView.setText(title);
            }
            if (okListener != null) {
                dialog.okListener = okListener;
            }
            if (cancelListener != null) {
                dialog.cancelListener = cancelListener;
            }
            // cancelOnTouchOutside has no setter here and stays true; show later sets it to false.
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
            return dialog;
        }


        public ChargeSettingDialogBuilder setCancelListener(ChargeOnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public ChargeSettingDialogBuilder setOkListener(ChargeOnOkListener okListener) {
            this.okListener = okListener;
            return this;
        }

        /**
         * Types outside 1 to 3 still store priceType but leave the title as it was.
         */
        public ChargeSettingDialogBuilder setPriceType(int priceType) {
            this.priceType = priceType;
            if (priceType == 1) {
                title = "文字价格设置";
            } else if (priceType == 2) {
                title = "语音价格设置";
            } else if (priceType == 3) {
                title = "视频价格设置";
            }
            return this;
        }
    }

    //-----------------------------回调-----------------------------


    public interface ChargeOnOkListener {
        /**
         * priceItem is the dialog's selectedItem and may be null; the dialog dismisses after this
         * returns.
         */
        public void onOk(ChargeSettingDialog dialog, View v, McnPriceItem priceItem);
    }

    public interface ChargeOnCancelListener {
        public void onCancel(ChargeSettingDialog dialog, View v);
    }
}
