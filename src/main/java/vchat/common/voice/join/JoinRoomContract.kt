/*
 * Defines the MVP contract for joining or creating a voice room. The view receives the success or
 * error result of each action. The presenter exposes joinRoom, plus createRoom, which takes the
 * name, category and hold values collected by the dialog.
 */
package vchat.common.voice.join

import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView
import vchat.common.mvp.LocaleException
import vchat.common.voice.RoomInfo

interface JoinRoomContract {
    interface View : ForegroundView {

        fun onJoinSuccess(value: RoomInfo)

        fun onJoinError(value: LocaleException)

        fun onCreateSuccess(info: RoomInfo)

        fun onLoadError(value: LocaleException)

    }

    abstract class Presenter : ForegroundPresenter<JoinRoomContract.View>() {
        abstract fun joinRoom(id: Long)

        abstract fun createRoom(name: String, category: Int, hold: Int)
    }
}
