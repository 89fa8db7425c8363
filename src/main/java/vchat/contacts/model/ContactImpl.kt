/*
 * Resolves, caches and persists user records for the contacts module, and keeps the visitor list
 * and contact links in step with them. Lookups try the built-in system users first, then the local
 * greenDAO tables of a StorageContext, and only then call the REST API through fetchUser or
 * fetchUsersByIds. Every server result is written back through saveUserBaseIfChanged, which
 * inserts or replaces a row, or through updateUserBase, which only touches a row that already
 * exists. Both helpers and setRelation hold the shared lock around their read-compare-write step,
 * and then post UserChangeEvent, VisitorChangeEvent or ContactsUserChangeEvent over EventBus so
 * listeners can refresh. The REST calls are synchronous, so the methods that reach them block
 * until the server answers.
 */
package vchat.contacts.model

import android.content.Context
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.google.gson.annotations.SerializedName
import com.kevin.core.app.AppManager
import com.kevin.core.http.net.RestClient
import com.kevin.core.http.net.ServerTimeManager
import com.kevin.core.http.net.exception.RestException
import com.kevin.core.rxtools.RxTools
import com.kevin.core.utils.LogUtil
import com.kevin.core.utils.ThreadChecker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.greendao.query.QueryBuilder
import org.greenrobot.greendao.query.WhereCondition
import vchat.common.ContactBaseDao
import vchat.common.UserBaseDao
import vchat.common.VisitorDao
import vchat.common.analytics.Analytics
import vchat.common.event.ContactsUserChangeEvent
import vchat.common.event.UserChangeEvent
import vchat.common.event.VisitorChangeEvent
import vchat.common.greendao.DBHelper
import vchat.common.greendao.DbManager
import vchat.common.greendao.im.ImInviteNtfVisitor
import vchat.common.greendao.user.ContactBase
import vchat.common.greendao.user.User
import vchat.common.greendao.user.UserBase
import vchat.common.greendao.user.UserSource
import vchat.common.greendao.user.Visitor
import vchat.common.manager.UserManager
import vchat.common.model.GroupChatMember
import vchat.common.mvp.StorageContext
import vchat.common.provider.StorageProvider
import vchat.common.provider.group_chat.IGroupChatProvider
import vchat.common.util.ParamsUtils
import java.util.Collections
import java.util.WeakHashMap

@Route(path = "/contacts/model/interface")
class ContactImpl : UserInternalProvider {

    /**
     * Built on first use from getGroupChatProvider, so the group chat provider is created once per
     * instance and receives this object as its user source.
     */
    private val iGroupChatProvider by lazy {
        GroupChatProviderImpl(this)
    }

    /**
     * Serializes the look-up-then-write sequences on the user base table, so that two callers
     * cannot both see a row as missing and insert it twice, or overwrite each other's relation
     * change.
     */
    private val lock = Any()

    /**
     * Gson body of the incremental friend sync; update_time is stored after a successful import
     * and sent back as the next unix_time.
     */
    private data class ServerResponse(
            @SerializedName("relation_info")
            val relation_info: List<User>,
            @SerializedName("update_time")
            val update_time: Long
    )

    /**
     * Gson body of the batch user-info request, with the users under the relation_infos key.
     */
    private data class UserList(
            @SerializedName("relation_infos")
            val list: List<User>
    )

    override fun getContacts(): List<UserBase> {
        // Both this and getFriends return only rows whose Relation equals 2, without the helper
        // entry, because includingSystemFriends is false.
        return queryFriends(resolveStorageContext(null), false)
    }

    override fun getFriends(): List<UserBase> {
        return queryFriends(resolveStorageContext(null), false)
    }

    override fun searchFriends(keyword: String): List<UserBase> {
        // The match is case-sensitive and done in memory on the full friend list; a user with a
        // null showRemarkName never matches.
        return getFriends().filter { it.showRemarkName?.contains(keyword) == true }
    }

    override fun init(context: Context?) {
    }

