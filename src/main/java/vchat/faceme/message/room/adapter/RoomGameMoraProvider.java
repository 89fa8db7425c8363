/*
 * Renders a mora game result row: the sender's round avatar and their nickname followed by a
 * colon. An AnimationImageView either plays an SVGA animation that is given the result image, or
 * shows that image directly. The layout is shared with RoomGameSieveProvider, and the bean's
 * playAnimation flag picks the branch.
 */
package vchat.faceme.message.room.adapter;

import android.graphics.Typeface;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.utils.LogUtil;

import vchat.common.greendao.im.room.ImFingerGuessingGameBean;
import vchat.common.im.bean.RoomMessage;
import vchat.faceme.message.R;
import vchat.faceme.message.widget.AnimationImageView;

public class RoomGameMoraProvider extends BaseItemProvider<RoomMessage, BaseViewHolder> {
    /**
     * Result images indexed by the bean's result; only indices 0 to 2 select one.
     */
    private String[] images = {
            "https://cdn.example/media/event/game_scissors.png",
            "https://cdn.example/media/event/game_rock.png",
            "https://cdn.example/media/event/game_paper.png"
    };

    @Override
    public int layout() {
        return R.layout.item_room_game_sieve;
    }

    @Override
    public void convert(BaseViewHolder helper, RoomMessage item, int position) {
        AppCompatTextView tvContent = helper.getView(R.id.tv_content);
        FaceImageView userIcon = helper.getView(R.id.user_avatar);
        AnimationImageView image = helper.getView(R.id.animation_image_view);
        ImFingerGuessingGameBean bean = (ImFingerGuessingGameBean) item.getMessageContent();
        int index = bean.getResult();
        //字体颜色
        tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvContent.setTextColor(0x80ffffff);
        userIcon.setAsCircle();
        userIcon.setPlaceholderRes(R.drawable.default_avatar);
        userIcon.setImageUrl(bean.getFrom_user().getThumbnailAvatar());
        tvContent.setText(bean.getFrom_user().getNickname() + ":");
        // A result outside 0..2, e.g. 3 or -1, yields an empty URL instead of an index exception.
        String imageUrl = index >= 0 && index < images.length ? images[index] : "";
        if (bean.isPlayAnimation()) {
            LogUtil.d("dev", "svgurl==https://cdn.example/media/event/Finger.svga");
            image.startAnimation("https://cdn.example/media/event/Finger.svga", imageUrl);
            // Cleared after starting so that rebinding this row, e.g. when it scrolls back into
            // view, shows the static image rather than replaying the animation.
            bean.setPlayAnimation(false);
        } else {
            LogUtil.d("dev", "imageurl==" + imageUrl);
            image.showImage(imageUrl);
        }
    }

    @Override
    public int viewType() {
        return RoomAdapter.MORA_MSG;
    }
}
