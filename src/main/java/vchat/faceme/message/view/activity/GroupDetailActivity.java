/*
 * Shows a group chat's detail screen with avatar, name, member preview grid, a switch and an exit
 * button, all fed by GroupDetailPresenter. initView reads the group id from the launching Intent,
 * registers with EventBus and requests the group info. The presenter answers through
 * loadDataSuccess, which fills the views and builds the grid. The group is loaded again on every
 * onResume and on member, group info or user change events. The screen closes on exitSuccess or
 * when a remove event names this group, and onDestroy unregisters from EventBus.
 */
package vchat.faceme.message.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinotia.deercommon.utils.StatusBarUtil;
import com.kevin.core.imageloader.FaceImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.common.base.view.TitleBaseActivity;
import vchat.common.entity.TransmitResourceBean;
import vchat.common.event.GroupChatInfoChangeEvent;
import vchat.common.event.GroupChatInfoRemoveEvent;
import vchat.common.event.GroupChatMemberChangeEvent;
import vchat.common.event.GroupEnterMissUserEvent;
import vchat.common.event.UserInfoChangeEvent;
import vchat.common.manager.UserManager;
import vchat.common.model.GroupChatInfo;
import vchat.common.mvp.ExecPresenter;
import vchat.common.util.AvatarGenerator;
import vchat.common.widget.CommonToast;
import vchat.common.widget.dialog.TipsDialog;
import vchat.faceme.message.R;
import vchat.faceme.message.R2;
import vchat.faceme.message.bean.MemberInfo;
import vchat.faceme.message.contract.GroupDetailContract;
import vchat.faceme.message.presenter.GroupDetailPresenter;
import vchat.faceme.message.view.widget.ItemMembers;
import vchat.faceme.message.widget.ExitFromGroupDialog;

/**
 * Other modules open this screen through ARouter with this path, passing the long
 * "group_chat_groupid" and the string "targetId" extras.
 */
@Route(path = "/message/group_detail")
public class GroupDetailActivity extends TitleBaseActivity<GroupDetailPresenter> implements GroupDetailContract.View {
    /**
     * Request code for ChangeGroupNameActivity; onActivityResult acts only on results that carry
     * it.
     */
    private static final int REQUEST_CHANGE_NAME = 1;

    @BindView(R2.id.image)
    FaceImageView image;
    @BindView(R2.id.name)
    TextView name;

    @BindView(R2.id.members)
    ItemMembers members;

    @BindView(R2.id.mute_image)
    SwitchCompat muteImage;
    @BindView(R2.id.delete_remove)
    TextView deleteRemove;

    private String targetId;
    private long groupId;
    /**
     * Last switch state this screen knows of; the change listener compares against it so only real
     * changes reach the presenter.
     */
    private boolean muted = false;
    /**
     * Set only by loadDataSuccess; onViewClicked and onActivityResult read its id and remark name,
     * so they depend on a load having finished first.
     */
    private GroupChatInfo groupChatInfo;

    @BindView(R2.id.iv_edit_name)
    ImageView ivEditName;
    @BindView(R2.id.ll_name)
    LinearLayout llName;

    private void loadData() {
        mPresenter.loadGroupInfo(groupId);
    }
    @Override
    protected int getContentLayout() {
        return R.layout.activity_group_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        targetId = getIntent().getStringExtra("targetId");
        // Defaults to 0 when the extra is missing, and every load and event match then uses 0.
        groupId = getIntent().getLongExtra("group_chat_groupid", 0);

        getToolbar().setLeftTitle(getString(R.string.group_chat_info));
        // setChecked in loadDataSuccess also fires this listener, but muted is updated first, so
        // the states match and nothing is sent; only a user toggle differs and triggers
        // updateGroupChatSetting.
        muteImage.setOnCheckedChangeListener((view, isChecked) -> {
            if (muted != isChecked) {
                mPresenter.updateGroupChatSetting(groupId, isChecked);
            }
            muted = isChecked;
        });
        loadData();
    }

    @Override
    public void exitSuccess() {
        finish();
    }