    override fun saveUserSource(userId: Long, source: Int) {
        // The write is handed to RxTools' default pool, and the Boolean returned by onExecute is
        // cast back in onDone; handleResult does nothing with it.
        RxTools.executeOnDefaultPool(object : RxTools.IRxNewThread<Any?> {
            override fun onExecute(data: Any?): Boolean {
                DbManager.getCurrentUserInstance().save(UserSource(userId, source))
                return true
            }

            override fun onDone(data: Any?) {
                handleResult(data as Boolean)
            }

            fun handleResult(result: Boolean) {

            }
        })
    }

    override fun findUserBaseById(userId: Long): UserBase? {
        return findUserBaseByUid(resolveStorageContext(null), userId)
    }

    /**
     * The cache is checked first; only on a miss is the user requested by ryId with ensureContact
     * true, which stores the result even if no local row existed before.
     */
    override fun findUserBaseByName(ryId: String): UserBase {
        val storageContext = resolveStorageContext(null)
        val user = findUserBase(ryId)
        if (user != null) {
            return user
        }
        return fetchUser(storageContext, null, ryId, true)
    }

    override fun findUserBase(ryId: String): UserBase? {
        return findUserBaseByRyId(resolveStorageContext(null), ryId)
    }

    override fun findByRyId(ryId: String): UserBase? {
        return findUserBaseByRyId(resolveStorageContext(null), ryId)
    }

    override fun getUserBase(userId: Long): UserBase {
        // Passes true as the ignoreCache flag, which getUserBase forwards as ensureContact, so a
        // fetched user is always saved locally.
        return getUserBase(userId, true)
    }

    override fun getUserById(userId: Long): User {
        // Passes ensureContact false, so a user not stored before is returned but not inserted,
        // and isVisitor true, which sends is_visitor=1.
        return fetchUser(resolveStorageContext(null), userId, "", false, true)
    }

    override fun loadUserByName(ryId: String): User {
        return fetchUser(resolveStorageContext(null), null, ryId, false, true)
    }

    override fun loadUserByAccount(id: String): User {
        // Unlike loadUserByName, this passes ensureContact true, so the fetched user is inserted
        // or replaced locally.
        return fetchUser(resolveStorageContext(null), null, id, true)
    }

    override fun loadUserBaseById(userId: Long, triggerByCommand: Boolean): UserBase {
        return getUserBase(userId, triggerByCommand)
    }

    /**
     * The local row wins when present; the ignoreCache flag only matters on a miss, where it
     * chooses between saving the fetched user and only refreshing an existing row.
     */
    private fun getUserBase(userId: Long, ignoreCache: Boolean): UserBase {

        val storageContext = resolveStorageContext(null)

        val user = findUserBaseByUid(storageContext, userId)
        if (user != null) {
            return user
        }
        return fetchUser(storageContext, userId, "", ignoreCache)

    }

    private fun queryFriends(storageContext: StorageContext, includingSystemFriends: Boolean): List<UserBase> {
        val relationCondition = DBHelper.buildPropertyCondition(UserBaseDao.Properties.Relation, 2)
        // Relation is compared to 2 exactly, so rows with any other relation value are left out.
        val friends = getUserBaseDao(storageContext).queryBuilder().apply { where(relationCondition) }.let(this::listQuery)
        // Sorts in place by UserBase's own natural ordering before the optional helper entry is
        // put at the front.
        Collections.sort(friends)
        val result = mutableListOf<UserBase>()
        if (includingSystemFriends) {
            result.add(User.getHelper())
        }
        result.addAll(friends)
        LogUtil.e("mingzhe", "获取好友列表" + friends.size + " $includingSystemFriends")
        return result
    }

    override fun getIdRange(storageContext: StorageContext): Pair<Long, Long> {
        // First is the count of read visitors, second the count of unread ones, both limited to
        // the last seven days by makeVisitorCondition.
        return countReadVisitors(storageContext) to countUsers(storageContext)
    }

