package vchat.common.entity;

import vchat.common.greendao.user.UserBase;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.model.GroupChatInfo;

/**
 * One forward of a chat message: to a contact, or to a group when contactBean is null.
 */
public class TransmiteBean {

    private final DisplayMessage displayMessage;

    private final UserBase contactBean;

    private final GroupChatInfo group;

    public TransmiteBean(DisplayMessage displayMessage, UserBase contactBean, GroupChatInfo group) {
        this.displayMessage = displayMessage;
        this.contactBean = contactBean;
        this.group = group;
    }

    public DisplayMessage getDisplayMessage() {
        return displayMessage;
    }

    public UserBase getContactBean() {
        return contactBean;
    }

    public GroupChatInfo getGroup() {
        return group;
    }
}
