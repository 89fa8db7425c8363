/*
 * Shows a page of gifts in one of two layouts. Category -1 uses the package layout and shows how
 * many of each gift are owned. Any other category uses the shop layout and shows the price and an
 * optional discount mark.
 */
package vchat.faceme.message.view.adapter;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kevin.core.imageloader.FaceImageView;

import vchat.common.entity.GiftBean;
import vchat.faceme.message.R;

public class GiftAdapter extends BaseQuickAdapter<GiftBean, BaseViewHolder> {
    int mCategory = 0;
    int mPage;
    public GiftAdapter(int page,int category) {
        // The layout is fixed when the adapter is built, so showing a different category needs a
        // new adapter instance.
        super(category == -1 ? R.layout.item_gift_package: R.layout.item_gift);
        mPage = page;
        mCategory = category;
    }

    @Override protected void convert(BaseViewHolder helper, GiftBean item) {

        FaceImageView giftIcon = helper.getView(R.id.gift_icon);
        FaceImageView giftDiscount = helper.getView(R.id.gift_discount);
        AppCompatTextView giftName = helper.getView(R.id.gift_name);
        // A solid colour drawable stands in until the gift image loads.
        giftIcon.setPlaceholderDrawable(new ColorDrawable(0xFFF5F5F5));
        giftIcon.setImageUrl(item.getGiftUrl());
        giftName.setText(String.valueOf(item.getGitfName()));
        if(mCategory == -1){
            AppCompatTextView giftNumber = helper.getView(R.id.gift_num);
            // The owned count is turned into a String first, so that setText shows the number
            // itself.
            giftNumber.setText(String.valueOf(item.getOwn_num()));
        }else {
            // A null or empty mark url hides the discount badge. Visibility is set on every bind,
            // so a recycled view never keeps another gift's badge.
            if(TextUtils.isEmpty(item.getMarkUrl())){
                giftDiscount.setVisibility(View.GONE);
            }else {
                giftDiscount.setVisibility(View.VISIBLE);
                giftDiscount.setImageUrl(item.getMarkUrl());
            }
            AppCompatTextView giftCost = helper.getView(R.id.gift_cost);
            AppCompatImageView selectedIndicate = helper.getView(R.id.selected_indicate);
            giftCost.setText(String.valueOf(item.getGiftPrice()));
            // Hidden on every bind; nothing in this adapter makes the selection indicator visible.
            selectedIndicate.setVisibility(View.GONE);
        }
    }
}
