package vchat.common.entity;

import java.io.Serializable;

/**
 * The banner entries of a voice room: its games.
 */
public class VoiceRoomBannerInfo {

    /**
     * A game entry. type 0 opens jump_address, 1 opens the gift pack gift_id, 2 opens jump_address
     * from the local H5 package (local_path) first. icon is an SVGA animation.
     */
    public static class VoiceRoomGameInfo implements Serializable {

        private String icon;

        private int type;

        private String jump_address;

        private String local_path;

        private int gift_id;

        public String getIcon() {
            return icon;
        }

        public int getType() {
            return type;
        }

        public String getJump_address() {
            return jump_address;
        }

        public String getLocal_path() {
            return local_path;
        }

        public int getGift_id() {
            return gift_id;
        }
    }
}
