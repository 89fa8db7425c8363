package vchat.faceme.message.view.iv;

import vchat.common.entity.GiftBean;

/**
 * A host that sends a gift chosen in a gift panel to the user with the given IM id.
 */
public interface ISendGift {
    void sendGift(String userId, GiftBean giftBean, boolean canMess);
}
