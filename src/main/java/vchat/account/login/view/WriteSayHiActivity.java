/*
 * Lets the user write a list of custom greeting texts, shown in a WriteSayHiLayout and saved
 * through the presenter. At init the views are wired and then the presenter is asked to load the
 * stored texts. The showDiySayHiTexts and showDiySayHiTextsForUser callbacks then choose the mode.
 * With editMode true, the add row is hidden and the toolbar's right button reads edit; tapping it
 * calls exitEditMode, which shows the add row and a save button. Saving needs at least three
 * texts, and adding stops at seventy.
 */
package vchat.account.login.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinotia.deercommon.ui.FaceToolbar;

import java.util.ArrayList;
import java.util.List;

import vchat.account.R;
import vchat.account.login.contract.AutoSayHiContract;
import vchat.account.login.presenter.AutoSayHiPresenter;
import vchat.account.login.view.widget.WriteSayHiLayout;
import vchat.common.entity.VerifyInfoBean;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.widget.CommonToast;

@Route(path = "/account/write_say_hi")
public class WriteSayHiActivity extends ForegroundActivity<AutoSayHiPresenter> implements AutoSayHiContract.View, View.OnClickListener {
    private FaceToolbar toolbar;
    private WriteSayHiLayout sayHiLayout;
    private View addNextSayHiView;
    NestedScrollView scrollView;
    LinearLayout contentContainer;
    boolean editMode = false;
    /**
     * The cap on how many greeting items onAddSayHi allows.
     */
    private static final int MAX_SAY_HI = 70;

    private void onAddSayHi() {
        // At seventy items a toast is shown and nothing is added. A null last item means the
        // current one is not filled in, so adding is refused until it is.
        if (sayHiLayout.getSayHiCount() >= MAX_SAY_HI) {
            CommonToast.showLongToast("已超出上限");
            return;
        }
        VerifyInfoBean.DiySayHiText lastSayHi = sayHiLayout.getLastSayHi();
        if (lastSayHi == null) {
            CommonToast.showShortToast(R.string.write_say_hi_before_write_next);
            return;
        }
        sayHiLayout.addSayHiItem();
        int count = sayHiLayout.getSayHiCount();
        // Save is enabled only once three or more items exist, matching the minimum checked in
        // submitSayHi.
        if (count >= 3) {
            toolbar.getRightText().setTextColor(getResources().getColor(R.color.color_fb4a2f));
            toolbar.getRightText().setEnabled(true);
        }


    }

    private void submitSayHi() {
        final List<VerifyInfoBean.DiySayHiText> sayHiDataList = sayHiLayout.getSayHiDataList();
        // Null or fewer than three texts shows a toast with the minimum of 3 and sends nothing.
        if (sayHiDataList == null || sayHiDataList.size() < 3) {
            CommonToast.showLongToast(getString(R.string.write_say_hi_min_tips, 3));
            return;
        }
        mPresenter.saveSayHiTexts(false, sayHiDataList);
    }

    /**
     * In this mode the add row is hidden and the right button reads edit and stays enabled, so
     * tapping it always leaves the mode through exitEditMode(true).
     */
    private void enterEditMode() {
        editMode = true;
        scrollView.setBackgroundColor(0xFFF5F5F5);
        addNextSayHiView.setVisibility(View.GONE);
        toolbar.getRightText().setText(getString(R.string.edit));
        toolbar.getRightText().setTextColor(getResources().getColor(R.color.color_fb4a2f));
        toolbar.getRightText().setEnabled(true);
        sayHiLayout.setMode(editMode);
    }

    /**
     * Shows the add row and relabels the right button as save; it is coloured and enabled only
     * when enableSaveBtn is true.
     */
    private void exitEditMode(boolean enableSaveBtn) {
        editMode = false;
        scrollView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        addNextSayHiView.setVisibility(View.VISIBLE);
        sayHiLayout.setMode(editMode);
        toolbar.setRightTitle(getResources().getString(R.string.common_text_save));
        toolbar.getRightText()
                .setTextColor(getResources()
                        .getColor(enableSaveBtn ? R.color.color_fb4a2f : R.color.color_969998)
                );
        toolbar.getRightText().setEnabled(enableSaveBtn);
    }

    @Override
    public void showAutoSayHiSettings(boolean isEnable, List<String> allTags, List<String> selectTags) {
    }

    @Override
    public void showDiySayHiTexts(boolean isAuto, List<VerifyInfoBean.DiySayHiText> texts) {
        // With no stored texts, one empty item is shown; since one is less than three, save starts
        // disabled.
        if (texts == null || texts.size() == 0) {
            List<VerifyInfoBean.DiySayHiText> defaultList = new ArrayList<>();
            VerifyInfoBean.DiySayHiText defItem = new VerifyInfoBean.DiySayHiText("", 0, 0);
            defaultList.add(defItem);
            sayHiLayout.setSayHiDataList(defaultList);
            exitEditMode(defaultList.size() >= 3);
        } else {
            sayHiLayout.setSayHiDataList(texts);
            enterEditMode();
        }
    }

    @Override
    public void showDiySayHiTextsForUser(boolean success, String message, List<VerifyInfoBean.DiySayHiText> list) {
        // On success a toast is shown, the list is replaced when one is returned, and the screen
        // goes back to editMode; on failure only the message is shown and the mode stays as it
        // was.
        if (success) {
            CommonToast.showShortToast(R.string.operator_success);
            if (list != null) {
                sayHiLayout.replaceSayHiDataList(list);
            }
            enterEditMode();
        } else {
            CommonToast.showLongToast(message);
        }
    }

    @Nullable
    @Override
    protected AutoSayHiPresenter createPresenter() {
        return new AutoSayHiPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_auto_say_hi;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Views are looked up before the load request, so the presenter callbacks find sayHiLayout
        // set.
        initView();
        mPresenter.loadSayHiDiyTexts();
    }

    private void initView() {
        scrollView = findViewById(R.id.scroll_view);
        contentContainer = findViewById(R.id.content_container);

        // 找到 Toolbar 并设置返回按钮点击事件
        toolbar = findViewById(R.id.toolbar);
        toolbar.leftClick(view -> finish());
        toolbar.setTitle(getResources().getString(R.string.write_say_hi));
        toolbar.setRightTitle(getResources().getString(R.string.common_text_save));
        toolbar.rightTextClick(this);
        toolbar.getRightText().setTextColor(getResources().getColor(R.color.color_969998));
        // Save starts grey and disabled until enough items exist or a mode change enables it.
        toolbar.getRightText().setEnabled(false);

        sayHiLayout = findViewById(R.id.say_hi_layout);
        addNextSayHiView = findViewById(R.id.add_next_say_hi);
        addNextSayHiView.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.add_next_say_hi) {
            onAddSayHi();
        } else if (view.getId() == com.brinotia.deercommon.R.id.right_text) {
            if (editMode) {
                exitEditMode(true);
            } else {
                submitSayHi();
            }
        }
    }

}
