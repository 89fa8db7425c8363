/*
 * Extends AlertDialog.Builder to show a custom layout in place of the platform dialog views. The
 * constructor wraps the context in the theme and builds an inflater. It then calls the abstract
 * inflateContent, which must assign contentView and any view fields, hides each non-null optional
 * view, and installs contentView via setView. The title, message and button setters reveal views
 * only for non-empty text, and the standard builder overrides delegate to them. create records the
 * dialog so that button clicks can pass it to listeners and then dismiss it.
 */
package com.norvarel.framework.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;

import com.norvarel.framework.ui.view.CircleImageView;
import com.norvarel.qukan.ui.imageloader.view.NetworkImageView;

/**
 * 通用对话框基类
 *
 */
public abstract class AbstractDialogBuilder extends AlertDialog.Builder {

    /**
     * Assigned in create; before that it is null, and dismissDialog does nothing.
     */
    protected AlertDialog dialog;
    /**
     * View fields filled by inflateContent; any left null are skipped by every setter below.
     */
    protected CircleImageView avatarView;
    protected NetworkImageView networkImageView;
    protected TextView titleView;
    protected TextView messageView;
    protected TextView positiveButton;
    protected TextView buttonDivider;
    protected TextView negativeButton;
    protected ImageView iconView;
    protected ImageView closeIcon;
    protected LinearLayout buttonBar;
    /**
     * Final and set to HORIZONTAL in the only constructor, so it never holds VERTICAL.
     */
    protected final OrientationMode orientation;
    protected View contentView;
    protected LayoutInflater inflater;
    /**
     * Holds the caller's unwrapped context; the themed wrapper passed to super is not kept.
     */
    protected Context context;

    public enum OrientationMode {
        HORIZONTAL, VERTICAL
    }

    private int themeResId;

    /**
     * Static so it can run inside the super(...) argument, before the instance exists.
     */
    private static Context createThemedContext(Context context, @StyleRes int themeResId) {
        return new ContextThemeWrapper(context, themeResId);
    }

    public AbstractDialogBuilder(Context context, @StyleRes int themeResId) {
        super(createThemedContext(context, themeResId), themeResId);
        this.context = context;
        this.themeResId = themeResId;
        orientation = OrientationMode.HORIZONTAL;
        // Runs during construction, so inflateContent executes before subclass field initializers
        // and subclass constructor bodies.
        initialize();
    }

    private void initialize() {
        // With themeResId 0 the inflater uses the caller's context directly; otherwise it uses a
        // new themed wrapper, so inflated views resolve the theme's attributes.
        if (themeResId == 0) {
            inflater = LayoutInflater.from(context);
        } else {
            Context themedContext = createThemedContext(context, themeResId);
            inflater = LayoutInflater.from(themedContext);
        }

        inflateContent();

        // Must follow inflateContent so the fields exist. Every optional view starts GONE, and
        // only elements that a later setter fills become visible.
        hideOptionalViews();

        setView(contentView);
    }

    private void hideOptionalViews() {
        if (avatarView != null) {
            avatarView.setVisibility(View.GONE);
        }
        if (networkImageView != null) {
            networkImageView.setVisibility(View.GONE);
        }
        if (titleView != null) {
            titleView.setVisibility(View.GONE);
        }
        if (messageView != null) {
            messageView.setVisibility(View.GONE);
        }
        if (positiveButton != null) {
            positiveButton.setVisibility(View.GONE);
        }
        if (buttonDivider != null) {
            buttonDivider.setVisibility(View.GONE);
        }
        if (negativeButton != null) {
            negativeButton.setVisibility(View.GONE);
        }
        if (iconView != null) {
            iconView.setVisibility(View.GONE);
        }
        if (closeIcon != null) {
            closeIcon.setVisibility(View.GONE);
        }
        if (buttonBar != null) {
            buttonBar.setVisibility(View.GONE);
        }
    }

    protected abstract void inflateContent();