    @Override
    public void loadDataSuccess(GroupChatInfo groupInfo, List<MemberInfo> datas) {
        // Nothing is drawn if either part of the load result is missing.
        if (groupInfo == null|| datas== null) return;
        // originDatas keeps every member for ItemMembers, while datas is trimmed in place to the
        // preview shown in the grid.
        List<MemberInfo> originDatas = new ArrayList<>();
        originDatas.addAll(datas);
        final int memCount = datas.size();
        groupChatInfo = groupInfo;
        // The switch state comes from groupInfo.isGroup().
        muted = groupInfo.isGroup();
        muteImage.setChecked(muted);
        AvatarGenerator.loadGroupAvatar(this, image, groupInfo);
        name.setText(groupInfo.getMemberNames());

        getToolbar().setRightImage1(R.mipmap.message_share_group);
        // The share button wraps the local group id in a TransmitResourceBean and opens the
        // transmit search screen with it.
        getToolbar().rightImage1Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TransmitResourceBean bean = new TransmitResourceBean(new TransmitResourceBean.LocalResource(groupId));
                Postcard postcard = ARouter.getInstance().build("/contacts/search/transmit");
                postcard.withParcelable("key_resource_bean", bean);
                postcard.navigation(v.getContext());

            }
        });

        getToolbar().setLeftTitle(groupInfo.getMemberNames());
        getToolbar().getLeftSecondTitle().setVisibility(View.VISIBLE);
        // The count is taken before trimming, so it shows all members, not the preview size.
        getToolbar().getLeftSecondTitle().setText("(" + datas.size() + ")");

        // isOwner is true only when user info exists and groupInfo.getCreateTime() equals its
        // userId; it picks the grid layout and whether the name can be edited.
        boolean isOwner = UserManager.getInstance().getUserInfo() != null &&
                groupInfo.getCreateTime() == UserManager.getInstance().getUserInfo().userId;
        boolean isFull = false;
        // Owner grid: with 12 members isFull is false, datas is cut to 8, then add and remove
        // entries make 10 cells, while originDatas holds 14.
        if (isOwner) {
            //如果是群主，由于要加上添加、删除两个入口，因此多一个显示
            isFull = memCount <= 8;
            if (!isFull) {
                // Clearing the subList removes those items from datas itself.
                datas.subList(8, memCount).clear();
            }
            // type 1: add entry, type 2: remove entry
            datas.add(new MemberInfo(1));
            originDatas.add(new MemberInfo(1));
            // The remove entry is added only when the group has more than one member.
            if(memCount > 1){
                datas.add(new MemberInfo(2));
                originDatas.add(new MemberInfo(2));
            }
        } else {
            // 不是群主时候，不能修改群名称
            llName.setEnabled(false);
            ivEditName.setVisibility(View.GONE);
            // Non-owner grid: with 9 members isFull is true and nothing is cut, so 9 members plus
            // the add entry make 10 cells; with 12 members the list is cut to 9.
            isFull = memCount <= 9;
            if (!isFull) {
                datas.subList(9, memCount).clear();
            }
            datas.add(new MemberInfo(1));
            originDatas.add(new MemberInfo(1));
        }
        // hideMore gets isFull, which is true when every member fits in the preview.
        members.setGroupId(groupInfo.getId())
                .hideMore(isFull)
                .setOriginData(originDatas)
                .setData(datas);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored.
        if (Activity.RESULT_OK != resultCode) return;
        if (requestCode == REQUEST_CHANGE_NAME) {
            //当改名以后，直接从当前界面中获取到处理结果
            String result = data.getStringExtra("key");
            // The new name is sent to the presenter and shown at once, without waiting for a
            // reload.
            mPresenter.changeGroupName(groupChatInfo.getId(),result);
            name.setText(result);
            CommonToast.showShortToast(getString(R.string.common_text_modified));
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GroupChatMemberChangeEvent event) {
        // The event's member map is keyed by group id; only changes for this group cause a reload.
        if (event.getMemberMap().containsKey(groupId)) {
            mPresenter.loadGroupInfo(groupId);
        }
    }

    @Override
    public void updateGroupChatSettingSuccess() {
    }

    @OnClick({R2.id.ll_name, R2.id.delete_remove})
    public void onViewClicked(View view) {
        final int resId = view.getId();
        if (resId == R.id.ll_name) {
            // The current remark name goes out under "key", and the edited name comes back under
            // the same key in onActivityResult.
            startActivityForResult(new Intent(GroupDetailActivity.this, ChangeGroupNameActivity.class)
                            .putExtra("key", groupChatInfo.getRemarkName())
                    , REQUEST_CHANGE_NAME);
        } else if (resId == R.id.delete_remove) {
            ExitFromGroupDialog dialog = new ExitFromGroupDialog(this).show(false,false);
            // Leaving calls the presenter to exit the group; exitSuccess then closes this screen.
            dialog.setOnLeaveListener(v -> {
                mPresenter.exitFromGroup(groupChatInfo.getId());
                dialog.dismiss();
            });
        }
    }

    @Override
    protected int setStatusBarColor() {
        StatusBarUtil.setLightMode(this);
        return R.color.common_white;
    }

    @Override
    public void onExecStart(ExecPresenter.Exec<?> exec) {

    }

    @Override
    public void onExecEnd(ExecPresenter.Exec<?> exec) {

    }

    @Override
    protected @Nullable
    GroupDetailPresenter createPresenter() {
        return new GroupDetailPresenter();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GroupChatInfoRemoveEvent event) {
        if (event.getChatIds().contains(groupId)) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GroupChatInfoChangeEvent event) {
        if (event.getChatIds().contains(groupId)) {
            mPresenter.loadGroupInfo(groupId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GroupEnterMissUserEvent event) {
        // Shows a tip that cannot be cancelled, with no title and no cancel text, when this group
        // reports users who could not be added.
        if (event.getGroupId() == groupId) {
            TipsDialog.TipsDialogBuilder builder = TipsDialog.builder();
            builder.setTitleText(null);
            builder.setCancelable(false);
            builder.setContentText(R.string.invite_user_to_group_miss_some);
            builder.setCancelText(null);
            TipsDialog dialog = builder.build(this);
            dialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads again each time the screen returns to the front, for example after
        // ChangeGroupNameActivity closes.
        mPresenter.loadGroupInfo(groupId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoChangeEvent event) {
        // Reloads on every user info change, with no group filter.
        mPresenter.loadGroupInfo(groupId);
    }

}
