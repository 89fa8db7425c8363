/*
 * Shows a match offer with a ten-second countdown that rejects the match and closes the view if it
 * runs out. acceptMatch cancels that countdown, fetches charge info and either accepts through the
 * stored match key or rejects and opens recharge. Server calls run synchronously inside exec
 * coroutines, and view updates switch to the main dispatcher.
 */
package vchat.common.widget.dialog.match

import com.brinotia.deercommon.bean.base.BaseResponse
import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.LogUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import vchat.common.call.CallManager
import vchat.common.entity.ChargeInfo
import vchat.common.manager.MasterMatchManager
import vchat.common.manager.VideoConflictManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.widget.CommonToast

class MasterMatchDialogPresenter : MasterMatchDialogContract.Presenter() {
    /**
     * Lets acceptMatch cancel the countdown; null until requestMasterInfo runs.
     */
    private var matchJob: Job? = null

    override fun requestMasterInfo() {
        matchJob = exec(false) {
            // The button shows 10, 9, … 1, one per second, so the auto-reject comes about ten
            // seconds after the start.
            var countdown = 10
            while (countdown > 0) {
                withContext(getMainDispatcher()) {
                    mView?.updateAcceptButtonText(countdown)
                }
                delay(1000)
                countdown -= 1
            }
            MasterMatchManager.getInstanceLazy().rejectMatch()
            withContext(getMainDispatcher()) {
                mView?.onClose()
            }
        }
    }

    override fun acceptMatch(userId: Long) {
        val callManager = CallManager.getInstance()
        // With a call active or a video conflict, the match is rejected and the dialog closed
        // before any network request.
        if (callManager.isBusy || VideoConflictManager.getInstanceLazy().isInConflict) {
            LogUtil.d("robin_mastermatch", "is in call")
            MasterMatchManager.getInstanceLazy().rejectMatch()
            mView?.onClose()
            return
        }

        // Stopped before the charge request so the countdown cannot reject the match while the
        // request runs.
        matchJob?.cancel()
        // A request error is shown as a toast and the dialog is closed.
        exec(false, exceptionListener = object : ExecPresenter.DefaultCoroutineScopeExcetionListener() {
            override fun onGetValueError(source: Exception, error: LocaleException) {
                super.onGetValueError(source, error)
                CommonToast.showShortToast(error.message)
                mView?.onClose()
            }
        }) {
            val chargeInfo = RestClient.builder()
                .setUrl("/matche.paycenter/payCenterApi/getChargeInfoAndDiamond")
                .addParam("to_user_id", userId)
                .buildSync(ChargeInfo::class.java).execute()
            LogUtil.d("robin_mastermatch",
                "diamond:${chargeInfo?.diamond}  need:${chargeInfo?.video_charge_num}")
            // A null response goes to the recharge branch, and so does diamond 50 against
            // video_charge_num 60.
            if (chargeInfo != null && chargeInfo.diamond >= chargeInfo.video_charge_num) {
                MasterMatchManager.getInstanceLazy().cancelMatching()
                // The accept request is sent only when a key exists; the key is cleared afterwards
                // either way.
                if (!MasterMatchManager.getInstanceLazy().matchKey.isNullOrEmpty()) {
                    RestClient.builder()
                        .setUrl("/matche/user/userApi/AcceptOneClickCall")
                        .addParam("match_key", MasterMatchManager.getInstanceLazy().matchKey)
                        .buildSync(BaseResponse::class.java).execute()
                }
                MasterMatchManager.getInstanceLazy().matchKey = ""
                withContext(getMainDispatcher()) {
                    mView?.onClose()
                }
            } else {
                MasterMatchManager.getInstanceLazy().rejectMatch()
                withContext(getMainDispatcher()) {
                    mView?.goRecharge()
                }
            }
        }
    }
}
