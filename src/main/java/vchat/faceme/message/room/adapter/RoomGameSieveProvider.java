/*
 * Renders a sieve game result row with the same layout as the mora row: sender avatar and
 * nickname, then either an SVGA animation given the result image or the result image alone. The
 * bean's playAnimation flag decides which, and it is cleared after the first animated bind.
 */
package vchat.faceme.message.room.adapter;

import android.graphics.Typeface;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.utils.LogUtil;

import vchat.common.greendao.im.room.ImDiceGameBean;
import vchat.common.im.bean.RoomMessage;
import vchat.faceme.message.R;
import vchat.faceme.message.widget.AnimationImageView;

public class RoomGameSieveProvider extends BaseItemProvider<RoomMessage, BaseViewHolder> {
    /**
     * Six result images. A result of 0 picks the first and 5 the last, so the result is used
     * zero-based.
     */
    private String[] images = {
            "https://cdn.example/media/shaizi/number1.png",
            "https://cdn.example/media/shaizi/number2.png",
            "https://cdn.example/media/shaizi/number3.png",
            "https://cdn.example/media/shaizi/number4.png",
            "https://cdn.example/media/shaizi/number5.png",
            "https://cdn.example/media/shaizi/number6.png"
    };

    @Override
    public int layout() {
        return R.layout.item_room_game_sieve;
    }

    @Override
    public void convert(BaseViewHolder helper, RoomMessage item, int position) {
        AppCompatTextView tvContent = helper.getView(R.id.tv_content);
        AnimationImageView animationView = helper.getView(R.id.animation_image_view);
        FaceImageView userIcon = helper.getView(R.id.user_avatar);
        ImDiceGameBean bean = (ImDiceGameBean) item.getMessageContent();
        // Typeface and colour are reset on every bind because a recycled holder of this type may
        // still carry another row's styling.
        tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvContent.setTextColor(0x80ffffff);
        userIcon.setAsCircle();
        userIcon.setPlaceholderRes(R.drawable.default_avatar);
        userIcon.setImageUrl(bean.getFrom_user().getThumbnailAvatar());
        tvContent.setText(bean.getFrom_user().getNickname());

        // Example: result 2 gives the third image, while 6 or a negative result gives an empty
        // URL.
        String imageUrl = bean.getResult() >= 0 && bean.getResult() < images.length ? images[bean.getResult()] : "";
        if (bean.isPlayAnimation()) {
            LogUtil.d("dev", "svgurl==https://cdn.example/media/shaizi/animation.svga");
            animationView.startAnimation("https://cdn.example/media/shaizi/animation.svga", imageUrl);
            // Marks the animation as played on the message's bean, so later binds of this message
            // take the showImage branch.
            bean.setPlayAnimation(false);
        } else {
            LogUtil.d("dev", "imageurl==" + imageUrl);
            animationView.showImage(imageUrl);
        }
    }

    @Override
    public int viewType() {
        return RoomAdapter.SIEVE_MSG;
    }
}
