/*
 * Renders a plain text chat message as a received or a sent bubble, and wires up its long-press
 * copy/delete menu, its resend tap and any in-text link. convert runs the shared base binders,
 * then bindContent picks the side from the message direction. setTextClick sets the color and then
 * calls setAutoLink, which may append a tappable link span. Taps on that link go through
 * ClickJumpSpan, which opens web pages, routes app scheme links to in-app screens, or passes
 * upgrade links to the listener. The popup menu, the action name list and the data listener are
 * shared with the base provider and reused by every row this provider binds.
 */
package vchat.faceme.message.provider;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;

import vchat.common.analytics.Analytics;
import vchat.common.greendao.im.ImTextBean;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.lanunchstarter.TaskDispatcher;
import vchat.common.manager.SchemeManager;
import vchat.common.util.ResUtil;
import vchat.common.web.view.WebActivity;
import vchat.faceme.message.R;
import vchat.faceme.message.provider.base.BaseMessageItemProvider;
import vchat.faceme.message.view.adapter.ConversationAdapter;
import vchat.faceme.message.widget.ConversationActionPopupWindow;

public class TextItemProvider extends BaseMessageItemProvider {

    /**
     * Loaded once in the constructor and shared by every row, so all loading icons run the same
     * animation object.
     */
    private Animation operatingAnim;

    public TextItemProvider(ConversationAdapter adapter) {
        mAdapter = adapter;
        setDataGetListener(adapter);
        operatingAnim = AnimationUtils.loadAnimation(TaskDispatcher.getContext(), R.anim.anim_loading);
        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator keeps the loading animation at a constant speed instead of easing
        // in and out on each repeat.
        operatingAnim.setInterpolator(lin);
    }

    @Override
    public int viewType() {
        // The adapter uses this key to pick the provider; the values in this document are 63, 127,
        // 8, 133 and 134, and each is different.
        return 63;
    }

    @Override
    public int layout() {
        return R.layout.message_item_message_detail_text;
    }

    @Override
    public void convert(BaseViewHolder helper, DisplayMessage data, int position) {
        // The base binding runs first, then background, padding, time, avatar and content. The
        // content is cast to ImTextBean, so any other content type throws ClassCastException here
        // and in bindContent.
        super.convert(helper, data, position);
        bindContentBg(helper, helper.getView(R.id.iv_send), helper.getView(R.id.iv_receive), data, position);
        bindPadding(helper, data, position);
        bindTime(helper, data, position);
        bindAvatar(helper, data, position);
        bindContent(helper, data, position);
        // Only a flag of exactly 1 counts as illegal content; every other value is treated as
        // normal.
        boolean isIllegal = ((ImTextBean) data.getContent()).isIllegalContent == 1;
        checkIllegal(helper, data, isIllegal);
    }

    private void bindContent(BaseViewHolder helper, DisplayMessage data, int position) {
        ImTextBean content = (ImTextBean) data.getContent();

        // Received messages use the receiver views and return early, so the resend tap is wired
        // only for sent messages.
        if (checkIsReceive(data)) {
            helper.setGone(R.id.layout_sender, false);
            helper.setVisible(R.id.iv_send, false);
            TextView tv = helper.getView(R.id.iv_receive);
            AppCompatImageView iv_chat_envelopes = helper.getView(R.id.iv_chat_envelopes);
            helper.setGone(R.id.layout_receiver, true);
            helper.setVisible(R.id.iv_receive, true);
            isShowTransGroup(helper, false);// 隐藏翻译模块
            // INVISIBLE rather than GONE keeps the icon's space in the layout when msg_type is not
            // 2.
            iv_chat_envelopes.setVisibility(content.msg_type == 2 ? View.VISIBLE : View.INVISIBLE);
            setTextClick(tv, content, data.getMessageDirection());
            // Returning true consumes the long press, so no ordinary click follows it; the
            // listener is told before the menu is built.
            tv.setOnLongClickListener(v -> {
                if (null != mDataGetListener) {
                    mDataGetListener.itemHandledClick();
                }
                // The popup callback reads this shared list by index, so it is rebuilt before each
                // show: index 0 maps to COPY and index 1 to DELETE.
                mActionNames.clear();
                mActionNames.add(COPY);
                mActionNames.add(DELETE);
                // START anchors the menu to the receive bubble, while the sent branch uses END; 4
                // is passed unchanged as the type argument of doPopAction.
                mPopupWindow = new ConversationActionPopupWindow(mContext, mActionNames, Gravity.START).show(helper.getView(R.id.iv_receive), 0, position1 -> doPopAction(mActionNames.get(position1), helper, data, position, 4));
                mPopupWindow.setOnDismissListener(() -> mPopupWindow = null);
                return true;
            });
            return;
        }

        // Both sides' views are set on every bind because a recycled row may still show the other
        // side.
        helper.setGone(R.id.layout_sender, true);
        helper.setVisible(R.id.iv_send, true);
        helper.setGone(R.id.layout_receiver, false);
        helper.setVisible(R.id.iv_receive, false);
        TextView tv = helper.getView(R.id.iv_send);
        setTextClick(tv, content, data.getMessageDirection());

        tv.setOnLongClickListener(v -> {
            if (null != mDataGetListener) {
                mDataGetListener.itemHandledClick();
            }
            mActionNames.clear();
            mActionNames.add(COPY);
            mActionNames.add(DELETE);
            mPopupWindow = new ConversationActionPopupWindow(mContext, mActionNames, Gravity.END).show(helper.getView(R.id.iv_send), 0, position1 -> doPopAction(mActionNames.get(position1), helper, data, position, 4));
            mPopupWindow.setOnDismissListener(() -> mPopupWindow = null);
            return true;
        });

        // A tap resends only when the network is connected; otherwise it does nothing and the
        // message keeps its state.
        helper.setOnClickListener(R.id.send_state, v -> {
            if (!NetworkUtils.isConnected()) return;
            reSendMessage(helper, data, position, null);
        });
    }

