/*
 * Base fragment that creates and attaches its presenter, inflates getLayoutId, binds ButterKnife
 * to the inflated view and then calls init with it; onDestroyView detaches the presenter and
 * unbinds.
 */
package com.brinotia.deercommon.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brinotia.deercommon.basemvp.BasePresenter;
import com.brinotia.deercommon.basemvp.IBaseView;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IBaseView {

    Unbinder unbinder;

    public P mPresenter;
    protected Context mContext;

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    protected abstract void init(View rootView);



    protected void onCreatePresenter() {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        onCreatePresenter();

        // Inflated without a parent; the fragment framework attaches the returned view to the
        // container.
        View rootView = inflater.inflate(getLayoutId(), null, false);

        unbinder = ButterKnife.bind(this, rootView);

        init(rootView);

        return rootView;
    }




    @Override
    public void onDestroyView() {
        // The presenter is detached but not cleared, so the next onCreateView creates a fresh one
        // anyway.
        if(mPresenter!=null) {
            mPresenter.detachView();
        }
        super.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();

        // onCreateView has already created the presenter, so this runs only when createPresenter
        // returned null, trying once more.
        if(mPresenter==null){
            onCreatePresenter();
        }

        super.onViewCreated(view, savedInstanceState);
    }


}
