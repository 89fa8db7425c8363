/*
 * A screen listing accounts the user logged in with before, where tapping an entry resumes login
 * with the method recorded for that account. The constructor binds the views and stores the
 * history list and optional warning; init then inflates one row per entry into the container,
 * shows the warning if one is set, and sets up the button for other login types. Row clicks call
 * LoginKit directly for one method and otherwise go through the OnLoginClickListener.
 */
package com.norvarel.open.biz.login.ui.holder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvarel.framework.core.utils.KeyboardUtil;
import com.norvarel.open.biz.account.UserModel;
import com.norvarel.open.biz.login.LoginKit;
import com.norvarel.open.biz.login.callback.IRequestCallback;
import com.norvarel.open.biz.login.model.HistoryLoginModel;
import com.norvarel.open.biz.login.repository.GeneralResponse;
import com.norvarel.open.biz.login.ui.activity.JFLoginActivity;
import com.norvarel.open.biz.login.ui.util.HolderUtil;
import com.norvarel.open.biz.login.ui.util.ReportUtil;
import com.norvarel.open.biz.login.ui.widget.click.ViewClickEffectListener;
import com.norvarel.qukan.ui.imageloader.ImageLoader;

import java.util.List;

import vchat.faceme.R;

public class HistoryLoginViewHolder extends V2BaseLoginViewHolder {

    @BindView(R.mipmap.icon_contacts_detail_info_label) Button tvOtherLogin; //其他登录方式按钮
    @BindView(R.mipmap.icon_contacts_detail_info_style) LinearLayout ll_history_login_container; //存放历史登录账号的linearlayout
    @BindView(R.mipmap.icon_create_group) TextView tv_history_login_warning; //历史登录提示语

    /**
     * The entries shown as rows, in list order; the first entry is the one that gets the tag.
     */
    private final List<HistoryLoginModel.ListBean> historyList;
    /**
     * Shown above the list only when non-empty.
     */
    private String warningMessage;

    public HistoryLoginViewHolder(Context context, View parentView, OnLoginClickListener listener, List<HistoryLoginModel.ListBean> historyList, String message) {
        bind(context, parentView, listener);
        this.historyList = historyList;
        this.warningMessage = message;
    }

    @Override
    public void hideKeyboard() {
        super.hideKeyboard();
        KeyboardUtil.closeSoftKeyboard(tvOtherLogin);
    }

    @Override
    public void init() {
        super.init();

        //动态绑定数据
        if (historyList != null && !historyList.isEmpty()) {
            for (int i = 0; i < historyList.size(); i++) {
                HistoryLoginModel.ListBean listBean = historyList.get(i);
                // Inflated with attachToRoot false so the row gets the container's layout params
                // but is added explicitly with addView below.
                LinearLayout loginRecordHolder = (LinearLayout) LayoutInflater.from(context).inflate(com.norvarel.open.biz.login.ui.R.layout.item_view_history_login, ll_history_login_container, false);
                ImageView iv_avatar = loginRecordHolder.findViewById(com.norvarel.open.biz.login.ui.R.id.iv_avatar);
                TextView tv_account_name = loginRecordHolder.findViewById(com.norvarel.open.biz.login.ui.R.id.tv_account_name);
                TextView tv_account_description = loginRecordHolder.findViewById(com.norvarel.open.biz.login.ui.R.id.tv_account_description);
                View tag = loginRecordHolder.findViewById(com.norvarel.open.biz.login.ui.R.id.view_tag);
                //加载数据
                ImageLoader.with(context).asCircle().load(listBean.getAvatar()).into(iv_avatar);
                tv_account_name.setText(listBean.getNickname());
                tv_account_description.setText(listBean.getTip());
                // Only the first row shows the tag view; the others keep the visibility from the
                // row layout.
                if (i == 0) tag.setVisibility(View.VISIBLE);
                ll_history_login_container.addView(loginRecordHolder);

                // listBean is a fresh local in each pass, so every row's listener acts on its own
                // entry.
                loginRecordHolder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int loginType;
                        // getRecommendWay must be non-null, since a switch on a null String throws
                        // NullPointerException.
                        switch (listBean.getRecommendWay()) {
                            case "qtt_login":
                                loginType = 0;
                                break;
                            case "one_step_login":
                                loginType = 1;
                                break;
                            case "weixin_login":
                                loginType = 2;
                                break;
                            case "phone_login":
                                loginType = 3;
                                break;
                            // Any recommendation not listed maps to -1 and is handled like
                            // "phone_login" by the default branch below.
                            default:
                                loginType = -1;
                                break;
                        }
                        switch (loginType) {
                            case 0:
                                // Logs in directly through LoginKit; on success the hosting
                                // Activity is closed, while errors and cancellation leave the
                                // screen as it is.
                                LoginKit.getInstance().loginByQtt(context, new IRequestCallback<GeneralResponse<UserModel>>() {
                                    @Override
                                    public void onSuccess(GeneralResponse<UserModel> data) {
                                        // If the context is not an Activity, a successful login
                                        // closes nothing.
                                        if (context instanceof Activity) {
                                            ((Activity) context).finish();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {

                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                }, false);
                                break;
                            case 1:
                                if (listener != null) {
                                    // A "one_step_login" entry maps to switch type 2 instead of
                                    // starting a login itself.
                                    listener.onSwitchLoginType(2);
                                }
                                break;
                            case 2:
                                if (listener != null) {
                                    listener.onWeixinLogin();
                                }
                                break;
                            // Covers both "phone_login" (3) and unknown values (-1): the entry's
                            // telephone is passed with type 0.
                            default:
                                if (listener != null) {
                                    listener.onHistoryLogin(0, listBean.getTelephone());
                                }
                                break;
                        }
                    }
                });

            }
        }

        //设置alert提示语
        if (!TextUtils.isEmpty(warningMessage)) {
            tv_history_login_warning.setVisibility(View.VISIBLE);
            tv_history_login_warning.setText(warningMessage);
        }

        // Gives the button its touch effect after the rows are built; clicks are wired by the
        // binding.
        tvOtherLogin.setOnTouchListener(new ViewClickEffectListener());
        hideOtherWay();
        HolderUtil.setAgreementText(tvProtocol,"");
    }

    @OnClick(2131558734)
    public void toOtherLogin() {
        // Reports with this screen's pagePath, then asks the listener for login type 0.
        ReportUtil.reportEvent(pagePath, "to_other_click", JFLoginActivity.fromPage, JFLoginActivity.eventFrom);
        if (listener != null) {
            listener.onSwitchLoginType(0);
        }
    }
}
