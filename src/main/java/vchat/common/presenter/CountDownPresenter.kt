/*
 * Counts seconds in a coroutine and notifies the view on the main dispatcher once the count
 * reaches the target. Detaching the view cancels the timer and resets the count.
 */
package vchat.common.presenter

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import vchat.common.mvp.ExecPresenter

class CountDownPresenter : CountDownContract.Presenter() {

    private var timerJob: Job? = null
    private var seconds = 0

    fun startTimer(targetSeconds: Int) {
        // Replaces any running timer and restarts the count from zero.
        timerJob?.cancel()
        seconds = 0
        timerJob = exec(false) {
            delay(1000)
            while (true) {
                seconds += 1
                // With targetSeconds 3, the view is notified about three seconds after start. A
                // target of zero or less notifies after one second.
                if (seconds >= targetSeconds) {
                    withContext(ExecPresenter.mainDispatcher()) { mView.onCountDownFinished() }
                    timerJob?.cancel()
                }
                delay(1000)
            }
        }
    }

    override fun detachView() {
        super.detachView()
        timerJob?.cancel()
        seconds = 0
    }
}
