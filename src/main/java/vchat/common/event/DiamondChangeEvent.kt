package vchat.common.event

/**
 * 钻石变化事件
 */
class DiamondChangeEvent
