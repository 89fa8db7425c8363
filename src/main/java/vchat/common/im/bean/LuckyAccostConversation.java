/*
 * Conversation entry whose content, time and verification flag are recomputed on every getter
 * call. They come from the current user's real-person status and from the conversation list held
 * by LuckyAccostManager. The fields only keep the last computed value.
 */
package vchat.common.im.bean;

import vchat.common.R;
import vchat.common.manager.LuckyAccostManager;
import vchat.common.manager.UserManager;
import vchat.common.util.DateTimeUtily;

public class LuckyAccostConversation extends DisplayConversation{

    private String conversationTitle = "缘分牵线";
    private String conversationContent;
    private int luckyAccostImage = R.mipmap.conversation_lucky_accost;
    private String luckyAccostTime;
    private boolean isAttestation;


    public String getConversationTitle() {
        return conversationTitle;
    }

    /**
     * Picks one of three texts. An unverified user gets a verification prompt. A verified user
     * with an empty list gets an in-progress text. Otherwise a template with an unfilled %s is
     * returned as is.
     */
    public String getConversationContent() {
        if (!isAttestation()) {
            conversationContent = "完成真人认证，系统帮你缘分牵线";
        }else if (LuckyAccostManager.Companion.getInstanceLazy().getConversationList().size()<=0){
            conversationContent="缘分牵线中";
        }else {
            conversationContent = "正在与#%s#牵线";
        }
        return conversationContent;
    }


    public int getLuckyAccostImage() {
        return luckyAccostImage;
    }


    /**
     * 更新Conversation 时间
     */
    public String getLuckyAccostTime() {
        // Uses the sent time of the list's first entry, formatted by formatRelativeDate; an empty
        // list yields an empty string.
        if (LuckyAccostManager.Companion.getInstanceLazy().getConversationList().size()>0){
            luckyAccostTime = DateTimeUtily.formatRelativeDate(LuckyAccostManager.Companion.getInstanceLazy()
                    .getConversationList().get(0).getSentTime());
        }else {
            luckyAccostTime = "";
        }
        return luckyAccostTime;
    }

  public boolean  isAttestation() {
        // Status 0 or 3 counts as not verified; every other value counts as verified.
        if (UserManager.getInstance().getUserInfo().real_person_status==0 || UserManager.getInstance().getUserInfo().real_person_status == 3) {
            isAttestation = false;
        } else {
            isAttestation = true;
        }
        return isAttestation;
    }



}
