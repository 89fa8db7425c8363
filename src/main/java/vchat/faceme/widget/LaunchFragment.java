/*
 * Drives the launch screen. init fits the slogan around a visible navigation bar, starts the
 * config service, asks the presenter for the launch type and, for a logged-in user, asks for
 * open-screen ad info. onAdInfoLoaded either skips the ad or requests and shows it, wiring ad
 * callbacks to the presenter's countdown and to the OpenAdView skip countdown. Leaving the screen
 * goes through toNextPage or checkNextPage, which set flags on the activity-scoped MainViewModel.
 */
package vchat.faceme.widget;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.brinotia.deercommon.utils.StatusBarUtil;
import com.kevin.core.utils.DensityUtil;
import com.kevin.core.utils.LogUtil;
import com.opensource.svgaplayer.SVGAImageView;

import me.jessyan.autosize.internal.CancelAdapt;

import org.jetbrains.annotations.NotNull;

import vchat.common.ad.AdManager;
import vchat.common.ad.AdParams;
import vchat.common.ad.IOpenCallback;
import vchat.common.entity.OpenScreenAdInfo;
import vchat.common.helper.config.ConfigServiceHandler;
import vchat.common.manager.UserManager;
import vchat.common.mvp.ForegroundFragment;
import vchat.common.viewmodel.MainViewModel;
import vchat.common.widget.OpenAdView;
import vchat.faceme.R;
import vchat.faceme.contract.LaunchContract;
import vchat.faceme.presenter.LaunchPresenter;

public class LaunchFragment extends ForegroundFragment<LaunchPresenter> implements LaunchContract.View, CancelAdapt {


    ConstraintLayout rootView;
    private SVGAImageView svgaImageView;
    private OpenAdView mOpenAdView;
    AppCompatImageView mSloganView;

    /**
     * Ad config kept once an ad is requested. While it is non-null, leaving the screen cancels or
     * closes that ad.
     */
    OpenScreenAdInfo mOpenAdInfo;

    private MainViewModel model;

    @Override
    @Nullable
    protected LaunchPresenter createPresenter() {
        return new LaunchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    protected void init(View view) {
        LogUtil.info("kevin_openad","init");
        // Scoped to the activity, so the loading and refreshing values set here are shared with
        // it.
        model = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        rootView = view.findViewById(R.id.root_view);
        svgaImageView = view.findViewById(R.id.svga_view);
        mOpenAdView = view.findViewById(R.id.open_ad_view);
        mSloganView = view.findViewById(R.id.launch_page_slogan);
        // When a navigation bar is shown, the slogan gets a 415 dp width, is pushed down by the
        // bar's height and is constrained to all four edges of root_view.
        if (StatusBarUtil.checkDeviceHasNavigationBar(getContext()) && StatusBarUtil.isNavigationBarShow(getContext(), getActivity().getWindowManager())) {
            int height = StatusBarUtil.getNavigationHeight(getContext());
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(DensityUtil.dp2px(getContext(), 415), ConstraintLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = height;
            layoutParams.bottomToBottom = R.id.root_view;
            layoutParams.startToStart = R.id.root_view;
            layoutParams.endToEnd = R.id.root_view;
            layoutParams.topToTop = R.id.root_view;

            mSloganView.setLayoutParams(layoutParams);
        }
        startConfigInitService();//启动初始化的服务
        mPresenter.checkLaunchType();
        // Only logged-in users are offered the ad. Others go straight to checkNextPage, which sets
        // refreshing.
        if (UserManager.getInstance().isLogin()) {
            mPresenter.getOpenScreenAdInfo();
        } else {
            checkNextPage();
        }
    }


    @Override
    public void onAdInfoLoaded(OpenScreenAdInfo mOpenAdInfo) {
        // Missing, disabled or id-less ad info skips the ad.
        if (mOpenAdInfo == null || !mOpenAdInfo.getEnable() || TextUtils.isEmpty(mOpenAdInfo.getAdId())) {
            checkNextPage();
        } else {
            // The parameter shadows the field, so the callbacks below read the stored copy through
            // LaunchFragment.this.mOpenAdInfo.
            this.mOpenAdInfo = mOpenAdInfo;
            // The presenter countdown covers the wait for the ad: onLoaded and onLoadFailed both
            // stop it.
            mPresenter.startCountDown();
            AdManager.instance.getManager().request(new AdParams(mOpenAdInfo.getAdId(), 1)).show(mOpenAdView.getAdContainer(), new IOpenCallback() {
                @Override
                public void onAdShow(@NotNull String s) {
                    LogUtil.debug("kevin_open_ad", "onAdShow id:" + s);
                    mOpenAdView.setListener(new OpenAdView.IOpenAd() {
                        @Override
                        public void onComplete() {
                            LogUtil.debug("kevin_open_ad", "skip timeUp");
                            if (LaunchFragment.this.mOpenAdInfo != null) {
                                AdManager.instance.getManager().request(new AdParams(LaunchFragment.this.mOpenAdInfo.getAdId(), 1)).close();
                            }
                            toNextPage();
                        }
                    });
                    // The skip countdown starts only once the ad is on screen. Its onComplete
                    // listener, set just before, closes the ad and moves on.
                    mOpenAdView.startCountDown(LaunchFragment.this.mOpenAdInfo.getAd_skip_time());
                }

                @Override
                public void onLoadFailed(@NotNull String s, @NotNull String s1) {
                    LogUtil.debug("kevin_open_ad", "onLoadFailed id:" + s);
                    mPresenter.stopCountDown();
                    if (LaunchFragment.this.mOpenAdInfo != null) {
                        AdManager.instance.getManager().request(new AdParams(LaunchFragment.this.mOpenAdInfo.getAdId(), 1)).cancel();
                    }
                    toNextPage();
                }

                @Override
                public void onLoaded(@NotNull String s) {
                    LogUtil.debug("kevin_open_ad", "onLoaded id:" + s);
                    mPresenter.stopCountDown();
                }

            });

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the animation and both countdowns and cancels any requested ad when the view goes
        // away.
        svgaImageView.stopAnimation(true);
        mPresenter.stopCountDown();
        mOpenAdView.cancelCountDown();
        if(mOpenAdInfo!=null){
            AdManager.instance.getManager().request(new AdParams(mOpenAdInfo.getAdId(), 1)).cancel();
        }
    }

    @Override
    public void onToNextPage() {
        // Contract callback. It cancels any requested ad before moving on.
        if (mOpenAdInfo != null) {
            AdManager.instance.getManager().request(new AdParams(mOpenAdInfo.getAdId(), 1)).cancel();
        }
        toNextPage();
    }

    public void toNextPage() {
        LogUtil.verbose("kevin_openad","toNextPage");
        mPresenter.stopCountDown();
        // Sets loading to true on the shared view model after stopping the presenter countdown.
        model.getLoading().setValue(true);
    }

    private void checkNextPage() {
        // Logged-in users take the loading path. Others stop the countdown and set refreshing to
        // true instead.
        if (UserManager.getInstance().isLogin()) {
            toNextPage();
        } else {
            mPresenter.stopCountDown();
            model.getRefreshing().setValue(true);
        }
    }

    private void startConfigInitService() {
        ConfigServiceHandler.startConfigService(getActivity());
    }
}
