/*
 * Collects a profile introduction as one step of a sign-up flow and forwards the Information
 * object it received to SelectBirthdayActivity. The object arrives in the "information" intent
 * extra. It gets its introduction set to the typed text on next, or to an empty string on skip,
 * and travels on under the same key. A text watcher enables the next button only while the field
 * has text and shows a character counter. The activity registers with EventBus in init and
 * unregisters in onDestroy, so a CloseLoginEvent finishes it on the main thread.
 */
package vchat.account.login.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.brinotia.deercommon.base.BaseActivity;
import com.brinotia.deercommon.ui.FaceToolbar;
import com.brinotia.deercommon.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.account.R;
import vchat.account.R2;
import vchat.account.login.bean.Information;
import vchat.common.event.CloseLoginEvent;

public class FillSignatureActivity extends BaseActivity {
    @BindView(R2.id.toolbar)
    FaceToolbar toolbar;
    @BindView(R2.id.signature)
    EditText signature;
    @BindView(R2.id.number)
    TextView number;
    @BindView(R2.id.next)
    TextView next;
    @BindView(R2.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Null when the extra is missing; both click handlers then skip the assignment and forward
     * null, which SelectBirthdayActivity replaces with a fresh Information.
     */
    private Information information;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(CloseLoginEvent event) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fill_signature;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        information = (Information) getIntent().getSerializableExtra("information");
        progressBar.setProgress(75);
        toolbar.leftClick(view -> finish());
        initRightText();
        signature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself rather than s. For example, 12 typed characters enable
                // next and show "12/50", and clearing the field disables next again.
                int length = signature.getText().toString().length();
                next.setEnabled(length != 0);
                number.setText(length + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        EventBus.getDefault().register(this);
    }

    /**
     * Turns the toolbar's right text into a wrap-height skip button with padding, color and
     * background; tapping it moves on without taking the typed introduction.
     */
    private void initRightText() {
        TextView rightText = toolbar.getRightText();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rightText.getLayoutParams();
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        rightText.setLayoutParams(params);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(getString(R.string.common_text_skip));
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        rightText.setPadding(SizeUtils.dp2px(5), 0, SizeUtils.dp2px(5), 0);
        rightText.setTextColor(Color.parseColor("#546DFF"));
        rightText.setBackgroundResource(R.drawable.shape_bg_information_skip);
        rightText.setOnClickListener(view -> {
            if (information != null)
                information.introduction = "";
            startActivity(new Intent(FillSignatureActivity.this, SelectBirthdayActivity.class)
                        .putExtra("information", information));
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R2.id.next)
    public void onViewClicked() {
        if (information != null)
            information.introduction = signature.getText().toString();
        startActivity(new Intent(FillSignatureActivity.this, SelectBirthdayActivity.class)
                .putExtra("information", information));
    }

    /**
     * Only touches that no child view consumed reach this method; a down event hides the soft
     * keyboard, and the event still goes on to the default handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                KeyboardUtils.hideSoftInput(FillSignatureActivity.this);
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Switches the status bar icons to light mode and pushes the content view down by the status
     * bar height so nothing is drawn under the transparent bar, whose color resource is returned.
     */
    @Override
    protected int setStatusBarColor() {
        StatusBarUtil.setLightMode(this);
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById(android.R.id.content));
        return R.color.common_transparent;
    }
}
