/*
 * Event wrapping the sent gift, which stays null until it is assigned.
 */
package vchat.common.event

import vchat.common.entity.GiftBean

class GiftSendEvent {
    var gift: GiftBean? = null
}
