/*
 * Holds only a private nullable flag defaulting to false, and this class offers no accessor for
 * it.
 */
package vchat.common.event

/**
 * 个性化信息改变事件
 */
class PersonalizeChangeEvent {
    private var personalizeChanged: Boolean? = false
}
