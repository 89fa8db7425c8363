/*
 * Puts a subclass's content layout under a shared toolbar layout. addView inflates
 * getContentLayout into the root container at full width and height, and finds the status bar
 * spacer and the toolbar. It sizes the spacer to the status bar height, sends toolbar left clicks
 * to leftBack, and binds ButterKnife. init then passes the saved state to initView. toolbar and
 * view_location are set only once addView has run, so getToolbar and hideBar depend on that having
 * happened.
 */
package vchat.common.base.view;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.brinotia.deercommon.base.BaseActivity;
import com.brinotia.deercommon.basemvp.BasePresenter;
import com.brinotia.deercommon.ui.FaceToolbar;
import com.brinotia.deercommon.utils.StatusBarUtil;

import vchat.common.R;

public abstract class TitleBaseActivity<P extends BasePresenter> extends BaseActivity<P> {

    protected abstract int getContentLayout();

    @Override
    protected int getLayoutId() {
        return R.layout.common_title_activity;
    }

    public View view_location;

    public FaceToolbar toolbar;

    public FaceToolbar getToolbar() {
        return toolbar;
    }

    public void hideBar() {
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected void addView() {
        LinearLayout rootview = findViewById(R.id.layout_bar_root);
        // Inflated without a parent, so the explicit layout params make the content fill the root
        // container.
        View view = LayoutInflater.from(this).inflate(getContentLayout(), null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, LinearLayout.LayoutParams
                .MATCH_PARENT);
        view.setLayoutParams(lp);
        rootview.addView(view);
        view_location = findViewById(R.id.view_location);
        toolbar = findViewById(R.id.toolbar);

        // On API 22 the spacer is hidden instead of being sized to the status bar height.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view_location.getLayoutParams();
            //获取当前控件的布局对象
            params.height = StatusBarUtil.getStatusBarHeight(this);//设置当前控件布局的高度
            view_location.setLayoutParams(params);//将设置好的布局参数应用到控件中
        } else {
            view_location.setVisibility(View.GONE);
        }
        toolbar.leftClick(v -> {
            leftBack();
        });
        mUnbinder = ButterKnife.bind(this);
    }

    /**
     * Closes the activity by default; override it to change what the toolbar's left click does.
     */
    public void leftBack() {
        finish();
    }


    @Override
    @SuppressLint("WrongViewCast")
    protected void init(Bundle savedInstanceState) {
        initView(savedInstanceState);
    }

    public abstract void initView(Bundle savedInstanceState);


}
