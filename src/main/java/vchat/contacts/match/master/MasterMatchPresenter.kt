/*
 * Runs repeated matching rounds through MasterMatchManager using two coroutine timers. A
 * ten-second round timer moves to the next round. A sixty-second overall timer, started only on
 * the first round, cancels matching and closes the view. Each round clears the match key, starts
 * matching and counts the round. It then restarts the round timer. The view closes once the round
 * count exceeds the manager's remaining count, or when starting or cancelling fails.
 */
package vchat.contacts.match.master

import com.kevin.core.http.net.exception.RestException
import com.kevin.core.utils.LogUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import vchat.common.manager.MasterMatchManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.widget.CommonToast

class MasterMatchPresenter : MasterMatchContract.Presenter() {

    /**
     * Per-round timer; at most one runs, since startCountDown cancels the previous one.
     */
    private var countDownJob: Job? = null
    /**
     * Overall limit; stopMatch cancels only this one, not the round timer.
     */
    private var oneMinuteJob: Job? = null
    /**
     * Raised after each successful startMatching; only nextMatch reads it.
     */
    var matchCount = 0
    val tag: String = "alex_mastermatch"


    override fun stopMatch() {
        oneMinuteJob?.cancel()
    }


    override fun cancelMatch() {
        exec(true, object : ExecPresenter.DefaultCoroutineScopeExcetionListener() {
            override fun onGetValueError(source: Exception, error: LocaleException) {
                super.onGetValueError(source, error)
                // The view also closes when cancelling fails, so the page never stays open after a
                // cancel.
                mView?.close()
            }
        }) {
            MasterMatchManager.getInstanceLazy().cancelMatching()
            withContext(mainDispatcher()) {
                mView?.close()
            }
        }
    }


    override fun nextMatch() {
        LogUtil.info(tag, "next match, count:${matchCount} remainCount:${MasterMatchManager.getInstanceLazy().remainCount}")
        // Example: with remainCount 3, the first round makes matchCount 1. Rounds at 2, 3 and 4
        // still start, and the next call sees 4 > 3 and cancels, so four rounds run.
        if (matchCount > MasterMatchManager.getInstanceLazy().remainCount) {
            CommonToast.showShortToast("暂无用户接听")
            cancelMatch()
        } else {
            startMatch(false)
        }
    }

    override fun startMatch(isFirst: Boolean) {
        MasterMatchManager.getInstanceLazy().matchKey = ""
        exec(false, object : ExecPresenter.DefaultCoroutineScopeExcetionListener() {
            override fun onGetValueError(source: Exception, error: LocaleException) {
                super.onGetValueError(source, error)
                mView?.close()
            }
        }) {
            MasterMatchManager.getInstanceLazy().startMatching(if (isFirst) 1 else 0)
            // After the call, so a round that throws is not counted and starts no timer.
            matchCount++
            startCountDown()
            if (isFirst) {
                // Only the first round, so later rounds don't push back the one-minute limit.
                launchOneMinuteCountDown()
            }
        }
    }

    private fun launchOneMinuteCountDown() {
        oneMinuteJob?.cancel()
        oneMinuteJob = exec(false) {
            delay(60000L)
            // A RestException is only logged, so the toast and close below still run.
            try {
                MasterMatchManager.getInstanceLazy().cancelMatching()
            } catch (e: RestException) {
                LogUtil.info(tag, "one minute error,cord:${e.code} msg:${e.message}")
            }
            withContext(mainDispatcher()) {
                CommonToast.showShortToast("暂无用户接听")
                mView?.close()
            }
        }
    }

    fun startCountDown() {
        countDownJob?.cancel()
        countDownJob = exec(false) {
            delay(10000L)
            LogUtil.info(tag, "time out")
            nextMatch()
        }
    }

    override fun stopCountDown() {
        countDownJob?.cancel()
    }
}
