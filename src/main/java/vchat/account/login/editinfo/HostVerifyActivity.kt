/*
 * Shows a host's verification media and say-hi settings. On start, init sizes a shared arrow icon
 * for two text rows and calls loadHostVerifyData2. That method reads a per-user cached
 * verification record through executeOnIo, asks MasterVerifyManager only when the cache is empty,
 * and hands the result to showVerifyInfo. showVerifyInfo fills the three thumbnails and attaches
 * every tap handler, but only for a bound, verified record. Any other record shows an error toast,
 * and the tap handlers are never set.
 */
package vchat.account.login.editinfo

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SPUtils
import com.norvarel.framework.core.utils.ScreenUtil
import com.norvarel.framework.ui.toast.ToastUtils
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.GsonUtil
import com.kevin.core.utils.LogUtil
import vchat.account.R
import vchat.account.login.view.SelectSayHiActivity
import vchat.account.login.view.WriteSayHiActivity
import vchat.common.entity.VerifyInfoBean
import vchat.common.manager.MasterVerifyManager
import vchat.common.manager.UserManager
import vchat.common.mvp.ForegroundActivity
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.executeOnIo
import vchat.common.widget.mediagallery.MediaGalleryActivity

class HostVerifyActivity : ForegroundActivity<ForegroundPresenter<ForegroundView>>() {

    companion object {
        private const val TAG = "HostVerifyActivity"
    }

    override fun getLayoutId(): Int = R.layout.activity_host_verify_display

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        val mlRightIconWidth = ScreenUtil.dip2px(14f)

        // The height is two thirds of the width, so 42 px wide gives (42 * 0.6667).toInt() = 28.
        val mlRightIconHeight = (mlRightIconWidth * 0.6667f).toInt()
        val nextIcon = ContextCompat.getDrawable(this, R.drawable.icon_right_arrow)?.apply {
            // setCompoundDrawables draws with the drawable's current bounds, so they must be set
            // first. setBounds takes left, top, right and bottom, so this drawable is
            // mlRightIconHeight wide and mlRightIconWidth tall. The same instance is shared by
            // both text views below.
            setBounds(0, 0, mlRightIconHeight, mlRightIconWidth)
        }
        findViewById<AppCompatTextView>(R.id.speedy_select_tips_view)
                .setCompoundDrawables(null, null, nextIcon, null)
        findViewById<AppCompatTextView>(R.id.self_input_tips_view)
                .setCompoundDrawables(null, null, nextIcon, null)

        loadHostVerifyData2()

        findViewById<AppCompatImageView>(R.id.host_verify_back_view)
                .setOnClickListener {
                    finish()
                }
    }

    private fun loadHostVerifyData2() {
        LogUtil.d(TAG, "loadHostVerifyData()")

        // fetchValueSync produces the value, and the two overrides below handle a value or a
        // LocaleException.
        executeOnIo(object : IExec<VerifyInfoBean.VerifyInfo?> {
            override fun fetchValueSync(): VerifyInfoBean.VerifyInfo? {
                // The cache is kept per user id. If no user info is loaded, userId is null and is
                // passed to SPUtils as it is.
                val userId = UserManager.getInstance().userInfo?.userId?.toString()
                val localDataJson = SPUtils.getInstance(userId).getString("key_host_verify_info", "")
                // An empty string is the default for a missing key, so it means nothing is cached
                // yet.
                val localData = if (localDataJson.isNotEmpty()) {
                    GsonUtil.fromJson(localDataJson, VerifyInfoBean.VerifyInfo::class.java)
                } else {
                    null
                }
                // A cached record always wins, and the manager is asked only on a cache miss. If
                // getInstance() returns null, the result is null.
                return localData ?: MasterVerifyManager.getInstance()?.fetchVerifyInfo()
            }

            override fun onGetValueSuccessful(info: VerifyInfoBean.VerifyInfo?) {
                LogUtil.d(TAG, "onGetValueSuccessful() ")

                // This guard skips view updates once the activity is finishing or destroyed. A
                // null result shows nothing, not even the error toast.
                if (!isFinishing && !isDestroyed && info != null) {
                    showVerifyInfo(info)
                }
            }

            // The error path reads the same cache key again. It sends any hit through
            // onGetValueSuccessful, so the same lifecycle and null guard applies. With an empty
            // cache, the error leaves the screen unchanged.
            override fun onGetValueError(error: LocaleException) {
                LogUtil.d(TAG, "onGetValueError() error: ${error.message}")
                val userId = UserManager.getInstance().userInfo?.userId?.toString()
                val localDataJson = SPUtils.getInstance(userId).getString("key_host_verify_info", "")
                if (localDataJson.isNotEmpty()) {
                    val localData = GsonUtil.fromJson(localDataJson, VerifyInfoBean.VerifyInfo::class.java)
                    onGetValueSuccessful(localData)
                }
            }
        })
    }

    private fun showVerifyInfo(info: VerifyInfoBean.VerifyInfo) {
        LogUtil.d(TAG, "onVerifyInfoSuccess() is_bind== ${info.is_bind}  verify_status== ${info.verify_status}")
        // Content appears only when is_bind is 1 and verify_status is 2. For example, is_bind 1
        // with verify_status 1 falls to the toast.
        if (info.is_bind == 1 && info.verify_status == 2) {
            findViewById<FaceImageView>(R.id.introduce_video_thumb_view)
                    .setImageUrl(info.verify_video_thumb)
            findViewById<FaceImageView>(R.id.recommend_video_thumb_view)
                    .setImageUrl(info.recommend_video_thumb)

            findViewById<FaceImageView>(R.id.auto_video_thumb_view)
                    .setImageUrl(info.say_hi_thumb)
            val mlPlayView = findViewById<AppCompatImageView>(R.id.auto_video_play_view)
            // The play overlay marks the say-hi thumbnail as playable only when say_hi_type is 2.
            mlPlayView.visibility = if (info.say_hi_type == 2) View.VISIBLE else View.GONE

            // Click handlers are attached only in this branch, so on the toast path the thumbnails
            // and rows do nothing when tapped.
            findViewById<FaceImageView>(R.id.introduce_video_thumb_view)
                    .setOnClickListener {
                        MediaGalleryActivity.launchSingle(this@HostVerifyActivity, info.verify_video, 2)
                    }
            findViewById<FaceImageView>(R.id.recommend_video_thumb_view)
                    .setOnClickListener {
                        MediaGalleryActivity.launchSingle(this@HostVerifyActivity, info.recommend_video, 2)
                    }
            findViewById<FaceImageView>(R.id.auto_video_thumb_view)
                    .setOnClickListener {
                        // The two videos above always open with type 2, while the say-hi media
                        // passes its own say_hi_type.
                        MediaGalleryActivity.launchSingle(this@HostVerifyActivity, info.say_hi_file, info.say_hi_type)
                    }
            findViewById<AppCompatTextView>(R.id.speedy_select_tips_view)
                    .setOnClickListener {
                        // These two rows carry the arrow icon set in init and open the say-hi
                        // selection and say-hi writing screens.
                        startActivity(Intent(this@HostVerifyActivity, SelectSayHiActivity::class.java))
                    }
            findViewById<AppCompatTextView>(R.id.self_input_tips_view)
                    .setOnClickListener {
                        startActivity(Intent(this@HostVerifyActivity, WriteSayHiActivity::class.java))
                    }
        } else {
            ToastUtils.showToast("数据状态错误，请稍后重试！")
        }
    }
}
