/*
 * Loads the recommendation categories from the server and turns them into tab titles for the view.
 * The first title is always a fixed "recommend" label from resources, and each category's tag
 * follows it. getTagNames returns null, so the view starts with no tabs and gets them only from
 * loadCategories. If the request fails, the view receives the single default title. The loaded
 * list stays in categories, and the view reads it by index to build each page's arguments.
 */
package vchat.contacts.recommended;

import com.kevin.core.app.KlCore;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import vchat.common.entity.RecommendCategory;
import vchat.common.entity.response.RecommendCategoryResponse;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.LocaleException;
import vchat.contacts.recommended.contract.RcmdContract;

public class RcmdBasePresenter extends RcmdContract.Presenter {
    /**
     * Read from the application context when the presenter is constructed; index 0 is reused as
     * the first title of every tab list sent to the view.
     */
    String[] defaultTabs = {KlCore.getApplicationContext().getString(vchat.contacts.R.string.common_text_recommend)};

    @Override
    public String[] getTagNames() {
        return null;
    }

    /**
     * Null until a successful load, so callers indexing into it must wait until showTagNames has
     * been delivered.
     */
    ArrayList<RecommendCategory> categories;

    @Override
    public ArrayList<RecommendCategory> getCategories() {
        return categories;
    }

    @Override
    public void loadCategories() {
        exec(new ExecPresenter.Exec<RecommendCategoryResponse>(false) {
            @Override
            protected RecommendCategoryResponse fetchValueSync() throws Exception {
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/matche/common/commonApi/recommendTags");
                // Runs synchronously inside the exec task and parses the body as
                // RecommendCategoryResponse.
                return builder.buildSync(RecommendCategoryResponse.class).execute();
            }

            @Override
            protected void onGetValueSuccessful(RecommendCategoryResponse value) {
                // A null response or a null list sends nothing to the view, so it keeps whatever
                // tabs it already had.
                if (value != null && value.getList() != null) {
                    categories = value.getList();
                    //通知UI更新
                    if (isViewAttached()) {
                        mView.showTagNames(buildTabTitles());
                    }
                }
            }

            @Override
            protected void onGetValueError(@NotNull LocaleException e) {
                super.onGetValueError(e);
                if (isViewAttached()) {
                    // On failure only the default tab is shown, and categories stays as it was.
                    mView.showTagNames(defaultTabs);
                }
            }
        });
    }

    /**
     * Slot 0 holds the default title and category i goes to slot i+1. For example, categories
     * [Music, Travel] give [default, "Music", "Travel"], and the fragment relies on this shift
     * when it reads get(index - 1).
     */
    private String[] buildTabTitles() {
        String[] result = new String[categories.size() + 1];
        result[0] = defaultTabs[0];
        int index = 1;
        for (RecommendCategory category : categories) {
            result[index++] = category.getTag();
        }
        return result;
    }
}
