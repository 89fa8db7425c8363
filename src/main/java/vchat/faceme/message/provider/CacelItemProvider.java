/*
 * Renders a recalled or removed message as a single notice line. convert asks the data listener
 * for the conversation type. In a private conversation both directions show the
 * offending-content-deleted text; in other conversation types only messages not received by this
 * user get that text set. The base class then binds the padding and the time header.
 */
package vchat.faceme.message.provider;

import android.graphics.Paint;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kevin.core.utils.LogUtil;

import vchat.common.constant.Values;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.util.DisplayUtil;
import vchat.faceme.message.R;
import vchat.faceme.message.provider.base.BaseMessageItemProvider;
import vchat.faceme.message.view.adapter.ConversationAdapter;

/**
 * desc : 撤回provider
 */

public class CacelItemProvider extends BaseMessageItemProvider {

    public CacelItemProvider(ConversationAdapter adapter) {
        mAdapter = adapter;
        setDataGetListener(adapter);
    }

    /**
     * Trims text so that it, plus the recall prefix string, fits in the screen width minus 16dp of
     * margin on each side. It starts from the prefix width and adds glyph widths one character at
     * a time until the total reaches the limit, so count is how many characters fit. When more
     * than five fit, five are dropped to make room for the ellipsis: with count 12 the result is
     * the first 7 characters plus "...". When zero, or one to five, characters fit, the text comes
     * back unchanged.
     */
    private String adaptText(TextView textView, String text) {
        Paint paint = textView.getPaint();
        float width = DisplayUtil.getScreenWidth(textView.getContext()) - (DisplayUtil.dip2px(textView.getContext(), 16) * 2);
        if (width <= 0) {
            return text;
        }
        int count = 0;
        float length = paint.measureText(StringUtils.getString(R.string.message_recall_message));
        while (count != text.length()) {
            String cText = String.valueOf(text.charAt(count));
            length += paint.measureText(cText);
            if (length >= width) {
                break;
            }
            count++;
        }
        // the whole text fits, no truncation needed
        if (count == 0 || count == text.length()) {
            return text;
        }
        if (count - 5 > 0) {
            return text.substring(0, count - 5) + "...";
        }
        return text;
    }

    @Override
    public int viewType() {
        return 15;
    }

    @Override
    public int layout() {
        return R.layout.message_item_message_detail_cancel;
    }

    @Override
    public void convert(BaseViewHolder holder, DisplayMessage message, int position) {
        LogUtil.debug("kevin_conversation", "cancel item convert");
        if (mDataGetListener.getConversationType() == Values.privateConversationType) {
            if (message.getMessageDirection() == DisplayMessage.DisplayMessageDirection.RECEIVE) {
                holder.setText(R.id.tv_content, com.blankj.utilcode.util.StringUtils.getString(R.string.text_offending_content_deleted)
                );
            } else {
                holder.setText(R.id.tv_content, com.blankj.utilcode.util.StringUtils.getString(R.string.text_offending_content_deleted)
                );
            }
        } else if (message.getMessageDirection() != DisplayMessage.DisplayMessageDirection.RECEIVE) {
            holder.setText(R.id.tv_content, com.blankj.utilcode.util.StringUtils.getString(R.string.text_offending_content_deleted));
        }
        bindPadding(holder, message, position);
        bindTime(holder, message, position);
    }
}
