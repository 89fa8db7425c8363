/*
 * Drives the match screen. It loads recommended users through MatchManager and, when the batch has
 * cover users, lure info through LureManager. It also fetches VIP status and a product from the
 * pay center. Background work runs through exec or execUntilEnd: fetchValueSync does the blocking
 * calls and the success and error callbacks update mView only while it is attached. Shared
 * counters limit call prompts per loaded batch and count page changes toward an ad for users who
 * are not VIP.
 */
package vchat.contacts.match;

import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.utils.LogUtil;

import org.jetbrains.annotations.NotNull;

import vchat.common.entity.LureInfo;
import vchat.common.entity.ProductInfo;
import vchat.common.entity.RecommendUser;
import vchat.common.entity.response.MatchData;
import vchat.common.entity.response.ProductInfoResponse;
import vchat.common.lure.LureManager;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.MatchManager;
import vchat.common.manager.VipManager;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.LocaleException;
import vchat.contacts.match.contract.MatchContract;

public class MatchPresenter extends MatchContract.Presenter {

    /**
     * Set to 0 whenever setMatchState finishes and raised by each call prompt in stopMatch, so at
     * most two prompts appear per batch.
     */
    int callCount = 0;

    RecommendUser recommendUser;
    int recommendPosition;

    ProductInfo product;

    VipManager.VipInfo vipInfo;

    LureInfo lureInfo;

    public MatchPresenter() {

        // A configured value of 0 means unset and falls back to 7 page changes.
        int ad_show_total_times = ConfigManager.getInstance().getConfig().commonConfig.recommend_ad_show_default_times;

        if (ad_show_total_times == 0) {
            ad_show_total_times = 7;
        }
        totalPageChangeTimes = ad_show_total_times;
    }

    @Override
    public LureInfo getLureInfo() {
        return lureInfo;
    }

    public void onAdFinished() {

    }

    int currentTimes = 0;
    int totalPageChangeTimes;

    @Override
    public void loadMatches() {
        boolean closed = ConfigManager.getInstance().getConfig().commonConfig.recommend_tab_ad_disable;

        LogUtil.d("dev_ad", "是否禁用推荐页面广告：" + closed);


        LogUtil.d("dev_ad", "checkShowAd mCurrentTimes:" + currentTimes + " mTotalPageChangeTimes:" + totalPageChangeTimes);
        // VIP users and a disabled ad tab skip counting. With a total of 7, the first seven calls
        // raise currentTimes from 0 to 7, and every later call reaches onAdFinished until
        // cancelMatch resets the count.
        if (!isMatching() && !closed) {
            if (currentTimes >= totalPageChangeTimes) {
                onAdFinished();
            } else {
                currentTimes++;
            }
        }
    }

    @Override
    public boolean likeUser(RecommendUser user, int position) {
        // The user and position are stored for stopMatch, so this must run before stopMatch.
        recommendUser = user;
        recommendPosition = position;

        return user.isCallUser() && callCount < 2 && !user.isCallShowed();
    }

    @Override
    public void startMatch() {
        // Prefetches the product so that stopMatch can show its result without a request; a null
        // response leaves product unchanged.
        exec(new ExecPresenter.Exec<ProductInfoResponse>(false) {

            @Override
            protected ProductInfoResponse fetchValueSync() {
                return requestProduct(productId);
            }

            @Override
            protected void onGetValueSuccessful(ProductInfoResponse productInfoResponse) {
                if (productInfoResponse != null) {
                    product = productInfoResponse.getInfo();
                }
            }
        });
    }