    /**
     * Ids that are zero or negative are dropped, system users come from a fresh system-user cache,
     * and the rest are fetched in one IN query. For example, ids [0, 42, 77] where only 42 is
     * stored give a map holding just 42; missing ids are simply absent and never requested from
     * the server.
     */
    override fun getUserBasesByIds(storageContext: StorageContext, targetIds: List<Long>): Map<Long, UserBase> {
        val systemUsers = User.createSystemUsersCache()
        val userBaseCache = HashMap<Long, UserBase>()
        val uncached = mutableListOf<Long>()
        for (id in targetIds) {
            if (id <= 0) {
                continue
            }
            val systemUser = systemUsers[id]
            if (systemUser == null) {
                uncached.add(id)
            } else {
                userBaseCache[id] = systemUser
            }
        }

        if (uncached.isNotEmpty()) {
            val savedContacts = getUserBaseDao(storageContext).queryBuilder()
                    .where(UserBaseDao.Properties.UserId.`in`(uncached))
                    .let(this::listQuery)
            for (user in savedContacts) {
                userBaseCache[user.userId] = user
            }
        }
        return userBaseCache
    }

    override fun getUserBases(storageContext: StorageContext): List<UserBase> {
        // Same shape as queryFriends, but selects rows whose Relation equals 8 and never adds a
        // helper entry.
        val contactsCondition = DBHelper.buildPropertyCondition(UserBaseDao.Properties.Relation, 8)

        val list = getUserBaseDao(storageContext).queryBuilder().apply { where(contactsCondition) }.let(this::listQuery)
        Collections.sort(list)
        return list
    }

    override fun getUsersByIds(storageContext: StorageContext, collection: Collection<Long>?): Map<Long, User> {
        return fetchUsersByIds(storageContext, collection, false)
    }

    /**
     * Mirrors getUserBasesByIds, keyed by ryId instead of userId: empty strings are skipped and
     * system users come from the ryId-keyed cache.
     */
    override fun getUsersByNames(targetIds: List<String>): Map<String, UserBase> {
        val storageContext = resolveStorageContext(null)
        val systemUsers = User.createRongyunSystemUsersCache()
        val userBaseCache = HashMap<String, UserBase>()
        val uncached = mutableListOf<String>()
        for (chatId in targetIds) {
            if (TextUtils.isEmpty(chatId)) {
                continue
            }
            val user = systemUsers[chatId]
            if (user == null) {
                uncached.add(chatId)
            } else {
                userBaseCache[chatId] = user
            }
        }

        if (uncached.isNotEmpty()) {
            val savedContacts = getUserBaseDao(storageContext).queryBuilder()
                    .where(UserBaseDao.Properties.RyId.`in`(uncached))
                    .let(this::listQuery)
            for (user in savedContacts) {
                userBaseCache[user.ryId] = user
            }
        }
        return userBaseCache
    }

    override fun searchUsers(searchWord: String): List<UserBase> {
        throw UnsupportedOperationException()
    }

    override fun clearUsers() {
        // Despite its name, this runs syncFriendsFromServer on the default pool. A RestException
        // turns into false, while any other exception is not caught here.
        RxTools.executeOnDefaultPool(object : RxTools.IRxNewThread<Any?> {
            override fun onExecute(data: Any?): Boolean {
                return try {
                    //同步服务器上的好友
                    syncFriendsFromServer()
                    true
                } catch (e: RestException) {
                    false
                }
            }

            override fun onDone(data: Any?) {
                handleResult(data as Boolean)
            }

            fun handleResult(result: Boolean) {
            }
        })
    }

    override fun removeUsers(storageContext: StorageContext, vararg userIds: Long) {
        // Exactly one id is accepted: more throws a RuntimeException, and an empty call fails when
        // userIds[0] is read.
        if (userIds.size > 1) {
            throw RuntimeException("暂时不支持多用户，可以提需求给mingzhe")
        }
        val params = WeakHashMap<String, Any>()
        params["slave_user_id"] = userIds[0]

        // Calls the DelBlock endpoint synchronously and stores the user it returns, so the local
        // row takes on the relation the server now reports.
        val unBlockedUser = RestClient.builder()
                .apply {
                    url("/matche/user/userApi/DelBlock")
                    setParams(params)
                }
                .buildSync(User::class.java)
                .request()

        saveUserBaseIfChanged(storageContext, UserBase.fromUser(unBlockedUser))
    }

    override fun addUsers(storageContext: StorageContext, vararg users: UserBase) {
        addBlock(storageContext, *users)
    }

