/*
 * Connects JFChangeBindPhonenumActivity's annotated fields and click handlers to the views under a
 * given root. The constructor looks up each id and assigns the field. For the four clickable ids
 * it also attaches a DebouncingOnClickListener that calls the matching handler, and keeps that
 * view so the listener can be removed later. unbind nulls every target field, detaches those
 * listeners, and works only once.
 */
package com.norvarel.open.biz.login.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarel.open.biz.login.ui.R;
import com.norvarel.open.biz.login.ui.widget.ClearEditText;

public class JFChangeBindPhonenumActivity_ViewBinding implements Unbinder {
    /**
     * Holds the target from construction until unbind. Null means the bindings are already
     * cleared.
     */
    private JFChangeBindPhonenumActivity activity;
    private View backView;
    private View contactView;
    private View getCaptchaView;
    private View confirmView;

    @UiThread
    public JFChangeBindPhonenumActivity_ViewBinding(final JFChangeBindPhonenumActivity target, View source) {
        this.activity = target;
        // A missing id leaves the field null and attaches no listener, which matches the @Nullable
        // and @Optional annotations on the target.
        View backView = source.findViewById(R.id.back_change);
        target.backChange = Utils.castView(backView, R.id.back_change, "field 'backChange'", ImageView.class);
        if (backView != null) {
            this.backView = backView;
            // The debouncing listener drops rapid repeated taps before calling the handler, here
            // back().
            backView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.back();
                }
            });
        }

        View contactKefuView = source.findViewById(R.id.contact_kefu_change);
        target.contactKefuChange = Utils.castView(contactKefuView, R.id.contact_kefu_change, "field 'contactKefuChange'", TextView.class);
        if (contactKefuView != null) {
            this.contactView = contactKefuView;
            contactKefuView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.contactKefu();
                }
            });
        }

        // The edit fields and layouts only get their fields set, with no listener, and stay null
        // when absent.
        target.edtLoginTelChange = Utils.findOptionalViewAsType(source, R.id.edt_login_tel_change, "field 'edtLoginTelChange'", ClearEditText.class);
        View tvGetCaptchaView = source.findViewById(R.id.tv_get_captcha_change);
        target.tvGetCaptchaChange = Utils.castView(tvGetCaptchaView, R.id.tv_get_captcha_change, "field 'tvGetCaptchaChange'", TextView.class);
        if (tvGetCaptchaView != null) {
            this.getCaptchaView = tvGetCaptchaView;
            tvGetCaptchaView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.getCaptchaCode();
                }
            });
        }

        target.llLoginPwdChange = Utils.findOptionalViewAsType(source, R.id.ll_login_pwd_change, "field 'llLoginPwdChange'", LinearLayout.class);
        target.llInoutCaptchaChange = Utils.findOptionalViewAsType(source, R.id.ll_inout_captcha_change, "field 'llInoutCaptchaChange'", ClearEditText.class);
        View btnConfirmView = source.findViewById(R.id.btn_confirm_change);
        // The confirm button's listener calls changePhonenum, which reads both edit fields bound
        // just above.
        target.btnConfirmChange = Utils.castView(btnConfirmView, R.id.btn_confirm_change, "field 'btnConfirmChange'", Button.class);
        if (btnConfirmView != null) {
            this.confirmView = btnConfirmView;
            btnConfirmView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.changePhonenum();
                }
            });
        }

        target.rlRealContainer = Utils.findOptionalViewAsType(source, R.id.rl_real_container, "field 'rlRealContainer'", LinearLayout.class);
        target.textViewChange = Utils.findOptionalViewAsType(source, R.id.tx_change, "field 'textViewChange'", TextView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        // A second call throws IllegalStateException because activity was set to null by the
        // first.
        JFChangeBindPhonenumActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing activity first makes any later call to unbind fail fast.
            activity = null;
            target.backChange = null;
            target.contactKefuChange = null;
            target.edtLoginTelChange = null;
            target.tvGetCaptchaChange = null;
            target.llLoginPwdChange = null;
            target.llInoutCaptchaChange = null;
            target.btnConfirmChange = null;
            target.rlRealContainer = null;
            target.textViewChange = null;
            // The anonymous listeners capture the target, so detaching them stops the views from
            // keeping the activity reachable.
            if (backView != null) {
                backView.setOnClickListener(null);
                backView = null;
            }

            if (contactView != null) {
                contactView.setOnClickListener(null);
                contactView = null;
            }

            if (getCaptchaView != null) {
                getCaptchaView.setOnClickListener(null);
                getCaptchaView = null;
            }

            if (confirmView != null) {
                confirmView.setOnClickListener(null);
                confirmView = null;
            }
        }
    }

}
