/*
 * Holds two GiftBean lists, gifts and giftPackage. The setters and getters store and return the
 * lists themselves, not copies.
 */
package vchat.common.entity;

import java.util.ArrayList;

public class GiftData {
    ArrayList<GiftBean> gifts;
    ArrayList<GiftBean> giftPackage;

    public ArrayList<GiftBean> getGiftPackage() {
        return giftPackage;
    }

    public ArrayList<GiftBean> getGifts() {
        return gifts;
    }

    public void setGiftPackage(ArrayList<GiftBean> giftPackage) {
        this.giftPackage = giftPackage;
    }

    public void setGifts(ArrayList<GiftBean> gifts) {
        this.gifts = gifts;
    }
}
