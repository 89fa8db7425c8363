/*
 * Starts the WatchMan SDK with APK collection on and sensor collection off, then requests a token
 * from inside the init callback, logging each result code and message.
 */
package vchat.faceme.tasks

import android.content.Context
import com.kevin.core.utils.LogUtil
import com.netease.mobsec.GetTokenCallback
import com.netease.mobsec.InitCallback
import com.netease.mobsec.WatchMan
import com.netease.mobsec.WatchManConf

class WatchManTask{

    fun init(context: Context)  {

        val conf = WatchManConf()
        conf.setCollectApk(true)
        conf.setCollectSensor(false)
        LogUtil.d("wm_debug", "WatchMan.init")
        WatchMan.init(context,"YOUR_WATCHMAN_PRODUCT_NUMBER",conf,object : InitCallback{
            override fun onResult(code: Int, msg: String?) {
                LogUtil.d("wm_debug", "code:" + code + ",msg:" + msg)
                // The token is requested whatever code init returned.
                WatchMan.getToken(object: GetTokenCallback{
                    override fun onResult(code: Int, msg: String?, token: String?) {
                        // Only a mask is logged for a non-empty token, never its value.
                        LogUtil.d("wm_debug", "code:" + code +",msg:" + msg+ ", token:" + (if (token.isNullOrEmpty()) "" else "***"))
                    }
                })
            }
        })
    }
}
