package vchat.faceme.message.view.iv;

/**
 * What the chat control panel asks of its screen: send a text, calls, records and scrolling.
 */
public interface IContralPanel {
    boolean onMessageSend(String content);

    /** The text was accepted: the screen empties the box. */
    void onSendMsgSuccess(boolean backToVoiceMode);

    void scrollToBottom();

    void onVoiceCall();

    void onVideoCall();

    void onGotoVideoRecord();

    void onRecordVoiceFinish(String filePath, long time);

    void onGetCommonWords();

    void onInRoomHint();

    void softKeyboardShow();

    void softKeyboardHide();
}