    @Override
    public boolean doPopAction(String name, BaseViewHolder helper, DisplayMessage data, int position, int type) {
        // The base provider gets the first chance at the action; only when it returns false and
        // the action is COPY is the text copied here. The method returns true for every action.
        if (!super.doPopAction(name, helper, data, position, type)) {
            if (name.equals(COPY)) {
                copyText(((ImTextBean) data.getContent()).content);
            }
        }
        return true;
    }

    private void copyText(String content) {
        ClipboardManager cmb = (ClipboardManager) (mContext.getSystemService(Context.CLIPBOARD_SERVICE));
        cmb.setText(content);
    }

    /**
     * Maps the translate status to the translation views: 0 hides the group, 3 shows the loading
     * icon with the shared animation, 1 shows the translated text and 2 shows the failed label.
     * Any other value leaves the views unchanged.
     */
    private void initStatus(DisplayMessage data, BaseViewHolder helper, AppCompatImageView iv_loading) {
        if (data.getTranslateStatus() == 0) {
            isShowTransGroup(helper, false);
            iv_loading.clearAnimation();
        } else if (data.getTranslateStatus() == 3) {
            helper.setVisible(R.id.iv_loading, true);
            helper.setVisible(R.id.tv_receive_trans, false);
            helper.setGone(R.id.tv_failed, false);
            iv_loading.setAnimation(operatingAnim);
        } else if (data.getTranslateStatus() == 1) {
            helper.setVisible(R.id.tv_receive_trans, true);
            helper.setGone(R.id.iv_loading, false);
            helper.setGone(R.id.tv_failed, false);
            helper.setText(R.id.tv_receive_trans, data.getTranslateContent());
            iv_loading.clearAnimation();
        } else if (data.getTranslateStatus() == 2) {
            helper.setVisible(R.id.tv_failed, true);
            helper.setVisible(R.id.tv_receive_trans, false);
            helper.setGone(R.id.iv_loading, false);
            iv_loading.clearAnimation();
        }
    }

    /**
     * Passing true only shows the divider and leaves the other three views as they are; passing
     * false hides all four.
     */
    private void isShowTransGroup(BaseViewHolder helper, boolean isVisible) {
        if (isVisible) {
            helper.setGone(R.id.view_line, true);
        } else {
            helper.setGone(R.id.iv_loading, false);
            helper.setGone(R.id.tv_receive_trans, false);
            helper.setGone(R.id.tv_failed, false);
            helper.setGone(R.id.view_line, false);

        }
    }

    /**
     * Non-static, so it opens the page with the enclosing provider's context.
     */
    public class WebClickSpan extends ClickableSpan {
        String url;

        public WebClickSpan(String url) {
            super();
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            WebActivity.start(mContext, url);
        }
    }

    public static class ClickJumpSpan extends ClickableSpan {
        private String mUrl;
        private Context mContext;
        private IDataGet mDataGetListener;

        public ClickJumpSpan(String url, Context context, IDataGet dataGetListener) {
            mUrl = url;
            mContext = context;
            mDataGetListener = dataGetListener;
        }

