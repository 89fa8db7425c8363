/*
 * Puts a subclass's content layout under a shared title bar. init inflates getContentLayout, fills
 * the root container's width and height with it, and sizes a spacer to the status bar height. It
 * then wires the left and right bar areas to closePage and onRightClick, binds ButterKnife, and
 * calls initView last. Subclasses override closePage or onRightClick to change what the bar
 * buttons do; setTitleColor is overridden with an empty body, so calls to it have no effect.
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

import vchat.common.R;
import vchat.common.util.DisplayUtil;

@Deprecated
public abstract class BaseTitleActivty extends BaseActivity {

    public abstract int getContentLayout();

    @Override
    protected int getLayoutId() {
        return R.layout.common_title_activity;
    }

    public View viewLocation;

    @Override
    @SuppressLint("WrongViewCast")
    protected void init(Bundle savedInstanceState) {
        LinearLayout rootview = findViewById(R.id.layout_bar_root);

        // Inflated without a parent, so the layout params set below are the ones that decide its
        // size in the root container.
        View view = LayoutInflater.from(this).inflate(getContentLayout(), null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, LinearLayout.LayoutParams
                .MATCH_PARENT);
        view.setLayoutParams(lp);
        rootview.addView(view);
        viewLocation = findViewById(R.id.view_location);
        // On API 22 the spacer is hidden; on every other level its height is set to the status bar
        // height.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewLocation
                    .getLayoutParams();
            //获取当前控件的布局对象
            params.height = DisplayUtil.getStatusHeight(this);//设置当前控件布局的高度
            viewLocation.setLayoutParams(params);//将设置好的布局参数应用到控件中
        } else {
            viewLocation.setVisibility(View.GONE);
        }

        findViewById(R.id.layout_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePage();
            }
        });
        findViewById(R.id.layout_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRightClick();
            }
        });
        // Binding happens after the content has been added, so views inside the content layout can
        // be bound; initView runs after that and can use them.
        mUnbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    public void setTitleColor(int color) {

    }

    public void closePage() {
        finish();
    }

    public void onRightClick() {
    }


    public abstract void initView();

}
