/*
 * Declares the view callbacks and presenter operations of the profile edit screen. InfoEditHelper
 * calls updateParam with "nickname" or "profile" and a string value.
 */
package vchat.account.login.editinfo

import vchat.common.entity.VerifyInfoBean
import vchat.common.entity.response.UserInfo
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

/**
 * MVP contract of the self-info edit screen.
 */
interface SelfInfoEditContract {

    interface IView : ForegroundView {
        fun onInfoSaving()
        fun onInfoSaved()
        fun setSaveVisible(visible: Boolean)
        fun updateUserInfo(userInfo: UserInfo)
        fun onVerifyInfoSuccess(verifyInfo: VerifyInfoBean.VerifyInfo)
    }

    abstract class IPresenter : ForegroundPresenter<IView>() {
        /**
         * Takes a key and any value; nothing in this contract limits which keys are used.
         */
        abstract fun updateParam(key: String, obj: Any)
        abstract fun loadUserInfo()
        abstract fun uploadUserInfo()
    }
}
