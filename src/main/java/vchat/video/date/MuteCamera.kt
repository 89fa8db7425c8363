/*
 * Turns camera muting on or off through the shared video match manager.
 */
package vchat.video.date

import vchat.common.video.VideoMatchManager

internal fun muteCamera(mute: Boolean) {
    VideoMatchManager.getInstance().setCameraMute(mute)
}
