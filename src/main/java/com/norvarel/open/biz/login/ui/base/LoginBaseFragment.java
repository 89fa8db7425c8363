/*
 * Base fragment for login screens. It keeps its inflated view across view recreation, loads data
 * once the page is both visible and created, and stores custom state in its arguments. State flows
 * from onSaveState into a bundle stored under "field_extras" in the arguments whenever the view is
 * destroyed or the instance is saved. It comes back through onRestoreState in onActivityCreated.
 */
package com.norvarel.open.biz.login.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

public abstract class LoginBaseFragment extends Fragment {

    protected LoginBaseActivity loginActivity;
    public View contentView;
    Bundle savedState;
    private boolean viewCreated;
    private boolean dataLoaded;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that is not a LoginBaseActivity fails here with a RuntimeException naming it.
        if (!(activity instanceof LoginBaseActivity)) {
            throw new RuntimeException(activity.toString() + "must extends LoginBaseActivity!");
        } else {
            loginActivity = (LoginBaseActivity) activity;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutResId = getLayoutId();
        if (layoutResId == 0) {
            throw new IllegalArgumentException("setContentViewLayoutId() returned 0, which is not allowed");
        }

        // The view is inflated and initViews runs only once per fragment instance. On later calls
        // the cached view is detached from its old parent first, because a view cannot be added to
        // a second parent.
        if (contentView == null) {
            contentView = inflater.inflate(layoutResId, container, false);
            initViews();
        } else {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        }

        return this.contentView;
    }

    protected void onViewReady() {
    }

    @LayoutRes
    protected abstract int getLayoutId();

    @UiThread
    protected abstract void initViews();

    @UiThread
    protected abstract void loadData();

    private void lazyLoadIfNeeded() {
        // Both setUserVisibleHint and onActivityCreated call this, so loading happens on whichever
        // of visibility and view creation comes second. dataLoaded is never reset, so loadData
        // runs at most once per instance.
        if (getUserVisibleHint() && viewCreated && !dataLoaded) {
            loadData();
            dataLoaded = true;
        }
    }

    private void restoreSavedState() {
        if (null != savedState) {
            onRestoreState(savedState);
        }
    }

    protected void onRestoreState(Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onViewReady runs only when no saved bundle is found in the arguments. A fragment
        // restored from field_extras skips it and gets onRestoreState instead.
        if (!restoreFromArguments()) {
            onViewReady();
        }
        viewCreated = true;
        lazyLoadIfNeeded();
    }

    private void saveState() {
        // Without a view no new bundle is built, and the previous savedState, if any, is written
        // again.
        if (getView() != null) {
            savedState = createStateBundle();
        }

        if (savedState != null) {
            Bundle bundle = getArguments();
            // A fragment created without arguments has nowhere to keep the bundle, so its state is
            // not persisted.
            if (bundle == null) {
                return;
            }
            bundle.putBundle("field_extras", savedState);
        }
    }

    private boolean restoreFromArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return false;
        } else {
            savedState = bundle.getBundle("field_extras");
            if (savedState != null) {
                restoreSavedState();
                return true;
            } else {
                return false;
            }
        }
    }

    protected void onSaveState(Bundle bundle) {
    }

    private Bundle createStateBundle() {
        Bundle bundle = new Bundle();
        onSaveState(bundle);
        return bundle;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        System.gc();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        saveState();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoadIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this cast throws ClassCastException when the host is not a
        // LoginBaseActivity.
        loginActivity = (LoginBaseActivity) context;
    }
}
