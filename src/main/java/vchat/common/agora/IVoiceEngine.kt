/*
 * Voice and video engine contract returned by VoiceEngineManager.getInstance(). Joining or
 * rejoining a room returns the AbsEngineRoomInfo whose listeners receive that room's events. The
 * other methods switch microphone, speaker, camera and local video.
 */
package vchat.common.agora

import android.view.View

interface IVoiceEngine {

  fun setSpeakerMuted(muted: Boolean)

  fun release()

  fun joinRoom(channelKey: String, token: String, isAnchor: Boolean): AbsEngineRoomInfo

  fun setMicMuted(muted: Boolean)

  fun rejoinRoom(channelKey: String, token: String): AbsEngineRoomInfo

  fun setClientRole2(role: Int)

  /**
   * 设置是否使用扬声器（是否禁用扬声器外放）
   */
  fun enableSpeaker(enable: Boolean)

  fun subscribeUsers(vararg uid: Long)

  /**
   * 设置是否禁麦（是否禁用麦克风采集）
   */
  fun enableAudio(enable: Boolean)

  fun createRemoteView(uid: Long): View

  fun toggleMic()

  fun startPreview() : Int

  /**
   * 切换相机
   */
  fun switchCamera()

  /**
   * 关闭/打开本地视频发送
   */
  fun muteLocalVideo(mute: Boolean)
}