    private fun addBlock(storageContext: StorageContext, vararg users: UserBase) {
        // The same single-user rule as removeUsers; the server reply to addBlock replaces the
        // local row if it differs.
        if (users.size > 1) {
            throw RuntimeException("暂时不支持多用户，可以提需求给mingzhe")
        }
        val params = WeakHashMap<String, Any>()
        params["slave_user_id"] = users[0].userId

        val blockUser = RestClient.builder()
                .apply {
                    url("/matche/user/userApi/addBlock")
                    setParams(params)
                }
                .buildSync(User::class.java)
                .request()


        saveUserBaseIfChanged(storageContext, UserBase.fromUser(blockUser))
    }

    override fun save(base: UserBase) {
        saveUserBaseIfChanged(resolveStorageContext(null), base)
    }

    override fun setRelation(userId: Long, relation: Int) {
        val context = resolveStorageContext(null)
        // The find, the change and the write run under the lock so they are not interleaved with
        // saveUserBaseIfChanged or updateUserBase; if no row is found, the method returns without
        // posting an event.
        synchronized(lock) {
            val userBase = findUserBaseByUid(context, userId) ?: return
            userBase.relation = relation
            getUserBaseDao(context).insertOrReplace(userBase)
        }
        EventBus.getDefault().post(UserChangeEvent(userId))
    }

    override fun isContact(user: UserBase): Boolean {
        // This does not only check membership: it stores the user when absent or different and
        // returns whether a write happened, and it returns false for system users.
        return saveUserBaseIfChanged(resolveStorageContext(null), user)
    }


    override fun getVisitors(storageContext: StorageContext): List<Visitor> {
        // Newest visits come first; visitors whose user has no local row are dropped, so the list
        // can be shorter than the table.
        val visitors = getVisitorDao(storageContext).queryBuilder().where(makeVisitorCondition()).orderDesc(VisitorDao.Properties.AccessTime).let(this::listQuery)
        val result = mutableListOf<Visitor>()
        for (visitor in visitors) {
            val user = findUserBaseByUid(storageContext, visitor.userId)
            if (user != null) {
                visitor.user = user
                result.add(visitor)
            }
        }
        return result
    }

    /**
     * Counts only unread visitors (IsRead 0) from the last seven days; getVisitorCount returns the
     * same value.
     */
    override fun countUsers(storageContext: StorageContext): Long {
        return getVisitorDao(storageContext).queryBuilder()
                .where(VisitorDao.Properties.IsRead.eq(0), makeVisitorCondition())
                .count()
    }

    private fun countReadVisitors(storageContext: StorageContext): Long {
        return getVisitorDao(storageContext).queryBuilder()
                .where(VisitorDao.Properties.IsRead.notEq(0), makeVisitorCondition())
                .count()
    }

    // 只取最近7天内的访客（单位：秒）
    private fun makeVisitorCondition(): WhereCondition {
        // The server time is in milliseconds and AccessTime is in seconds, so the value is divided
        // by 1000 and then 604800 seconds (7 × 24 × 3600) are subtracted. For example,
        // 1,700,000,000,000 ms gives 1,700,000,000 − 604,800 = 1,699,395,200.
        val curTimes = serverTime / 1000 - 604800
        return VisitorDao.Properties.AccessTime.ge(curTimes.toInt())
    }

    /**
     * Calls ThreadChecker.checkMainThread before reading the server time, so every visitor query
     * that builds the seven-day condition goes through that check.
     */
    private val serverTime: Long
        get() {
            ThreadChecker.checkMainThread()
            return ServerTimeManager.getInstance().getServerTime()
        }

    /**
     * With ids, only those users' unread rows are marked; with none, every unread row is marked.
     * Unlike the counting queries, no seven-day limit applies here.
     */
    override fun removeVisitors(storageContext: StorageContext, vararg uid: Long) {
        val qb = getVisitorDao(storageContext).queryBuilder()
        if (uid.isNotEmpty()) {
            qb.where(VisitorDao.Properties.UserId.`in`(uid.toList()), VisitorDao.Properties.IsRead.eq(0))
        } else {
            qb.where(VisitorDao.Properties.IsRead.eq(0))
        }
        // The rows are flipped to read in memory and written back in one transaction, and then a
        // single event lists every user id that changed.
        val list = qb.build().forCurrentThread().list()
        if (list.isNotEmpty()) {
            val changedIds = HashSet<Long>()
            for (visitor in list) {
                visitor.isRead = 1
                changedIds.add(visitor.userId)
            }
            getVisitorDao(storageContext).insertOrReplaceInTx(list)
            if (changedIds.isNotEmpty()) {
                EventBus.getDefault().post(VisitorChangeEvent(changedIds))
            }
        }
    }

