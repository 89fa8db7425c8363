package vchat.common.event;

public class ShowGiftPackEvent {
    public ShowGiftPackEvent(int needGotoDynamicPage) {

    }
}
