/*
 * Loads a contact's user record on background work through exec, caches it in the user field and
 * pushes it to the view with its first usable voice tag. loadUser looks the user up by id when one
 * is given, else by name. A later UserChangeEvent naming the same user reruns loadDetail, which
 * merges fresh base data from the relation provider. addContact and deleteContact act on the
 * cached user and do nothing until a load has stored one. EventBus registration follows attachView
 * and detachView, so events arrive only while a view is attached.
 */
package vchat.contacts.detail

import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vchat.common.event.InviteUserChangeEvent
import vchat.common.event.UserChangeEvent
import vchat.common.greendao.user.User
import vchat.common.manager.VipManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.provider.ProviderFactory
import vchat.common.util.TagUtils
import vchat.contacts.model.UserInternalProvider

class ContactsDetailPresenter : ContactsDetailContract.Presenter() {
    private val userProvider: UserInternalProvider

    init {
        // The provider is resolved by route path and cast; the cast throws if the route yields
        // another type.
        userProvider = ARouter.getInstance().build("/contacts/model/interface").navigation() as UserInternalProvider
    }

    /**
     * Written inside the fetchValueSync blocks and read by the actions, getVipInfo and the event
     * handlers.
     */
    private var user: User? = null

    /**
     * Only the first chat tag counts: it needs a positive duration, a non-empty sound, and a
     * tag_id known to TagUtils, else null. For example, a first tag with duration 0 gives null
     * even when a later tag has sound.
     */
    private fun findTagVoice(): ContactsDetailContract.TagVoice? {
        val tagVoice = user?.userChatTags?.firstOrNull()
                ?.takeIf { it.duration > 0 && !it.sound.isNullOrEmpty() } ?: return null
        val chatTag =
                TagUtils.getChatTagById(tagVoice.tag_id)
                        ?: return null
        return ContactsDetailContract.TagVoice(chatTag, tagVoice.sound, tagVoice.duration)
    }

    private fun loadDetail(user: User) {
        exec(object : ExecPresenter.Exec<ContactsDetailContract.Item>() {
            override fun fetchValueSync(): ContactsDetailContract.Item {
                // Base data, when found, is copied onto the same User instance before caching, so
                // the view gets the updated object.
                ProviderFactory.getInstance().relationProvider.findUserBaseById(user.userId)
                        ?.let { userBase ->
                            user.setUserBase(userBase)
                        }
                this@ContactsDetailPresenter.user = user
                return ContactsDetailContract.Item(user, findTagVoice())
            }

            override fun onGetValueSuccessful(e: ContactsDetailContract.Item) {
                mView?.showDetail(e)
            }
        })

    }

    override fun deleteContact() {
        // Copied to a local so the background block works on the user cached at call time.
        val delUser = user
        if (delUser != null) {
            exec(object : ExecPresenter.Exec<Int>() {
                override fun fetchValueSync(): Int {
                    userProvider.removeUsers(storageContext, delUser.userId)
                    return 0
                }

                override fun onGetValueSuccessful(item: Int) {
                }

            })
        }
    }

    override fun addContact() {
        val addUser = user
        if (addUser != null) {
            exec(object : ExecPresenter.Exec<Int>() {
                override fun fetchValueSync(): Int {
                    userProvider.addUsers(storageContext, addUser)
                    return 0
                }

                override fun onGetValueSuccessful(item: Int) {
                }

            })
        }
    }

    override fun loadUser(id: Long?, name: String?) {
        exec(object : ExecPresenter.Exec<ContactsDetailContract.Item>() {
            override fun fetchValueSync(): ContactsDetailContract.Item {
                // An id takes precedence over name when both are given.
                val user = if (null != id) {
                    userProvider.getUserById(id)
                } else {
                    userProvider.loadUserByName(name)
                }
                this@ContactsDetailPresenter.user = user
                return ContactsDetailContract.Item(user, findTagVoice())
            }

            override fun onGetValueSuccessful(e: ContactsDetailContract.Item) {
                mView?.showDetail(e)
            }

            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                // This user is the cached field, so not-found shows only when nothing has loaded
                // yet; a failed lookup after an earlier success leaves the screen as it is.
                mView?.let { if (user == null) it.showUserNotFound() }
            }
        })
    }

    override fun attachView(view: ContactsDetailContract.View) {
        super.attachView(view)
        EventBus.getDefault().register(this)
    }

    override fun detachView() {
        super.detachView()
        EventBus.getDefault().unregister(this)
    }

    override fun getVipInfo() {
        exec(object : ExecPresenter.Exec<VipManager.VipInfo?>(false) {
            override fun fetchValueSync(): VipManager.VipInfo? {
                return VipManager.instance.getVipInfoSafe()
            }

            override fun onGetValueSuccessful(item: VipManager.VipInfo?) {
                // Passes whatever user is cached at that moment, which is null if no load has
                // finished.
                mView?.showVipInfo(user, item)
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserChangeEvent) {
        if (null != user && event.userIds.contains(user!!.userId)) {
            loadDetail(user!!)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: InviteUserChangeEvent) {
        if (null != user && event.invitedUserIds.contains(user!!.userId)) {
        }
    }
}
