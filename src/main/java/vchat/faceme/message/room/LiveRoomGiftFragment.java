/*
 * Gift panel shown as a bottom sheet. When its view is created it binds its views, asks the
 * presenter for VIP info, builds one pager page per configured video gift tab plus one extra tab,
 * and registers on EventBus. Balance updates come from the presenter or from VipChangeEvent. Gifts
 * are sent through notifyAllPage with the type read from the arguments. Animation events pass
 * through SvgaPlayPresenter, and onPlayAnim builds a player and attaches its view to the animation
 * container. Destroying the view unregisters from EventBus and stops the player.
 */
package vchat.faceme.message.room;

import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kevin.core.utils.DensityUtil;
import com.kevin.core.utils.LogUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.common.analytics.Analytics;
import vchat.common.entity.GiftBean;
import vchat.common.entity.response.ConfigInfo;
import vchat.common.event.VideoPageGiftAnimationEvent;
import vchat.common.event.VideoQuickChargeEvent;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.LocalH5Provider;
import vchat.common.manager.VipChangeEvent;
import vchat.common.manager.VipManager;
import vchat.common.mvp.BottomFragmentDialog;
import vchat.common.player.AnimPlayerContract;
import vchat.common.player.AnimPlayerFactory;
import vchat.common.player.SvgaPlayPresenter;
import vchat.common.player.SvgaPlayerContract;
import vchat.common.widget.FragmentPagerAdapterCompat;
import vchat.faceme.message.R;
import vchat.faceme.message.contract.LiveRoomGiftContract;
import vchat.faceme.message.presenter.LiveRoomGiftsPresenter;
import vchat.faceme.message.view.fragment.GiftCategoryFragment;

