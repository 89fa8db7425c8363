/*
 * Keeps the host's verification state and accost texts for the logged-in user. getVerifyInfo
 * returns the cached verifyInfo or falls back to fetchVerifyInfo. fetchVerifyInfo also saves the
 * result as JSON in a per-user preferences file. setVerifyPassed has effect only after verifyInfo
 * is loaded, so a fetch must come first. reset clears the flags and texts but keeps the cached
 * verifyInfo.
 */
package vchat.common.manager

import com.blankj.utilcode.util.SPUtils
import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.GsonUtil
import vchat.common.entity.VerifyInfoBean

class MasterVerifyManager {
    /**
     * 认证通过
     * */
    var verifyPassed = false
        /**
         * Writable only through setVerifyPassed, which depends on verifyInfo.
         */
        private set

    /**
     * 是否检查通过，但不一定认证通过
     * */
    var checkPassed = false

    /** verifyPassed and checkPassed under the names some callers read them by. */
    val isVerifyPassed: Boolean
        get() = verifyPassed

    val isCheckPassed: Boolean
        get() = checkPassed

    /**
     * The JVM name keeps this function apart from the setter generated for the public checkPassed
     * property.
     */
    @JvmName("markCheckPassed")
    fun setCheckPassed(passed: Boolean) {
        checkPassed = passed
    }

    private var verifyInfo: VerifyInfoBean.VerifyInfo? = null

    var lastAccostText = ""

    var accostText = ""

    fun isAccostChanged():Boolean{
        // Compares by value; right after reset both are equal, so this returns false.
        return lastAccostText != accostText
    }

    fun getVerifyInfo(): VerifyInfoBean.VerifyInfo? {
        // A null cache, including one left by a fetch that returned null, triggers a new request.
        if (verifyInfo != null) {
            return verifyInfo
        }
        return fetchVerifyInfo()
    }

    fun fetchMaleAccostInfo(): VerifyInfoBean.MaleAccostInfo? {
        return RestClient.builder().url("/matche/user/userApi/MaleAccostText")
                .buildSync(VerifyInfoBean.MaleAccostInfo::class.java)
                .execute() as VerifyInfoBean.MaleAccostInfo?
    }

    fun fetchVerifyInfo(): VerifyInfoBean.VerifyInfo? {
        // Overwrites the cache even with null.
        verifyInfo = RestClient.builder().url("/matche.user/userApi/getVerifyInfo")
                .buildSync(VerifyInfoBean.VerifyInfo::class.java)
                .execute() as VerifyInfoBean.VerifyInfo?

        val json = GsonUtil.toJson(verifyInfo)
        // Written under the current user's id, so each user keeps a separate copy; a null result
        // is serialized too.
        SPUtils.getInstance(UserManager.getInstance().userInfo.userId.toString())
                .put("key_host_verify_info", json)
        return verifyInfo
    }

    fun reset() {
        verifyPassed = false
        checkPassed = false
        lastAccostText = ""
        accostText = ""
    }

    fun setVerifyPassed(passed: Boolean) {
        verifyInfo?.let {
            // With verify_status 2, or with no verifyInfo loaded, the call does nothing and
            // verifyPassed keeps its previous value.
            if (it.verify_status == 1 || it.verify_status == 3) {
                this.verifyPassed = passed
            }
        }
    }

    companion object {

        var sInstance: MasterVerifyManager? = null

        fun getInstance(): MasterVerifyManager? {
            // Double-checked so the lock is taken only while no instance exists yet.
            if (sInstance == null) {
                synchronized(MasterVerifyManager::class.java) {
                    if (sInstance == null) {
                        sInstance = MasterVerifyManager()
                    }
                }
            }
            return sInstance
        }
    }
}
