/*
 * Declares the contact detail screen's contract: the presenter loads a user by id or name, reads
 * VIP info and adds or removes the contact, while the view receives an Item of user plus optional
 * voice tag, VIP info, or not-found.
 */
package vchat.contacts.detail

import vchat.common.entity.ChatTag
import vchat.common.greendao.user.User
import vchat.common.manager.VipManager
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface ContactsDetailContract {
    class Item(val user: User, val voice: TagVoice?)
    /**
     * ChatTagLayout uses sound as the MediaPlayer data source, and it formats duration with
     * TimeFormatUtil.
     */
    class TagVoice(val tag: ChatTag, val sound: String, val duration: Int) {}
    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun loadUser(id: Long?, name: String?)
        abstract fun getVipInfo()
        abstract fun addContact()
        abstract fun deleteContact()
    }

    interface View : ForegroundView {
        fun showDetail(details: Item)
        fun showVipInfo(user: User?, vipInfo: VipManager.VipInfo?)
        fun showUserNotFound()
    }
}
