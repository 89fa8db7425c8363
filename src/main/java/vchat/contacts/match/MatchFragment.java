/*
 * Shows recommended users as pages of a ViewPager2, mixed with lure pages and a trailing refresh
 * page, and reacts to paging, VIP and call events. The presenter delivers pages of users through
 * showMatchResult, which appends them to dataList and hands that list to MatchAdapter. Scroll
 * callbacks pause and resume playback through the MatchManager singleton, which holds the shared
 * current position, dragging, paying and visibility flags. EventBus events refresh VIP info and
 * free-chance counts. The layout is inflated asynchronously in onCreateView, so the view fields
 * stay null until init runs from the inflation callback.
 */
package vchat.contacts.match;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.brinotia.deercommon.ui.EmptyView;
import com.kevin.core.app.KlCore;
import com.kevin.core.utils.DensityUtil;
import com.kevin.core.utils.LogUtil;
import com.kevin.core.utils.StatusBarUtil;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.common.analytics.Analytics;
import vchat.common.call.CallManager;
import vchat.common.call.CallPresenter;
import vchat.common.entity.LureInfo;
import vchat.common.entity.MatchRefresh;
import vchat.common.entity.ProductInfo;
import vchat.common.entity.RecommendUser;
import vchat.common.entity.response.MatchData;
import vchat.common.event.ConversationPageFinishEvent;
import vchat.common.event.FreeChanceFinishEvent;
import vchat.common.event.PayResultEvent;
import vchat.common.event.VideoCallFinishEvent;
import vchat.common.manager.HomeVipInfoEvent;
import vchat.common.manager.LocalH5Provider;
import vchat.common.manager.MatchManager;
import vchat.common.manager.UserManager;
import vchat.common.manager.VipChangeEvent;
import vchat.common.manager.VipManager;
import vchat.common.mvp.TabChildFragment;
import vchat.common.util.SVGALoader;
import vchat.common.widget.CommonToast;
import vchat.common.widget.customview.MyDiamondView;
import vchat.common.widget.dialog.PayChannelListDialog;
import vchat.common.widget.dialog.VideoCallingDialog;
import vchat.contacts.R;
import vchat.contacts.match.contract.MatchContract;

public class MatchFragment extends TabChildFragment<MatchContract.Presenter> implements MatchContract.View, MatchAdapter.IMatchUser {
    ViewPager2 viewPager;
    SVGAImageView guideView;
    MatchRefreshView refreshView;
    MyDiamondView diamondView;
    MatchAdapter adapter;
    EmptyView emptyView;
    VideoCallingDialog callingDialog;//呼叫中弹窗
    /**
     * One raw list holding RecommendUser, LureInfo, MatchRefresh and cover-user items; it is
     * cleared only on a pull refresh, and the same list is passed to adapter.setData each time.
     */
    List dataList = new ArrayList<>();
    MatchData matchData;
    boolean isDragging;
    /**
     * Page index for requestMatchPage; starts at 1, is increased when the last item is selected
     * and a next page exists, and is set back to 1 by the refresh callback.
     */
    int pageIndex = 1;

