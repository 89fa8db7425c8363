package vchat.faceme.message.view.adapter;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kevin.core.imageloader.FaceImageView;

import java.util.List;

import vchat.common.provider.ProviderFactory;
import vchat.faceme.message.R;
import vchat.faceme.message.bean.MemberInfo;

/**
 * Member grid in which type 1 and type 2 entries are action tiles, not people; any other type is a
 * member shown with an avatar URL.
 */
public class GroupMembersAdapter extends BaseQuickAdapter<MemberInfo, BaseViewHolder> {

    private long groupId;
    private boolean showName;

    public GroupMembersAdapter(List<MemberInfo> data) {
        super(R.layout.layout_item_group_member, data);
    }

    /**
     * Read when a tile is tapped, not when it is bound, so set it before any tap; until then the
     * tiles route with groupId 0.
     */
    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setShowName(boolean showName) {
        this.showName = showName;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MemberInfo item) {
        helper.setText(R.id.name, item.name);

        // Visibility is set on both branches because a recycled holder keeps whatever state it had
        // for its previous item.
        if (showName) {
            helper.getView(R.id.name).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.name).setVisibility(View.GONE);
        }

        if (item.type == 1) {
            FaceImageView imageView = helper.getView(R.id.avatar);
            imageView.setAsCircle();
            imageView.setImageResourceId(R.mipmap.message_add);

            // The add tile opens the option page with option 2, and the remove tile with option 3,
            // each carrying the current group id.
            helper.getView(R.id.avatar).setOnClickListener(view -> {
                Postcard postcard = ARouter.getInstance().build("/contacts/group/chat/option");
                postcard.withInt("group_chat_option", 2);
                postcard.withLong("group_chat_groupid", groupId);
                postcard.navigation();

            });
        } else if (item.type == 2) {
            FaceImageView imageView = helper.getView(R.id.avatar);
            imageView.setAsCircle();
            imageView.setImageResourceId(R.mipmap.message_reduce);
            helper.getView(R.id.avatar).setOnClickListener(view -> {
                Postcard postcard = ARouter.getInstance().build("/contacts/group/chat/option");
                postcard.withInt("group_chat_option", 3);
                postcard.withLong("group_chat_groupid", groupId);
                postcard.navigation();
            });
        } else {
            FaceImageView imageView = helper.getView(R.id.avatar);
            // Member avatars are decoded at a fixed 49dp square.
            imageView.setResizeSize(SizeUtils.dp2px(49), SizeUtils.dp2px(49));
            imageView.setAsCircle();
            imageView.setImageUrl(item.url);
            helper.getView(R.id.avatar).setOnClickListener(view -> {
                ProviderFactory.getInstance().getRelationProvider().setRelation(item.id, 5);
                Postcard postcard = ARouter.getInstance().build("/contacts/detail");
                postcard.withLong("user_id", item.id);
                postcard.navigation();
            });
        }


    }
}