    /**
     * Changes only the background; the button's visibility and text are left as they are.
     */
    public AbstractDialogBuilder setPositiveButtonBackground(@DrawableRes int resId) {
        if (positiveButton != null) {
            positiveButton.setBackgroundResource(resId);
        }
        return this;
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public AbstractDialogBuilder setMessageText(CharSequence message) {
        if (messageView != null) {
            // TextUtils.isEmpty treats null and "" alike, so either one hides the message; "Hi"
            // shows it.
            if (TextUtils.isEmpty(message)) {
                messageView.setVisibility(View.GONE);
            } else {
                messageView.setText(message);
                messageView.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }

    /**
     * Routes the standard builder API to the custom button instead of AlertDialog's own button.
     */
    @Override
    public AlertDialog.Builder setNegativeButton(CharSequence text, final DialogInterface.OnClickListener listener) {
        return setNegativeButtonAction(text, listener);
    }

    public AbstractDialogBuilder setNegativeButtonAction(CharSequence text, final DialogInterface.OnClickListener listener) {
        if (negativeButton != null) {
            if (TextUtils.isEmpty(text)) {
                negativeButton.setVisibility(View.GONE);

            } else {
                negativeButton.setVisibility(View.VISIBLE);
            }
            // The divider follows only the positive button's current visibility. For example, if
            // the positive button already shows "OK", this call turns the divider on even when
            // text is empty.
            if (buttonDivider != null){
                if (positiveButton != null && positiveButton.getVisibility() == View.VISIBLE){
                    buttonDivider.setVisibility(View.VISIBLE);
                }else {
                    buttonDivider.setVisibility(View.GONE);
                }
            }
            // The text and click listener are set even when the button was just hidden.
            negativeButton.setText(text);
            negativeButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener runs before dismissal, so it still sees the dialog showing.
                        listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                    dismissDialog();
                }
            });
        }
        return this;
    }

    public AbstractDialogBuilder setDismissCallback(DialogInterface.OnDismissListener dismissCallback) {
        // Calls super directly because setOnDismissListener below delegates here; going through
        // the override would recurse forever.
        super.setOnDismissListener(dismissCallback);
        return this;
    }

    @Override
    public AlertDialog.Builder setOnDismissListener(DialogInterface.OnDismissListener dismissCallback) {
        return setDismissCallback(dismissCallback);
    }

    @Override
    public AlertDialog.Builder setTitle(CharSequence title) {
        return setTitleText(title);
    }

    public AbstractDialogBuilder setTitleText(CharSequence title) {
        if (titleView != null) {
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(title);
                titleView.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }

    @Override
    public AlertDialog.Builder setMessage(CharSequence message) {
        return setMessageText(message);
    }

    @Override
    public AlertDialog.Builder setPositiveButton(CharSequence text, final DialogInterface.OnClickListener listener) {
        return setPositiveButtonAction(text, listener);
    }

    public AbstractDialogBuilder setPositiveButtonAction(CharSequence text, final DialogInterface.OnClickListener listener) {
        if (positiveButton != null) {
            if (TextUtils.isEmpty(text)) {
                positiveButton.setVisibility(View.GONE);
            } else {
                positiveButton.setVisibility(View.VISIBLE);
            }
            if (buttonDivider != null){
                // Mirrors the negative setter: the divider depends only on the negative button's
                // current visibility.
                if (negativeButton != null && negativeButton.getVisibility() == View.VISIBLE){
                    buttonDivider.setVisibility(View.VISIBLE);
                }else {
                    buttonDivider.setVisibility(View.GONE);
                }
            }
            positiveButton.setText(text);
            positiveButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                    dismissDialog();
                }
            });
        }
        return this;
    }

    @Override
    public AlertDialog create() {
        // Stored so that button clicks and dismissDialog act on this instance.
        dialog = super.create();
        if (dialog.getWindow() != null) {
            // Dialog implements Window.Callback, so this routes the window's key, touch and
            // lifecycle events back to the dialog itself.
            dialog.getWindow().setCallback(dialog);
        }
        return dialog;
    }

    @Override
    public AlertDialog show() {
        try {
            // The base show calls the overridden create, which sets the dialog field, and then
            // shows the result.
            return super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fallback calls the base create directly and bypasses the override above, so the
        // returned dialog is new, unshown and not stored in the dialog field.
        return super.create();
    }
}
