/*
 * Holds a presenter's view in mView between attachView and detachView. getContext returns the view
 * itself if it is an Activity, a Fragment's context otherwise, and falls back to KlCore's
 * application context.
 */
package com.brinotia.deercommon.basemvp;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.kevin.core.app.KlCore;

/**
 * mvp模式的p基类
 */
public class BasePresenter<V extends IBaseView> {

    public V mView;

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    public Context getContext() {
        if(mView instanceof Activity){
            return (Activity)mView;
        }else if(mView instanceof Fragment){
            // Fragment.getContext returns null while the fragment has no host, so callers can get
            // null here.
            return ((Fragment)mView).getContext();
        }
        return KlCore.getApplicationContext();

    }
}
