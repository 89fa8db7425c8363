package vchat.contacts.recommended.contract;

import java.util.ArrayList;

import vchat.common.entity.RecommendCategory;
import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.ForegroundView;

public interface RcmdContract {

    /**
     * View side that receives the array of tag names to display.
     */
    public interface View extends ForegroundView {
        void showTagNames(String[] names);
    }

    /**
     * Presenter contract for RcmdContract.View: loads categories and exposes them together with their
     * tag names.
     */
    public abstract class Presenter extends ForegroundPresenter<View> {
        public abstract void loadCategories();

        public abstract ArrayList<RecommendCategory> getCategories();

        public abstract String[] getTagNames();
    }
}
