/*
 * Loads pages of recommended users for one category and hands them to the attached view. The page
 * counter is reset to 1 on refresh or advanced on load-more before the request is queued, read by
 * the background fetch, and stepped back if a load-more fails, so the next load-more asks for the
 * same page again.
 */
package vchat.contacts.recommended;

import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import vchat.common.entity.RecommendCategory;
import vchat.common.entity.response.RecommendUserResponse;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.LocaleException;
import vchat.contacts.recommended.contract.TagRecommendedContract;

public class TagRecommendedPresenter extends TagRecommendedContract.Presenter {
    /**
     * Page number sent with the next request; changed before each request and read when the fetch
     * runs.
     */
    int currentPage = 1;

    @Override
    public void loadRecommended(boolean refresh, RecommendCategory category) {
        if (refresh) {
            currentPage = 1;
        } else {
            ++currentPage;
        }
        exec(new ExecPresenter.Exec<RecommendUserResponse>(false) {
            @Override
            protected void onGetValueSuccessful(RecommendUserResponse recommendUserResponse) {
                if (!isViewAttached()) return;
                mView.showUsers(refresh, recommendUserResponse.getList());
            }

            @Override
            protected RecommendUserResponse fetchValueSync() throws Exception {
                HashMap<String, Object> map = new HashMap<>();
                // A category id of -100 sends no tag_id, so the request carries only the page.
                if (category.getId() != -100) {
                    map.put("tag_id", category.getId());
                }
                map.put("page", currentPage);
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/matche/user/userApi/recommend");
                builder.setParams(map);
                return builder
                        .buildSync(RecommendUserResponse.class).execute();
            }

            @Override
            protected void onGetValueError(@NotNull LocaleException e) {
                super.onGetValueError(e);
                // Only load-more undoes its increment; for example, a failed request for page 3
                // sets the counter back to 2, so the next load-more asks for 3 again. A failed
                // refresh leaves the counter at 1.
                if (!refresh) {
                    --currentPage;
                }
                if (!isViewAttached()) return;
                mView.showLoadError();
            }
        });

    }
}
