/*
 * Declares the view callback a task presenter uses to hand a claimed reward to the screen.
 */
package vchat.common.task

import vchat.common.mvp.ForegroundView

interface TaskContract {
    interface View : ForegroundView {
        fun showReward(type: Int, title: String, icon: String , amount : String?)
    }
}
