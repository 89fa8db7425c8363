package vchat.contacts.match.contract;

import vchat.common.entity.LureInfo;
import vchat.common.entity.RecommendUser;
import vchat.common.mvp.ForegroundPresenter;

/**
 * Operations the match screen's view may call; the presenter reports results back through
 * MatchContract$View.
 */
public abstract class MatchContract$Presenter extends ForegroundPresenter<MatchContract$View> {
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