    override fun getVisitorCount(storageContext: StorageContext): Long {
        return countUsers(storageContext)
    }

    override fun markVisitorsRead(storageContext: StorageContext, userId: Long) {
        // Marking read reuses removeVisitors with one id; no rows are deleted.
        removeVisitors(storageContext, userId)
    }

    override fun clearRelations(storageContext: StorageContext) {
        // Called with no ids, so every unread visitor row in this storage context is marked read.
        removeVisitors(storageContext)
    }

    override fun saveInviteNotification(visitor: ImInviteNtfVisitor) {
        val storageContext = resolveStorageContext(null)
        val dao = getVisitorDao(storageContext)

        // unique() expects at most one visitor row per user id.
        val cached = dao.queryBuilder().where(VisitorDao.Properties.UserId.eq(visitor.visitor.userId)).unique()
        // A new visitor is also saved as a user through isContact. A repeat with the same access
        // time is written again only if the stored row was already read, and a different access
        // time always gets written.
        val isSent = if (cached == null) {
            isContact(visitor.visitor)
            true
        } else if (visitor.access_time == cached.accessTime) {
            cached.isRead != 0
        } else {
            true
        }

        if (isSent) {
            dao.insertOrReplace(Visitor(visitor.visitor.userId, visitor.access_time,
                    0, visitor.age, visitor.profile ?: ""))
            val entityIds = LongArray(1).apply {
                this[0] = visitor.visitor.userId
            }
            EventBus.getDefault().post(VisitorChangeEvent(entityIds))
        }
    }

    /**
     * System users are skipped. A stored row is updated only when its nickname or avatar differs,
     * while a missing row is inserted from the member itself, and each write adds the id to one
     * batched UserChangeEvent.
     */
    override fun addMembers(storageContext: StorageContext, target: List<GroupChatMember>) {
        val changedContacts = mutableListOf<Long>()
        val changedContactBases = mutableListOf<ContactBase>()
        for (member in target) {
            if (User.getSystemUserByUid(member.userId) != null) {
                //系统用户不更新
                continue
            }
            // An empty globalId is only reported to Analytics; processing of that member carries
            // on.
            if (TextUtils.isEmpty(member.globalId)) {
                Analytics.instance.onError(RuntimeException("globalId 是null的?"))
            }
            synchronized<Unit>(lock) {
                val savedUserBase = findUserBaseByUid(storageContext, member.userId)
                if (savedUserBase != null) {
                    //只在昵称或头像变化时更新
                    if (savedUserBase.nickname != member.nickname || savedUserBase.avatar != member.avatar) {
                        savedUserBase.updateTime = System.currentTimeMillis()
                        savedUserBase.nickname = member.nickname
                        savedUserBase.avatar = member.avatar
                        LogUtil.e("mingzherelation", "d ${member.showRemarkName} ${member.relation}")
                        getUserBaseDao(storageContext).update(savedUserBase)
                        changedContacts.add(member.userId)
                    }
                } else {
                    member.updateTime = System.currentTimeMillis()
                    LogUtil.e("mingzherelation", "e ${member.showRemarkName} ${member.relation}")
                    getUserBaseDao(storageContext).insert(member)
                    changedContacts.add(member.userId)
                }
            }
            // Runs outside the lock and links at most one still-unlinked ContactBase to this user;
            // all links are saved in one transaction after the loop.
            val contactBase = findContactByGlobalId(storageContext, member.globalId)
            if (contactBase != null) {
                contactBase.userId = member.userId
                changedContactBases.add(contactBase)
            }
        }

        if (changedContacts.isNotEmpty()) {
            EventBus.getDefault().post(UserChangeEvent(changedContacts))
        }

        if (changedContactBases.isNotEmpty()) {
            storageContext.dbManager.daoSession.contactBaseDao.insertOrReplaceInTx(changedContactBases)
            EventBus.getDefault().post(ContactsUserChangeEvent())
        }
    }

