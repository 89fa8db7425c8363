/*
 * Callbacks for members who join or leave, identified by uid.
 */
package vchat.common.agora

interface VoiceEngineListener {

  /**
   * 有新成员加入
   */
  fun onUserJoined2(uid: Long)

  /**
   * 有新成员退出
   */
  fun onUserOffline2(uid: Long)

}
