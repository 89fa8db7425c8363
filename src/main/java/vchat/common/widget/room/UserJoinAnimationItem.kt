/*
 * Shows a one-line join notice for a user, slides it in, holds it, then slides its content out.
 * Users in pendingUsers are shown one at a time. Each animation set ends by calling this item's
 * own onFinish, which pulls the next user, and once the queue is empty the stored callBack is
 * told. The item reports itself running while a set is started or users are waiting.
 */
package vchat.common.widget.room

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import java.util.LinkedList
import vchat.common.R
import vchat.common.greendao.user.UserBase

class UserJoinAnimationItem(context: Context,
                            attrs: AttributeSet?) : AbsRoomAnimationItem(context, attrs), AbsRoomAnimationItem.CallBack {

    init {
        LayoutInflater.from(context).inflate(R.layout.room_vip_animation_item, this)
    }

    /**
     * Users waiting for the notice, taken from the head one at a time.
     */
    private val pendingUsers = LinkedList<UserBase>()
    /**
     * Only the most recently started set is kept, so it can be cancelled or checked.
     */
    private var animatorSet: AnimatorSet? = null
    private var callBack: AbsRoomAnimationItem.CallBack? = null

    private fun showUser(user: UserBase) {
        val title = findCachedView(R.id.title) as TextView
        title.text = resources.getString(R.string.room_animation_someone_join, user.showRemarkName)
        playEnterAnimation(this)
    }

    private fun showNextUser() {
        if (pendingUsers.isEmpty()) {
            this.callBack?.onFinish()
        } else {
            // Uses the base class's running check rather than this class's override, which would
            // always report true here because users are queued.
            if (super.isRunning()) {
                return
            }

            showUser(pendingUsers.removeFirst())
        }

    }

    /**
     * Four steps run in order, 2100 ms in total: 100 ms holding the item one full width to the
     * right, 300 ms decelerating back to 0, 1500 ms still, then 200 ms sliding the inner content
     * left by its own width while the item stays at 0. Example: with width 300, a move progress of
     * 0.5 places the item at 150.
     */
    private fun playEnterAnimation(back: CallBack) {
        val set = AnimatorSet()
        val fadeIn = ObjectAnimator.ofFloat(1f, 1f)
        fadeIn.duration = 100
        fadeIn.addUpdateListener {
            val progress = it.animatedValue as? Float ?: return@addUpdateListener
            // Before layout the width is 0, so frames are skipped and nothing is positioned until
            // the view is measured.
            if (this.width <= 0) {
                return@addUpdateListener
            }
            (findCachedView(R.id.content) as FrameLayout).translationX = 0f
            this.translationX = progress * this.width
        }

        val move = ObjectAnimator.ofFloat(1f, 0f)
        move.duration = 300
        move.interpolator = DecelerateInterpolator()

        move.addUpdateListener {
            val progress = it.animatedValue as? Float ?: return@addUpdateListener
            if (this.width <= 0) {
                return@addUpdateListener
            }
            (findCachedView(R.id.content) as FrameLayout).translationX = 0f
            this.translationX = progress * this.width
        }

        val waiting = ObjectAnimator.ofFloat(0f, 0f)
        waiting.duration = 1500

        val lastFadeOut = ObjectAnimator.ofFloat(0f, -1f)
        lastFadeOut.duration = 200
        lastFadeOut.addUpdateListener {
            val progress = it.animatedValue as? Float ?: return@addUpdateListener
            if (this.width <= 0) {
                return@addUpdateListener
            }
            // The item is pinned at 0 while the content's offset goes from 0 to minus its full
            // width.
            this.translationX = 0f
            (findCachedView(R.id.content) as FrameLayout).translationX = progress * (findCachedView(R.id.content) as FrameLayout).width
        }

        set.playSequentially(fadeIn, move, waiting, lastFadeOut)
        // Android calls onAnimationEnd after onAnimationCancel as well, so the flag keeps a
        // cancelled set from hiding the item and advancing the queue.
        set.addListener(object : AnimatorListenerAdapter() {
            private var cancelled = false
            override fun onAnimationCancel(animation: Animator?) {
                super.onAnimationCancel(animation)
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                if (!cancelled) {
                    // On a normal end the item is hidden and back is told; back is this item, so
                    // this chains on to showNextUser.
                    this@UserJoinAnimationItem.setVisibility(View.INVISIBLE)
                    back.onFinish()
                }
            }

            override fun onAnimationStart(animation: Animator?) {
                super.onAnimationStart(animation)
                this@UserJoinAnimationItem.setVisibility(View.VISIBLE)
            }
        })
        // The old set is cancelled before it is replaced, and its flag stops it from advancing the
        // queue.
        this.animatorSet?.cancel()
        this.animatorSet = set
        set.start()
    }

    /**
     * Counts queued users as running, so the owner treats the row as busy until every user has
     * been shown.
     */
    override fun isRunning() = this.animatorSet?.isStarted == true || pendingUsers.isNotEmpty()

    override fun cancelAnimation() {
        super.cancelAnimation()
        // The queue is emptied first, so nothing follows the cancelled set.
        this.pendingUsers.clear()
        this.animatorSet?.cancel()
    }

    private var viewCache: HashMap<Int, View>? = null
    fun findCachedView(id: Int): View {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var rtn = viewCache!![id]
        if (rtn == null) {
            rtn = this.findViewById(id)
            viewCache!![id] = rtn
        }
        return rtn!!
    }

    /**
     * This item's own set has finished, so move on to the next queued user or report completion.
     */
    override fun onFinish() {
        showNextUser()
    }
}
