/*
 * Draws each effect in a gallery as a round thumbnail with a white border; an effect with no id is
 * drawn as an empty slot instead. A dot is shown on each effect until a true flag is stored in
 * shared preferences under that effect's id.
 */
package vchat.faceme.message.view.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kevin.core.imageloader.FaceImageView;

import java.util.List;

import vchat.faceme.message.R;
import vchat.faceme.message.bean.EffectBean;

public class EffectGalleryAdapter extends BaseQuickAdapter<EffectBean, BaseViewHolder> {

    public boolean isLoading = false;
    public int currentPosition;
    public EffectGalleryAdapter(List<EffectBean> data) {
        super(R.layout.item_gallery_effect, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final EffectBean item) {
        // A null or empty id marks the blank slot: no icon, no dot, no placeholder, just the
        // empty-effect background shape.
        if (TextUtils.isEmpty(item.getId())){
            ((FaceImageView)helper.getView(R.id.image_view)).setImageUrl("");
            helper.getView(R.id.dot).setVisibility(View.INVISIBLE);
            FaceImageView faceImageView = helper.getView(R.id.image_view);
            faceImageView.setPlaceholderDrawable(null);
            faceImageView.setBackgroundResource(R.drawable.shape_bg_empty_effect);
        }else {
            FaceImageView imageView = helper.getView(R.id.image_view);
            imageView.setAsCircle();
            // SizeUtils converts 2 dp into pixels for the current screen density, so the border
            // keeps the same visual width on every device.
            imageView.setBorder(Color.WHITE, SizeUtils.dp2px(2));
            imageView.setPlaceholderRes(R.mipmap.icon_default_effect);
            imageView.setImageUrl(item.getIcon());
            // SPUtils returns false for a key that is missing. The dot therefore stays visible for
            // a new effect until something stores true under its id.
            boolean gift_effect_id = SPUtils.getInstance().getBoolean(item.getId());
            if (gift_effect_id){
                helper.getView(R.id.dot).setVisibility(View.INVISIBLE);
            }else {
                helper.getView(R.id.dot).setVisibility(View.VISIBLE);
            }
            // The animation view is hidden for each effect with an id; nothing in this branch
            // makes it visible.
            helper.getView(R.id.lottie_view).setVisibility(View.INVISIBLE);
        }
    }
}
