package com.norvarel.open.manager

import android.app.Application
import android.content.Context

/**
 * OAID through the device makers' identifier service. No such service is present here, so every
 * lookup ends as "not supported" and the OAID stays empty.
 */
class JFIdentifierManager : IOaidImp {

    /**
     * Ids of a lookup; null when the device gives none.
     */
    interface AppIdsUpdater {
        fun OnIdsResult(oaid: String?, vaid: String?, aaid: String?)

        fun onIdsError(errorCode: Long)
    }

    private var oaid: String = ""

    override fun initialize(application: Application) {
    }

    override fun fetchOaid(context: Context, oaidListener: AppOaidListener) {
        oaidListener.onIdsError(NOT_SUPPORTED)
    }

    fun requestIds(context: Context, updater: AppIdsUpdater) {
        updater.OnIdsResult(null, null, null)
    }

    override fun getOaid(): String = oaid

    companion object {
        private const val NOT_SUPPORTED = "identifier service not supported on this device"

        private val sInstance: JFIdentifierManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { JFIdentifierManager() }

        @JvmStatic
        fun getInstance(): JFIdentifierManager = sInstance
    }
}
