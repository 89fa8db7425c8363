package vchat.contacts.match.contract;

import vchat.common.entity.LureInfo;
import vchat.common.entity.ProductInfo;
import vchat.common.entity.RecommendUser;
import vchat.common.entity.response.MatchData;
import vchat.common.manager.VipManager;
import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.ForegroundView;

/**
 * Contract of the swipe-card match screen.
 */
public interface MatchContract {

    /**
     * Operations the match screen's view may call; the presenter reports results back through
     * View.
     */
    public abstract class Presenter extends ForegroundPresenter<View> {
        public abstract void cancelMatch();

        public abstract LureInfo getLureInfo();

        public abstract boolean isMatching();

        public abstract boolean likeUser(RecommendUser recommendUser, int i);

        public abstract void loadMatches();

        public abstract void setAutoMatch(boolean enabled);

        public abstract void setMatchState(boolean matching, int i);

        public abstract void startMatch();

        public abstract void stopMatch();

        public abstract void fetchVipInfo();
    }

    /**
     * Callbacks that a Presenter uses to update the match screen.
     */
    public interface View extends ForegroundView {
        void showEmpty();

        void showLikeResult(RecommendUser recommendUser, int i, ProductInfo productInfo);

        void showMatchData(MatchData matchData);

        void showMatchResult(MatchData matchData);

        void showVipInfo(VipManager.VipInfo vipInfo, boolean update);
    }
}
