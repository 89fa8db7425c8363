/*
 * Listener for video size changes, playback start and playback completion.
 */
package vchat.common.alphaplayer

import vchat.common.alphaplayer.model.ScaleType

interface IPlayerAction {
	fun onVideoSizeChanged(width: Int, height: Int, scaleType: ScaleType)
	fun onPlayStart()
	fun onPlayComplete()
}