@Route(path = "/message/live_room/gift")
public class LiveRoomGiftFragment extends BottomFragmentDialog<LiveRoomGiftsPresenter>
        implements LiveRoomGiftContract.View, SvgaPlayerContract.View {
    private final static String TAG = "LiveRoomGiftFragment";
    private ViewPager mGiftViewPager;
    private AppCompatTextView mLeftDiamonds;
    SmartTabLayout mSmartTabLayout;
    /**
     * Holds at most one player; initAnimPlayer stops and detaches the previous player before
     * building the next.
     */
    private AnimPlayerContract.IPlayer mGiftAnimPlayer = null;
    FrameLayout mAnimationContainer;
    /**
     * Gift type read from the "gift_type" argument; it stays 0 when the fragment has no arguments.
     */
    int mType;
    /**
     * Filled once in onViewCreated; its positions match both the pager pages and the keys in
     * mTabViewList.
     */
    ArrayList<ConfigInfo.GiftTab> tabs = new ArrayList<>();
    FragmentPagerAdapterCompat mAdapter;
    /**
     * Maps each tab position to the custom tab view built for it, so resetTab can restyle the tabs
     * by index.
     */
    private SparseArray<View> mTabViewList;

    /**
     * Runs before every play; the factory receives the type, the context and this fragment, and
     * returns the player whose view onPlayAnim attaches.
     */
    private void initAnimPlayer(int type) {
        LogUtil.debug(TAG, "initAnimPlayer() type== $type");
        if (mGiftAnimPlayer != null) {
            mGiftAnimPlayer.stop();
        }

        removeGiftAnimPlayer();

        mGiftAnimPlayer = new AnimPlayerFactory()
                .createAnimPlayer2(type, getContext(), this,
                        new AnimPlayerContract.IView() {
                            @Override
                            public void onPlayComplete() {
                                LogUtil.debug(TAG, "onPlayComplete()");
                                // On completion the view is taken out of the container and then
                                // the player is stopped; the field keeps the player until the next
                                // initAnimPlayer replaces it.
                                removeGiftAnimPlayer();
                                mGiftAnimPlayer.stop();
                            }
                        });
    }

    /**
     * Only detaches the view from mAnimationContainer; the player is neither stopped nor cleared,
     * and any exception thrown by the removal is swallowed.
     */
    private void removeGiftAnimPlayer() {
        LogUtil.debug(TAG, "removeGiftAnimPlayer()");
        if (mGiftAnimPlayer != null) {
            View animationView = mGiftAnimPlayer.getView();
            // Views without a parent are skipped, so a second call for the same player changes
            // nothing.
            if (animationView != null && animationView.getParent() != null) {
                try {
                    mAnimationContainer.removeView(animationView);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Walks indices 0 to size-1 and uses get(i), which looks up a key. setViewPager stores each
     * view under its position, so key i is the tab at position i. Example: with three tabs and
     * position 1, tab 1 gets the 15dip selected colour and a visible indicator, while tabs 0 and 2
     * get 14dip, the unselected colour and hidden indicators.
     */
    private void resetTab(int position) {
        for (int i = 0; i < mTabViewList.size(); i++) {
            View view = mTabViewList.get(i);
            // Tabs whose views have not been built yet return null and are skipped.
            if (view != null) {
                AppCompatTextView tab = view.findViewById(R.id.type_tile);
                View indicator = view.findViewById(R.id.type_indicator);
                if (i == position) {
                    tab.setTextColor(Color.parseColor("#ffff1b6a"));
                    tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    indicator.setVisibility(View.VISIBLE);
                } else {
                    tab.setTextColor(Color.parseColor("#ffbfbfbf"));
                    tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    indicator.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * The custom tab provider and the page listener are installed before
     * mSmartTabLayout.setViewPager binds the pager and builds the tab strip from the adapter.
     */
    private void setViewPager() {
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getContext());
        for (ConfigInfo.GiftTab tab : tabs) {
            Bundle bundle = new Bundle();
            // Each page receives its tab id under "gifts_tab_id", including -1 for the extra tab;
            // page titles are empty because the custom tab view supplies the text.
            bundle.putInt("gifts_tab_id", tab.id);
            creator.add("", GiftCategoryFragment.class, bundle);
        }
        mTabViewList = new SparseArray<>(tabs.size());
        mAdapter = new FragmentPagerAdapterCompat(getChildFragmentManager(), creator.create());
        // Runs once per pager position and caches the view in mTabViewList. Position 0 starts
        // styled as selected, matching the pager's first page.
        mSmartTabLayout.setCustomTabView((ViewGroup container, int position, PagerAdapter adapter) -> {
            View tab = LayoutInflater.from(getContext()).inflate(R.layout.view_gift_type_item, null);
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ((LinearLayout.LayoutParams) layoutParams).leftMargin = DensityUtil.dp2px(getContext(), 21);
            ((LinearLayout.LayoutParams) layoutParams).rightMargin = DensityUtil.dp2px(getContext(), 21);
            tab.setLayoutParams(layoutParams);
            mTabViewList.put(position, tab);
            AppCompatTextView typeTile = tab.findViewById(R.id.type_tile);
            View typeIndicator = tab.findViewById(R.id.type_indicator);
            ConfigInfo.GiftTab giftTab = tabs.get(position);
            if (position == 0) {
                typeTile.setText(giftTab.name);
                typeTile.setTextColor(Color.parseColor("#ffff1b6a"));
                typeTile.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                typeIndicator.setVisibility(View.VISIBLE);
            } else {
                typeTile.setText(giftTab.name);
                typeTile.setTextColor(Color.parseColor("#ffbfbfbf"));
                typeTile.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                typeIndicator.setVisibility(View.INVISIBLE);
            }
            return tab;
        });
        mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Restyles every cached tab so that only the tab of the newly selected page looks
                // selected.
                resetTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mGiftViewPager.setAdapter(mAdapter);
        mSmartTabLayout.setViewPager(mGiftViewPager);
    }

    @Override
    protected LiveRoomGiftsPresenter createPresenter() {
        return new LiveRoomGiftsPresenter();
    }

    @Override
    public void dismiss() {
        // Allows dismissal even after the state has been saved, so closing from a click or an
        // event handler does not throw IllegalStateException.
        dismissAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftAnimationEvent(VideoPageGiftAnimationEvent event) {
        LogUtil.info("LiveRoomGiftFragment", "gift animation event");
        GiftBean bean = event.getAnimationGift();
        SvgaPlayPresenter svgaPlayPresenter = getExtendPresenter(SvgaPlayPresenter.class);
        svgaPlayPresenter.loadAnimPlayer2(bean.getEffectUrl());
    }

    @Override
    public int getCustomHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    public void notifyAllPage(GiftBean giftBean, boolean isAllGift) {
        if (isAllGift) {
            // Both branches forward isAllGift unchanged, together with the stored mType.
            mPresenter.sendGift(giftBean, mType, true);
        } else {
            mPresenter.sendGift(giftBean, mType, false);
        }
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The default of 4 applies only when arguments exist but lack the key.
            mType = getArguments().getInt("gift_type", 4);
        }
    }

    @Override
    protected void onCreateExtendPresenters() {
        super.onCreateExtendPresenters();
        // Registers the presenter that giftAnimationEvent later fetches with getExtendPresenter.
        registerExtendPresenter(new SvgaPlayPresenter());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_liveroomgits, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check avoids unregistering a fragment that is not registered; registration happens
        // at the end of onViewCreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (mGiftAnimPlayer != null) {
            mGiftAnimPlayer.stop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDiamondChanged(VipChangeEvent event) {
        VipManager.VipInfo vipInfo = event.getNewVip();
        if (vipInfo != null) {
            LogUtil.debug(TAG, "onDiamondChanged diamond:" + vipInfo.getDiamond() + " bound:" + vipInfo.getBonusDiamond());
            // The displayed balance is diamonds plus bonus diamonds, so 120 and 30 show "150";
            // null VIP info leaves the text unchanged.
            mLeftDiamonds.setText(String.valueOf(vipInfo.getDiamond() + vipInfo.getBonusDiamond()));
        }
    }

    @Override
    public void onGotVipInfo(VipManager.VipInfo data) {
        if (data != null) {
            LogUtil.debug(TAG, "onGotVipInfo() diamonds== "
                    + data.getDiamond() + " bound:" + data.getBonusDiamond());
            mLeftDiamonds.setText(String.valueOf(data.getDiamond() + data.getBonusDiamond()));
        }
    }

    @Override
    public void onPlayAnim(int animType, @NonNull Object object) {
        LogUtil.debug(TAG, "onPlayAnim() type== $type");
        initAnimPlayer(animType);
        if (mGiftAnimPlayer != null) {
            View animationView = mGiftAnimPlayer.getView();
            if (animationView == null) {
                return;
            }

            if (animationView.getParent() == null) {
                LogUtil.debug(TAG, "add animation view");
                FrameLayout.LayoutParams layoutParams =
                        new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                mAnimationContainer.addView(animationView, layoutParams);
            }
            LogUtil.debug(TAG, "start play");
            mGiftAnimPlayer.play(object);
        }
    }

    @Override
    public void onSendGiftFailed(int errCode) {
        LogUtil.debug(TAG, "onSendGiftFailed() type== " + errCode);
        // Code 4 opens the recharge web dialog with the "gift" source; code 5 posts a quick-charge
        // event and closes the panel; any other code is only logged.
        switch (errCode) {
            case 4:
                LocalH5Provider.getInstance().showRechargeDialogWithType(getContext(), "", "?from=37", "gift");
                break;
            case 5:
                VideoQuickChargeEvent charge = new VideoQuickChargeEvent();
                EventBus.getDefault().post(charge);
                dismiss();
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLeftDiamonds = view.findViewById(R.id.left_diamonds);
        View chargeView = view.findViewById(R.id.tv_charge);
        View bottomView = view.findViewById(R.id.bottom_layout);
        View emptyView = view.findViewById(R.id.empty_layout);
        mGiftViewPager = view.findViewById(R.id.gifts_viewpager);
        mSmartTabLayout = view.findViewById(R.id.title_viewpager_tab);
        mAnimationContainer = view.findViewById(R.id.gift_anim_container);
        bottomView.setVisibility(View.VISIBLE);
        // A recharge tap records an analytics click, posts a quick-charge request on EventBus and
        // then closes the panel.
        chargeView.setOnClickListener(v -> {
            Analytics.shared().trackClick("giftpanel_recharge_click");
            VideoQuickChargeEvent charge = new VideoQuickChargeEvent();
            EventBus.getDefault().post(charge);
            dismiss();
        });
        // Tapping the empty layout closes the panel.
        emptyView.setOnClickListener(v -> dismiss());
        // The balance arrives later through onGotVipInfo.
        mPresenter.fetchVipInfo();
        // Tabs and pager are built only when the config holds a non-empty video tab list;
        // otherwise the pager gets no adapter. The extra tab with id -1 is appended last.
        if (ConfigManager.getInstance().getConfig().giftTabConfig != null) {
            if (ConfigManager.getInstance().getConfig().giftTabConfig.video != null && ConfigManager.getInstance().getConfig().giftTabConfig.video.size() > 0) {
                tabs.addAll(ConfigManager.getInstance().getConfig().giftTabConfig.video);
                ConfigInfo.GiftTab backpack = new ConfigInfo.GiftTab();
                backpack.id = -1;
                backpack.name = "背包";
                tabs.add(backpack);
                bottomView.setVisibility(View.VISIBLE);
                setViewPager();
            }
        }
        // Registration comes after the views are bound, so an event delivered later finds
        // mLeftDiamonds already set.
        EventBus.getDefault().register(this);

    }

    @Override
    public void sendSuccess() {
        LogUtil.debug(TAG, "sendSuccess()");
    }
}
