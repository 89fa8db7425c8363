/*
 * Shows a privacy-consent dialog whose message contains two tappable links to protocol pages,
 * along with agree and disagree choices. onCreate inflates the layout, looks up the views, builds
 * the styled message and then wires the two choices. An optional IAction, set through setAction,
 * is notified only when the user agrees, and either choice closes the dialog.
 */
package com.norvarel.open.biz.login.ui.holder;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvarel.open.biz.login.ui.R;
import com.norvarel.open.biz.login.ui.util.LoginUiUtils;
import com.norvarel.open.biz.login.ui.widget.span.Spans;

/**
 * @className: PrivacyProtocolDialog
 * @description: 隐私确认弹框
 */
public class PrivacyProtocolDialog extends Dialog {

    public PrivacyProtocolDialog(Context context) {
        super(context, R.style.AlphaDialog);
    }

    /**
     * These views stay null until onCreate runs, so buildPrivacyText works only after they are
     * looked up.
     */
    TextView tipsText;
    Button agreeButton;
    TextView disagreeText;

    /**
     * This is optional and may be set before or after the dialog is shown, because the agree
     * listener reads it at click time.
     */
    IAction action = null;

    private void buildPrivacyText() {
        // The message is assembled segment by segment, with color and click calls interleaved
        // among the text calls, so where each call sits in this sequence matters.
        Spans.Builder builder = Spans.builder();
        builder.text("美蜜重视并致力于保障您的个人隐私，我们根据监管要求更新了《用户协议》和《隐私政策》，特说明如下：\n"
                + "1. 为更好的帮您找到心仪的朋友，会根据您设置的择偶条件来想您做推荐；\n"
                + "2. 为了查看附近的用户，我们需要使用您的位置信息，您可以随时开启或关闭此项权限；\n"
                + "3. 您可以随时访问、更正、删除您的个人信息，我们也提供了注销和反馈的渠道；\n"
                + "4. 未经您同意，我们不会从第三方获取、共享或向其提供您的信息；\n"
                + "5. 点击同意即表示您已阅读并同意全部条款。\n"
                + "我们非常重视您的个人信息保护。关于个人信息手机和使用的详细信息，您可以点击");
        builder.color(Color.parseColor("#ff626665"));
        builder.text("《用户协议》");
        builder.color(Color.parseColor("#ff336DC0"));
        // Opens the protocol page with argument 1 through the login bridge, using the context of
        // the tapped widget.
        builder.click(tipsText, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LoginUiUtils.getLoginBridge().openProtocolPage(widget.getContext(), 1, null);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); //是否显示下划线
            }
        });
        builder.text("和");
        builder.color(Color.parseColor("#ff626665"));
        builder.text("《隐私政策》");
        builder.color(Color.parseColor("#ff336DC0"));
        // Same as the first link, but passes 5 to openProtocolPage.
        builder.click(tipsText, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LoginUiUtils.getLoginBridge().openProtocolPage(widget.getContext(), 5, null);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); //是否显示下划线
            }
        });
        builder.text("进行了解");
        builder.color(Color.parseColor("#ff626665"));
        Spans spans = builder.build();
        // The built spans replace whatever text the layout gave tv_tips.
        tipsText.setText(spans);
    }

    public void setAction(IAction action) {
        this.action = action;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_protocol);
        tipsText = findViewById(R.id.tv_tips);
        agreeButton = findViewById(R.id.btn_agree);
        disagreeText = findViewById(R.id.disagree_txt);

        // This must run after tipsText is assigned, since the builder attaches the click spans to
        // that view.
        buildPrivacyText();

        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check covers the case where setAction was never called; onAgree runs
                // before dismiss, so the callback executes while the dialog is still showing.
                if (action != null) {
                    action.onAgree();
                }
                dismiss();
            }
        });
        // Disagreeing only closes the dialog and notifies no callback.
        disagreeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Callback for the agree choice only; the dialog offers no hook for disagreeing.
     */
    public interface IAction {
        void onAgree();
    }
}
