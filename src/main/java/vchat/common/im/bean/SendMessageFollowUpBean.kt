package vchat.common.im.bean

/**
 * Pairs a custom message type with optional text content; both properties stay mutable.
 */
class SendMessageFollowUpBean(customType: RongMessageCustomType, content: String?) {
    var customType: RongMessageCustomType = customType
    var content: String? = content

}
