package vchat.common.ad

import android.app.Activity
import android.view.ViewGroup
import com.elvenor.advlib.core.IMultiAdObject

/**
 * One ad slot and its load state. status: -1 idle (or closed), 1 loading, 0 loaded, 2 load failed,
 * 3 showing.
 */
abstract class BaseAd {

    lateinit var adId: String

    var status = -1

    var adObject: IMultiAdObject? = null

    val isLoading: Boolean
        get() = status == 1

    val isReady: Boolean
        get() = status == 0 && adObject != null

    val isShowing: Boolean
        get() = status == 3

    val isLoadFailed: Boolean
        get() = status == 2

    /**
     * A loaded ad object of the SDK carries no expiry, so a held ad never expires here.
     */
    val isExpired: Boolean
        get() = false

    abstract fun load()

    abstract fun clearCallback()

    abstract fun show(activity: Activity, callback: IRewardCallback)

    abstract fun showInContainer(parent: ViewGroup, callback: IOpenCallback)

    fun show(parent: ViewGroup, callback: IOpenCallback) {
        showInContainer(parent, callback)
    }

    open fun destroy() {
        status = -1
        adObject = null
        AdManager.instance.remove(adId)
    }

    /**
     * Closes a shown ad.
     */
    fun close() {
        destroy()
    }

    /**
     * Drops a pending ad: its callbacks are no longer told anything.
     */
    fun cancel() {
        clearCallback()
        destroy()
    }
}
