/*
 * Process-wide entry point that picks and holds one IOaidImp. When the config flag oaidEnabled is
 * set, init picks JFIdentifierManager for method 0 and CnOaidManager for any other value, then
 * initializes it. requestOaid and getOaid pass through to that implementation. Until init has
 * created one, requestOaid does nothing and getOaid returns an empty string.
 */
package com.norvarel.open.manager

import android.app.Application
import android.content.Context
import com.kevin.core.utils.LogUtil
import kotlin.LazyThreadSafetyMode
import vchat.common.manager.ConfigManager

class OaidDispatchManager {

    private var oaidImp: IOaidImp? = null
    private var oaidProvider: IOaidProvider = OaidProvider()


    fun getOaid(): String? {
        return this.oaidImp?.getOaid() ?: return ""
    }

    fun requestOaid(context: Context, oaidListener: AppOaidListener) {
        this.oaidImp?.fetchOaid(
            context,
            oaidListener
        ) ?: return
    }

    fun init(application: Application) {
        if (ConfigManager.getInstance().oaidEnabled) {
            // The implementation is picked only once, so later init calls reuse it but still call
            // initialize again.
            if (this.oaidImp == null) {
                if (oaidProvider.getOaidMethod() == 0) {
                    LogUtil.i("OaidDispatchManager", "初始化安全联盟oaid")
                    this.oaidImp = JFIdentifierManager()
                } else {
                    LogUtil.i("OaidDispatchManager", "初始化githunb oaid")
                    this.oaidImp = CnOaidManager()
                }
            }
            this.oaidImp?.initialize(application) ?: return
        }
    }


    companion object {
        val instance: OaidDispatchManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OaidDispatchManager()
        }

        @JvmStatic
        fun getInstanceLazy(): OaidDispatchManager = instance

        private var defaultSource = "mituliao"

        fun getDefaultSource():String{
            return defaultSource
        }
    }

}
