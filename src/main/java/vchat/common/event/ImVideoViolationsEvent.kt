/*
 * Event carrying a seconds-in-future count, fixed when the event is constructed.
 */
package vchat.common.event

class ImVideoViolationsEvent(val secondsInFuture: Int)
