package vchat.faceme.message.view.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kevin.core.imageloader.FaceImageView;

import java.util.ArrayList;
import java.util.List;

import vchat.common.entity.response.RecommendGroup;
import vchat.common.util.AvatarGenerator;
import vchat.faceme.message.R;

public class RecommendGroupAdapter extends BaseQuickAdapter<RecommendGroup, BaseViewHolder> {
    public RecommendGroupAdapter(List<RecommendGroup> data) {
        super(R.layout.layout_item_recommend_group, data);
    }

    /**
     * Collects member avatar URLs in member order for the combined avatar. Returns an empty array
     * when the member list is null. Expects getGroupInfo() to be non-null, which convert checks
     * first.
     */
    private String[] translate(RecommendGroup item) {
        List<String> result = new ArrayList<>();
        RecommendGroup.GroupInfoBean groupInfo = item.getGroupInfo();
        if (groupInfo.getMembers() != null) {
            for (int i = 0; i < groupInfo.getMembers().size(); i++) {
                result.add(groupInfo.getMembers().get(i).getAvatar());
            }
        }
        return result.toArray(new String[0]);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendGroup item) {
        // Nothing is bound for a row without group info.
        if (item.getGroupInfo() != null) {
            // An isIn of 0 means not joined: the button reads Join and stays enabled. Any other
            // value shows Joined and disables it. Taps go to the adapter's child click listener.
            helper
                    .setText(R.id.name, item.getGroupInfo().getName())
                    .setText(R.id.content, item.getMessage())
                    .addOnClickListener(R.id.join)
                    .setText(R.id.join, item.getIsIn() == 0 ? "Join" : "Joined");
            helper.getView(R.id.join).setEnabled(item.getIsIn() == 0);
            if (TextUtils.isEmpty(item.getMessage())) {
                helper.getView(R.id.content).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.content).setVisibility(View.VISIBLE);
            }
            // Without a group avatar URL, one image is composed from the members' avatars.
            if (item.getGroupInfo() == null || TextUtils.isEmpty(item.getGroupInfo().getAvatar())) {
                AvatarGenerator.loadCombinedAvatar(mContext, (FaceImageView) helper.getView(R.id.image), translate(item));
            } else {
                FaceImageView imageView = helper.getView(R.id.image);
                imageView.setImageUrl(item.getGroupInfo().getAvatar());
            }

        }
    }
}
