/*
 * Event carrying one notified flag, which stays false until the sender sets it.
 */
package vchat.common.event

class DynamicNotifyEvent {

    var notified: Boolean = false
}
