/*
 * Lazily created singleton that holds one mutable integer position, starting at 0, through plain
 * getter and setter methods.
 */
package vchat.faceme.message.utily;

public class RoomGiftUserManager {

    public static final RoomGiftUserManager getInstance() {
        return HOLDER.INSTANCE;


    }
    private static final class HOLDER {
        public static final RoomGiftUserManager INSTANCE = new RoomGiftUserManager();
    }

    int mCurrentPosition = 0;

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.mCurrentPosition = currentPosition;
    }
}
