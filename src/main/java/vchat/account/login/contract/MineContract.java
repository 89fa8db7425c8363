package vchat.account.login.contract;

import java.util.List;
import vchat.account.login.bean.MineOperationResponse;
import vchat.common.entity.VoiceContent;
import vchat.common.entity.response.TaskListResponse;
import vchat.common.manager.VipManager;
import vchat.common.mvp.ForegroundView;

/**
 * MVP contract of the screen: its presenter and view.
 */
public final class MineContract {

    private MineContract() {
    }

    public interface View extends ForegroundView {
        void onVoiceSayHiData(List<VoiceContent> sayHiList, List<VoiceContent> diyVoiceList);

        void showMineOperationList(MineOperationResponse mineOperationResponse);

        void fetchVipInfoSuccess(VipManager.VipInfo vipInfo);

        /**
         * The visitor count arrives as a long, not an int.
         */
        void getVisitorSuccess(long nums);

        /**
         * 初始化签到相关数据
         */
        void initSignIn(TaskListResponse taskData);

        /**
         * The total like count and the effective like count are passed as separate values.
         */
        void updateLikeUserNum(int likeNum, int effectiveLikeNum);
    }
}
