package vchat.common.ad

import com.elvenor.advlib.core.AdProvider
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds one ad per slot id and the ad SDK's provider.
 */
class AdManager private constructor() {

    companion object {
        @JvmField
        val instance = AdManager()

        fun getInstance(): AdManager = instance
    }

    private val ads = ConcurrentHashMap<String, BaseAd>()

    val adProvider: AdProvider by lazy { AdProvider() }

    /**
     * Creates the SDK provider at start.
     */
    fun init() {
        adProvider
    }

    fun getManager(): AdManager = this

    fun request(params: AdParams): BaseAd = loadAd(params)

    /**
     * The ad of the slot; a new one (type 0 rewarded, otherwise open) starts loading a rewarded
     * video at once, an open ad when shown.
     */
    fun loadAd(params: AdParams): BaseAd {
        ads[params.ids]?.let { return it }
        val ad = if (params.type == 0) RewardAd() else OpenAd()
        ad.adId = params.ids
        ads[params.ids] = ad
        if (params.type == 0) ad.load()
        return ad
    }

    fun remove(adId: String) {
        ads.remove(adId)
    }
}
