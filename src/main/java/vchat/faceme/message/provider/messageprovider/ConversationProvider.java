/*
 * Keeps chat-screen state in one lazily created instance that the whole process shares: the target
 * id of the open conversation, whether its edit box is empty, whether it had records, and the
 * peer's language key. Callers write these fields through the setters and read them back
 * elsewhere, for example in MessageProvider's current-chat lookup.
 */
package vchat.faceme.message.provider.messageprovider;

import android.text.TextUtils;

import com.kevin.core.utils.LogUtil;

import vchat.common.manager.UserManager;

public class ConversationProvider {
    //当前所在发送聊天信息界面的targetId
    String mCurrentTargetId = null;
    //发送聊天信息界面聊天编辑框是否为空
    boolean mIsConversationEditEmpty = true;
    //进入发送聊天界面后是否有聊天记录
    boolean mHasConversationRecord = false;

    String userLan;

    public static ConversationProvider getInstance() {
        return SingleTonHoler.INSTANCE;
    }

    public String getCurrentTargetId() {
        return mCurrentTargetId;
    }

    /**
     * Falls back to "en" when no key has been set or an empty one was stored, so the result is
     * never empty.
     */
    public String getUserLanguage() {
        if (!TextUtils.isEmpty(userLan)) {
            return userLan;
        }
        return "en";
    }

    public boolean isEmpty() {
        return mIsConversationEditEmpty;
    }

    public boolean isHasConversationRecord() {
        return mHasConversationRecord;
    }

    public void setCurrentTargetId(String currentTargetId) {
        this.mCurrentTargetId = currentTargetId;
    }

    public void setHasConversationRecord(boolean hasConversationRecord) {
        this.mHasConversationRecord = hasConversationRecord;
    }

    public void setIsEmpty(boolean isEmpty) {
        this.mIsConversationEditEmpty = isEmpty;
    }

    public void setUserLan(String userLan) {
        // Before storing, logs the peer key next to the current user's translation language, which
        // means UserManager's user info is read on every call.
        LogUtil.info("sam_translate", "对方lan_key:" + userLan + " 我的lan_key:" + UserManager.getInstance().getUserInfo().getTransLanguage());
        this.userLan = userLan;
    }

    /**
     * The holder class is loaded on the first getInstance call, so under JVM class-initialisation
     * rules the instance is created once and lazily.
     */
    private static class SingleTonHoler {
        private static ConversationProvider INSTANCE = new ConversationProvider();
    }
}
