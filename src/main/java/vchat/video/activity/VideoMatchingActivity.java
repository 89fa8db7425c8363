/*
 * Runs the video match screen. It shows the local camera preview and match prices, starts a daily
 * or filtered match, and switches to an animated waiting state while a match runs. Config and VIP
 * info come from the presenter through showMatchConfig and onGotVipInfo, or straight from the
 * shared VideoMatchManager when a match is already running. They fill the cost, free-count and
 * balance fields that needPayment checks before each request. onSuccess enters the waiting state,
 * while a cancel action, a MatchVideoEvent or hideLoading closes the screen. The title bar's right
 * button either stops the running match or opens the history screen.
 */
package vchat.video.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.model.GuidePage;
import com.blankj.utilcode.util.SPUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.common.analytics.Analytics;
import vchat.common.entity.UserListBean;
import vchat.common.entity.matchvideo.MatchConfig;
import vchat.common.event.MatchVideoEvent;
import vchat.common.manager.LocalH5Provider;
import vchat.common.manager.VipChangeEvent;
import vchat.common.manager.VipManager;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.util.StringUtil;
import vchat.common.video.VideoMatchManager;
import vchat.common.widget.ContactTitleBar;
import vchat.common.widget.dialog.ThreeFreeMatchVipDialog;
import vchat.common.widget.dialog.TipsChangDialog;
import vchat.common.widget.dialog.VerticalTipsDialog;
import vchat.video.R;
import vchat.video.R2;
import vchat.video.contract.VideoMatchContract;
import vchat.video.dialog.FilterVideoMatchdialog;
import vchat.video.dialog.VipVideoMatchDialog;
import vchat.video.presenter.VideoMatchPresenter;

@Route(path = "/video/match/matching")
public class VideoMatchingActivity extends ForegroundActivity<VideoMatchPresenter> implements VideoMatchContract.View {

    @BindView(R2.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R2.id.title_bar)
    ContactTitleBar titleBar;
    @BindView(R2.id.match_price)
    AppCompatTextView matchPrice;
    @BindView(R2.id.iv_video_match)
    AppCompatImageView videoMatch;
    @BindView(R2.id.iv_video_matching)
    AppCompatImageView videoMatching;
    @BindView(R2.id.iv_vip_tips)
    AppCompatImageView vipTips;
    @BindView(R2.id.iv_video_filter)
    AppCompatImageView videoFiler;
    @BindView(R2.id.match_tips)
    AppCompatTextView matchTips;
    @BindView(R2.id.every_match)
    ConstraintLayout everyMatch;
    @BindView(R2.id.local_view)
    FrameLayout localeView;

    @BindView(R2.id.matching_tip)
    AppCompatTextView matchingTip;

    /**
     * Tip strings from MatchConfig. They stay null until a config arrives, and while null the
     * rotating tip is never started.
     */
    private String[] matchingTips;
    private boolean hasVip;
    /**
     * Comes from VipInfo.getFreeVipGot. It lets a non-VIP user open VipVideoMatchDialog instead of
     * the free-match upsell.
     */
    private boolean isVipMatch;
    /**
     * Set in onStop, so onResume restarts the local preview only after the screen was actually
     * stopped. The first resume relies on setupWindow instead.
     */
    private boolean wasStopped;
    /**
     * Diamond balance from VipInfo. needPayment requires it to be strictly above the cost.
     */
    private long vipBalance;
    private int freeMatchCount = 0;
    private int matchCost;
    private int filterCost;
    /**
     * The to_match extra. It is cleared after the first config triggers an automatic daily match.
     */
    private boolean toMatch;
    private int matchMode;//0每日匹配、1筛选匹配
    private MyHandler handler;
    /**
     * The filter chosen in the filter dialog, sent with requestMatch. startMatch forces it to 0
     * for daily matches.
     */
    private int filterType;

    /**
     * Registered with the manager in onCreate and removed in onDestroy. Only the cancel action is
     * handled, and it closes the screen.
     */
    private VideoMatchManager.IMatchActionListener actionListener = action -> {
        switch (action) {
            case CANCEL_MATCHINTG:
                finish();
                break;
            default:
                break;
        }
    };

    // Rotates the matching tip every 3 seconds while the activity is alive
    private static class MyHandler extends Handler {

        private WeakReference<AppCompatActivity> activityRef;

