/*
 * Lists the current user's own posts on top of the base list fragment and pages through
 * loadMyContentList with the lastId cursor. It reloads from the first page when the publish screen
 * it opens returns success.
 */
package vchat.square.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;

import vchat.square.widget.NoDynamicView;

/**
 * 我的动态列表
 */
public class MyDynamicListFragment extends BaseDynamicListFragment {


    @Override
    public void refresh() {
        mPresenter.loadMyContentList(0L);
    }

    @Override
    public void loadMore() {
        mPresenter.loadMyContentList(lastId);
    }


    @Override
    public View createNoDynamicView(View rootView) {
        return new NoDynamicView(rootView.getContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 1000 is the request code used by openPublishDynamic, so only an OK result from that
        // screen triggers the reload.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) { // 发布动态返回结果
            refresh();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.loadMyContentList(0L);
    }

    @Override
    public int getListType() {
        return 3;
    }



    public void openPublishDynamic(){
        ARouter.getInstance().build("/square/publish_dynamic").navigation(getActivity(), 1000);
    }
}
