/*
 * Lists conversations as friend rows, each showing the other user's round avatar, their display
 * name and the text of the last message, plus a close button.
 */
package vchat.faceme.message.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kevin.core.imageloader.FaceImageView;

import java.util.List;

import vchat.common.greendao.im.ImInvisibleTipBean;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.bean.DisplayConversation;
import vchat.common.im.bean.DisplayMessage;
import vchat.faceme.message.R;

public class FriendAdapter extends BaseQuickAdapter<DisplayConversation, BaseViewHolder> {

    public FriendAdapter(List<DisplayConversation> data) {
        super(R.layout.item_list_friend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DisplayConversation item) {
        DisplayMessage last = item.getMessage();
        UserBase otherBean = item.getConversationUser();
        // The last message of each item must exist and carry an ImInvisibleTipBean. Any other
        // content makes this cast throw ClassCastException, and a null message throws
        // NullPointerException.
        ImInvisibleTipBean tipBean = (ImInvisibleTipBean) last.getContent();

        FaceImageView thumbnailImageView = helper.getView(R.id.image_view);
        // The view's tag remembers the avatar url last loaded into it, and the image reloads only
        // when the url differs. A row rebound with the same avatar skips the load, while a
        // recycled view still tagged with another user's url loads the new one.
        String url = (String)thumbnailImageView.getTag();
        if(url == null || !url.equals(otherBean.getThumbnailAvatar())){
            thumbnailImageView.setPlaceholderRes(R.drawable.default_avatar);
            thumbnailImageView.setAsCircle();
            thumbnailImageView.setImageUrl(otherBean.getThumbnailAvatar());
        }
        thumbnailImageView.setTag(otherBean.getThumbnailAvatar());

        UserBase otherInfo = item.getConversationUser();
        // The text comes from getShowRemarkName on the conversation user.
        helper.setText(R.id.name,otherInfo.getShowRemarkName());

        helper.setText(R.id.content,tipBean.data);
        // Clicks on the close view go to the adapter's item child click listener, not to the row
        // click listener.
        helper.addOnClickListener(R.id.close);
    }

}
