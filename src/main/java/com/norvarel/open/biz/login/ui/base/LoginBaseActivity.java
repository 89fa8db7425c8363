/*
 * Base for login screens that fixes the setup order in onCreate, attaches a left-edge
 * swipe-to-close gesture and tracks whether the screen is in the foreground. Subclasses supply a
 * layout id and override the empty hooks, which run in this order: readSavedState, initConfig,
 * layout, view binding, initViews, setListener, initData. Pausing clears the resumed flag and
 * closes the soft keyboard. Destruction releases the view bindings and any registration with the
 * default event bus.
 */
package com.norvarel.open.biz.login.ui.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvarel.framework.core.utils.KeyboardUtil;
import com.norvarel.open.biz.login.ui.R;
import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrListener;
import com.r0adkll.slidr.model.SlidrPosition;

import org.greenrobot.eventbus.EventBus;

public abstract class LoginBaseActivity extends AppCompatActivity {

    private Unbinder unbinder;
    /**
     * This is passed to Slidr inside onCreate, so a subclass must assign it before calling
     * super.onCreate for it to take effect.
     */
    protected SlidrListener slidrListener;

    /**
     * True from onCreate and from each onResume until the next onPause.
     */
    public boolean resumed;

    public boolean isPageResumed() {
        return this.resumed;
    }

    @SuppressLint("ResourceType")
    protected void initLayout() {
        // A layout id of zero or less skips setContentView, leaving the subclass to set its
        // content itself.
        if (getLayoutId() > 0) {
            this.setContentView(getLayoutId());
        }
    }

    public void setResumed(boolean resumed) {
        this.resumed = resumed;
    }

    public abstract int getLayoutId();

    public void initConfig() {
    }

    public void readSavedState(Bundle savedInstanceState) {
    }

    public void initViews() {
    }

    public void setListener() {
    }

    public void initData() {
    }

    /**
     * Lets a swipe from the left edge close the activity. The distance threshold is 0.35 and the
     * velocity threshold 5, and a black scrim fades from 0.8 alpha to 0 while dragging.
     */
    protected void initSlidr() {
        int primaryColor = this.getResources().getColor(R.color.primary);
        int secondaryColor = this.getResources().getColor(R.color.primary_dark);
        SlidrConfig.Builder builder = new SlidrConfig.Builder();
        builder.primaryColor(primaryColor);
        builder.secondaryColor(secondaryColor);
        builder.scrimColor(Color.BLACK);
        builder.position(SlidrPosition.LEFT);
        builder.scrimStartAlpha(0.8f);
        builder.scrimEndAlpha(0.0f);
        builder.velocityThreshold(5.0f);
        builder.distanceThreshold(0.35f);
        builder.edge(true);
        builder.listener(slidrListener);
        Slidr.attach(this, builder.build());
    }

    public void onBack(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Exceptions from the framework's back handling are printed and swallowed, so a back press
        // does not propagate them.
        try {
            super.onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readSavedState(savedInstanceState);
        this.setResumed(true);
        initSlidr();
        initConfig();
        initLayout();
        // Binding must follow initLayout so the annotated views exist in the content view.
        unbinder = ButterKnife.bind(this);
        initViews();
        setListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unbinder.unbind();
        // Subclasses that registered with the default event bus are removed here, so the bus stops
        // referring to the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        System.gc();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.setResumed(false);

        View focusView = getCurrentFocus();
        // The keyboard is closed through the focused view; with nothing focused this step is
        // skipped.
        if (focusView != null) {
            KeyboardUtil.closeSoftKeyboard(this, focusView);
        }

        onPauseInternal();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SystemClock.elapsedRealtime();
        getClass().getSimpleName();
        this.setResumed(true);

        onResumeInternal();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    private void onPauseInternal() {

    }

    private void onResumeInternal() {

    }

    /**
     * Activity.startActivity also routes through this method with request code -1, so every launch
     * from this screen passes applyIntentExtras first. A null intent launches nothing.
     */
    @Override
    public void startActivityForResult(@RequiresPermission Intent intent, int requestCode, @Nullable Bundle options) {
        if (intent != null) {
            applyIntentExtras(intent);
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    /**
     * Launches from fragments follow the same path: extras are applied first, and a null intent is
     * dropped.
     */
    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, @Nullable Bundle options) {
        if (intent != null) {
            applyIntentExtras(intent);
            super.startActivityFromFragment(fragment, intent, requestCode, options);
        }
    }

    private void applyIntentExtras(Intent intent) {

    }
}
