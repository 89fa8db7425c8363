/*
 * Runs a gift panel. It reads the recipient, a panel type and an optional starting balance from
 * its arguments, then builds one GiftCategoryFragment page for each configured gift tab plus a
 * trailing tab with id -1, and shows the diamond balance at the bottom. Tab headers are custom
 * views kept in a SparseArray by position, so that page changes can restyle them. notifyAllPage
 * passes a chosen gift and the stored recipient to the presenter. Balance updates come from the
 * presenter callback, from resetChargeInfo, or from an UpdateChargeInfoEvent on the EventBus,
 * which the fragment joins in init and leaves in onDestroy.
 */
package vchat.faceme.message.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kevin.core.utils.DensityUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.common.analytics.Analytics;
import vchat.common.entity.ChargeInfo;
import vchat.common.entity.GiftBean;
import vchat.common.entity.response.ConfigInfo;
import vchat.common.event.UpdateChargeInfoEvent;
import vchat.common.event.WebCloseEvent;
import vchat.common.greendao.user.UserBase;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.LocalH5Provider;
import vchat.common.manager.VipManager;
import vchat.common.mvp.ForegroundFragment;
import vchat.common.widget.FragmentPagerAdapterCompat;
import vchat.faceme.message.R;
import vchat.faceme.message.contract.GiftFragmentContract;
import vchat.faceme.message.presenter.GiftsFragmentPresenter;

/**
 * 礼物面板
 */
@Route(path = "/message/gift/panel")
public class GiftFragment extends ForegroundFragment<GiftFragmentContract.Presenter> implements GiftFragmentContract.View {
    /**
     * Gift recipient from the "user_base" argument. It stays null without arguments, in which case
     * charge events are ignored and sendGift receives null.
     */
    UserBase mUserBase;

    ViewPager mViewPager;
    FragmentPagerAdapterCompat mAdapter;

    AppCompatTextView mCostValue;
    TextView mEmptyHint;
    AppCompatTextView mRecharge;
    AppCompatTextView mSend;
    /**
     * True between onPause and onResume.
     */
    boolean mIsPause = false;

    ConstraintLayout mBottomLayout;
    SmartTabLayout mSmartTabLayout;
    /**
     * Last diamond count seen, without the bonus diamonds that the on-screen value adds.
     */
    long mLastDiamonds = 0;

    AppCompatImageView mDiamondIcon;
    /**
     * Set when the recharge button opens the recharge dialog and cleared when a WebCloseEvent
     * arrives.
     */
    boolean mIsWaitingPay = false;