        @Override
        public void onClick(@NonNull View view) {
            // The checks run in order: http/https first, then app scheme links, then any URL
            // containing "/app/upgrade". A URL that matches none of them does nothing.
            if (mUrl.startsWith("http://") || mUrl.startsWith("https://")) {
                WebActivity.start(mContext, mUrl);
            } else if (SchemeManager.getInstance().isAppScheme(mUrl)) {
                if (SchemeManager.getInstance().isContactDetail(mUrl)) {
                    // Without a userId nothing is tracked or opened, and the id must parse as a
                    // long or Long.parseLong throws NumberFormatException.
                    String userId = SchemeManager.getInstance().getQueryParam(Uri.parse(mUrl), "userId");
                    if (!TextUtils.isEmpty(userId)) {
                        HashMap<String, String> params = new HashMap<>();
                        String notice_type = SchemeManager.getInstance().getQueryParam(Uri.parse(mUrl), "type");
                        params.put("target_id", SchemeManager.getInstance().getQueryParam(Uri.parse(mUrl), "userId"));
                        if (!TextUtils.isEmpty(notice_type)) {
                            params.put("notice_type", notice_type);
                        }
                        Analytics.shared().trackClick("notice_name_click", params);
                        Postcard card = ARouter.getInstance().build("/contacts/detail");
                        card.withLong("user_id", Long.parseLong(userId));
                        card.navigation();
                    }
                } else if (SchemeManager.getInstance().isMyDynamic(mUrl)) {
                    ARouter.getInstance().build("/square/my_dynamic").navigation();
                } else if (SchemeManager.getInstance().isSelfInfoEdit(mUrl)) {
                    ARouter.getInstance().build("/self/info/edit").navigation(TaskDispatcher.getContext());
                } else if (SchemeManager.getInstance().isAccostVoice(mUrl)) {
                    ARouter.getInstance().build("/account/record_say_hi").navigation(TaskDispatcher.getContext());
                } else if (SchemeManager.getInstance().isSayHiWord(mUrl)) {
                    ARouter.getInstance().build("/account/write_say_hi").navigation(TaskDispatcher.getContext());
                } else if (SchemeManager.getInstance().isAccostAlbum(mUrl)) {
                    ARouter.getInstance().build("/self/accost_album").navigation(TaskDispatcher.getContext());
                }
            } else if (mUrl.contains("/app/upgrade")) {
                // Upgrade links are handed to the listener; with no listener the tap does nothing.
                if (mDataGetListener != null) {
                    mDataGetListener.onClickUpgradeVersion();
                }
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(mContext.getResources().getColor(R.color.color_0000EE));
            ds.setUnderlineText(true);
        }
    }

    /**
     * Received text uses the dark color and sent text white; setAutoLink then replaces the plain
     * text set here.
     */
    public void setTextClick(TextView view, ImTextBean bean, DisplayMessage.DisplayMessageDirection messageDirection) {
        if (messageDirection == DisplayMessage.DisplayMessageDirection.RECEIVE) {
            view.setTextColor(ResUtil.getColor2(mContext, R.color.common_text_dark));
        } else {
            view.setTextColor(ResUtil.getColor2(mContext, R.color.common_white));
        }
        view.setText(bean.content);
        setAutoLink(view, bean);
        // Removes any click listener a recycled row still carries; the link spans are not
        // affected.
        view.setOnClickListener(null);
    }

    private void setAutoLink(TextView view, ImTextBean bean) {
        // A link is shown only when both the URL and the link text are non-empty; otherwise only
        // the content is set.
        if (!TextUtils.isEmpty(bean.link_jump_url) && !TextUtils.isEmpty(bean.link_text)) {//可点击链接展示
            // The link text follows the content directly: with content "Hi " (length 3) and
            // link_text "open" (length 4), the span covers indices 3 to 7.
            SpannableStringBuilder builder = new SpannableStringBuilder(bean.content + bean.link_text);
            // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start becomes part of the
            // link, but text inserted at its end does not.
            builder.setSpan(new ClickJumpSpan(bean.link_jump_url, mContext, mDataGetListener), bean.content.length(), bean.content.length() + bean.link_text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            view.setText(builder);
        } else {
            view.setText(bean.content);
        }
    }

    // Replaces the text's URL spans with spans that open the in-app web page
    private void setAutoLink(TextView view) {
        // Plain non-Spannable text carries no URL spans, so there is nothing to replace.
        if (!(view.getText() instanceof Spannable)) {
            return;
        }

        final CharSequence text = view.getText();
        final Spannable spannable = (Spannable) text;
        final URLSpan[] urlSpans = spannable.getSpans(0, text.length(), URLSpan.class);
        final SpannableStringBuilder newSpannable = new SpannableStringBuilder(text);
        // clearSpans drops every copied span, not only the URL spans, so any styling spans are
        // lost as well.
        newSpannable.clearSpans();
        for (final URLSpan urlSpan : urlSpans) {
            final String url = urlSpan.getURL();
            final ClickableSpan clickableSpan;
            clickableSpan = new WebClickSpan(url);

            // The original span positions still apply to the copy because only spans were removed,
            // never characters.
            newSpannable.setSpan(
                    clickableSpan,
                    spannable.getSpanStart(urlSpan),
                    spannable.getSpanEnd(urlSpan),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            );
        }

        view.setText(newSpannable);
    }
}
