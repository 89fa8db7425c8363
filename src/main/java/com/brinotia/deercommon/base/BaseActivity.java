/*
 * Gives each abstract hook of AbsBaseActivity a no-op default: no presenter, layout id 0 so
 * onCreate skips setContentView, and empty init and addView.
 */
package com.brinotia.deercommon.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brinotia.deercommon.basemvp.BasePresenter;

public class BaseActivity<P extends BasePresenter> extends AbsBaseActivity<P> {

    @Override
    @Nullable
    protected P createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void addView() {

    }

}
