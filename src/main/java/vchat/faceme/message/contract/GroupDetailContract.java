/*
 * Declares the group detail contract. The model loads a GroupChatInfo from a StorageContext, and
 * the presenter loads, leaves, renames and updates settings. The view gets the info together with
 * its member list, plus success callbacks for leaving and settings changes.
 */
package vchat.faceme.message.contract;

import java.util.List;

import vchat.common.model.GroupChatInfo;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.ForegroundView;
import vchat.common.mvp.StorageContext;
import vchat.faceme.message.bean.MemberInfo;

public interface GroupDetailContract {
    interface Model {
        /**
         * The id here is a String, while every Presenter method takes a long gid, so callers
         * convert between the two.
         */
        GroupChatInfo loadGroupInfo(StorageContext context, String id);
    }

    interface View extends ForegroundView {
        void loadDataSuccess(GroupChatInfo chatInfo, List<MemberInfo> list);

        void exitSuccess();

        void updateGroupChatSettingSuccess();

        @Override
        void onExecEnd(ExecPresenter.Exec<?> exec);

        @Override
        void onExecStart(ExecPresenter.Exec<?> exec);
    }

    interface Presenter {
        void loadGroupInfo(long gid);

        void exitFromGroup(long gid);

        void changeGroupName(long gid, String name);

        /**
         * The boolean is passed through unnamed; the setting it switches is decided by the
         * implementation.
         */
        void updateGroupChatSetting(long gid, boolean b);
    }
}