    @Override
    public void setAutoMatch(final boolean autoMatch) {
        exec(new ExecPresenter.Exec<VipManager.VipInfo>(false) {

            @Override
            protected void onGetValueError(@NotNull LocaleException e) {
                if (isViewAttached()) mView.showVipInfo(null, false);
            }

            @Override
            protected VipManager.VipInfo fetchValueSync() {
                // true reads the VIP info through getVipInfoSafe, false through requestVipInfo.
                // fetchVipInfo always takes the first branch.
                if (autoMatch)  {
                    return VipManager.Companion.getLazyInstance().getVipInfoSafe();
                } else {
                    return VipManager.Companion.getLazyInstance().requestVipInfo();
                }
            }

            @Override
            protected void onGetValueSuccessful(VipManager.VipInfo vmapInfo) {
                vipInfo = vmapInfo;

                // A null result still clears vipInfo, which makes isMatching false, but the view
                // is not told.
                if (vipInfo != null && isViewAttached()) {
                    mView.showVipInfo(vipInfo, true);
                }
            }
        });
    }

    @Override
    public boolean isMatching() {
        // Here "matching" means the user is VIP.
        return vipInfo != null && vipInfo.isVip();
    }

    @Override
    public void cancelMatch() {
        if (!isMatching()) {
            LogUtil.d("dev_matchad", "离开了，取消");
            currentTimes = 0;
        }
    }

    @Override
    public void setMatchState(boolean flag, final int position) {
        execUntilEnd(new ExecPresenter.Exec<MatchData>(flag) {
            @Override
            protected MatchData fetchValueSync() {
                MatchData data = MatchManager.getInstance().fetchRecommendUsers(position);

                try {
                    // Cleared first so a batch without cover users, or a failed lure fetch, leaves
                    // null rather than the previous batch's lure info. Any exception in this block
                    // is swallowed.
                    lureInfo = null;

                    if (data.hasCoverUser()) {
                        lureInfo = LureManager.getInstance().fetchLureInfo(2);
                    }
                } catch (Exception e) {
                }
                return data;
            }

            @Override
            protected void onGetValueSuccessful(MatchData matchData) {

                callCount = 0;
                MatchManager.getInstance().onVisibleChanged(false);

                if (isViewAttached()) {
                    // hasUsers picks between the result view and the plain data view.
                    if (MatchManager.getInstance().hasUsers(matchData)) {
                        mView.showMatchResult(matchData);
                    } else {
                        mView.showMatchData(matchData);
                    }
                }
            }

            @Override
            protected void onGetValueError(@NotNull LocaleException ne) {
                super.onGetValueError(ne);
                MatchManager.getInstance().onVisibleChanged(false);

                callCount = 0;
                if (isViewAttached()) {
                    mView.showEmpty();
                }
            }
        });
    }

    @Override
    public void stopMatch() {
        // Without a cached product it fetches one first and then shows the prompt. On either path
        // the count goes up and the user is marked as shown, so likeUser returns false for that
        // user afterwards.
        if (product == null) {

            exec(new ExecPresenter.Exec<ProductInfoResponse>(false) {

                @Override
                protected ProductInfoResponse fetchValueSync() {
                    return requestProduct(productId);
                }

                @Override
                protected void onGetValueSuccessful(ProductInfoResponse productInfoResponse) {
                    if (productInfoResponse != null) {
                        product = productInfoResponse.getInfo();
                        if (isViewAttached()) {
                            callCount++;
                            recommendUser.setCallShowed(true);
                            mView.showLikeResult(recommendUser, recommendPosition, product);
                        }
                    }
                }
            });
        } else if (isViewAttached()) {

            callCount++;
            recommendUser.setCallShowed(true);
            mView.showLikeResult(recommendUser, recommendPosition, product);

        }
    }

    /**
     * Both startMatch and stopMatch request this product id.
     */
    int productId = 9001;

    /**
     * Blocks on a network call, so it is only called from fetchValueSync.
     */
    ProductInfoResponse requestProduct(int productId) {
        RestClientBuilder builder = RestClient.builder();
        builder.addParam("product_id", productId);
        builder.setUrl("/matche.paycenter/payCenterApiH5/getProductById");
        return builder.buildSync(ProductInfoResponse.class).getMethod();
    }

    @Override
    public void fetchVipInfo() {
        setAutoMatch(true);
    }
}
