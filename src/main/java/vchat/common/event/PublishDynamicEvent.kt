package vchat.common.event

/**
 * 发布动态事件
 *
 */
class PublishDynamicEvent(val success: Boolean)
