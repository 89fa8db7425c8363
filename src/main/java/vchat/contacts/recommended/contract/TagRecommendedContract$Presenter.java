package vchat.contacts.recommended.contract;

import vchat.common.entity.RecommendCategory;
import vchat.common.mvp.ForegroundPresenter;

/**
 * refresh true restarts at the first page; false requests the next page of the category.
 */
public abstract class TagRecommendedContract$Presenter extends ForegroundPresenter<TagRecommendedContract$View> {
    public abstract void loadRecommended(boolean refresh, RecommendCategory category);
}
