package vchat.contacts.recommended.contract;

import java.util.ArrayList;

import vchat.common.entity.RecommendCategory;
import vchat.common.mvp.ForegroundPresenter;

/**
 * Presenter contract for RcmdContract$View: loads categories and exposes them together with their
 * tag names.
 */
public abstract class RcmdContract$Presenter extends ForegroundPresenter<RcmdContract$View> {
    public abstract void loadCategories();

    public abstract ArrayList<RecommendCategory> getCategories();

    public abstract String[] getTagNames();
}
