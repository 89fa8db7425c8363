/*
 * Opens the home screen through the router with flags marking the jump as coming from login, and
 * keeps one shared instance that is created on demand.
 */
package vchat.common.manager

import android.annotation.SuppressLint
import com.alibaba.android.arouter.launcher.ARouter

@SuppressLint("StaticFieldLeak")
class LoginManager {


    fun navigateToHome() {
        val postCard = ARouter.getInstance().build("/app/home")
        postCard.withBoolean("key_skip_check_cheat", true)
        postCard.withBoolean("key_jump_from_login", true)
        postCard.navigation()
    }

    companion object {

        private var instance: LoginManager? = null

        /**
         * Checks twice, the second time under the class lock, so concurrent first calls create
         * only one instance; setInstance(null) clears it, and the next call makes a new one.
         */
        fun getOrCreateInstance(): LoginManager? {
            if (getInstance() == null) {
                synchronized(LoginManager::class.java) {
                    if (getInstance() == null) {
                        setInstance(LoginManager())
                    }
                }
            }
            return getInstance()
        }

        fun getInstance(): LoginManager? {
            return instance
        }

        fun setInstance(instance: LoginManager?) {
            LoginManager.instance = instance
        }
    }
}
