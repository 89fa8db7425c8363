package vchat.contacts.recommended.contract;

import java.util.ArrayList;

import vchat.common.entity.RecommendUser;
import vchat.common.mvp.ForegroundView;

public interface TagRecommendedContract$View extends ForegroundView {
    /**
     * refresh is passed through from loadRecommended so the view can tell a first page from a
     * later one.
     */
    void showUsers(boolean refresh, ArrayList<RecommendUser> users);

    void showLoadError();
}
