/*
 * Requests post lists, deletes posts and toggles likes over REST, each in an Exec whose
 * fetchValueSync makes the blocking call and whose callbacks handle the outcome. Both list loaders
 * go through fetchContentList, which can first fetch and cache banners and then asks for a page of
 * ten. The loadingContent and likeLoading flags drop new list or like requests while one of that
 * kind is pending, and each flag is cleared in both callbacks.
 */
package vchat.square.presenter;

import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import vchat.common.entity.KBanner;
import vchat.common.entity.response.BannerListResponse;
import vchat.common.manager.UserManager;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.LocaleException;
import vchat.common.widget.CommonToast;
import vchat.square.contract.ContentListContract;
import vchat.square.model.DynamicContent;
import vchat.square.model.DynamicContentData;

public class ContentListPresenter extends ContentListContract.Presenter {

    /**
     * True from the start of fetchContentList until its success or error callback; a refresh
     * issued while a load-more is pending is dropped, not queued.
     */
    private boolean loadingContent;

    /**
     * Filled inside a content request once needBanner is on, then reused; a null or empty result
     * leaves it to be fetched again on the next load.
     */
    private List<KBanner> bannerList;

    private boolean needBanner;

    public void setNeedBanner(boolean state) {
        this.needBanner = state;
    }

    /**
     * 获取内容列表
     */
    private void fetchContentList(long id, long createTime, int pageSize, String requestUrl) {
        if (loadingContent) {
            return;
        }
        loadingContent = true;
        exec(new ExecPresenter.Exec<DynamicContentData>(false) {
            @Override
            protected DynamicContentData fetchValueSync() {
                // 加载Banner
                if (needBanner && (bannerList == null || bannerList.size() == 0)) {
                    RestClientBuilder builder = RestClient.builder();
                    builder.setUrl("/matche/common/commonApi/GetBannerList");
                    builder.addParam("location", "user");
                    BannerListResponse response = builder.buildSync(BannerListResponse.class)
                            .getMethod();
                    bannerList = response.getList();
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("content_user_id", id);
                params.put("last_create_time", createTime);
                params.put("page_size", pageSize);
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl(requestUrl);
                builder.setParams(params);
                return builder.buildSync(DynamicContentData.class)
                        .getMethod();
            }

            @Override
            protected void onGetValueSuccessful(DynamicContentData dynamicContentData) {
                if (mView != null) {
                    // A createTime of 0 marks the first page. For example, refresh and the initial
                    // load pass 0 and get true, while loadMore passes the last id and gets false.
                    mView.showContentList(dynamicContentData, createTime == 0L);
                }
                loadingContent = false;
            }

            @Override
            protected void onGetValueError(@NotNull LocaleException e) {
                super.onGetValueError(e);
                if (mView != null) {
                    mView.showLoadError(e.getCode(), e.getMessage());
                }
                loadingContent = false;
            }
        });
    }

    public void loadMyContentList(long lastCreateTime) {
        // Same paging as loadContentList but for the logged-in user, whose id comes from
        // UserManager, against the own-posts endpoint.
        fetchContentList(UserManager.getInstance().getUserInfo().userId, lastCreateTime, 10,
                "/matche/interaction/interactionApi/MyContentList");
    }

    public List<KBanner> getBannerList() {
        return bannerList;
    }

    public void loadContentList(long userId, long lastCreateTime) {
        fetchContentList(userId, lastCreateTime, 10, "/matche/interaction/interactionApi/ContentList");
    }

    public void deleteContent(DynamicContent content, int position) {
        // Unlike the list and like calls, there is no pending flag here, so each call sends its
        // own delete request. Content and position are passed back unchanged so the view can find
        // the row.
        exec(new ExecPresenter.Exec<Object>() {
            @Override
            protected Object fetchValueSync() throws Exception {
                Map<String, Object> params = new HashMap<>();
                params.put("content_id", content.getContentId());
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/matche/interaction/interactionApi/ContentDelete");
                builder.setParams(params);
                return builder.buildSync(String.class).getMethod();
            }

            @Override
            protected void onGetValueSuccessful(Object o) {
                if (mView != null) {
                    mView.onDeleteResult(content, position, true, null);
                }
            }

            @Override
            protected void onGetValueError(@NotNull LocaleException e) {
                super.onGetValueError(e);
                if (mView != null) {
                    mView.onDeleteResult(content, position, false, e.getMessage());
                }
            }
        });
    }

    private boolean likeLoading;

    public void likeContent(int index, long userId, long contentId, boolean isLike) {
        // Only one like or unlike request runs at a time; a second tap while one is pending is
        // ignored without notifying the view.
        if (likeLoading) {
            return;
        }
        likeLoading = true;
        final String requestUrl = isLike ? "/matche/interaction/interactionApi/ContentLike" :
                "/matche/interaction/interactionApi/ContentUnLike";
        exec(new ExecPresenter.Exec<Object>(false) {
            @Override
            protected Object fetchValueSync() throws Exception {
                Map<String, Object> params = new HashMap<>();
                params.put("user_id", userId);
                params.put("content_id", contentId);
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl(requestUrl);
                builder.setParams(params);
                return builder.buildSync(String.class)
                        .getMethod();
            }

            @Override
            protected void onGetValueSuccessful(Object o) {
                if (mView != null) {
                    mView.onPraiseResult(index, userId, contentId, isLike);
                }
                likeLoading = false;
            }

            @Override
            protected void onGetValueError(@NotNull LocaleException e) {
                super.onGetValueError(e);
                // Failures are shown as a toast rather than through the view, so the view hears
                // only about like changes that succeeded.
                CommonToast.showLongToast(e.getMessage());
                likeLoading = false;
            }
        });
    }

    /**
     * Exposes the pending flag so callers can tell whether a new likeContent call would be
     * ignored.
     */
    public boolean isLikeLoading() {
        return likeLoading;
    }
}