    @Override
    public void onGetVipInfo(VipManager.VipInfo vipInfo) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift;
    }

    @Override
    protected GiftsFragmentPresenter createPresenter() {
        return new GiftsFragmentPresenter();
    }

    /**
     * Panel type from the "gift_type" argument, 0 by default. Here only the value 5 changes
     * anything: the recharge button's text.
     */
    int mType = 0;

    @Override
    protected void init(View root) {
        // Stays null without arguments, so the balance text is left as it is until a later update.
        ChargeInfo info = null;
        if (getArguments() != null) {
            mUserBase = getArguments().getParcelable("user_base");
            mType = getArguments().getInt("gift_type", 0);
            info = getArguments().getParcelable("charge_info");
        }


        mViewPager = root.findViewById(R.id.viewpager);
        mCostValue = root.findViewById(R.id.cost_value);
        mEmptyHint = root.findViewById(R.id.empty_hint);
        mRecharge = root.findViewById(R.id.recharge);
        mSend = root.findViewById(R.id.send);
        mSmartTabLayout = root.findViewById(R.id.title_viewpager_tab);
        mBottomLayout = root.findViewById(R.id.bottom_layout);
        mDiamondIcon = root.findViewById(R.id.diamond_icon);

        if (mType == 5) {
            mRecharge.setText("充值");
        }

        // Shows a balance handed in by the opener at once, before the presenter or an event
        // supplies one.
        if (info != null) {
            onGetChargeInfo(info);
        }

        mRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsWaitingPay = true;
                Analytics.shared().trackClick("giftpanel_recharge_click");
                LocalH5Provider.getInstance().showRechargeDialogWithType(getActivity(), "", "?from=1", "gift");
            }
        });
        mEmptyHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry();
            }
        });

        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // init from failing; onDestroy undoes this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Pages are built only when the config has at least one message tab. Otherwise only the
        // empty hint shows, setViewPager is skipped, and mAdapter and mTabViewList stay null.
        if (ConfigManager.getInstance().getConfig().giftTabConfig != null &&
                ConfigManager.getInstance().getConfig().giftTabConfig.message != null &&
                ConfigManager.getInstance().getConfig().giftTabConfig.message.size() > 0) {
            // Clearing first keeps a repeated init from duplicating tabs. Example: three
            // configured tabs give four pages, the last with id -1.
            tabs.clear();
            tabs.addAll(ConfigManager.getInstance().getConfig().giftTabConfig.message);
            // extra backpack tab appended after the configured tabs
            ConfigInfo.GiftTab giftTab = new ConfigInfo.GiftTab();
            giftTab.id = -1;
            giftTab.name = "背包";
            tabs.add(giftTab);
            mEmptyHint.setVisibility(View.GONE);
            mBottomLayout.setVisibility(View.VISIBLE);
            setViewPager();
        } else {
            mEmptyHint.setVisibility(View.VISIBLE);
            mBottomLayout.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Only reshows the hint; it neither reloads the config nor rebuilds the pages.
     */
    private void retry() {
        mEmptyHint.setVisibility(View.VISIBLE);
    }


    /**
     * Tabs in page order: index i here is page i of the pager and key i in mTabViewList.
     */
    ArrayList<ConfigInfo.GiftTab> tabs = new ArrayList<>();

    private SparseArray<View> mTabViewList;

    /**
     * Each tab becomes a GiftCategoryFragment that receives its tab id under "gifts_tab_id". Page
     * titles are empty because the custom tab view draws the name.
     */
    private void setViewPager() {
        final FragmentPagerItems.Creator creator = FragmentPagerItems.with(getContext());

        for (ConfigInfo.GiftTab i : tabs) {
            Bundle bundle = new Bundle();
            bundle.putInt("gifts_tab_id", i.id);
            creator.add("", GiftCategoryFragment.class, bundle);
        }

        // Sized to the tab count and filled as the tab layout asks for each header view.
        mTabViewList = new SparseArray<>(tabs.size());
        mAdapter = new FragmentPagerAdapterCompat(getChildFragmentManager(), creator.create());

        // The custom tab provider must be set before setViewPager, because SmartTabLayout builds
        // the headers when the pager is attached.
        mSmartTabLayout.setCustomTabView((container, position, adapter) -> {

            View view;
            view = LayoutInflater.from(getContext()).inflate(R.layout.view_gift_type_item, null);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = DensityUtil.dp2px(getContext(), 21f);
            layoutParams.rightMargin = DensityUtil.dp2px(getContext(), 21f);
            view.setLayoutParams(layoutParams);


            mTabViewList.put(position, view);
            AppCompatTextView mTypeTile = view.findViewById(R.id.type_tile);
            View mIndicator = view.findViewById(R.id.type_indicator);

            ConfigInfo.GiftTab tab = tabs.get(position);

            // Page 0 is shown first, so its header starts in the selected style: pink, 15dp text,
            // indicator visible. All other headers start grey at 14dp with the indicator hidden.
            if (position == 0) {
                mTypeTile.setText(tab.name);
                mTypeTile.setTextColor(Color.parseColor("#ffff1b6a"));
                mTypeTile.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                mIndicator.setVisibility(View.VISIBLE);
            } else {
                mTypeTile.setText(tab.name);
                mTypeTile.setTextColor(Color.parseColor("#ffbfbfbf"));
                mTypeTile.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                mIndicator.setVisibility(View.INVISIBLE);
            }
            return view;
        });

        // SmartTabLayout passes the pager's page changes on to this listener. Only selection
        // matters here, to restyle the headers.
        mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                resetTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mViewPager.setAdapter(mAdapter);
        mSmartTabLayout.setViewPager(mViewPager);
    }


    /**
     * Uses get(i) for i from 0 to size-1, which matches the stored keys because headers are stored
     * under positions 0..n-1. Example: with four headers and position 2, header 2 turns pink and
     * larger while headers 0, 1 and 3 turn grey.
     */
    private void resetTab(int position) {
        int size = mTabViewList.size();
        for (int i = 0; i < size; i++) {
            View view = mTabViewList.get(i);
            if (view == null) {
                continue;
            }

            AppCompatTextView mTypeTile = view.findViewById(R.id.type_tile);
            View mIndicator = view.findViewById(R.id.type_indicator);
            if (i == position) {
                mTypeTile.setTextColor(Color.parseColor("#ffff1b6a"));
                mTypeTile.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                mIndicator.setVisibility(View.VISIBLE);
            } else {
                mTypeTile.setTextColor(Color.parseColor("#ffbfbfbf"));
                mTypeTile.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                mIndicator.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Both branches call sendGift with the same arguments except the last, which carries isPack.
     * The presenter receives this fragment as its view.
     */
    public void notifyAllPage(GiftBean giftBean, boolean isPack) {
        if (isPack) {
            mPresenter.sendGift(GiftFragment.this, giftBean, mUserBase, true);
        } else {
            mPresenter.sendGift(GiftFragment.this, giftBean, mUserBase, false);
        }
    }

    /**
     * Pairs with the registration in init; after this, no charge or web-close events reach the
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGetChargeInfo(final ChargeInfo chargeInfo) {
        if (chargeInfo != null) {
            mLastDiamonds = chargeInfo.getDiamond();
            if (chargeInfo.getDiamond() < 0) {
                mCostValue.setText("0");
            } else {
                mCostValue.setText(String.valueOf(chargeInfo.getDiamond() + chargeInfo.getBonus_diamond()));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsPause = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsPause = false;
    }

    /**
     * Lets a caller outside the presenter push a balance, with the same effect as the presenter
     * callback.
     */
    public void resetChargeInfo(ChargeInfo info) {
        onGetChargeInfo(info);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateChargeInfoEvent(UpdateChargeInfoEvent event) {
        if (mUserBase != null && mUserBase.getRyId().equals(event.getText())) {
            mLastDiamonds = event.getChargeInfo().getDiamond();
            onGetChargeInfo(event.getChargeInfo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void webViewClose(WebCloseEvent webCloseEvent) {
        mIsWaitingPay = false;
    }
}
