/*
 * Declares the group member list contract: the presenter loads a group by id, and the view
 * receives the group info with its member list.
 */
package vchat.faceme.message.contract;

import java.util.List;

import vchat.common.model.GroupChatInfo;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.ForegroundView;
import vchat.faceme.message.bean.MemberInfo;

public interface GroupMemberContract {
    /**
     * The Model declares no methods, so the presenter's load is not routed through it.
     */
    interface Model {

    }

    interface View extends ForegroundView {
        void loadDataSuccess(GroupChatInfo chatInfo, List<MemberInfo> list);

        @Override
        void onExecEnd(ExecPresenter.Exec<?> exec);

        @Override
        void onExecStart(ExecPresenter.Exec<?> exec);
    }

    interface Presenter {
        void loadGroupInfo(long gid);
    }
}
