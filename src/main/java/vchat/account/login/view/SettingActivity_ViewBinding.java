/*
 * Wires SettingActivity's views for ButterKnife. The constructor looks up each required view in
 * the source view, stores typed views into the activity's fields, and gives the clickable rows
 * debouncing listeners that forward to onViewClicked. unbind undoes this by nulling the activity's
 * fields and detaching every listener, and it may run only once.
 */
package vchat.account.login.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinotia.deercommon.ui.FaceToolbar;

import vchat.account.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as "already cleared".
     */
    private SettingActivity target;

    /**
     * These views are kept so unbind can detach their listeners, including the blocked, logout and
     * account-security views, which have no field on the activity.
     */
    private View mSettingNewsView;
    private View mSettingSecretView;
    private View mSettingAboutView;
    private View mSettingChargeView;
    private View blockedView;
    private View logoutView;
    private View accountSecurityView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        // If the id is missing or the view has the wrong type, ButterKnife throws an
        // IllegalStateException whose message includes the quoted description.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FaceToolbar.class);
        View setting_news = Utils.findRequiredView(source, R.id.setting_news, "field 'mSettingNews' and method 'onViewClicked'");
        target.mSettingNews = Utils.castView(setting_news, R.id.setting_news, "field 'mSettingNews'", LinearLayout.class);
        mSettingNewsView = setting_news;
        // A debouncing listener drops rapid repeat taps, so one quick double tap cannot open a
        // screen twice.
        setting_news.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View setting_secret = Utils.findRequiredView(source, R.id.setting_secret, "field 'mSettingSecret' and method 'onViewClicked'");
        target.mSettingSecret = Utils.castView(setting_secret, R.id.setting_secret, "field 'mSettingSecret'", LinearLayout.class);
        mSettingSecretView = setting_secret;
        setting_secret.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View setting_about = Utils.findRequiredView(source, R.id.setting_about, "field 'mSettingAbout' and method 'onViewClicked'");
        target.mSettingAbout = Utils.castView(setting_about, R.id.setting_about, "field 'mSettingAbout'", LinearLayout.class);
        mSettingAboutView = setting_about;
        setting_about.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This row is bound without a click listener; the activity attaches its own listener when
        // the user has not bound an invitation code.
        target.bindInvitation = Utils.findRequiredViewAsType(source, R.id.bind_invitation, "field 'bindInvitation'", LinearLayout.class);

        View setting_charge = Utils.findRequiredView(source, R.id.setting_charge, "field 'mSettingCharge' and method 'onViewClicked'");
        target.mSettingCharge = Utils.castView(setting_charge, R.id.setting_charge, "field 'mSettingCharge'", LinearLayout.class);
        mSettingChargeView = setting_charge;
        setting_charge.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // These three views are looked up only to attach the click handler, so the description
        // names the method and no field.
        blockedView = Utils.findRequiredView(source, R.id.blocked, "method 'onViewClicked'");
        blockedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        logoutView = Utils.findRequiredView(source, R.id.logout, "method 'onViewClicked'");
        logoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        accountSecurityView = Utils.findRequiredView(source, R.id.account_security, "method 'onViewClicked'");
        accountSecurityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying then nulling the target makes a second unbind throw instead of silently touching
        // a cleared activity.
        SettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.mSettingNews = null;
        target.mSettingSecret = null;
        target.mSettingAbout = null;
        target.bindInvitation = null;
        target.mSettingCharge = null;

        // Detaching listeners drops the views' references to these listeners, which capture the
        // target activity.
        mSettingNewsView.setOnClickListener(null);
        mSettingNewsView = null;
        mSettingSecretView.setOnClickListener(null);
        mSettingSecretView = null;
        mSettingAboutView.setOnClickListener(null);
        mSettingAboutView = null;

        mSettingChargeView.setOnClickListener(null);
        mSettingChargeView = null;

        blockedView.setOnClickListener(null);
        blockedView = null;

        logoutView.setOnClickListener(null);
        logoutView = null;

        accountSecurityView.setOnClickListener(null);
        accountSecurityView = null;
    }
}
