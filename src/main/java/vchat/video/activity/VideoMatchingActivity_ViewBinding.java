/*
 * Connects the matching screen's fields to the views in its inflated layout and sends taps on the
 * VIP tip, filter and match icons to the screen's single onClick handler. The constructor does all
 * lookups and listener setup at once. It keeps the target and the three clickable views, so
 * unbind() can clear them later. unbind() may run only once per binding: it clears the activity's
 * view fields, then removes the three click listeners.
 */
package vchat.video.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import vchat.common.widget.ContactTitleBar;
import vchat.video.R;

public class VideoMatchingActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind(); a null here is how a second unbind() call is
     * detected.
     */
    private VideoMatchingActivity target;

    /**
     * Only the views that got click listeners are kept, so unbind() can detach exactly those
     * listeners.
     */
    private View viewVideoFilter;
    private View viewVipTips;
    private View viewVideoMatch;

    @UiThread
    public VideoMatchingActivity_ViewBinding(VideoMatchingActivity target, View source) {
        this.target = target;

        // Butter Knife's required lookups throw if the id is missing from the layout or the view
        // has another type, so a layout change that drops one of these ids fails here, not later.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ContactTitleBar.class);
        target.matchTips = Utils.findRequiredViewAsType(source, R.id.tv_match_tips, "field 'matchTips'", AppCompatTextView.class);
        target.matchPrice = Utils.findRequiredViewAsType(source, R.id.price_match, "field 'matchPrice'", AppCompatTextView.class);
        target.matchingTip = Utils.findRequiredViewAsType(source, R.id.matching_tips, "field 'matchingTip'", AppCompatTextView.class);
        target.videoMatching = Utils.findRequiredViewAsType(source, R.id.iv_video_matching, "field 'videoMatching'", AppCompatImageView.class);
        View view;
        // The raw view is assigned to the local variable inside the call so it can be stored and
        // given a listener; castView then checks it against AppCompatImageView before it reaches
        // the field.
        target.vipTips = Utils.castView((view = Utils.findRequiredView(source, R.id.iv_vip_tips, "field 'vipTips' and method 'onClick'")), R.id.iv_vip_tips, "field 'vipTips'", AppCompatImageView.class);
        viewVipTips = view;
        // The debouncing listener ignores repeated taps that arrive before it re-enables itself;
        // doClick forwards the tapped view, so onClick must tell the three icons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.videoFiler = Utils.castView((view = Utils.findRequiredView(source, R.id.iv_video_filter, "field 'videoFiler' and method 'onClick'")), R.id.iv_video_filter, "field 'videoFiler'", AppCompatImageView.class);
        viewVideoFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.videoMatch = Utils.castView((view = Utils.findRequiredView(source, R.id.iv_video_match, "field 'videoMatch' and method 'onClick'")), R.id.iv_video_match, "field 'videoMatch'", AppCompatImageView.class);
        viewVideoMatch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.everyMatch = Utils.findRequiredViewAsType(source, R.id.cl_every_match, "field 'everyMatch'", ConstraintLayout.class);
        target.localeView = Utils.findRequiredViewAsType(source, R.id.locale_view, "field 'localeView'", FrameLayout.class);
        target.animationView =  Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoMatchingActivity target = this.target;
        // A second unbind() call fails fast, because the target was already set to null by the
        // first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.matchTips = null;
        target.matchPrice = null;
        target.matchingTip = null;
        target.videoMatching = null;
        target.vipTips = null;
        target.videoFiler = null;
        target.videoMatch = null;
        target.everyMatch = null;
        target.localeView = null;
        target.animationView = null;

        // Removing the listeners drops the anonymous classes that reference the activity, so the
        // views no longer hold it.
        viewVipTips.setOnClickListener(null);
        viewVipTips = null;
        viewVideoFilter.setOnClickListener(null);
        viewVideoFilter = null;
        viewVideoMatch.setOnClickListener(null);
        viewVideoMatch = null;
    }
}
