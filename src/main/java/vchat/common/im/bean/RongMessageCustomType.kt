package vchat.common.im.bean

/**
 * Lists two custom message kinds: normal and red envelopes.
 */
enum class RongMessageCustomType {
    NORMAL, REDENVELOPES
}
