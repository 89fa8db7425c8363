/*
 * Shows the list of past video match partners and gates interaction on VIP status. onCreate sets
 * up the list and asks the presenter for match records, which come back through showMatchUsers
 * into the adapter. VIP state arrives through onGotVipInfo and is fetched again whenever a
 * VipChangeEvent is posted. Non-VIP users see the rows under a blur with a VIP prompt, and their
 * row taps do nothing. Avatar load callbacks from each row redraw the blur, and the go button
 * returns RESULT_OK to the caller.
 */
package vchat.video.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mmin18.widget.RealtimeBlurView;
import com.kevin.core.imageloader.OnImageLoadedListener;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.common.analytics.Analytics;
import vchat.common.constant.Values;
import vchat.common.entity.UserListBean;
import vchat.common.entity.matchvideo.MatchConfig;
import vchat.common.manager.LocalH5Provider;
import vchat.common.manager.VipChangeEvent;
import vchat.common.manager.VipManager;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.util.TimeUtil;
import vchat.common.widget.ContactTitleBar;
import vchat.common.widget.UserAvatarView;
import vchat.common.widget.UserNameView;
import vchat.video.R;
import vchat.video.R2;
import vchat.video.contract.VideoMatchContract;
import vchat.video.presenter.VideoMatchPresenter;

public class VideoHistoryActivity extends ForegroundActivity<VideoMatchPresenter> implements VideoMatchContract.View, OnImageLoadedListener {

    @BindView(R2.id.title_bar)
    ContactTitleBar titleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.no_data_view)
    LinearLayout noDataView;
    @BindView(R2.id.blur_view)
    RealtimeBlurView blurView;
    @BindView(R2.id.vip_visible)
    AppCompatTextView vipVisible;
    /**
     * Set to true only by onGotVipInfo when remaining VIP days are positive, and nothing here sets
     * it back to false. The row click handlers read it on every tap.
     */
    private boolean hasVip;
    private vchat.video.activity.VideoHistoryActivity.Adapter adapter;

    @Override
    public void showLoading() {
        noDataView.setVisibility(View.VISIBLE);
    }

    @Nullable
    @Override
    protected VideoMatchPresenter createPresenter() {
        return new VideoMatchPresenter();
    }

    @Override
    public void showMatchConfig(MatchConfig config) {

    }

    @Override
    public void showMatchUsers(List<UserListBean.MatchUser> users) {
        // A null list leaves the screen unchanged. An empty list shows the empty-state layout, and
        // a non-empty one replaces the adapter's data wholesale.
        if (users != null) {
            if (users.size() > 0) {
                adapter.setNewData(users);
            } else {
                noDataView.setVisibility(View.VISIBLE);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void VipChange(VipChangeEvent event) {
        // Fetches VIP status again. The answer arrives in onGotVipInfo, which updates the blur and
        // the row gating.
        mPresenter.getVipInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_match_history);
        titleBar.getToolbar().setLeftTitle(R.string.match_history);
        titleBar.getToolbar().setLeftTitleColor(vchat.common.R.color.common_color_212121);
        // Vertical list with one row per past match.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter keeps this activity so it can register it as the image-load listener of
        // every avatar.
        adapter = new Adapter(this);
        recyclerView.setAdapter(adapter);
        // Paired with the unregister call in onDestroy, which receives the same instance.
        EventBus.getDefault().register(this);
        findViewById(R.id.tv_go).setOnClickListener((view) -> {
            // VideoMatchingActivity answers RESULT_OK, for request 100, by starting a daily match.
            setResult(RESULT_OK);
            finish();
        });
        // Tapping the VIP prompt over the blur opens the VIP center page.
        vipVisible.setOnClickListener((View view) -> LocalH5Provider.getInstance().openVip(VideoHistoryActivity.this, getString(vchat.common.R.string.common_text_vip_center), "?from=37"));
        // Records come back asynchronously through showMatchUsers.
        mPresenter.loadMatchRecord();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGotVipInfo(VipManager.VipInfo info) {
        // When remaining days are above 0, the blur and prompt are removed. Otherwise they are
        // shown only while the empty-state view is GONE, that is, when there are rows to cover. A
        // null info counts as non-VIP. Example: remaining days 0 with a populated list shows the
        // blur.
        if (info != null && info.getRemainingDays() > 0) {
            hasVip = true;
            blurView.setVisibility(View.GONE);
            vipVisible.setVisibility(View.GONE);
        } else if (noDataView.getVisibility() == View.GONE) {
            blurView.setVisibility(View.VISIBLE);
            vipVisible.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onBindLocaleView(View view) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void showMatchError() {

    }

    @Override
    public void onImageFail(Throwable e) {
        // Each avatar load, failed or successful, schedules a blur redraw 300 ms later so the
        // overlay picks up the changed row content. Nothing happens while the blur is hidden or
        // unbound.
        if (blurView != null && blurView.getVisibility() == View.VISIBLE) {
            blurView.postInvalidateDelayed(300);
        }
    }

    @Override
    public void onImageSet(int width, int height) {
        if (blurView != null && blurView.getVisibility() == View.VISIBLE) {
            blurView.postInvalidateDelayed(300);
        }
    }

    /**
     * Binds one MatchUser per row: the avatar, a nickname colored by its VIP flag, the formatted
     * call duration, and two tap targets that act only when the viewer has VIP.
     */
    private class Adapter extends BaseQuickAdapter<UserListBean.MatchUser, BaseViewHolder> {

        private VideoHistoryActivity activity;

        public Adapter(VideoHistoryActivity activity) {
            super(R.layout.item_match_history_layout);
            this.activity = activity;
        }

        @Override
        protected void convert(BaseViewHolder helper, UserListBean.MatchUser item) {
            UserAvatarView view = helper.getView(R.id.avatar);
            // Routes the avatar's image-load callbacks to the activity so the blur redraws.
            view.getmFaceImageView().setOnImageLoadedListener(activity);
            view.setUser(item);
            UserNameView textView = helper.getView(R.id.name);
            textView.setText(item.getNickname());
            // Any nonzero vip value gets the gold-toned color, and 0 gets the default text color.
            if (item.getVip() != 0) {
                textView.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.common_color_CA8A00));
            } else {
                textView.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.common_color_212121));
            }
            // getDuration is passed straight to TimeUtil.formatElapsedTime for display.
            helper.setText(R.id.time, TimeUtil.formatElapsedTime(item.getDuration()));
            helper.itemView.setOnClickListener((View v) -> {
                // Non-VIP taps are ignored silently. hasVip is read at tap time, so rows bound
                // before VIP info arrived still unlock.
                if (!hasVip) {
                    return;
                }
                Postcard postcard = ARouter.getInstance().build("/contacts/detail");
                postcard.withLong("user_id", item.getUserId());
                postcard.navigation();
            });
            helper.getView(R.id.to_chat).setOnClickListener((View v) -> {
                if (!hasVip) {
                    return;
                }
                // Logs the chat click under event id 130 with the partner's uid, then opens the
                // private conversation keyed by the partner's ry id.
                HashMap map = new HashMap<>();
                map.put("uid", item.getUserId());
                Analytics.shared().trackClick("130", map);
                Postcard card = ARouter.getInstance().build("/message/conversation/detail");
                card.withString("targetId", item.getRyId());
                card.withInt("type", Values.privateConversationType);
                card.navigation(VideoHistoryActivity.this);
            });
        }
    }
}
