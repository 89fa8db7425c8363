/*
 * Preloads the diamond product list and the pay channel list with blocking requests, then shows
 * RechargeDiamondsDialog on the current top AppCompatActivity with that data already cached. Each
 * dialog it shows forwards its pay result to whatever callback the shared instance holds at that
 * moment. If preloading fails, no dialog appears.
 */
package vchat.common.widget.dialog.recharge

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.LogUtil
import vchat.common.entity.PayChannelBean
import vchat.common.entity.ProductListResponse
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.execute

/**
 * 钻石充值弹窗管理(单例)
 */
class RechargeDiamondsDialogManager {
    /**
     * SYNCHRONIZED lazy mode builds only one manager, even when several threads reach it first at
     * the same time.
     */
    companion object {
        /** 获取单例 */
        val instance: RechargeDiamondsDialogManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            RechargeDiamondsDialogManager()
        }
    }

    private var payResultCallback: ((errno: Int) -> Unit)? = null

    val currentPayResultCallback: ((Int) -> Unit)?
        get() {
            return payResultCallback
        }

    /** 设置拉起支付后返回结果的回调 */
    fun setPayResultCallback(payResultCallback: (errno: Int) -> Unit): RechargeDiamondsDialogManager {
        // Replaces any earlier callback, since one callback serves every dialog; returning this
        // allows setPayResultCallback { }.showDialog(...).
        this.payResultCallback = payResultCallback
        return this
    }

    /** 显示弹窗 */
    fun showDialog(from: String, payOrderNo: String?) {
        // With a null context the wait loop ends at once.
        show(from, payOrderNo, null, false)
    }

    /** 预加载商品信息 再弹出充值弹窗 */
    fun show(from: String, payOrderNo: String?, context: Context?, waitWhileTop: Boolean) {
        execute(object : IExec<Pair<ProductListResponse?, PayChannelBean?>> {
            /** 线程异步执行 */
            override fun fetchValueSync(): Pair<ProductListResponse?, PayChannelBean?> {
                val fromTypeInt: Int? = try {
                    from.toInt()
                } catch (e: Exception) {
                    null
                }
                val productListResponse: ProductListResponse?
                val host = RestClient.builder()
                    .setUrl("/matche.paycenter/payCenterApiH5/getProductList")
                    .addParam("from_type", fromTypeInt)
                    .buildSync(ProductListResponse::class.java)
                    .request()
                productListResponse = host
                val channelBean = RestClient.builder()
                    .setUrl("/matche.paycenter/payCenterApiH5/getPayChannelListV2")
                    .addParam("from_type", fromTypeInt)
                    .buildSync(PayChannelBean::class.java)
                    .request()
                // 等待传入的页面不再处于栈顶
                while (waitWhileTop && context != null && context == ActivityUtils.getTopActivity()) {
                    // Polls every 200 ms with no time limit, so the loop ends only once the given
                    // activity leaves the top.
                    LogUtil.d("RechargeDDManager", "sleep 200ms")
                    Thread.sleep(200)
                }
                return Pair(productListResponse, channelBean)
            }

            /** 成功预加载后 再弹出充值弹窗 */
            override fun onGetValueSuccessful(data: Pair<ProductListResponse?, PayChannelBean?>) {
                // Looks up the top activity again rather than using context, because after the
                // wait the dialog belongs on the new top.
                val topContext = ActivityUtils.getTopActivity()
                if (topContext?.isFinishing == false
                    && !topContext.isDestroyed
                    && topContext is AppCompatActivity
                ) {
                    val dialog = RechargeDiamondsDialog.show(topContext.supportFragmentManager, from, payOrderNo)
                    dialog.setPayResultCallback {
                        // The field is read when the result arrives, so a callback set or replaced
                        // after the dialog opens still gets the result.
                        val payResultCallback = payResultCallback
                        payResultCallback?.invoke(it)
                    }
                    // Hands over the preloaded data so the dialog need not load again; the channel
                    // list is null when the channel response is null.
                    dialog.cacheProducts(data.first, data.second?.channel_list)
                }
            }

            /** 预加载出错 不在此弹窗了 */
            override fun onGetValueError(error: LocaleException) {
            }
        })
    }
}
