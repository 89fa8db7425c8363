package vchat.common.event

/**
 * 免费次数用完事件
 */
class FreeChanceUsedUpEvent
