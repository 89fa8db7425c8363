package vchat.contacts.match.contract;

import vchat.common.entity.ProductInfo;
import vchat.common.entity.RecommendUser;
import vchat.common.entity.response.MatchData;
import vchat.common.manager.VipManager;
import vchat.common.mvp.ForegroundView;

/**
 * Callbacks that a MatchContract$Presenter uses to update the match screen.
 */
public interface MatchContract$View extends ForegroundView {
    void showEmpty();

    void showLikeResult(RecommendUser recommendUser, int i, ProductInfo productInfo);

    void showMatchData(MatchData matchData);

    void showMatchResult(MatchData matchData);

    void showVipInfo(VipManager.VipInfo vipInfo, boolean update);
}
