/*
 * Keeps one shared VipManager that fetches the user's VIP status and diamond balance from the pay
 * center, converts the reply into VipInfo and caches it. The vipInfo getter returns the cache
 * while cacheValid is set and otherwise fetches synchronously, and invalidate only clears that
 * flag. refreshAndNotify always fetches and replaces the cache, and posts a VipChangeEvent on the
 * default EventBus only when the new info differs from the old by VipInfo.equals. Every fetch is a
 * blocking request built with buildSync.
 */
package vchat.common.manager

import com.google.gson.annotations.SerializedName
import com.kevin.core.http.net.IOriginal
import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.LogUtil
import com.kevin.core.utils.ThreadChecker
import org.greenrobot.eventbus.EventBus

class VipManager private constructor() {
    companion object {
        /**
         * SYNCHRONIZED lazy means concurrent first reads of instance or lazyInstance still build a
         * single VipManager.
         */
        private val holder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { VipManager() }
        val instance: VipManager
            get() {
                return holder.value
            }

        /** The same instance, under the name the Java callers use. */
        val lazyInstance: VipManager
            get() = holder.value
    }

    data class Res constructor(
        @field:SerializedName("data")
        val data: Data,
        @field:SerializedName("time")
        val time: Long
    ) : IOriginal

    data class Data constructor(
        @field:SerializedName("is_vip")
        val is_vip: Int,
        @field:SerializedName("vip_expire_time")
        val vip_expire_time: Long,
        @field:SerializedName("diamond")
        val diamond: Long,
        @field:SerializedName("is_enjoy_free_vip")
        val is_enjoy_free_vip: Int?,
        // 1美元买钻数
        @field:SerializedName("one_dollar_diamonds")
        val one_dollar_diamonds: Int?,
        // 获赠钻石
        @field:SerializedName("bonus_diamond")
        val bonus_diamond: Long
    )

    private var cachedInfo: VipInfo? = null
    private var cacheValid: Boolean = false
    /**
     * The VIP level counts only while the expiry is after the server time: is_vip 2 with
     * vip_expire_time 1000 and time 1200 gives level 0, so isVip is false.
     */
    private val converter: (Res) -> VipInfo = { res ->
        VipInfo(
                if (res.data.vip_expire_time > res.time) res.data.is_vip else 0,
                res.data.vip_expire_time,
                res.time,
                gotFreeVip = res.data.is_enjoy_free_vip == 1,
                diamond = res.data.diamond,
            oneDollarDiamonds = res.data.one_dollar_diamonds,
            bonusDiamond = res.data.bonus_diamond
        )
    }

    /**
     * remainingDays treats the time difference as seconds and rounds a partial day up: 90000
     * seconds is 1 whole day with 3600 left over, so 2. Because integer division truncates toward
     * zero, an expiry 3600 seconds past gives 0 and one 90000 seconds past gives -1.
     */
    class VipInfo constructor(
        vipLevel: Int,
        vip_expire_time: Long,
        serverTime: Long,
        gotFreeVip: Boolean, // 是否领取免费VIP
        val diamond: Long, // 钻石
        val oneDollarDiamonds: Int?, // 1美元购买钻石数
        val bonusDiamond: Long // 获赠钻石
    ) {
        val freeVipGot: Boolean = gotFreeVip
        val isVip: Boolean = vipLevel > 0
        // 剩余VIP天数，不足一天按一天计
        val remainingDays = (vip_expire_time - serverTime).let {
            (it / 3600 / 24) + if (it % (3600 * 24) > 0) 1 else 0
        }

        /**
         * Only the derived fields are compared, so the expiry and server time matter only through
         * remainingDays. Two fetches seconds apart therefore compare equal unless the rounded day
         * count or a balance changed.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            val vipInfo = other as VipInfo
            if (freeVipGot !=
                vipInfo.freeVipGot
            ) return false
            if (diamond != vipInfo.diamond) return false
            if (isVip != vipInfo.isVip) return false
            if (remainingDays !=
                vipInfo.remainingDays
            ) return false
            if (oneDollarDiamonds !=
                vipInfo.oneDollarDiamonds
            ) return false
            if (bonusDiamond !=
                vipInfo.bonusDiamond
            ) return false
            return true
        }

        /**
         * Uses the same fields as equals, with a null oneDollarDiamonds hashed as 0.
         */
        override fun hashCode(): Int {
            var result = freeVipGot.hashCode()
            result = 31 * result + diamond.hashCode()
            result = 31 * result + isVip.hashCode()
            result = 31 * result + remainingDays.hashCode()
            result = 31 * result + (oneDollarDiamonds?:0).hashCode()
            result = 31 * result + bonusDiamond.hashCode()
            return result
        }
    }

    /**
     * Clears cacheValid before the request, so if execute throws, the cache stays stale and the
     * next vipInfo read retries. It never writes cachedInfo; its callers do.
     */
    @Synchronized
    private fun fetchVipInfo(): VipInfo {
        cacheValid = false
        val res = RestClient.builder().setUrl("/matche.paycenter/payCenterApi/getVipAndDiamond")
                .buildSync(Res::class.java).execute()
        LogUtil.d("jdoe", res.toString())
        return converter(res)
    }

    /**
     * Only the next vipInfo read refetches; getCachedVipInfo still returns the old value.
     */
    fun invalidate() {
        cacheValid = false
    }

    /** The VIP info last fetched, without a request; null before the first fetch. */
    fun getCachedVipInfo(): VipInfo? {
        return cachedInfo
    }

    // 获取失败时返回null
    fun getVipInfoSafe(): VipInfo? {
        // Any Exception from the getter, a failed fetch included, turns into null.
        return try {
            vipInfo
        } catch (e: Exception) {
            null
        }
    }

    val vipInfo: VipInfo
        @Synchronized
        get() {
            ThreadChecker.check()
            val info = cachedInfo
            return if (cacheValid && info != null) {
                info
            } else {
                // The result is stored and marked valid only after the fetch returns without
                // throwing.
                fetchVipInfo().also { cachedInfo = it; cacheValid = true }
            }
        }

    /**
     * Does not update cachedInfo, but the fetch has cleared cacheValid, so the next vipInfo read
     * fetches again.
     */
    fun requestVipInfo(): VipInfo? {
        return fetchVipInfo()
    }

    fun refresh() {
        refreshAndNotify(true)
    }

    /**
     * force is only passed along in the event. The user info refresh runs first, before the VIP
     * fetch.
     */
    fun refreshAndNotify(force: Boolean) {
        UserManager.getInstance().fetchSelfInfo()
        val old = cachedInfo
        val new = fetchVipInfo()
        // Before any fetch, old is null and always differs, so the first refresh posts an event
        // with a null old value.
        if (old != new) {
            cachedInfo = new
            EventBus.getDefault().post(VipChangeEvent(old, new, force))
        }
        // Set even when nothing changed, so the kept old value, equal to the new one, serves later
        // reads.
        cacheValid = true
    }
}
