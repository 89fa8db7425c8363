/*
 * Binds a conversation row of view type 2, whose latest message holds an invisible-tip bean. It
 * loads the conversation user's thumbnail avatar into a circular image view and shows the user's
 * remark name, with the relative sent time added on debug builds. The body text is the tip bean's
 * data.
 */
package vchat.faceme.message.view.viewholder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.utils.BuildTypeUtil;

import vchat.common.greendao.im.ImInvisibleTipBean;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.bean.DisplayConversation;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.util.DateTimeUtily;
import vchat.faceme.message.R;

public class RecommendConversationProvider extends BaseItemProvider<DisplayConversation, BaseViewHolder> {

    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.item_recommendconversation;
    }

    @Override
    public void convert(BaseViewHolder holder, DisplayConversation data, int position) {
        DisplayMessage displayMessage = data.getMessage();
        UserBase userInfo = data.getConversationUser();
        // The cast assumes every conversation routed to this provider carries this content type;
        // any other content throws ClassCastException here.
        ImInvisibleTipBean message = (ImInvisibleTipBean) displayMessage.getContent();

        FaceImageView faceImageView = holder.getView(R.id.iv_avatar);
        // The tag holds the avatar URL last bound to this recycled view, so rebinding the same
        // user skips reloading the image. An untagged view or a different URL triggers a fresh
        // load.
        String tag = (String) faceImageView.getTag();
        if (tag == null || !tag.equals(userInfo.getThumbnailAvatar())) {
            faceImageView.setPlaceholderRes(R.drawable.default_avatar);
            faceImageView.setAsCircle();
            faceImageView.setImageUrl(userInfo.getThumbnailAvatar());
        }
        faceImageView.setTag(userInfo.getThumbnailAvatar());

        UserBase chatUserInfo = data.getConversationUser();
        if (BuildTypeUtil.isDebug()) {
            String time = DateTimeUtily.formatRelativeDate(data.getSentTime());
            holder.setText(R.id.tv_nickname, chatUserInfo.getShowRemarkName() + "(" + time + ")");
        } else {
            holder.setText(R.id.tv_nickname, chatUserInfo.getShowRemarkName());
        }
        holder.setText(R.id.tv_content, message.data);
    }
}
