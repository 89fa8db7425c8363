/*
 * Shows a post-call screen where the user can tag the call, see its duration, and is offered a
 * recharge when their diamond balance is below the call price. onCreate reads the call extras,
 * wires the buttons and asks the presenter for tags, a recommendation and VIP info, which come
 * back through showTags, onGetVipInfo and the other View callbacks. Every button and the
 * OpenCallActivityEvent go through submitEvaluation. With tags selected, it sends them and starts
 * the countdown, and onSuccess, onError or onCountDownFinished then closes the screen. With no
 * tags, it closes at once.
 */
package vchat.video.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.kevin.core.utils.DensityUtil
import kotlinx.android.synthetic.main.activity_host_evaluation_new.*
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vchat.common.call.CallPresenter
import vchat.common.call.OpenCallActivityEvent
import vchat.common.entity.RecommendMcnUserInfo
import vchat.common.entity.TagResponse
import vchat.common.greendao.user.UserBase
import vchat.common.manager.LocalH5Provider
import vchat.common.manager.VipManager
import vchat.common.mvp.ForegroundActivity
import vchat.common.presenter.CountDownContract
import vchat.common.presenter.CountDownPresenter
import vchat.common.util.TimeUtil
import vchat.video.R
import vchat.video.contract.HostEvaluationContract
import vchat.video.presenter.HostEvaluationPresenter

@Route(path = "/video/host_evaluation")
class HostEvaluationActivity : ForegroundActivity<HostEvaluationPresenter>(), HostEvaluationContract.View, CountDownContract.View {

    /**
     * These four fields are filled from intent extras in onCreate and keep their defaults when an
     * extra is absent.
     */
    private var userBase: UserBase? = null ;
    private var duration = 0;
    private var isVoice = false;
    private var price: Long = 0

    /**
     * Holds the names of the currently selected tags in click order; submitEvaluation joins them
     * with commas.
     */
    private val selectTags = mutableListOf<String>()

    /**
     * Adds one selectable TextView per tag to view_tag. A null response or null list adds nothing.
     */
    override fun showTags(tags: TagResponse?) {
        tags?.list?.forEach {tagBean ->
            val view = TextView(this)
            view.text = tagBean.tag_name
            view.textSize = 14f

            val colorStateList = ContextCompat.getColorStateList(this,R.color.selector_tag_color)
            if(colorStateList != null){
                view.setTextColor(colorStateList)
            }
            view.setBackgroundResource(R.drawable.selector_tag_bg)

            // Flipping isSelected drives the selector colour and background, and the list is
            // updated to match the new state.
            view.setOnClickListener {
                it.isSelected = !it.isSelected
                if(it.isSelected){
                    selectTags.add(tagBean.tag_name)
                }else{
                    selectTags.remove(tagBean.tag_name)
                }
            }
            view_tag.addView(view)
        }


    }

    override fun createPresenter(): HostEvaluationPresenter {
        return HostEvaluationPresenter ()
    }

    /**
     * When tags are selected, the screen stays open until the presenter reports back or the
     * countdown ends, whichever happens first.
     */
    fun submitEvaluation(){
        if(selectTags.isNotEmpty()){
            // For example, selecting A then B yields "A,B".
            val tags = StringUtils.join(selectTags,",")
            // Without a userBase extra, nothing is sent, but the countdown still starts.
            userBase?.let {
                mPresenter.submitTag(tags,it.userId)
            }
            // This cast relies on CountDownPresenter having been registered in
            // onCreateExtendPresenters.
            val countDownPresenter = getExtendPresenter(CountDownPresenter::class.java) as CountDownPresenter
            countDownPresenter.startTimer(2)
        }else{
            finish()
        }
    }

    override fun onCountDownFinished() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host_evaluation_new)
        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        userBase = intent.getParcelableExtra("userBase")
        // The key "duation" must match the one the caller puts into the intent.
        duration = intent.getIntExtra("duation", 0)
        isVoice = intent.getBooleanExtra("isVoice",false)
        price = intent.getLongExtra("price",0)

        tv_cancel.setOnClickListener { submitEvaluation() }

        userBase?.let {
            user_name.text = "与" + it.showRemarkName + "通话结束"
            face_image_view.setRoundRect(DensityUtil.dp2px(this, 4f))
            face_image_view.setPlaceholderRes(vchat.common.R.drawable.default_avatar)
            face_image_view.setImageUrl(it.avatar)
        }

        tv_duation.text = getString(vchat.common.R.string.duration_time, TimeUtil.formatElapsedTime(duration.toLong()))
        tv_charge.setOnClickListener {
            // Opens the recharge dialog and then runs the normal submit path, so the screen may
            // close right afterwards.
            LocalH5Provider.getInstance().showRechargeDialog(this,"Diamonds","?from=47")
            submitEvaluation()
        }
        tv_evaluation.setOnClickListener { submitEvaluation() }
        mPresenter.loadTags()
        mPresenter.loadPaidUserRecommendation()
        mPresenter.getVipInfo()

    }

    override fun onCreateExtendPresenters() {
        super.onCreateExtendPresenters()
        registerExtendPresenter(CallPresenter())
        registerExtendPresenter(CountDownPresenter())
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onError() {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OpenCallActivityEvent) {
        submitEvaluation()
    }

    override fun onGetVipInfo(vipInfo: VipManager.VipInfo?) {
        vipInfo?.let {
            // For example, with diamond 50 and price 60, the tip and the charge button are shown
            // and the evaluate button is hidden. A null vipInfo leaves visibility unchanged.
            if(it.diamond >= price){
                tv_tips.visibility = View.GONE
                tv_charge.visibility = View.GONE
                tv_evaluation.visibility = View.VISIBLE
            }else{
                if(!isVoice){
                    tv_tips.text = resources.getText(vchat.common.R.string.your_account_is_not_enought)
                }else{
                    tv_tips.text = resources.getText(vchat.common.R.string.your_account_is_not_enought_call)
                }

                tv_tips.visibility = View.VISIBLE
                tv_charge.visibility = View.VISIBLE
                tv_evaluation.visibility = View.GONE
            }
        }
    }

    override fun onSuccess() {
        finish()
    }



    override fun onMcnUserInfo(mcnUserInfo: RecommendMcnUserInfo) {
    }
}
