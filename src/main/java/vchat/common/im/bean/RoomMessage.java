package vchat.common.im.bean;

import io.rong.imlib.model.MessageContent;

import vchat.common.entity.RoomUser;
import vchat.common.entity.WebLink;
import vchat.common.voice.Adventure;

/**
 * A line of the voice-room message list. type picks the row: 0 text, 1 notice (notifyAction: 1
 * billboard, 2 billboard changed, 3 join, 4 leave, 5 billboard with header), 2 gift, 3 welcome,
 * 4 chat guide, 5 dice, 6 finger guessing, 7 adventure, 8 web link, 9 heart draw start,
 * 10 heart draw winner. messageContent is the IM message the row came from, if any.
 */
public class RoomMessage {

    private int type;

    private MessageContent messageContent;

    private String textContent;

    private String ntfMessage;

    private int notifyAction;

    private RoomUser user;

    private Adventure adventure;

    private WebLink mWebLink;

    private int winDiamond;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public MessageContent getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(MessageContent messageContent) {
        this.messageContent = messageContent;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public String getNtfMessage() {
        return ntfMessage;
    }

    public void setNtfMessage(String ntfMessage) {
        this.ntfMessage = ntfMessage;
    }

    public int getNotifyAction() {
        return notifyAction;
    }

    public void setNotifyAction(int notifyAction) {
        this.notifyAction = notifyAction;
    }

    public RoomUser getUser() {
        return user;
    }

    public void setUser(RoomUser user) {
        this.user = user;
    }

    public Adventure getAdventure() {
        return adventure;
    }

    public void setAdventure(Adventure adventure) {
        this.adventure = adventure;
    }

    public WebLink getWebLink() {
        return mWebLink;
    }

    public void setmWebLink(WebLink webLink) {
        this.mWebLink = webLink;
    }

    public int getWinDiamond() {
        return winDiamond;
    }

    public void setWinDiamond(int winDiamond) {
        this.winDiamond = winDiamond;
    }
}