    /**
     * Set by the refresh view's callback and cleared in showMatchResult once the list has been
     * replaced; while it is true, showMatchData returns without touching the list.
     */
    private boolean isRefreshing;
    /**
     * Set by addRefreshItem; showMatchData consumes it once by clearing it and returning early.
     */
    private boolean refreshItemAdded;
    /**
     * Used only to delay and cancel fetchProductRunnable; cancelProductFetch removes any pending
     * run.
     */
    Handler handler = new Handler();
    Runnable fetchProductRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtil.i("dev_match", "去取productinfo");
            mPresenter.fetchProductInfo();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match;
    }

    @Override
    protected void init(View contentView) {
        // Runs from the async inflation callback with the inflated layout, so every findViewById
        // here looks inside that view, not inside the returned root.
        viewPager = contentView.findViewById(R.id.match_viewpager);
        emptyView = contentView.findViewById(R.id.empty_view);
        diamondView = contentView.findViewById(R.id.my_diamond_view);
        guideView = contentView.findViewById(R.id.newbie_guide);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Places the diamond view at the top right, pushed below the status bar by the status bar
        // height plus a 14 dp converted offset.
        layoutParams.topMargin = DensityUtil.dp2px(KlCore.getApplicationContext(), 14) + StatusBarUtil.getStatusBarHeight(KlCore.getApplicationContext());
        layoutParams.rightMargin = DensityUtil.dp2px(KlCore.getApplicationContext(), 16);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        diamondView.setLayoutParams(layoutParams);
        diamondView.setOnClickListener(v -> {
            LocalH5Provider.getInstance().openDiamondPage(getContext(), "", "?from=38");
        });
        // The refresh view must exist before the adapter is built, because MatchAdapter receives
        // it in its constructor.
        initRefreshView();
        adapter = new MatchAdapter(refreshView);
        adapter.setUserListener(this);
        viewPager.setAdapter(adapter);
        // Keeps one page on each side of the current page attached.
        viewPager.setOffscreenPageLimit(1);
        mPresenter.initData();

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Scroll states are ignored while the adapter has no items.
                if (adapter.getData() != null && adapter.getData().size() > 0) {
                    LogUtil.i("dev_match", "onPageScrollStateChanged state:" + state);
                    // When a drag starts, the current page is paused and any pending product fetch
                    // is cancelled, so the fetch never fires for a page the user is leaving.
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        MatchManager.getInstance().setDragging(true);
                        pauseCurrentPage();
                        isDragging = false;
                    } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        MatchManager.getInstance().setDragging(false);
                        // A lure page is rebound as soon as scrolling stops, while other pages
                        // resume only when the fragment is at least RESUMED.
                        if(isCurrentLure()){
                            refreshCurrentPage();
                        }else{//仅在可见状态下resume
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                                LogUtil.i("dev_match", "恢复第" + viewPager.getCurrentItem() + "条");
                                refreshCurrentPage();
                            }
                        }
                        isDragging = false;
                    } else if (state == ViewPager2.SCROLL_STATE_SETTLING) {
                        isDragging = true;
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Comparing with the position stored in MatchManager skips repeated selections of
                // the same page, for example setCurrentItem(0) after a refresh when position 0 was
                // already current.
                int lastPos = MatchManager.getInstance().getCurrentPosition();
                LogUtil.i("dev_match", "onPageSelected current pos:" + position + " last pos:" + lastPos);
                if (lastPos != position) {
                    if (adapter.getData() == null || adapter.getData().size() <= 0) {
                        return;
                    }
                    mPresenter.loadMatches();
                    LogUtil.i("dev_match", "onPageSelected pos changed");
                    // Selecting the last item requests the next page; for example with 10 items,
                    // selecting position 9 while hasNexPage is true moves pageIndex from 1 to 2.
                    if (position == adapter.getData().size() - 1) {
                        if (matchData.isHasNexPage()) {
                            pageIndex += 1;
                            mPresenter.requestMatchPage(false, pageIndex);
                        }
                    }
                    cancelProductFetch();
                    MatchManager.getInstance().setCurrentPosition(position);
                    // The item's class decides whether the diamond view shows and which analytics
                    // show event is sent; trackUserExposure is reached only for a RecommendUser,
                    // so its cast holds.
                    Object userObj = adapter.getData().get(position);
                    if (userObj instanceof RecommendUser) {
                        diamondView.setVisibility(View.VISIBLE);
                        trackUserExposure(position);
                    } else if (userObj instanceof LureInfo) {
                        diamondView.setVisibility(View.GONE);
                        Analytics.shared().trackShow("213");
                    } else if (userObj instanceof MatchRefresh) {
                        diamondView.setVisibility(View.GONE);
                    }
                }
            }
        });
        // First page request, sent with the refresh flag false.
        mPresenter.requestMatchPage(false, pageIndex);
        // Registered here and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new HomeVipInfoEvent(null, 1));
        mPresenter.fetchVipInfo();
        // Posted to the view's queue, so the guide check runs after init has returned.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                showGuideIfNeeded();
            }
        });
    }

    private void clearAdapterData() {
        if (adapter != null && adapter.getData() != null) {
            adapter.getData().clear();
        }
    }

    /**
     * True only when the list is not empty and the item at the pager's current index is a
     * LureInfo.
     */
    private boolean isCurrentLure() {
        return adapter != null && adapter.getData() != null && adapter.getData().size() > 0 && viewPager != null && adapter.getData().get(viewPager.getCurrentItem()) instanceof LureInfo;
    }

    /**
     * Clears MatchManager state and asks again with the refresh flag true; the refresh callback
     * has already set pageIndex to 1.
     */
    private void refreshData() {
        LogUtil.d("dev_match", "重新取数据");
        MatchManager.getInstance().reset();
        MatchManager.getInstance().clearRecord();
        mPresenter.requestMatchPage(true, pageIndex);
    }

    /**
     * Posted to run after the current scroll callback returns; it passes the pager's current index
     * to the adapter and then rebinds every page.
     */
    private void refreshCurrentPage() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                updatePageState();
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void pauseCurrentPage() {
        cancelProductFetch();
        if (viewPager != null && adapter != null) {
            MatchManager.getInstance().pauseAt(viewPager.getCurrentItem());
        }
    }

    private void cancelProductFetch() {
        if (handler != null && fetchProductRunnable != null) {
            handler.removeCallbacks(fetchProductRunnable);
        }
    }

    private void trackUserExposure(int currentPos) {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            RecommendUser user = (RecommendUser) adapter.getData().get(currentPos);
            if (user != null) {
                HashMap<String, String> dataMap = new HashMap<String, String>();
                dataMap.put("uid", String.valueOf(user.getUserId()));
                Analytics.shared().trackShowWithParams("207", dataMap);
            }
        }
    }

    private void updatePageState() {
        if (viewPager != null && adapter != null) {
            adapter.setCurrentPosition(viewPager.getCurrentItem());
        }
    }

    /**
     * Marks MatchManager as paying; showVipInfo later clears the flag and closes the calling
     * dialog when the VIP info reports a VIP user.
     */
    private void showPayDialog(ProductInfo productInfo) {
        MatchManager.getInstance().setPaying(true);
        PayChannelListDialog payChannelListDialog = new PayChannelListDialog(productInfo, "28", productInfo.getDisplay_country_price());
        payChannelListDialog.setPayCancelListener(() -> {});
        payChannelListDialog.show(getChildFragmentManager());
    }

    private void showGuideIfNeeded() {
        long userId = UserManager.getInstance().getUserInfo().userId;
        // The flag is kept in a preferences file named after the user id, so each account has its
        // own record.
        if (!SPUtils.getInstance(String.valueOf(userId)).getBoolean("recommend_guide_showed")) {
            LogUtil.i("dev_matchsvga", "开始播放");
            guideView.setVisibility(View.VISIBLE);
            SVGALoader.play(guideView, "recommend_tab.svga");
            guideView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    guideView.setVisibility(View.GONE);
                }
            });
        }
        // Written whether or not the guide was shown, so the guide appears at most once per user.
        SPUtils.getInstance(String.valueOf(userId)).put("recommend_guide_showed", true);
    }

    private MatchRefreshView initRefreshView() {
        // Falls back to the activity as context when mContext is null.
        if (mContext != null) {
            refreshView = new MatchRefreshView(mContext, null);
        } else {
            refreshView = new MatchRefreshView(getActivity(), null);
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        refreshView.setLayoutParams(layoutParams);
        // A pull refresh starts over from page 1, and isRefreshing makes showMatchResult replace
        // the list.
        refreshView.setCallBack(() -> {
            isRefreshing = true;
            pageIndex = 1;
            refreshData();
        });
        return refreshView;
    }

    @Override
    public void showMatchData(MatchData matchData) {
        // Keeps the data even when returning early, because other handlers read matchData for
        // paging and free-chance counts.
        this.matchData = matchData;
        if (isRefreshing) {
            return;
        }
        // If a refresh item was added earlier, this call only clears the flag and changes nothing,
        // so the next call appends a new MatchRefresh.
        if (refreshItemAdded) {
            refreshItemAdded = false;
            return;
        }
        addRefreshItem(dataList);
        adapter.setData(dataList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void conversationFinish(ConversationPageFinishEvent e) {
        mPresenter.setConversationShowing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freechanceFinish(FreeChanceFinishEvent event) {
        LogUtil.i("dev_freechance", "用过一次");
        // 刷新item
        if (matchData != null) {
            // The count drops by one and is clamped at zero; for example 0 becomes -1 and is then
            // stored as 0.
            int freeChanceShow = matchData.getFreeChanceShow() - 1;
            if (freeChanceShow < 0) {
                freeChanceShow = 0;
            }
            LogUtil.i("dev_freechance", "剩余：" + freeChanceShow);
            matchData.setFreeChanceShow(freeChanceShow);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onVideoStartPlay(RecommendUser user, final int position) {
        LogUtil.i("dev_match", "onVideoStartPlay pos:" + position);
        // Ignored unless the video belongs to the page MatchManager holds as current, and unless
        // the presenter's check passes.
        if (position != MatchManager.getInstance().getCurrentPosition()) return;
        if (!mPresenter.checkVideoPlayed(user, position)) {
            return;
        }

        // A product fetch is scheduled only when none has been fetched yet and the user's sex
        // value is not 1.
        if (mPresenter.isProductFetched() || UserManager.getInstance().getUserInfo().sex != 1) {
            return;
        }
        // fetch product info after a random 5-10 second delay
        Random random = new Random();
        // nextInt(6) yields 0 to 5, so the delay is 5 to 10 seconds; a draw of 3 gives 8 seconds
        // and a delayMills of 8000.
        int delaySeconds = (random.nextInt(6) + 5);
        int delayMills = delaySeconds * 1000;
        LogUtil.i("dev_match", "延迟" + delayMills + "s");
        handler.postDelayed(fetchProductRunnable, delayMills);
    }

    @Override
    public void startCall(RecommendUser recommendUser) {
        CallPresenter callPresenter = getExtendPresenter(CallPresenter.class);
        callPresenter.callVideo(recommendUser, "1");
    }

    /**
     * Fills the pager from a page result; on a refresh it replaces the list and then jumps back to
     * the first page.
     */
    @Override
    public void showMatchResult(MatchData matchData) {
        this.matchData = matchData;
        diamondView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        if (matchData == null || matchData.getUsers() == null) return;

        LogUtil.i("dev_match", "matchData==" + matchData.toString());
        if (isRefreshing) {
            dataList.clear();
        }
        dataList.addAll(matchData.getUsers());
        // Players of the current lure view are released before the adapter gets the new list.
        if (adapter != null && adapter.lureView != null) {
            adapter.lureView.releasePlayers();
        }

        // When the server reports no next page, a MatchRefresh item closes the list; it is added
        // before any cover user.
        if (!matchData.isHasNexPage()) {
            addRefreshItem(dataList);
        }
        if (matchData.hasCoverUser() && mPresenter.getCoverUser() != null) {
            // The cover user position is 1-based; with 8 items and position 3 the user goes to
            // index 2, and with position 20 it is appended at the end.
            if (matchData.getCoverUserPosition() - 1 > dataList.size()) {
                dataList.add(mPresenter.getCoverUser());
            } else {
                dataList.add(matchData.getCoverUserPosition() - 1, mPresenter.getCoverUser());
            }
        }
        adapter.setData(dataList);
        if (isRefreshing) {
            MatchManager.getInstance().setCurrentPosition(0);
            viewPager.setCurrentItem(0);
            isRefreshing = false;
        }

    }

    @Override
    public void showVipInfo(VipManager.VipInfo vipInfo, boolean b) {
        LogUtil.i("dev_match", "getvipinfo");
        // Forwards the fetched info, which may be null, as a type 2 HomeVipInfoEvent; init, the
        // pay result and VIP change handlers post type 1 with null before they fetch.
        EventBus.getDefault().post(new HomeVipInfoEvent(vipInfo, 2));
        if (vipInfo != null) {
            diamondView.setVisibility(View.VISIBLE);
            diamondView.setDiamond(vipInfo.getDiamond());
            MatchManager.getInstance().setOneDollarDiamonds(vipInfo.getOneDollarDiamonds());
            // Copies the new diamond count onto the user of an active call, if a call operator and
            // its user exist.
            if (CallManager.getInstance().getCallOperator() != null
                && CallManager.getInstance().getCallOperator().getCallUser() != null) {
                CallManager.getInstance().getCallOperator().getCallUser().setDiamond(vipInfo.getDiamond());
            }
        }
        if (vipInfo != null && vipInfo.isVip() && adapter != null) {
            LogUtil.i("dev_match", "vipInfo isvip true");
            if (adapter.lureView != null) {
                adapter.lureView.setMode(1);
            }
            // Closes the calling dialog and shows a toast only if a payment was started from
            // showPayDialog.
            if (MatchManager.getInstance().isPaying()) {
                MatchManager.getInstance().setPaying(false);
                if (callingDialog != null) {
                    callingDialog.dismiss();
                }
                callingDialog = null;
                CommonToast.showShortToast(getString(R.string.wait_longtime));
            }
        }
    }

    @Override
    protected MatchPresenter createPresenter() {
        return new MatchPresenter();
    }

    @Override
    public void startVoiceCall(RecommendUser recommendUser) {
        CallPresenter callPresenter = getExtendPresenter(CallPresenter.class);
        callPresenter.callVoice(recommendUser, "1");
    }

    @Override
    public void showEmpty() {
        // Clears the adapter's list and rebinds, so the pager shows no pages behind the empty
        // view.
        clearAdapterData();
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(View.VISIBLE);
    }


    @Override
    public void showLikeResult(RecommendUser user, int position, ProductInfo productInfo) {
        // only shown while the user is still on the same page
        if (position == MatchManager.getInstance().getCurrentPosition()) {
            LogUtil.i("dev_match", "弹窗");
            Analytics.shared().trackShow("214");
            // A second like result while the dialog is open is dropped.
            if (callingDialog != null && callingDialog.isShowing()) return;
            callingDialog = new VideoCallingDialog(getContext(), user,
                    new VideoCallingDialog.Listener() {
                        @Override
                        public void onAccept() {
                            Analytics.shared().trackClick("215");
                            // Accepting opens the payment channel list for the product given with
                            // this like result.
                            showPayDialog(productInfo);
                        }

                        @Override
                        public void onReject() {
                            Analytics.shared().trackClick("216");
                            CommonToast.showShortToast(getString(R.string.you_reject_call));
                            callingDialog.releaseHandler();
                            callingDialog.dismiss();
                        }
                    });
            callingDialog.show();
        }
    }

    @Override
    protected void onCreateExtendPresenters() {
        // The CallPresenter registered here is the one that startCall and startVoiceCall look up
        // by class.
        registerExtendPresenter(new CallPresenter());
        super.onCreateExtendPresenters();
    }

    /**
     * Appends a MatchRefresh to the given list and sets refreshItemAdded so the next showMatchData
     * returns early once.
     */
    public void addRefreshItem(List data) {
        refreshItemAdded = true;
        data.add(new MatchRefresh());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.i("dev_match", "onDestroyView");
        // Stops lure videos, releases the calling dialog's handler, cancels a pending product
        // fetch and releases MatchManager before unregistering from EventBus.
        if (adapter != null && adapter.lureView != null) {
            adapter.lureView.pauseVideos();
        }
        if (callingDialog != null) {
            callingDialog.releaseHandler();
        }
        cancelProductFetch();
        MatchManager.getInstance().release();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayResultEvent event) {
        // Only a code of 0 reloads VIP info; other result codes are ignored.
        if (event != null && event.code == 0) {
            EventBus.getDefault().post(new HomeVipInfoEvent(null, 1));
            mPresenter.fetchVipInfo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the page as not visible, pauses the current page and tells the presenter to pause
        // matching.
        MatchManager.getInstance().setPageVisible(false);
        pauseCurrentPage();
        mPresenter.pauseMatch();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the page visible again and rebinds pages so the current one can resume; the null
        // checks cover a resume that comes before async inflation has run init.
        MatchManager.getInstance().setPageVisible(true);
        if (adapter != null && viewPager != null) {
            updatePageState();
            adapter.notifyDataSetChanged();
        }
        if (diamondView != null) {
            diamondView.startTipAnimation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void vipChange(VipChangeEvent vipChangeEvent) {
        if (adapter != null) {
            EventBus.getDefault().post(new HomeVipInfoEvent(null, 1));
            mPresenter.fetchVipInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoCallFinishEvent event) {
        // Only calls with a positive duration count, and the count is lowered only while it is
        // above zero, so it never goes negative.
        if (event.getDuration() > 0 && matchData != null) {
            //通话后改变freechance，
            if (matchData.getFreeChanceShow() > 0) {
                matchData.setFreeChanceShow(matchData.getFreeChanceShow() - 1);
                adapter.notifyDataSetChanged();
            }
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflate, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstance) {
        // The presenter is created here, before inflation starts, because init calls into
        // mPresenter.
        onCreatePresenter();
        // A black FrameLayout is returned at once, and the layout is inflated off the main thread;
        // AsyncLayoutInflater runs the callback on the main thread, where the view is added and
        // init runs.
        FrameLayout rootLayout = new FrameLayout(inflate.getContext());
        rootLayout.setBackgroundColor(Color.BLACK);
        AsyncLayoutInflater inflater = new AsyncLayoutInflater(inflate.getContext());
        inflater.inflate(R.layout.fragment_match, rootLayout, (view1, i1, viewGroup1) -> {
            rootLayout.addView(view1);
            init(view1);
        });
        return rootLayout;
    }
}
