/*
 * Joins or creates a voice room through RoomManager inside exec blocks, then passes the returned
 * room info to the view on the ExecPresenter.UI context. Failures reach the view through the
 * listener's onGetValueError, as onJoinError for joins and as onLoadError for creation.
 */
package vchat.common.voice.join

import kotlinx.coroutines.withContext
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.voice.manager.RoomManager
import vchat.common.voice.reportDuration

class JoinRoomPresenter:JoinRoomContract.Presenter(){
    override fun joinRoom(roomId: Long) {
        exec(true, object :ExecPresenter.CoroutineScopeExcetionListener{
            override fun onGetValueError(source: Exception, error: LocaleException) {
                mView?.onJoinError(error)
            }
        }){
            val roomInfo = RoomManager.getInstance().joinRoom(roomId)

            // The view is notified only after joinRoom returns, and only on the UI context.
            withContext(ExecPresenter.UI) {
                mView?.onJoinSuccess( roomInfo)
            }
        }
    }

    override fun createRoom(name: String, type: Int, password: Int) {
        exec(true, object :ExecPresenter.CoroutineScopeExcetionListener{
            override fun onGetValueError(source: Exception, error: LocaleException) {
                mView?.onLoadError(error)
            }
        }){
            val roomInfo = RoomManager.getInstance().createRoom(name, type, password)
            // reportDuration runs only once createRoom succeeds, with the new room's id, and is
            // skipped when creation throws.
            reportDuration(roomInfo.roomId)

            withContext(ExecPresenter.UI){
                mView?.onCreateSuccess(roomInfo)
            }
        }
    }

}
