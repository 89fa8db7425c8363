/*
 * Event wrapping an optional gift broadcast, which stays null until it is assigned.
 */
package vchat.common.event

import vchat.common.entity.response.GiftBroadCast

class GiftBroadCastEvent {
    var broadCast: GiftBroadCast? = null
}
