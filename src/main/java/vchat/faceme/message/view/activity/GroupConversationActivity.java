/*
 * Runs a group conversation on top of ConversationActivity, filling its hooks with group-specific
 * behaviour. getIntentData resolves the group's target id, and getTargetInfo asks the presenter
 * for the group info. onGetGroupInfoSuccess stores that info, fills the toolbar and checks
 * membership; on the first load only, it also loads messages and syncs the group. The member, info
 * and user change handlers re-request the group info with mOnlyUpdateGroupInfo set, so the answer
 * refreshes the header without reloading messages. Removal of the group closes the screen, and
 * isInGroup enables or disables the links to the group detail page.
 */
package vchat.faceme.message.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kevin.core.utils.LogUtil;

import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.common.constant.Values;
import vchat.common.entity.ChargeInfo;
import vchat.common.event.GroupChatInfoChangeEvent;
import vchat.common.event.GroupChatInfoRemoveEvent;
import vchat.common.event.GroupChatMemberChangeEvent;
import vchat.common.greendao.im.ImCallMessageBean;
import vchat.common.greendao.im.ImCardInfoBean;
import vchat.common.greendao.im.IntimateDegreeBean;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.manager.SchemeManager;
import vchat.common.model.GroupChatInfo;
import vchat.common.model.GroupChatMember;
import vchat.common.widget.CommonToast;
import vchat.faceme.message.R;
import vchat.faceme.message.model.MessageModleImpl;
import vchat.faceme.message.presenter.GroupConversationPresenterImpl;
import vchat.faceme.message.view.adapter.ConversationAdapter;
import vchat.faceme.message.view.iv.IContralPanel;
import vchat.faceme.message.view.iv.IGroupConView;

/**
 * This is the path GroupChatActivity builds when a group row is tapped, with the group's id in the
 * "targetId" extra.
 */
@Route(path = "/message/groupconversation/detail")
public class GroupConversationActivity extends ConversationActivity<GroupConversationPresenterImpl> implements IGroupConView, IContralPanel, ConversationAdapter.IMessageHandler {

    /**
     * Assigned directly from each group info answer, so it is null until a non-null answer
     * arrives. The click and event handlers return early while it is null.
     */
    GroupChatInfo<? extends GroupChatMember> mGroupInfo;

    /**
     * Set to true just before an event-driven refresh. onGetGroupInfoSuccess then skips the
     * message reload and clears the flag; onGetGroupInfoFailed clears it as well.
     */
    boolean mOnlyUpdateGroupInfo = false;

    @Override
    public void setButtonStatus(int status) {
        // Status 1 shows the add-friend button and sets the toolbar's group detail icon. Any other
        // value only hides the button and leaves the toolbar image as it was.
        if (1 == status) {
            ivAddFriend.setVisibility(View.VISIBLE);
            mToolbar.setRightImage1(R.mipmap.group_detail_icon);
        } else {
            ivAddFriend.setVisibility(View.GONE);
        }
    }

    @Override
    void beforNotifyAfterGetMessageList() {

    }

    @Override
    void afterFirstGetMessageList() {
        // Runs after the first message list arrives. isRefresh is cleared before the history
        // request, so that request runs with the flag off.
        isRefresh = false;
        getPresenter().getHistoryMessage(mData, mTargetId, mLatestTime, 10);
        getPresenter().checkKeyworkAnimation(mType, mData);
    }

    public void getGroupInfo(String targetId) {
        getPresenter().getGroupInfo(targetId);
    }


    @Override
    void checkIntimateDegree(IntimateDegreeBean unreadMine) {
        return;
    }

    @Override
    void getIntentData(Intent intent) {
        // The type is set even when the intent is null. An explicit "targetId" extra takes
        // precedence. The scheme URI's "targetId" parameter is read only when the extra is null or
        // empty, and it can itself leave mTargetId null. The enter-conversation event is sent only
        // for a non-null intent.
        mType = Values.groupConversationType;
        if (intent != null) {
            mTargetId = intent.getStringExtra("targetId");
            if (TextUtils.isEmpty(mTargetId)) {
                Uri uri = SchemeManager.getInstance().getSchemeUri(intent);
                if (uri != null) {
                    String id = SchemeManager.getInstance().getQueryParam(uri, "targetId");
                    mTargetId = id;
                }
            }
            sendEnterConversationEvent();
        }

    }

    @Override
    Object getTargetBean() {
        return mGroupInfo;
    }

    @Override
    void getTargetInfo() {
        // Member change events refresh through this hook, which resolves to the same presenter
        // call as getGroupInfo.
        getGroupInfo(mTargetId);
    }

