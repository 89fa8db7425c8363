/*
 * Defines the MVP contract for the video call screen. The abstract Presenter, typed to View
 * through ForegroundPresenter, takes the call actions: answer, refuse, camera switching, rules
 * loading and engine release. The screen implements View to show call state, video surfaces,
 * dialogs and balance. The nested classes are data holders: MessageData carries one of four
 * message kinds next to an int type, the two gift holders build their display text when they are
 * constructed, and Gson fills RulesData.
 */
package vchat.video.v2

import com.google.gson.annotations.SerializedName

import com.kevin.core.app.KlCore

import vchat.common.call.CallManager
import vchat.common.entity.ChargeInfo
import vchat.common.entity.GiftBean
import vchat.common.greendao.user.UserBase
import vchat.common.im.bean.DisplayMessage
import vchat.common.manager.ConfigManager
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView
import vchat.video.R

class FaceVideo2Contract {

    abstract class Presenter : ForegroundPresenter<View>() {
        /**
         * The nullable result lets a DisplayMessage come back with no MessageData.
         */
        abstract fun convertMessage(msg: DisplayMessage): MessageData?
        abstract fun releaseEngin(isCancel: Boolean?, operator: CallManager.CallOperator?)
        abstract fun switchCamera()
        abstract fun enableLocalVideo(pEnable: Boolean)
        abstract fun answer(pMuted: Boolean)
        abstract fun refuse(pFromTimeout: Boolean)
        abstract fun refuseNoMoney()
        abstract fun noPermissionClose()
        abstract fun start(fromPmisDialog: Boolean)
        abstract fun onCallStart()
        abstract fun getVideoChatRules()
    }

    interface View : ForegroundView {
        fun showError(message: String)
        fun onCallOperator(onConnected: Boolean?, callOperator: CallManager.CallOperator?)
        fun showTips(msg: String?)
        fun setLoading(isLoading: Boolean)
        fun showRemoteVideo()
        fun onFreeCall()
        fun showSwitchState(isShort: Boolean, enableCamera: Boolean, enableSpeaker: Boolean, duration: Long)
        fun showRules(text: RulesData)
        fun showBalance(balance: Long)
        fun showGiftPanel()
        fun showInput();
        /**
         * The dialog, seconds and fraction passed here match the arguments of
         * FaceVideo2CountDialog.updateProgress, which writes them to its count label and progress
         * ring.
         */
        fun updateCountDown(dialog:FaceVideo2CountDialog, seconds: Int, percent: Float)
        /**
         * These methods spell out android.view.View because inside this contract the name View
         * refers to the nested View interface.
         */
        fun onBindLocaleView(localeView: android.view.View)
        fun onBindLocaleViewToLarge(localeView: android.view.View)
        fun onBindRemoveView(remoteView: android.view.View)
        fun onRebindRemoveView(remoteView: android.view.View)
        fun rebindCameraView(localeView: android.view.View)

        fun showCallEnd()

        fun setMuteState(isCameraOn: Boolean)
        /**
         * showCharge carries the balance case as a flag, together with the user and the amount a
         * private call needs.
         */
        fun showCharge(isNotEnoughMoney: Boolean, user: UserBase, shouldPrivateCallMoney: Long)
        fun showChargeInfo(user: UserBase, chargeInfo: ChargeInfo, today: Boolean)
        fun dismissDialogs()
        fun finishWithResult(showInsufficient: Boolean?, operator: CallManager.CallOperator?)
    }

    // messageId is accepted but not kept
    class MessageData (
        messageId: Int,
        val type: Int,
        val giftIn: MessageGiftIn? = null,
        val giftOut: MessageGiftOut? = null,
        val messageIn: MessageIn? = null,
        val messageOut: MessageOut? = null)

    /**
     * The from and to users are private, so outside code can read only the message text; translate
     * and translateStatus have no val, so they are constructor parameters and are not stored.
     */
    class MessageIn(private val from: UserBase, val message: CharSequence, translate:CharSequence,
                    translateStatus:Int)

    class MessageOut(private val to: UserBase, val message: CharSequence)

    class MessageGiftIn(private val from: UserBase, val giftBean: GiftBean) {
        /**
         * The text is formatted once, when the object is built. The gift price is multiplied by
         * ConfigManager's giftDiamondCoinRate, so a price of 10 at a rate of 2 shows 20 next to
         * the sender's remark name; a later rate change does not update existing items.
         */
        val text: String = KlCore.getApplicationContext().getString(R.string.face_video2_messages_list_item_gift_in, from.showRemarkName, (giftBean.giftPrice * ConfigManager.getInstance().giftDiamondCoinRate))
    }

    class MessageGiftOut(private val to: UserBase, val giftBean: GiftBean) {
        /**
         * The outgoing text uses the gift's name, read from gitfName as it stands, in place of a
         * price.
         */
        val text: String = KlCore.getApplicationContext().getString(R.string.face_video2_messages_list_item_gift_out, to.showRemarkName, giftBean.gitfName)
    }

    class RulesData {
        /**
         * Gson fills show and rules by their SerializedName keys. The private setters block writes
         * from outside the class. Because the class has a no-arg constructor, the initializers
         * stay in place when a key is absent from the JSON.
         */
        @SerializedName("show")
        internal var show: Int = 0
            private set
        @SerializedName("rules")
        internal var rules: String = ""
            private set
    }
}
