/*
 * Sets the MVP contract for the profile screen. Item pairs a position with two UserBg values and a
 * checked flag. The Presenter defaults make submit forward to putParam, which does nothing, and
 * isVerifyChanged returns false unless a subclass overrides it. The View gets verification
 * results, an organization name and user info updates.
 */
package vchat.account.login.contract

import vchat.common.entity.VerifyInfoBean
import vchat.common.entity.response.UserInfo
import vchat.common.greendao.user.UserBg
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface MyProfileContract {

    data class Item(
        val position: Int, var userBg: UserBg?, var locale: UserBg?
    ) {
        /**
         * It is declared in the class body, so equals, hashCode, toString and copy leave it out.
         */
        var checked = false
    }

    abstract class Presenter : ForegroundPresenter<View>() {
        open fun submit(key: String, data: Any) = putParam(key, data)

        open fun putParam(key: String, value: Any) {}

        open fun isVerifyChanged(): Boolean = false
    }

    interface View : ForegroundView {
        /**
         * 认证数据
         */
        fun onGetVerifyInfo(data: VerifyInfoBean.VerifyInfo?)

        /**
         * 认证提交成功
         */
        fun onVerifyCommitSuccess()

        /**
         * 认证失败
         */
        fun onVerifyError()

        /**
         * 工会名称
         */
        fun onGetOriganName(name: String?)

        /**
         * 更新个人信息 UI
         */
        fun updateUserInfoUI(info: UserInfo?)
    }
}
