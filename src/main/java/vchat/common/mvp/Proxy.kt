package vchat.common.mvp

// 包装结果，使null也能通过Observable发送
internal data class Proxy<T> constructor(val t: T)
