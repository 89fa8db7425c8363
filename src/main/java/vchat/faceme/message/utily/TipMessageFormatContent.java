/*
 * Turns a tip message in a conversation into display text by unwrapping the conversation's
 * message, its ImTipBean content and the conversation user, and returning an empty string as soon
 * as any of them is null. Friend tips fill one of two localized templates with the user's remark
 * name. Both stranger tip types share one bracketed string, and any other type or data value
 * yields an empty string.
 */
package vchat.faceme.message.utily;

import com.kevin.core.app.KlCore;

import vchat.common.greendao.im.ImTipBean;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.IMConstants;
import vchat.common.im.bean.DisplayConversation;
import vchat.common.im.bean.DisplayMessage;
import vchat.faceme.message.R;

public class TipMessageFormatContent {


    public static String getTipMessageFormatContent(DisplayConversation displayConversation) {
        DisplayMessage displayMessage = displayConversation.getMessage();
        if (displayMessage == null) return "";

        // The cast requires the message content to be an ImTipBean; any other content type throws
        // ClassCastException here.
        ImTipBean tipBean = (ImTipBean) displayMessage.getContent();
        if (tipBean == null) return "";

        UserBase conversationUser = displayConversation.getConversationUser();
        if (conversationUser == null) return "";

        ImTipBean.ImTipType imTipType = tipBean.tipType;
        if (imTipType == ImTipBean.ImTipType.IS_FRIEND) {
            String data = tipBean.data;
            // Friend tips expect data to hold one of the two IMConstants markers; any other value
            // falls through to the empty string.
            if (data.equals(IMConstants.ACCEPT_OTHER)) {
                return String.format(KlCore.getApplicationContext().getString(R.string.message_accept_other_tip),
                        conversationUser.getShowRemarkName());
            }

            if (data.equals(IMConstants.ADD_OTHER)) {
                return String.format(KlCore.getApplicationContext().getString(R.string.message_add_other_tip),
                        conversationUser.getShowRemarkName());
            }

        } else if (imTipType == ImTipBean.ImTipType.IS_STRANGER_TIP) {
            return KlCore.getApplicationContext().getString(R.string.common_text_bracket_tip);
        } else if (imTipType == ImTipBean.ImTipType.IS_STRANGER_FAILED_TIP) {
            return KlCore.getApplicationContext().getString(R.string.common_text_bracket_tip);
        }

        return "";
    }
}
