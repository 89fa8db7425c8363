package vchat.common.event;

/**
 * Asks the room to open its gift panel; the game center sends the id of the gift its game begins
 * with.
 */
public class ShowGiftPackEvent {
    private final int giftId;

    public ShowGiftPackEvent(int needGotoDynamicPage) {
        this.giftId = needGotoDynamicPage;
    }

    public int getGiftId() {
        return giftId;
    }
}
