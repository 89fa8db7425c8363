/*
 * Mutes or unmutes the microphone through the shared video match manager.
 */
package vchat.video.date

import vchat.common.video.VideoMatchManager

internal fun setEarphoneMute(mute: Boolean) {
    VideoMatchManager.getInstance().setMicMute(mute)
}
