/*
 * Event posted on EventBus with a type; the type is not kept as a property.
 */
package vchat.common.agora

class VoiceTimeEvent(type: Int)
