package vchat.common.event

/**
 * 双击主页导航tab的事件
 */
class MainTabDoubleClickEvent
