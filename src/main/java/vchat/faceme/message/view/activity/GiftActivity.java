/*
 * Gift-sending overlay at "/message/gift" for the user passed as the parcelable "user_base".
 * onCreate hosts a GiftFragment with that user, requests charge info from the presenter and
 * registers on the EventBus. VIP-change and reward events request the charge info again. Each
 * result is stored and rebroadcast as an UpdateChargeInfoEvent. When sendGift is called for this
 * user, it checks that the gift image is cached and the diamonds suffice, then either opens the
 * private conversation with an auto-send gift or shows a recharge dialog.
 */
package vchat.faceme.message.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.utils.BuildTypeUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.common.constant.Values;
import vchat.common.entity.ChargeInfo;
import vchat.common.entity.GiftBean;
import vchat.common.event.GetRewardEvent;
import vchat.common.event.UpdateChargeInfoEvent;
import vchat.common.greendao.user.User;
import vchat.common.greendao.user.UserBase;
import vchat.common.helper.RechargeTipsDialogHelper;
import vchat.common.manager.MessageDiamondManager;
import vchat.common.manager.VipChangeEvent;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.widget.CommonToast;
import vchat.faceme.message.R;
import vchat.faceme.message.contract.GiftContract;
import vchat.faceme.message.presenter.GiftsPresenter;
import vchat.faceme.message.view.fragment.GiftFragment;
import vchat.faceme.message.view.iv.ISendGift;

@Route(path = "/message/gift")
public class GiftActivity extends ForegroundActivity<GiftsPresenter> implements GiftContract.View, ISendGift {
    Fragment mFragment;
    UserBase mUserBase;
    View mEmptyLayout;
    ChargeInfo mChargeInfo;

    // Resets the activity's fixed orientation via reflection
    private boolean fixOrientation() {
        try {
            // Reads Activity's private mActivityInfo; if the field is missing or inaccessible the
            // method returns false and leaves the orientation unchanged.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads the internal Window styleable attributes and passes them to the hidden
     * ActivityInfo.isTranslucentOrFloating; any reflection failure counts as not translucent.
     */
    private boolean isTranslucentOrFloating() {
        boolean result;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating",
                    TypedArray.class);
            m.setAccessible(true);
            result = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }

    // Whether the user is a system account
    private boolean isXiaomishu() {
        return mUserBase != null && (User.getSystemUserByUid(mUserBase.getUserId()) != null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void VipChange(VipChangeEvent event) {
        if (mUserBase != null) {
            mPresenter.getChargeInfo(mUserBase.getUserId());
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after every finish, including taps on the empty area and both branches of
        // sendGift.
        overridePendingTransition(0, -1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRewardEvent(GetRewardEvent event) {
        if (mUserBase != null) {
            mPresenter.getChargeInfo(mUserBase.getUserId());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The orientation reset runs only on API 26 (O) for translucent or floating windows, and
        // it runs before super.onCreate.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            fixOrientation();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gits);
        mEmptyLayout = findViewById(R.id.empty_layout);
        // May be null. Later presenter calls check for it, and non-release builds show a warning
        // toast.
        mUserBase = getIntent().getParcelableExtra("user_base");
        mFragment = new GiftFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("user_base", mUserBase);
        mFragment.setArguments(bundle);
        mEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores its own, so adding another would duplicate it.
        if (mFragment != null && savedInstanceState == null) {
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, mFragment);
            transaction.commit();
        }
        if (mUserBase != null) {
            mPresenter.getChargeInfo(mUserBase.getUserId());
        }

        if (!BuildTypeUtil.isRelease() && mUserBase == null) {
            CommonToast.showShortToast("没有传用户信息userbase进来");
        }
        // Registered at the end of onCreate and unregistered in onDestroy, so the two event
        // handlers only run while the screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    protected GiftsPresenter createPresenter() {
        return new GiftsPresenter();
    }

    @Override
    public void onGetChargeInfo(ChargeInfo info) {
        mChargeInfo = info;
        UpdateChargeInfoEvent event = new UpdateChargeInfoEvent();
        // Tags the event with this user's ryId so listeners can match the charge info to the
        // conversation.
        event.setText(mUserBase.getRyId());
        event.setChargeInfo(info);
        EventBus.getDefault().post(event);
    }

    @Override
    public void sendGift(String ryId, GiftBean giftBean, boolean isSendInAllPage) {
        if (mUserBase == null && mChargeInfo == null) {
            return;
        }
        // Acts only when ryId matches this screen's user; other ids are ignored.
        if (!TextUtils.isEmpty(ryId) && mUserBase.getRyId().equals(ryId)) {
            // The gift image must already be in the image cache; if it is not, nothing happens.
            String path = FaceImageView.getCachedImagePath(giftBean.getGiftUrl());
            if (path == null) {
                return;
            }
            // With enough diamonds, RESULT_OK is set and the screen finishes before navigation.
            // The conversation detail screen then receives the targetId, the private type,
            // need_auto_send_gift set to true and the gift.
            if (MessageDiamondManager.hasEnoughDiamondsFlag(GiftActivity.this, giftBean.getGiftPrice(), mChargeInfo)) {
                setResult(RESULT_OK, new Intent());
                finish();
                Postcard postcard = ARouter.getInstance().build("/message/conversation/detail");
                postcard.withString("targetId", mUserBase.getRyId());
                postcard.withInt("type", Values.privateConversationType);
                postcard.withBoolean("need_auto_send_gift", true);
                postcard.withParcelable("key_gift", giftBean);
                postcard.navigation();
            } else {
                // Without enough diamonds, a recharge dialog is shown with source "gift" and this
                // screen closes.
                RechargeTipsDialogHelper.showRechargeTipsDialog(this, "gift");
                finish();
            }
        }
    }
}