    @Override
    protected void resetView() {
        setButtonStatus(2);
    }

    @Override
    public void onSendMsgSuccess(boolean isSendSuccess) {
        super.onSendMsgSuccess(isSendSuccess);
    }

    @Override
    public void onUpdateMessage(int result) {
        super.onUpdateMessage(result);
    }

    @Override
    public void onGetMessageInfoSuccess(DisplayMessage msg) {
        super.onGetMessageInfoSuccess(msg);
    }

    @Override
    public void onAddMsgToList() {
        super.onAddMsgToList();
    }

    @Override
    public void onGetMessageListSuccess(List<DisplayMessage> msgList) {
        super.onGetMessageListSuccess(msgList);

    }

    @Override
    public void onGetMessageListFailed() {
        super.onGetMessageListFailed();
    }

    @Override
    public void onGetCommonWords() {

    }

    @Override
    public String getUserName() {
        // Relies on mGroupInfo having been set by a non-null group info answer.
        return mGroupInfo.getRemarkName();
    }

    @Override
    public void getHelloContent() {

    }

    @Override
    public void onRecordVoiceFinish(String recordFilePath, long timeStamp) {

    }

    @Override
    public void onGotoVideoRecord() {
        mPresenter.goVideoRecord(mType, mTargetId, -1L, null);
    }

    @Override
    public void getTagId(int tagId) {

    }

    @Override
    public void onUpdateUploadProgress(DisplayMessage remoteMessage, int progress) {
        super.onUpdateUploadProgress(remoteMessage, progress);
    }

    @Override
    public void onLikeUser() {

    }

    @Override
    public boolean needPromoteAccostCount() {
        return false;
    }

    @Override
    public void hideSayHiAccostView() {

    }

    @Override
    public void onClickTipItem() {

    }

    @Override
    public void handleCall(UserBase user, ImCallMessageBean.CallType callType) {

    }

    @Override
    public void onClickUpgradeVersion() {

    }

    @Override
    public void softKeyboardHide() {

    }

    @Override
    public UserBase getUserBase() {
        return null;
    }

    @Override
    public void softKeyboardShow() {

    }

    @Override
    public ChargeInfo getChargeInfo() {
        return null;
    }

    @Override
    public void onGetGroupInfoSuccess(GroupChatInfo groupChatInfo) {
        // Stored before the null check, so a null answer clears earlier info. A null answer also
        // leaves the screen and mOnlyUpdateGroupInfo untouched.
        mGroupInfo = groupChatInfo;
        if (mGroupInfo != null) {
            mAdapter.setInfo(groupChatInfo, mType);
            tvNickname.setText(mGroupInfo.getMemberNames());
            mToolbar.getLeftTitleImage().setVisibility(View.VISIBLE);
            mToolbar.getLeftSecondTitle().setVisibility(View.VISIBLE);
            // Shows the member count in brackets; for example, a group with 4 members shows "(4)".
            mToolbar.getLeftSecondTitle().setText("(" + mGroupInfo.getMembers().size() + ")");
            mToolbar.getLeftSecondTitle().setTextColor(ContextCompat.getColor(this, R.color.white));
            if (mGroupInfo.isGroup()) {
                mToolbar.getLeftTipImage().setVisibility(View.VISIBLE);
                // 判断群消息免打扰
                mToolbar.getLeftTipImage().setImageResource(R.mipmap.mute_icon);
            } else {
                mToolbar.getLeftTipImage().setVisibility(View.GONE);
            }
            // isInGroup is the matching view callback; it sets the button and the detail
            // listeners.
            getPresenter().checkIsInGroup(groupChatInfo.getId());

            // On a first load, messages are fetched and the group is synced. On an event-driven
            // refresh, both are skipped and the flag is reset. For example, a member change sets
            // the flag and runs getTargetInfo; this method then updates the header only, and the
            // flag returns to false, so the next answer counts as a full load.
            if (!mOnlyUpdateGroupInfo) {
                getMessageList();
                getPresenter().syncGroupInfo(mTargetId);
            }
            mOnlyUpdateGroupInfo = false;
        }
    }

    @Override
    public void onGetGroupInfoFailed() {
        mOnlyUpdateGroupInfo = false;
        // The group sync is still requested before finish closes the screen, even though the info
        // could not be loaded.
        getPresenter().syncGroupInfo(mTargetId);
        finish();
    }

