/*
 * Shows an ad overlay whose skip label also displays a countdown. startCountDown makes the view
 * visible, cancels any running countdown and subscribes a new one, keeping it in subscriber so
 * cancelCountDown or a skip tap can stop it. Completion, an error and a skip each end in
 * listener.onComplete; the view does not hide itself.
 */
package vchat.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import com.kevin.core.rxtools.RxTools
import com.kevin.core.utils.LogUtil

import rx.Subscriber

import vchat.common.R

class OpenAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var listener: IOpenAd? = null

    /**
     * Holds the active countdown subscription, null while none runs.
     */
    var subscriber: Subscriber<Any>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_openad, this)

        findViewById<AppCompatTextView>(R.id.ad_view_skip).setOnClickListener {
            cancelCountDown()
            listener?.onComplete()
        }
    }

    fun getAdContainer(): ViewGroup {
        return findViewById<FrameLayout>(R.id.ad_view_container)
    }

    fun startCountDown(count: Int) {
        visibility = View.VISIBLE
        // Cancelling first means calling startCountDown again leaves only one countdown alive.
        cancelCountDown()

        subscriber = RxTools.startCountDown(count, object : RxTools.IRxCountDown {
            override fun onStart() {
            }

            override fun onComplete() {
                LogUtil.log("kevin_adview", "onComplete")
                listener?.onComplete()
            }

            override fun onError() {
                LogUtil.log("kevin_adview", "onComplete")
                // On error the subscription is dropped before notifying, the same outcome as a
                // skip tap.
                cancelCountDown()
                listener?.onComplete()
            }

            override fun onRemaining(remaining: Int) {
                LogUtil.log("kevin_adview", "remain:" + remaining)
                // A remaining value of 0 is shown as 1, so ticks 3, 2, 1, 0 read 3, 2, 1, 1 and
                // the label never shows zero.
                val sec = if (remaining == 0) 1 else remaining
                findViewById<AppCompatTextView>(R.id.ad_view_skip).text =
                    this@OpenAdView.context.getString(R.string.ad_skip) + sec
            }
        })
    }

    fun cancelCountDown() {
        subscriber?.unsubscribe()
        // Clearing the reference makes a second cancel a no-op.
        subscriber = null
    }

    interface IOpenAd {
        fun onComplete()
    }
}
