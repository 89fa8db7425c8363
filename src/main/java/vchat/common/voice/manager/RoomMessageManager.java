/*
 * Routes night-club messages from the chat client to NightClubManager according to their content
 * type. Action messages become enter, leave, close or kick calls. Enter messages move into the
 * room they name, but only while the club is open. Gift and cost messages are passed on as they
 * are, and content of any other type is ignored.
 */
package vchat.common.voice.manager;

import com.kevin.core.utils.LogUtil;

import io.rong.imlib.model.MessageContent;

import vchat.common.greendao.im.room.ImNightClubActionBean;
import vchat.common.greendao.im.room.ImNightClubCostBean;
import vchat.common.greendao.im.room.ImNightClubEnterBean;
import vchat.common.greendao.im.room.ImNightClubGiftBean;
import vchat.common.live.NightClubManager;

public class RoomMessageManager {


    public static RoomMessageManager getInstance() {
        return HOLDER.instance;
    }


    /**
     * 处理融云夜场消息
     */
    public void handleNightClubMessage(MessageContent messageContent, int msgType) {
        if (messageContent instanceof ImNightClubActionBean) {
            ImNightClubActionBean actionBean = (ImNightClubActionBean) messageContent;
            LogUtil.log("dev_room", "来了夜场的action消息:" + actionBean.toString());
            // Action types other than 1 to 4 are logged and otherwise ignored.
            if (actionBean.getAction_type() == 1) {
                // 用户进入
                NightClubManager.getInstance().onUserEnter(actionBean.getAction_user());
            } else if (actionBean.getAction_type() == 2) {
                // 用户退出
                NightClubManager.getInstance().onUserLeave(actionBean.getAction_user());
            } else if (actionBean.getAction_type() == 3) {
                //夜场关闭
                NightClubManager.getInstance().onClose();
            } else if (actionBean.getAction_type() == 4) {
                //踢出用户
                NightClubManager.getInstance().onUserKicked(actionBean.getAction_user());
            }
        } else if (messageContent instanceof ImNightClubEnterBean) {
            ImNightClubEnterBean enterBean = (ImNightClubEnterBean) messageContent;
            LogUtil.log("dev_room", "来了夜场的进入消息:" + enterBean.toString());
            //进入房间
            if (NightClubManager.getInstance().isOpen()) {
                // When the club is not open, the enter message is dropped after logging.
                NightClubManager.getInstance().enterRoom(enterBean.getRoomId());
            }
        } else if (messageContent instanceof ImNightClubGiftBean) {
            //收到礼物
            ImNightClubGiftBean enterBean = (ImNightClubGiftBean) messageContent;
            LogUtil.log("dev_room", "来了夜场的礼物消息:" + enterBean.toString());
            NightClubManager.getInstance().handleGift((ImNightClubGiftBean) messageContent);
        } else if (messageContent instanceof ImNightClubCostBean) {
            //扣费
            ImNightClubCostBean enterBean = (ImNightClubCostBean) messageContent;
            LogUtil.log("dev_room", "来了夜场的扣费消息:" + enterBean.toString());
            NightClubManager.getInstance().handleCost((ImNightClubCostBean) messageContent);
        }
    }


    /**
     * Holder idiom: the instance is created on the first getInstance call, once.
     */
    private static final class HOLDER {
        public static final RoomMessageManager instance = new RoomMessageManager();

        private HOLDER() {
        }
    }


}