    /**
     * Both the nickname and the toolbar title image open the group detail page with the target id
     * and the numeric group id. Calling this again replaces the earlier listeners instead of
     * adding more.
     */
    private void setListener() {
        tvNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGroupInfo == null) {
                    return;
                }
                Postcard p = ARouter.getInstance().build("/message/group_detail");
                p.withString("targetId", mTargetId);
                p.withLong("group_chat_groupid", mGroupInfo.getId());
                p.navigation();
            }
        });
        mToolbar.getLeftTitleImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGroupInfo == null) {
                    return;
                }
                Postcard p = ARouter.getInstance().build("/message/group_detail");
                p.withString("targetId", mTargetId);
                p.withLong("group_chat_groupid", mGroupInfo.getId());
                p.navigation();
            }
        });
    }

    @Override
    public void isInGroup(boolean isInGroup) {
        // Members get the detail button and listeners. Non-members lose the button and both header
        // listeners, so the header no longer opens the detail page; the ivAddFriend listener
        // stays, but its button is hidden.
        if (isInGroup) {
            setButtonStatus(1);
            setListener();
        } else {
            setButtonStatus(2);
            tvNickname.setOnClickListener(null);
            mToolbar.getLeftTitleImage().setOnClickListener(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupMemberChange(GroupChatMemberChangeEvent event) {
        // The member map is looked up by this group's id, so changes to other groups are ignored.
        // Events that arrive before the group info has loaded are ignored too.
        if (mGroupInfo != null && event.getMemberMap().containsKey(mGroupInfo.getId())) {
            mOnlyUpdateGroupInfo = true;
            getTargetInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupInfoChange(GroupChatInfoChangeEvent event) {
        if (mGroupInfo != null && event.getChatIds().contains(mGroupInfo.getId())) {
            mOnlyUpdateGroupInfo = true;
            getGroupInfo(mTargetId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupRemove(GroupChatInfoRemoveEvent event) {
        // Closes the conversation only when this group's id is among the removed chat ids.
        if (mGroupInfo != null && event.getChatIds().contains(mGroupInfo.getId())) {
            LogUtil.d("alex_groupconversation", "群被删除，退出聊天框");
            finish();
        }
    }

    @Override
    void setToolbarClickListener() {
        // The add-friend button opens the same detail page as the header. setListener then wires
        // the header too, before membership has been checked.
        ivAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGroupInfo == null) {
                    return;
                }
                Postcard p = ARouter.getInstance().build("/message/group_detail");
                p.withString("targetId", mTargetId);
                p.withLong("group_chat_groupid", mGroupInfo.getId());
                p.navigation();
            }
        });
        setListener();
    }

    @Override
    public void onClickGroupSharedCard(ImCardInfoBean cardInfoBean) {
        if (mGroupInfo == null) {
            return;
        }
        // A shared card for the group that is already open shows a toast instead of the
        // ConversationActivity handling. Cards for other groups go to ConversationActivity.
        if (mGroupInfo.getId() == cardInfoBean.groupId) {
            CommonToast.showShortToast(R.string.conversion_group_share_card_joined_tip);
            return;
        }
        super.onClickGroupSharedCard(cardInfoBean);
    }

    @Override
    boolean needRemoteMessage() {
        return true;
    }

    @Override
    void setRightButton() {

    }

    @Override
    void onGetMessage(DisplayMessage message) {

    }

    @Override
    public void onSendMessageError() {

    }

    @Override
    @Nullable
    protected GroupConversationPresenterImpl createPresenter() {
        MessageModleImpl messageModle = new MessageModleImpl(this);
        return new GroupConversationPresenterImpl(this, messageModle);
    }

    @Override
    protected void onCreateExtendPresenters() {
        super.onCreateExtendPresenters();
    }

    /**
     * Only the first 5 members are checked. For example, if the ids match only the 7th member,
     * count reaches 5 after the 5th member and the method returns without refreshing. A match
     * refreshes once and stops, so several changed members still cause a single request.
     */
    @Override
    void userChangeAction(Set<Long> ids) {
        // 头像或昵称更新了，重新获取群信息，更新页面
        if (mGroupInfo == null || mGroupInfo.getMembers() == null || mGroupInfo.getMembers().size() <= 0) {
            return;
        }

        int count = 0;
        for (GroupChatMember groupChatMember : mGroupInfo.getMembers()) {
            if (ids.contains(groupChatMember.getUserId())) {
                mOnlyUpdateGroupInfo = true;
                getGroupInfo(mTargetId);
                return;
            }
            count++;
            if (count == 5) {
                return;
            }
        }
    }

    @Override
    public void clickGroupTipUser(GroupChatMember groupChatMember) {

    }

    @Override
    void inRoomWarning() {
        return;
    }

    @Override
    public void onInRoomHint() {

    }
}
