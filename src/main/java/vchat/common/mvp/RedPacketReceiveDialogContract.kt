/*
 * View and presenter contract for claiming a red packet and telling the dialog once it is
 * received.
 */
package vchat.common.mvp

interface RedPacketReceiveDialogContract {
    interface View : ForegroundView {
        fun onRedPacketReceived()
    }

    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun receiveRedPacket(redpacketId: Int, messageId: String)
    }
}
