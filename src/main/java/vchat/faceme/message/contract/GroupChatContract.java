/*
 * Declares the model, view and presenter for the group chat screen. It covers labels, recommended
 * groups, the unread count, clearing unread text and joining a group. Unlike the gift contracts,
 * Presenter here is a plain interface with no base presenter class, so an implementation supplies
 * its own link to the View.
 */
package vchat.faceme.message.contract;

import android.content.Context;

import java.util.List;

import vchat.common.callback.IRequestCallBack;
import vchat.common.entity.response.RecommendGroupResponse;
import vchat.common.model.GroupChatInfo;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.ForegroundView;

public interface GroupChatContract {

    /**
     * The model returns its recommendation result through the IRequestCallBack rather than a
     * return value.
     */
    interface Model {
        void getRecommend(Context context, IRequestCallBack back);
    }

    interface View extends ForegroundView {

        void getCountSuccess(int msgsCount);

        void getRecommendSuccess(RecommendGroupResponse groupInfo);

        /**
         * Failure is reported as a message string only, with no error code.
         */
        void getRecommendFailed(String errMsg);

        void loadLabelsSuccess(RecommendGroupResponse groupResponse);

        void loadMyGroupsSuccess(List<GroupChatInfo> chatInfos);

        /**
         * Echoes the joined group's id so the view can tell which join finished.
         */
        void joinGroupSuccess(long groupId);

        @Override
        void onExecEnd(ExecPresenter.Exec<?> exec);

        @Override
        void onExecStart(ExecPresenter.Exec<?> exec);
    }

    interface Presenter {

        void getLabels();

        void getRecommend();

        void clearUnreadText();

        void getUnreadCount();

        void joinGroup(long groupId);
    }
}
