/*
 * Provides the OAID through the DeviceIdentifier and DeviceID library behind IOaidImp. initialize
 * registers the application, fetchOaid starts an asynchronous lookup, and getOaid returns the
 * value that lookup last delivered. The callback caches the result before it notifies the
 * listener, so getOaid gives an empty string until a lookup succeeds.
 */
package com.norvarel.open.manager

import android.app.Application
import android.content.Context
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.github.gzuliyujiang.oaid.IGetter
import com.kevin.core.app.KlCore
import com.kevin.core.utils.LogUtil

class CnOaidManager : IOaidImp {

    val oaidKey: String = "oaid"
    /**
     * Only a successful callback writes this, so an error keeps any earlier value.
     */
    private var oaidValue: String = ""

    override fun initialize(application: Application) {
        DeviceIdentifier.register(application)
    }

    override fun fetchOaid(context: Context, oaidListener: AppOaidListener) {
        DeviceIdentifier.getIMEI(context)

        DeviceIdentifier.getAndroidID(context)

        DeviceIdentifier.getPseudoID()

        DeviceIdentifier.getGUID()

        DeviceIdentifier.getWidevineID(context)

        DeviceID.supportedOAID(context)

        DeviceIdentifier.getOAID(context)

        // Asynchronous OAID lookup; the result is cached and forwarded to the listener
        DeviceID.getOAID(
            KlCore.getContext(),
            object : IGetter {
                // The lookup runs with KlCore's context, not the context argument. The result is
                // stored first, so a listener that calls getOaid from this callback already sees
                // it.
                override fun onOAIDGetComplete(result: String) {
                    LogUtil.d(
                        oaidKey,
                        "CnOaid获取成功$result"
                    )
                    oaidValue = result
                    oaidListener.OnIdsResult(result)
                }

                override fun onOAIDGetError(error: Exception) {
                    LogUtil.d(
                        oaidKey,
                        "CnOaid获取失败" + error.message
                    )
                    oaidListener.onIdsError(error.message)
                }
            }
        )
    }

    override fun getOaid(): String {
        return oaidValue
    }
}