    override fun getGroupChatProvider(): IGroupChatProvider {
        return iGroupChatProvider
    }

    private fun fetchUsersByIds(context: StorageContext, ids: Collection<Long>?, ensureContact: Boolean): Map<Long, User> {
        val result = HashMap<Long, User>()
        // A null collection gives an empty map without any request.
        if (ids == null) {
            return result
        }
        val uncached = mutableListOf<Long>()
        for (id in ids) {
            val user = User.getSystemUserByUid(id)
            if (user != null) {
                result[user.userId] = user
            } else {
                uncached.add(id)
            }
        }

        if (uncached.isEmpty()) {
            return result
        }

        // Every non-system id is sent in a single synchronous request; the result map is keyed by
        // the user ids in the reply, so ids the server omits are absent.
        val fetched = RestClient.builder()
                .apply {
                    url("/matche/user/userApi/getOtherUserInfos")
                    addParam("slave_ids", uncached)
                }
                .buildSync(UserList::class.java)
                .request()
                .list

        for (user in fetched) {
            // afterJsonBind runs before the map entry and the local row are built from the user.
            user.afterJsonBind()
            result[user.userId] = user
            val userBase = UserBase.fromUser(user)
            if (ensureContact) {
                saveUserBaseIfChanged(context, userBase)
            } else {
                updateUserBase(context, userBase)
            }
        }

        return result
    }

    private fun resolveStorageContext(context: StorageContext?): StorageContext {
        // Every public method that takes no StorageContext passes null here and uses whatever
        // context the provider resolves.
        return StorageProvider.instance.resolveContext(context)
    }

    /**
     * Either userId or a non-empty name is required, otherwise UnsupportedOperationException is
     * thrown. A system user is returned without any request and without a local write, and any
     * other user is fetched and then saved or only updated depending on ensureContact.
     */
    @Throws(RestException::class)
    private fun fetchUser(storageContext: StorageContext, userId: Long?, name: String?, ensureContact: Boolean, isVisitor: Boolean = false): User {

        val cachedUser = if (userId != null) {
            User.getSystemUserByUid(userId)
        } else if (TextUtils.isEmpty(name)) {
            throw UnsupportedOperationException()
        } else {
            User.getSystemUserByRyId(name!!)
        }
        if (cachedUser != null) {
            return cachedUser
        }

        val params = WeakHashMap<String, Any>()
        if (userId != null) {
            params["slave_id"] = userId
        } else {
            if (TextUtils.isEmpty(name)) {
                throw UnsupportedOperationException()
            } else {
                params["slave_ry_id"] = name!!
            }
        }
        //1代表发私信那块
        //2代表点击头像
        var from = 0
        // The from parameter is chosen from the class name of the current activity: 1 when it
        // contains .PrivateConversationActivity, 2 when it contains .ContactsDetailActivity, and
        // otherwise 0, which also covers having no current activity.
        AppManager.getInstance().currentActivity()?.let {
            val className = it.javaClass.name

            if (className.contains(".PrivateConversationActivity")) {
                from = 1
            } else if (className.contains(".ContactsDetailActivity"))
                from = 2
        }
        params["from"] = from

        val user = RestClient.builder()
                .apply {
                    url("/matche/user/userApi/getOtherUserInfo")
                    // The params map is passed through ParamsUtils before being set; is_visitor is
                    // then added as 1 or 0 from the flag.
                    ParamsUtils.passThrough(params)
                    setParams(params)
                    addParam("is_visitor", if (isVisitor) 1 else 0)
                }
                .buildSync(User::class.java)
                .request()

        user.afterJsonBind()

        val userBase = UserBase.fromUser(user)
        if (ensureContact) {
            saveUserBaseIfChanged(storageContext, userBase)
        } else {
            updateUserBase(storageContext, userBase)
        }

        return user
    }

