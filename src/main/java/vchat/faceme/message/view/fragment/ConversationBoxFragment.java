package vchat.faceme.message.view.fragment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.brinotia.deercommon.ui.EmptyView;
import com.brinotia.deercommon.ui.FaceToolbar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.common.callback.IRequestCallBack;
import vchat.common.event.ConversationListUnreadCountEvent;
import vchat.common.event.UserInfoChangeEvent;
import vchat.common.im.bean.DisplayConversation;
import vchat.common.manager.UserManager;
import vchat.faceme.message.R;

/**
 * Message-box variant of the conversation list. It shows only the conversations the presenter
 * counts as box conversations, and it leaves the push, box-count, new-message and removal hooks
 * empty.
 */
public class ConversationBoxFragment extends BaseConversationFragment implements IRequestCallBack {

    String mEnteredTargetId = "";
    EmptyView mEmptyView;

    @Override
    public void setViewAttrs() {
        setIsInMessageBox(true);
        setLeftTitle(R.string.lounge);
        setLeftTitleColor(R.color.common_text_color_main);
        setToolBarBGColor(R.color.white);
        setRecycleViewBG(R.color.white);
        FaceToolbar toolBar = getToolBar();
        if (toolBar != null) {
            // Back finishes the host by casting mContext to Activity, so this fragment must sit in
            // an Activity context.
            toolBar.leftClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) mContext).finish();
                }
            });
        }
    }

    @Override
    ArrayList<DisplayConversation> dataHandle(ArrayList<DisplayConversation> converstions) {
        ArrayList<DisplayConversation> newconverstions = new ArrayList<>();
        for (DisplayConversation c : converstions) {
            if (mPresenter.isMessageBoxConversation(c)) {
                newconverstions.add(c);
            }
        }
        return newconverstions;
    }

    @Override
    void pushConversation(DisplayConversation newConversation) {
        //do nothing
    }

    @Override
    void addBoxConversation(DisplayConversation newConversation) {
        //do nothing
    }

    @Override
    void updateBoxUnreadCount(String newMsgTargetId) {
        //do nothing
    }

    @Override
    void newMessageComing(String newMsgTargetId) {
        //do nothing
    }

    @Override
    void recordEnterItem(DisplayConversation item) {
        // Remembers the target id of the last opened conversation. It stays empty until an item is
        // entered.
        mEnteredTargetId = item.getTargetId();
    }

    @Override
    void removeBoxFriendConversation(String boxFriendConversationTagetId) {
        //do nothing
    }


    @Override
    public void noDataShow() {
        // The EmptyView is created and added only once, then reused on later calls. The recycler
        // is kept visible alongside it.
        ViewGroup emptyView = getCustomEmptyView();
        if (mEmptyView == null) {
            mEmptyView = new EmptyView(mContext);
            mEmptyView.setImageResource(R.mipmap.contacts_detail_mis_profile);
            mEmptyView.setHintText(getString(R.string.lounge_is_empty));
            emptyView.addView(mEmptyView);
        }
        getRecyclerView().setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoChanged(UserInfoChangeEvent event) {
        Set<Long> userIds = new HashSet<>();
        // Any user info change refreshes only the current user's name and avatar, whatever the
        // event carries.
        userIds.add(UserManager.getInstance().getUserInfo().userId);
        resetNameAndAvatar(userIds);
    }

    @Override
    void setUnreadMsgCounts() {
        // Posts a bare ConversationListUnreadCountEvent with no count attached.
        ConversationListUnreadCountEvent event = new ConversationListUnreadCountEvent();
        EventBus.getDefault().post(event);
    }

    @Override
    public boolean setImmersionStatusBarPadding() {
        return false;
    }
}
