/*
 * Declares the callbacks a presenter uses to drive the call screen: switching panels, updating the
 * countdown, binding mute state and attaching the local and remote video views.
 */
package vchat.video.date

import vchat.common.greendao.user.UserBase
import vchat.common.mvp.ForegroundView
import vchat.common.video.VideoMatchManager

interface VideoDateContract {

	interface View : ForegroundView {
		fun updateCountdown(millis: Long)
		fun bindVoiceStatus(status: VideoMatchManager.VoiceStatus)
		fun showVideoView()
		fun closeCall()
		fun showUserName(base: UserBase)
		fun swapViewsIfLocale()
		fun showIncomingCall(number: Int)
		fun onBindLocaleView(view: android.view.View)
		fun onBindRemoveView(view: android.view.View)
	}
}