    /**
     * 批量保存UserBase，并更新对应ContactBase的userId
     */
    private fun saveUserBases(storageContext: StorageContext, userBases: List<UserBase>) {
        // filtered holds every non-system user and is written in full, while changedContacts holds
        // only users that differ from their stored row, so unchanged rows are rewritten without
        // getting a new updateTime.
        val filtered = mutableListOf<UserBase>()
        val changedContacts = mutableListOf<Long>()
        val changedContactBases = mutableListOf<ContactBase>()
        for (userBase in userBases) {
            val systemUser = User.getSystemUserByUid(userBase.userId)
            if (systemUser != null) {
                //系统用户不更新
                continue
            }
            LogUtil.e("mingzherelation", "a ${userBase.showRemarkName} ${userBase.relation}")
            filtered.add(userBase)
            val savedUserBase = findUserBaseByUid(storageContext, userBase.userId)
            // UserBase equality decides what counts as changed; this comparison runs before
            // updateTime is stamped, so a stamp never makes a user look changed by itself.
            if (userBase != savedUserBase) {
                userBase.updateTime = System.currentTimeMillis()
                changedContacts.add(userBase.userId)
            }
            val globalId = userBase.globalId

            val contactBase = findContactByGlobalId(storageContext, globalId)
            if (contactBase != null) {
                contactBase.userId = userBase.userId
                changedContactBases.add(contactBase)
            }
        }

        if (filtered.isNotEmpty()) {
            // Only the batch write is locked; the comparisons above run outside the lock. The
            // UserChangeEvent is posted whenever anything was written, even if its id list is
            // empty.
            synchronized(lock) {
                getUserBaseDao(storageContext).insertOrReplaceInTx(filtered)
            }
            EventBus.getDefault().post(UserChangeEvent(changedContacts))
        }

        if (changedContactBases.isNotEmpty()) {
            storageContext.dbManager.daoSession.contactBaseDao.insertOrReplaceInTx(changedContactBases)
            EventBus.getDefault().post(ContactsUserChangeEvent())
        }
    }

    /**
     * 本地没有或与本地不同时保存UserBase，并通知刷新
     */
    private fun saveUserBaseIfChanged(context: StorageContext, userBase: UserBase): Boolean {
        // Returns true only when the row was missing or different and was written. System users
        // are never stored, and the linked ContactBase is updated in the same locked section
        // before the user row is written.
        val systemUser = User.getSystemUserByUid(userBase.userId)
        if (systemUser != null) {
            //系统用户不更新
            return false
        }

        synchronized(lock) {
            val savedUserBase = findUserBaseByUid(context, userBase.userId)
            val changed = if (savedUserBase == null || savedUserBase != userBase) {
                val globalId = userBase.globalId
                updateContactUserId(context, globalId, userBase.userId)

                //更新缓存
                userBase.updateTime = System.currentTimeMillis()
                LogUtil.e("mingzherelation", "c ${userBase.showRemarkName} ${userBase.relation}")
                getUserBaseDao(context).insertOrReplace(userBase)
                true
            } else false

            if (changed) {
                EventBus.getDefault().post(UserChangeEvent(userBase.userId))
            }
            return changed
        }
    }

    /**
     * 只在本地已有且有变化时更新UserBase
     */
    private fun updateUserBase(context: StorageContext, userBase: UserBase): Boolean {
        // Returns false for system users, for users with no stored row and for users equal to the
        // stored row. Only an existing, different row is updated, and the event is posted while
        // the lock is still held.
        val systemUser = User.getSystemUserByUid(userBase.userId)
        if (systemUser != null) {
            //系统用户不更新
            return false
        }

        synchronized(lock) {
            val savedUserBase = findUserBaseByUid(context, userBase.userId)
            if (savedUserBase == null || savedUserBase == userBase) {
                return false
            }
            val globalId = userBase.globalId
            updateContactUserId(context, globalId, userBase.userId)

            //更新缓存
            userBase.updateTime = System.currentTimeMillis()
            LogUtil.e("mingzherelation", "b ${userBase.showRemarkName} ${userBase.relation}")
            getUserBaseDao(context).update(userBase)

            EventBus.getDefault().post(UserChangeEvent(userBase.userId))
            return true
        }
    }

    private fun updateContactUserId(storageContext: StorageContext, globalId: String, userId: Long) {
        // Only a contact still linked to no user (UserId 0) is matched, so a contact already tied
        // to a user keeps its link.
        val contactBase = findContactByGlobalId(storageContext, globalId)
        if (contactBase != null) {
            contactBase.userId = userId
            storageContext.dbManager.daoSession.contactBaseDao.insertOrReplace(contactBase)
            EventBus.getDefault().post(ContactsUserChangeEvent())
        }
    }

