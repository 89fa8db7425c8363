/*
 * Blocks or unblocks a user through a relation provider looked up by route, making the change
 * inside exec's synchronous fetch. The fetch hands back which way the change went, so the success
 * handler picks the matching toast and then tells the view the action is done.
 */
package vchat.common.widget.dialog.useraction

import com.alibaba.android.arouter.launcher.ARouter
import com.norvarel.framework.ui.toast.ToastUtils
import vchat.common.R
import vchat.common.greendao.user.UserBase
import vchat.common.mvp.ExecPresenter
import vchat.common.provider.contacts.IRelationProvider

class UserActionPresenter : UserActionContract.Presenter() {

    private val relationProvider: IRelationProvider = ARouter.getInstance()
            .build("/contacts/model/interface")
            .navigation() as IRelationProvider

    override fun blockUser(isAdd: Boolean, user: UserBase) {
        exec(object : ExecPresenter.Exec<Boolean>() {
            override fun fetchValueSync(): Boolean {
                // The result only mirrors isAdd; it carries no answer from the provider.
                return if (isAdd) {
                    relationProvider.addUsers(storageContext, user)
                    true
                } else {
                    relationProvider.removeUsers(storageContext, user.userId)
                    false
                }
            }

            override fun onGetValueSuccessful(value: Boolean) {
                onBlockResult(value)
            }

            private fun onBlockResult(isBlocked: Boolean) {
                // The toast and the view callback are both skipped when no view is attached.
                if (isViewAttached) {
                    ToastUtils.showShortToast(if (isBlocked) R.string.text_contacts_detail_block_success else R.string.text_contacts_detail_unblock_success)
                    mView?.onUserActionDone()
                }
            }
        })
    }

}