        public MyHandler(AppCompatActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The weak reference lets the activity be collected while delayed messages are still
            // queued. A cleared reference or missing tips ends the cycle.
            if (activityRef.get() == null) {
                return;
            }

            VideoMatchingActivity activity = (VideoMatchingActivity) activityRef.get();
            if (activity.matchingTips == null) {
                return;
            }

            // Queues the next message before changing the text. Each handled message schedules one
            // more, 3000 ms apart, until onDestroy clears the queue.
            activity.handler.sendEmptyMessageDelayed(0, 3000);
            activity.matchingTip.setText(activity.matchingTips[StringUtil.randomInt(activity.matchingTips.length)]);
        }
    }

    private void checkMatchState() {
        // When a match is already running, config and VIP info are read from the manager and the
        // waiting state is shown at once. Otherwise VIP info is requested from the presenter.
        if (VideoMatchManager.getInstance().isMatchStarted()) {
            showMatchConfig(VideoMatchManager.getInstance().getMatchConfig());
            onGotVipInfo(VideoMatchManager.getInstance().getVipInfo());
            showMatchingState();
        } else {
            mPresenter.getVipInfo();
        }
    }

    /**
     * Swaps the idle controls for the waiting state: stop icon, animation and tip. The local
     * preview is switched off and its view removed.
     */
    private void showMatchingState() {
        titleBar.getToolbar().setRightImage1(R.mipmap.ic_stop_match);
        titleBar.getToolbar().getLeftTitle().setVisibility(View.GONE);
        videoFiler.setVisibility(View.GONE);
        vipTips.setVisibility(View.GONE);
        videoMatch.setVisibility(View.GONE);
        videoMatching.setVisibility(View.VISIBLE);
        animationView.setVisibility(View.VISIBLE);
        matchingTip.setVisibility(View.VISIBLE);
        if (matchingTips != null) {
            matchingTip.setText(matchingTips[StringUtil.randomInt(matchingTips.length)]);
            // Starts the 3-second tip rotation handled by MyHandler.
            handler.sendEmptyMessage(0);
        }
        animationView.playAnimation();
        mPresenter.switchLocalPreview(false, false);
        localeView.removeAllViews();
    }

    private void updateMatchTips() {
        // With free matches left, the price row is hidden and the free-count tip shows for non-VIP
        // users. At 0 the price row shows matchCost. Example: freeMatchCount 2 without VIP shows
        // the today_s_free_match text with 2.
        if (freeMatchCount > 0) {
            if (hasVip) {
                matchTips.setVisibility(View.GONE);
            } else {
                matchTips.setVisibility(View.VISIBLE);
            }
            everyMatch.setVisibility(View.GONE);
            matchTips.setText(getString(R.string.today_s_free_match, freeMatchCount + ""));
        } else {
            everyMatch.setVisibility(View.VISIBLE);
            matchPrice.setText(matchCost + "");
            matchTips.setVisibility(View.GONE);
        }
        // The free count itself is passed to the manager, not the 0/1 matchMode.
        VideoMatchManager.getInstance().setMatchMode(freeMatchCount);
    }


