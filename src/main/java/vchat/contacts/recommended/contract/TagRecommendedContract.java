package vchat.contacts.recommended.contract;

import java.util.ArrayList;

import vchat.common.entity.RecommendCategory;
import vchat.common.entity.RecommendUser;
import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.ForegroundView;

public interface TagRecommendedContract {

    public interface View extends ForegroundView {
        /**
         * refresh is passed through from loadRecommended so the view can tell a first page from a
         * later one.
         */
        void showUsers(boolean refresh, ArrayList<RecommendUser> users);

        void showLoadError();
    }

    /**
     * refresh true restarts at the first page; false requests the next page of the category.
     */
    public abstract class Presenter extends ForegroundPresenter<View> {
        public abstract void loadRecommended(boolean refresh, RecommendCategory category);
    }
}
