/*
 * Marker event with no fields, so its type alone is the signal.
 */
package vchat.common.event

class AccostAssistEvent
