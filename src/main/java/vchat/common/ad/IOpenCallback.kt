package vchat.common.ad

/**
 * Events of an open (splash) ad shown in a container, each with the ad slot id.
 */
interface IOpenCallback {
    fun onLoaded(adId: String)

    fun onLoadFailed(adId: String, reason: String)

    fun onAdShow(adId: String)
}
