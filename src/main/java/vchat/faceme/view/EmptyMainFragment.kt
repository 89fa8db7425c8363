/*
 * Builds its whole view in code as a Lottie animation that loops the bundled open-screen asset at
 * half scale. It logs how long after the recorded launch start the activity's first layout pass
 * happens. A tap on the animation sets the loading flag of the activity-scoped MainViewModel to
 * true.
 */
package vchat.faceme.view

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.kevin.core.utils.LogUtil
import vchat.common.mvp.ForegroundFragment
import vchat.common.mvp.ForegroundPresenter
import vchat.common.viewmodel.MainViewModel
import vchat.faceme.R
import vchat.faceme.application.LaunchTimeKeeper

class EmptyMainFragment : ForegroundFragment<ForegroundPresenter<*>>() {

    override fun getLayoutId() = R.layout.fragment_main_empty

    override fun createPresenter(): ForegroundPresenter<*>? {
        return null
    }

    override fun init(view: View) {
    }

    private fun create(v: LottieAnimationView) {
        v.repeatCount = ValueAnimator.INFINITE
        v.scale = 0.5F
        // Playback and the white background wait until the composition has loaded from the asset
        // set below.
        v.addLottieOnCompositionLoadedListener(object : LottieOnCompositionLoadedListener {
            override fun onCompositionLoaded(composition: LottieComposition?) {
                v.setBackgroundColor(Color.WHITE)
                v.playAnimation()
            }

        })
        v.setAnimation("open_screen_animation.json")

        activity?.let { ac ->
            try {
                // Fires on the window's first global layout, then removes itself so the launch
                // duration is logged only once; an exception while registering is logged and
                // skipped.
                ac.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val cTime = System.currentTimeMillis()
                        LogUtil.v("launch_debug", "end >>>${cTime - LaunchTimeKeeper.getInstance().launchStartTime}")
                        ac.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })

            }catch (e:Exception){
                LogUtil.e("launch_debug","[catch]",e)
            }

            // Scoped to the activity, so this MainViewModel instance is shared with the activity
            // and its other fragments.
            val model = ViewModelProvider(ac).get(MainViewModel::class.java)
            v.setOnClickListener {
                model.loading.value = true
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var v = LottieAnimationView(inflater.context)
        create(v)
        return v
    }
}