    private fun findUserBaseByRyId(storageContext: StorageContext, ryId: String): UserBase? {
        val cachedUser = User.getSystemUserByRyId(ryId)
        if (cachedUser != null) {
            return cachedUser
        }

        // If several rows share the ryId, the first row from the query is returned.
        val users = getUserBaseDao(storageContext).queryBuilder().where(UserBaseDao.Properties.RyId.eq(ryId)).let(this::listQuery)
        if (users.isEmpty()) {
            return null
        }
        return users[0]
    }

    private fun findUserBaseByUid(storageContext: StorageContext, uid: Long): UserBase? {
        val user = User.getSystemUserByUid(uid)
        if (user != null) {
            return user
        }
        val users = getUserBaseDao(storageContext).queryBuilder().where(UserBaseDao.Properties.UserId.eq(uid)).let(this::listQuery)
        if (users.isEmpty()) {
            return null
        }
        return users[0]
    }

    private fun findContactByGlobalId(storageContext: StorageContext, globalId: String): ContactBase? {
        // Both conditions must hold: the globalId matches and UserId is still 0. Of several such
        // rows, only the first is used by callers.
        val contactBases = storageContext.dbManager.daoSession.contactBaseDao.queryBuilder().where(ContactBaseDao.Properties.GlobalId.eq(globalId),
                ContactBaseDao.Properties.UserId.eq(0)).let(this::listQuery)

        if (contactBases.isEmpty()) {
            return null
        }
        return contactBases[0]
    }

    private fun getUserBaseDao(context: StorageContext): UserBaseDao {
        return context.dbManager.daoSession.userBaseDao
    }

    private fun getVisitorDao(storageContext: StorageContext): VisitorDao {
        return storageContext.dbManager.daoSession.visitorDao
    }

    private fun <T> listQuery(builder: QueryBuilder<T>): List<T> {
        // forCurrentThread gives greenDAO's query instance for the calling thread, so these
        // helpers can be called from pool threads.
        return builder.build().forCurrentThread().list()
    }

    private fun insertServerUsers(storageContext: StorageContext, data: ServerResponse,
                                  markChanged: Boolean): Boolean {
        // An empty list returns false, which keeps syncFriendsFromServer from advancing its stored
        // timestamp.
        if (data.relation_info.isNullOrEmpty()) {
            return false
        }

        val insertList = mutableListOf<UserBase>()
        for (user in data.relation_info) {
            // Entries with a non-positive userId are dropped, yet true is still returned when
            // every entry was dropped, so the timestamp still advances.
            if (user.userId > 0) {
                val userBase = UserBase.fromUser(user)
                insertList.add(userBase)
            }
        }

        if (insertList.isNotEmpty()) {
            saveUserBases(storageContext, insertList)
        }
        LogUtil.e("mingzhe", "插入用户" + insertList.size)
        return true
    }

    private fun syncFriendsFromServer() {
        val storageContext = resolveStorageContext(null)

        val params = WeakHashMap<String, Any>()

        // With no logged-in user the id falls back to 0 and no sync takes place.
        val mUserId = UserManager.getInstance()?.getUserInfo()?.userId ?: 0L

        if (mUserId != 0L) {
            LogUtil.e("mingzhe", SPUtils.getInstance(mUserId.toString()).getLong("Contact_sync_from_server_time", 0L).toString())

            // The last sync time is kept in an SPUtils store named after the user id, so each
            // account syncs on its own; 0 on the first run asks for the full list.
            params["unix_time"] = SPUtils.getInstance(mUserId.toString()).getLong("Contact_sync_from_server_time", 0L)
            val result = RestClient.builder()
                    .apply {
                        url("/matche/user/userApi/GetFriendsByTime")
                        ParamsUtils.passThrough(params)
                        setParams(params)
                    }
                    .buildSync(ServerResponse::class.java)
                    .request()
            // The stored time moves to the server's update_time only after the users were
            // imported, so a failed request leaves it unchanged and the same range is asked for
            // again.
            if (insertServerUsers(storageContext, result, false)) {
                SPUtils.getInstance(mUserId.toString()).put("Contact_sync_from_server_time", result.update_time)
            }
        }
    }

}
