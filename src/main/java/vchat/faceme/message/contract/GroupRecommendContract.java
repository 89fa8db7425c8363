/*
 * Declares the group recommendation contract: the presenter loads recommendations and joins
 * groups, and the view gets the list and each joined group's id.
 */
package vchat.faceme.message.contract;

import java.util.List;

import vchat.common.entity.response.RecommendGroup;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.ForegroundView;
import vchat.faceme.message.bean.GroupInfo;

public interface GroupRecommendContract {
    interface Model {
        /**
         * Takes a primitive int array and returns GroupInfo, whereas the presenter takes Integer[]
         * and the view receives RecommendGroup.
         */
        List<GroupInfo> loadRecommend(int[] personality);
    }

    interface View extends ForegroundView {
        void loadRecommendSuccess(List<RecommendGroup> list);

        void joinGroupSuccess(long gid);

        @Override
        void onExecEnd(ExecPresenter.Exec<?> exec);

        @Override
        void onExecStart(ExecPresenter.Exec<?> exec);
    }

    interface Presenter {
        void loadRecommend(Integer[] ints);

        void joinGroup(long groupId);
    }
}
