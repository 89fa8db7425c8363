package vchat.common.manager;

import com.kevin.core.utils.LogUtil;

import io.rong.imlib.model.Message;

/**
 * Command messages (RC:CmdMsg) between clients, and asking for another user's current info.
 */
public class CmdMessageManager {

    private static final CmdMessageManager INSTANCE = new CmdMessageManager();

    public static CmdMessageManager getInstance() {
        return INSTANCE;
    }

    /** No command is acted on in this build; each arrival is logged with its sender. */
    public void handleMessage(Message message, int left) {
        LogUtil.i("cmd_message", "command from " + message.getSenderUserId() + " left:" + left);
    }

    /** Fetches the user's profile from the server again, which refreshes the local copy. */
    public void requestInfo(long userId) {
        ContactUpdateManager.getInstance().requestUserById(userId, null);
    }
}
