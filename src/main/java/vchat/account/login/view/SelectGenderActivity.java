/*
 * One step of a sign-up flow: it reads an Information object from the intent, lets the user pick a
 * gender, and forwards the updated object to FillSignatureActivity. While open it listens on the
 * default EventBus for CloseLoginEvent so the login flow can close it. Registration in init is
 * paired with unregistration in onDestroy.
 */
package vchat.account.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.brinotia.deercommon.base.BaseActivity;
import com.brinotia.deercommon.ui.FaceToolbar;
import com.brinotia.deercommon.utils.StatusBarUtil;
import com.kevin.core.imageloader.FaceImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.account.R;
import vchat.account.R2;
import vchat.account.login.bean.Information;
import vchat.common.event.CloseLoginEvent;

public class SelectGenderActivity extends BaseActivity {
    @BindView(R2.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R2.id.toolbar)
    FaceToolbar toolbar;
    @BindView(R2.id.view_male)
    FaceImageView male;
    @BindView(R2.id.view_female)
    FaceImageView female;
    @BindView(R2.id.next)
    TextView next;

    private Information information;

    @Override
    protected int setStatusBarColor() {
        StatusBarUtil.setLightMode(this);
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById(android.R.id.content));
        return R.color.common_transparent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_gender;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        toolbar.leftClick(v -> finish());
        // Fixed at 50, marking this screen as the midpoint of the progress bar.
        progressBar.setProgress(50);
        information = (Information) getIntent().getSerializableExtra("information");
        // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to the
        // finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(CloseLoginEvent event) {
        finish();
    }

    @OnClick({R2.id.male, R2.id.female, R2.id.next})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.male) {
            next.setEnabled(true);
            male.setVisibility(View.VISIBLE);
            female.setVisibility(View.GONE);
            // 1 = male
            information.gender = 1;
        } else if (i == R.id.female) {
            next.setEnabled(true);
            male.setVisibility(View.GONE);
            female.setVisibility(View.VISIBLE);
            // 2 = female
            information.gender = 2;
        } else if (i == R.id.next) {
            startActivity(new Intent(this, FillSignatureActivity.class)
                    .putExtra("information", information));
        }
    }
}
