/*
 * Base activity whose onCreate runs a fixed sequence: optional full-screen window, presenter
 * creation and attach, ARouter injection, status bar colouring, layout, extra views, registration
 * with AppManager, ButterKnife binding and finally the subclass init. onDestroy unbinds, detaches
 * the presenter and deregisters the activity, and the back key is first offered to keyBack.
 */
package com.brinotia.deercommon.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.stetho.common.LogUtil;
import com.brinotia.deercommon.basemvp.BasePresenter;
import com.brinotia.deercommon.basemvp.IBaseView;
import com.brinotia.deercommon.utils.StatusBarUtil;
import com.kevin.core.app.AppManager;

public abstract class AbsBaseActivity<P extends BasePresenter> extends AppCompatActivity implements IBaseView {

    /**
     * Set by bindButterKnife and released in onDestroy; stays null if an override of
     * bindButterKnife never assigns it.
     */
    public Unbinder mUnbinder;

    protected P mPresenter;

    protected abstract void addView();

    @Nullable
    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    protected boolean isFullScreen() {
        return false;
    }

    /**
     * 子页面是否拦截该返回事件
     *
     * @return true：拦截事件；false：不拦截事件，交由基类Activity处理
     */
    protected boolean keyBack() {
        return false;
    }

    protected abstract void init(Bundle savedInstanceState);

    protected void onCreatePresenter() {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @ColorRes
    protected int setStatusBarColor() {
        return android.R.color.black;
    }


    protected void onChangeStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, setStatusBarColor()));
    }


    protected void bindButterKnife() {
        mUnbinder = ButterKnife.bind(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title request must come before setContentView below, as Android requires for
        // window features.
        if (isFullScreen()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // The presenter is created and attached before init, so init can use mPresenter; it stays
        // null when createPresenter returns null.
        onCreatePresenter();
        ARouter.getInstance().inject(this);

        onChangeStatusBar();

        //设置layout内容
        int resId = getLayoutId();
        // A layout id of 0 skips inflation, leaving addView or init to supply the content.
        if (resId != 0) {
            setContentView(resId);
        }

        addView();

        AppManager.getInstance().addActivity(this);

        LogUtil.i(this.getClass().getName());

        // Binding follows setContentView and addView so the annotated views exist, and precedes
        // init so init sees them bound.
        bindButterKnife();

        init(savedInstanceState);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mUnbinder != null) {
            mUnbinder.unbind();
        }

        if (mPresenter != null) {
            mPresenter.detachView();
        }

        // Counterpart of the addActivity call in onCreate.
        AppManager.getInstance().finishActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isIntercept = false;
        // Only the back key is offered to keyBack; a true result consumes the event before
        // super.onKeyDown sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isIntercept = keyBack();
        }
        if (isIntercept) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets the alpha of the whole window, from 0 (transparent) to 1 (opaque); 0.5f dims it to half
     * and 1f restores it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

}