    @OnClick({R2.id.iv_video_match, R2.id.iv_vip_tips, R2.id.iv_video_filter})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_video_match) {
            //do analytics here
            Analytics.shared().trackClick("139");
            startMatch(0);
        }
        if (v.getId() == R.id.iv_vip_tips) {
            // VIP users, and non-VIP users with isVipMatch, both get VipVideoMatchDialog, whose
            // callback starts a daily match. Everyone else gets ThreeFreeMatchVipDialog.
            if (hasVip) {
                VipVideoMatchDialog alertDialog = new VipVideoMatchDialog(hasVip, () -> startMatch(0));
                alertDialog.show(getSupportFragmentManager());
            } else if (isVipMatch) {
                VipVideoMatchDialog alertDialog = new VipVideoMatchDialog(hasVip, () -> startMatch(0));
                alertDialog.show(getSupportFragmentManager());
            } else {
                new ThreeFreeMatchVipDialog().show(getSupportFragmentManager());
            }
        }
        if (v.getId() == R.id.iv_video_filter) {
            showFilterDialog();
        }
    }

    /**
     * Returns whether the match request may go ahead. A daily match with free matches left passes
     * without checking the balance and leaves the manager unpaused. Otherwise the manager is
     * paused and given the cost via setFreeMatchCount, and the balance must be strictly above that
     * cost. Example: vipBalance 10 and matchCost 10 return false, so startMatch shows the recharge
     * dialog.
     */
    private boolean needPayment() {
        boolean hasDiamond = false;
        VideoMatchManager.getInstance().setMatchPaused(false);
        if (matchMode == 0) {
            if (freeMatchCount > 0) {
                return true;
            }
            VideoMatchManager.getInstance().setMatchPaused(true);
            VideoMatchManager.getInstance().setFreeMatchCount(matchCost);
            hasDiamond = vipBalance > matchCost;
        } else {
            VideoMatchManager.getInstance().setMatchPaused(true);
            VideoMatchManager.getInstance().setFreeMatchCount(filterCost);
            hasDiamond = vipBalance > filterCost;
        }
        return hasDiamond;
    }

    private void showNewbieGuide() {
        // The stored flag defaults to true and is written false right after the guide is shown, so
        // the guide appears only while the flag is unset or true.
        if (!SPUtils.getInstance().getBoolean("is_show_match_guide", true)) {
            return;
        }
        Builder builder = NewbieGuide.with(this);
        builder.setLabel("page");
        builder.alwaysShow(true);
        GuidePage mIvJumpPage = GuidePage.newInstance();
        mIvJumpPage.setLayoutRes(R.layout.view_guide_video_match);
        // The guide's copy of the match button starts a daily match and dismisses the guide.
        mIvJumpPage.setOnLayoutInflatedListener((view, controller) -> {
            View viewById = view.findViewById(R.id.iv_video_match);
            viewById.setOnClickListener((View v) -> {
                startMatch(0);
                controller.remove();
            });
        });
        mIvJumpPage.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.common_black_light));
        builder.addGuidePage(mIvJumpPage);

        mIvJumpPage = GuidePage.newInstance();
        mIvJumpPage.setLayoutRes(R.layout.view_guide_filter_match);
        // On the second page, the filter button opens the filter dialog and dismisses the guide.
        mIvJumpPage.setOnLayoutInflatedListener((view, controller) -> {
            View viewById = view.findViewById(R.id.iv_video_filter);
            viewById.setOnClickListener((View v) -> {
                showFilterDialog();
                controller.remove();
            });
        });
        mIvJumpPage.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.common_black_light));
        builder.addGuidePage(mIvJumpPage);

        builder.show();
        SPUtils.getInstance().put("is_show_match_guide", false);
    }

    private void startMatch(int mode) {
        matchMode = mode;
        // A daily match always sends filter type 0, discarding any earlier filter choice.
        if (mode == 0) {
            filterType = 0;
        }
        boolean payment = needPayment();
        if (payment) {
            mPresenter.requestMatch(filterType);
        } else {
            showRechargeDialog();
        }
    }

    private void showFilterDialog() {
        // Type 0 from the dialog runs as a daily match in mode 0. Any other type runs as a
        // filtered match, which needPayment prices by filterCost.
        FilterVideoMatchdialog dialog = new FilterVideoMatchdialog(hasVip, freeMatchCount>0, matchCost, filterCost, type -> {
            filterType = type;
            if (type == 0) {
                startMatch(0);
            } else {
                startMatch(1);
            }
        });

        dialog.show(getSupportFragmentManager());
    }

    private void setupWindow() {
        // Lollipop and later draw content under a transparent status bar. KitKat sets the
        // translucent status bar flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
        // The local preview starts only when idle. It is skipped when the screen will auto-start a
        // match (toMatch) or a match already runs, since showMatchingState turns the preview off.
        if (toMatch || VideoMatchManager.getInstance().isMatchStarted()) {
            return;
        }
        mPresenter.switchLocalPreview(true, true);
    }

    private void showRechargeDialog() {
        VerticalTipsDialog.TipsDialogBuilder builder = VerticalTipsDialog.builder();
        builder.setTitleText(vchat.common.R.string.insufficient);
        builder.setContentText(getString(R.string.you_have_insuficient_diamond_please_recharge_start));
        builder.setButtonsVisible(true);
        builder.setOkText(vchat.common.R.string.common_text_charge);
        builder.setOkBackground(vchat.common.R.drawable.common_shape_bg_dialog_right);
        builder.setOkTextColor(Color.WHITE);
        builder.setOkTextSize(16);
        builder.setCancelText("");
        builder.setCloseVisible(true);
        // The charge button opens the recharge page with the given query and type tag.
        builder.setOkListener((dialog, v) -> {
            LocalH5Provider.getInstance().showRechargeDialogWithType(getBaseContext(), "", "?from=22", "match");
            return false;
        });
        builder.setCloseListener((dialog, v) -> false);
        VerticalTipsDialog dialog = builder.build(VideoMatchingActivity.this);
        dialog.show();
    }

    private void setListener() {
        titleBar.getToolbar().getRightImage1().setOnClickListener(view -> {
            // While matching, the button asks for confirmation and then cancels through the
            // presenter. When idle, it opens the history screen with request code 100, which
            // onActivityResult handles.
            if (VideoMatchManager.getInstance().isMatchStarted()) {

                Dialog dialog = TipsChangDialog.createBuilder()
                        .setContent(getString(R.string.are_you_sure_to_stop_matching))
                        .setOkListener((dialog1, view1) -> {
                            mPresenter.cancelMatch();
                            return false;
                        })
                        .create(VideoMatchingActivity.this);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION);
                }
                dialog.show();
            } else {
                Intent intent = new Intent(VideoMatchingActivity.this, VideoHistoryActivity.class);
                startActivityForResult(intent, 100);
            }
        });
    }

    @Nullable
    @Override
    protected VideoMatchPresenter createPresenter() {
        return new VideoMatchPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks a match screen as open in the shared manager. onDestroy resets both this flag and
        // pending-cancel.
        VideoMatchManager.getInstance().setStartingMatch(true);
        setContentView(R.layout.activity_video_matching);
        titleBar.getToolbar().setLeftTitle(getString(R.string.video_quick_date));
        titleBar.getToolbar().setRightImage1(R.mipmap.ic_match_history);
        titleBar.getToolbar().setLeftTitleColor(R.color.colorWhite);
        titleBar.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.transparent));
        titleBar.getToolbar().setLeftImage(R.mipmap.ic_back_white);
        animationView.setAnimation("voice_speak_animation.json");
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        // Must exist before checkMatchState, which may call showMatchingState and post to it.
        handler = new MyHandler(this);
        setListener();
        VideoMatchManager.getInstance().setPendingCancel(true);
        EventBus.getDefault().register(this);
        // Read before setupWindow, which skips the preview when a match is about to start.
        toMatch = getIntent().getBooleanExtra("to_match", false);
        setupWindow();
        checkMatchState();
        showNewbieGuide();
        VideoMatchManager.getInstance().addMatchActionListener(actionListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        VideoMatchManager.getInstance().setPendingCancel(false);
        if (handler != null) {
            // Drops queued tip messages so the 3-second cycle stops with the screen.
            handler.removeCallbacksAndMessages(null);
        }
        VideoMatchManager.getInstance().removeMatchActionListener(actionListener);
        VideoMatchManager.getInstance().setStartingMatch(false);
    }

    @Override
    public void onBindLocaleView(View localeView) {
        // Replaces any previous preview view so only one is attached.
        this.localeView.removeAllViews();
        this.localeView.addView(localeView);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Closes the screen rather than hiding a progress indicator.
        finish();
    }

    @Override
    public void onSuccess() {
        showMatchingState();
    }

    @Override
    public void showMatchError() {
        showRechargeDialog();
    }

    @Override
    public void showMatchConfig(MatchConfig config) {
        // A null config keeps the previous costs and counts but still refreshes the tip row.
        if (config != null) {
            matchCost = config.getMatchCost();
            filterCost = config.getFilterCose();
            freeMatchCount = config.getLeftMatchCounts();
            matchingTips = config.getMatchingTips();
        }
        updateMatchTips();
        // Opened with to_match, the screen starts a daily match once, when the first config arrives.
        if (toMatch) {
            toMatch = false;
            startMatch(0);
        }
    }

    @Override
    public void showMatchUsers(List<UserListBean.MatchUser> users) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void VipChange(VipChangeEvent event) {
        mPresenter.getVipInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the history screen. A RESULT_OK from its go button starts a daily match.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK)
                startMatch(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toVideo(MatchVideoEvent event) {
        // Closes the screen whenever a MatchVideoEvent is posted.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (wasStopped) {
            mPresenter.switchLocalPreview(true, false);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        wasStopped = true;
        // The preview is always switched off when the screen stops.
        mPresenter.switchLocalPreview(false, false);
    }

    @Override
    public void onGotVipInfo(VipManager.VipInfo info) {
        // hasVip is only ever set to true here. A null info leaves every field unchanged.
        if (info != null && info.getRemainingDays() > 0) {
            hasVip = true;
        }
        if (info != null) {
            isVipMatch = info.getFreeVipGot();
        }
        if (info != null) {
            vipBalance = info.getDiamond();
        }
    }
}
