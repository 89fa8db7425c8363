package vchat.faceme.message.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kevin.core.imageloader.FaceImageView;

import java.util.List;

import vchat.common.model.GroupChatInfo;
import vchat.common.util.AvatarGenerator;
import vchat.faceme.message.R;

/**
 * Each row shows getMemberNames() as its title, and the avatar is built by AvatarGenerator from
 * the whole GroupChatInfo.
 */
public class GroupAdapter extends BaseQuickAdapter<GroupChatInfo, BaseViewHolder> {
    public GroupAdapter(List<GroupChatInfo> data) {
        super(R.layout.layout_item_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupChatInfo item) {
        helper.setText(R.id.name, item.getMemberNames());

        AvatarGenerator.loadGroupAvatar(mContext, (FaceImageView) helper.getView(R.id.image), item);
    }
}
