/*
 * A status banner for a host's verification result, driven by VerifyInfoBean.VerifyInfo.
 * setVerifyInfo switches between a "verified" label and a failure panel that shows the rejection
 * reason. After layout, the failure panel shows a "more" link only if the reason text was
 * ellipsized. That link passes the full reason to the callback registered through
 * setOnMoreClickListener. Both the link and the callback read the same stored verifyInfo field.
 */
package vchat.account.login.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.kevin.core.utils.LogUtil
import vchat.account.R
import vchat.common.entity.VerifyInfoBean

class HostVerifyStatusView constructor(context: Context,
                                       attrs: AttributeSet?
) : FrameLayout(
        context,
        attrs
) {
    /**
     * Shared by the "more" click handler and the setters, so a later setInfo changes which reason
     * a click delivers.
     */
    private var verifyInfo: VerifyInfoBean.VerifyInfo? = null

    init {
        LayoutInflater.from(context)
                .inflate(R.layout.view_host_verify_status, this)
    }

    /**
     * The callback runs only when the stored info has a non-null reason; otherwise the click does
     * nothing.
     */
    fun setOnMoreClickListener(toMore: (reason: String) -> Unit) {
        findViewById<AppCompatTextView>(R.id.tv_more).setOnClickListener {
            verifyInfo?.reasonBean?.reason?.let { reason -> toMore(reason) }
        }
    }

    fun getInfo(): VerifyInfoBean.VerifyInfo? {
        return verifyInfo
    }

    /**
     * Stores the info without touching any view, unlike setVerifyInfo.
     */
    fun setInfo(info: VerifyInfoBean.VerifyInfo?) {
        verifyInfo = info
    }

    fun setVerifyInfo(verifyInfo: VerifyInfoBean.VerifyInfo?) {
        this.verifyInfo = verifyInfo
        // For null or unbound info, the info is stored but every view keeps its previous
        // visibility.
        if (verifyInfo != null && verifyInfo.is_bind() == 1) {
            when (verifyInfo.verify_status) {

                // 其他状态
                !in 2..3 -> {
                    findViewById<AppCompatTextView>(R.id.tv_host_verified).visibility = GONE
                    findViewById<ConstraintLayout>(R.id.cl_failed).visibility = GONE
                }

                // 已通过
                2 -> {
                    findViewById<AppCompatTextView>(R.id.tv_host_verified).visibility = VISIBLE
                    findViewById<ConstraintLayout>(R.id.cl_failed).visibility = GONE
                }

                // 未通过
                3 -> {
                    findViewById<AppCompatTextView>(R.id.tv_host_verified).visibility = GONE
                    findViewById<ConstraintLayout>(R.id.cl_failed).visibility = VISIBLE

                    findViewById<AppCompatTextView>(R.id.tv_content).text = context.getString(
                            R.string.string_reason, verifyInfo.reasonBean?.reason)
                    // Ellipsis is known only after the text has been laid out, so the check waits
                    // for the next global layout pass.
                    findViewById<AppCompatTextView>(R.id.tv_content).viewTreeObserver.addOnGlobalLayoutListener(
                            object : ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {
                                    findViewById<AppCompatTextView>(R.id.tv_content)?.let { view ->
                                        view.layout?.let { layout ->
                                            // 最后一行的省略号数量大于 0 时，则溢出了
                                            val ellipsisCount = layout.getEllipsisCount(
                                                    view.lineCount - 1)
                                            val overFlow = ellipsisCount > 0

                                            if (overFlow) {
                                                LogUtil.log("sam_measure",
                                                        "over flowed $ellipsisCount"
                                                )

                                                // 显示更多视图
                                                findViewById<AppCompatTextView>(R.id.tv_more).visibility = VISIBLE
                                            } else {
                                                LogUtil.log("sam_measure",
                                                        "not over flowed $ellipsisCount"
                                                )

                                                // 隐藏更多视图
                                                findViewById<AppCompatTextView>(R.id.tv_more).visibility = GONE
                                            }

                                            // 移除回调
                                            findViewById<AppCompatTextView>(R.id.tv_content)?.viewTreeObserver?.removeOnGlobalLayoutListener(
                                                    this)
                                        }
                                    }
                                }

                            })
                }

            }

        }
    }
}
