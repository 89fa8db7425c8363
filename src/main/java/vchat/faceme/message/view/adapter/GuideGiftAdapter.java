package vchat.faceme.message.view.adapter;

import android.graphics.drawable.ColorDrawable;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kevin.core.imageloader.FaceImageView;

import vchat.common.entity.GiftBean;
import vchat.faceme.message.R;

public class GuideGiftAdapter extends BaseQuickAdapter<GiftBean, BaseViewHolder> {
    public GuideGiftAdapter() {
        super(R.layout.item_guide_gift);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GiftBean item) {
        FaceImageView giftImage = helper.getView(R.id.gift_icon);
        AppCompatTextView giftCost = helper.getView(R.id.gift_cost);
        // A light grey placeholder fills the cell while the gift URL loads, so the cell is never
        // blank.
        giftImage.setPlaceholderDrawable(new ColorDrawable(0xFFF5F5F5));
        giftImage.setImageUrl(item.getGiftUrl());
        // The price is shown as a bare number through String.valueOf, with no currency or
        // formatting.
        giftCost.setText(String.valueOf(item.getGiftPrice()));
    }
}
