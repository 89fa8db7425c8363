package vchat.common.event

/**
 * 匹配活动
 * 取消用户的匹配
 */
class MasterMatchCancelEvent
