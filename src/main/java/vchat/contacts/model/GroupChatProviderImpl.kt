/*
 * Keeps group-chat data in a local greenDAO store of group and member rows, and syncs it with the
 * group API through synchronous REST calls. Most public methods resolve a StorageContext and hand
 * off to a private helper. Every path that brings group data in, whether a server response or a
 * parsed JSON payload, ends in saveGroupInfos. That method compares the data with the stored group
 * in one transaction, writes the rows, applies any keep-or-delete member operation, then posts
 * create, change and member-change events on EventBus. Reads rebuild GroupChatInfoPlug objects
 * from rows and attach user bases from userProvider, and recommend-card state lives in shared
 * preferences.
 */
package vchat.contacts.model

import android.text.TextUtils
import com.kevin.core.http.net.RestClient
import com.kevin.core.http.net.exception.RestException
import com.kevin.core.utils.GsonUtil
import com.kevin.core.utils.LogUtil
import com.kevin.core.utils.ThreadChecker
import io.rong.imlib.RongIMClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.greendao.query.QueryBuilder
import org.json.JSONArray
import vchat.common.GroupChatDB2Dao
import vchat.common.GroupChatMemberDB2Dao
import vchat.common.entity.response.RecommendGroup
import vchat.common.entity.response.RecommendGroupResponse
import vchat.common.event.GroupChatInfoChangeEvent
import vchat.common.event.GroupChatInfoCreateEvent
import vchat.common.event.GroupChatInfoRemoveEvent
import vchat.common.event.GroupChatMemberChangeEvent
import vchat.common.event.GroupEnterMissUserEvent
import vchat.common.event.RecommendGroupCountEvent
import vchat.common.greendao.groupchat.GroupChatDB2
import vchat.common.greendao.groupchat.GroupChatMemberDB2
import vchat.common.greendao.user.UserBase
import vchat.common.model.GroupChatInfo
import vchat.common.model.GroupChatMember
import vchat.common.mvp.StorageContext
import vchat.common.provider.StorageProvider
import vchat.common.provider.group_chat.IGroupChatProvider
import java.util.WeakHashMap
import java.util.concurrent.Callable
import kotlin.math.abs

/**
 * 群相关数据
 */
class GroupChatProviderImpl(private val userProvider: UserInternalProvider) : IGroupChatProvider {
    //拉取群信息中的群名单
    private val pendingGroupIds = hashSetOf<String>()

    //服务器时间
    private fun getServerTime(): Long {
        ThreadChecker.check()
        // Subtracts the IM client's deltaTime from the local clock. Click times are both saved and
        // compared through this method, so both sides share the same offset.
        val time = System.currentTimeMillis()
        val rc = RongIMClient.getInstance()
        return time - rc.deltaTime
    }

    /**
     * Turns a possibly null context into a usable one. Every public method except parseGroupDetail
     * calls this first, so private helpers never receive a null StorageContext.
     */
    private fun openStorage(context: StorageContext?): StorageContext {
        return StorageProvider.instance.resolveContext(context)
    }

    override fun getGroupInfo(
        context: StorageContext?,
        groupId: Long,
        includeMembers: Int?
    ): GroupChatInfo<*>? {
        LogUtil.d("devtag", "")
        // Reads only local rows, with no server call. Returns null when no group row has this id.
        // includeMembers caps the attached members: null means all of them, 0 means none.
        val storageContext = openStorage(context)
        return getGroupInfoPlug(storageContext, groupId, null, includeMembers)
    }

    override fun getGroupInfoByIds(
        context: StorageContext?, vararg userIds: Long
    ): GroupChatInfo<*> {
        LogUtil.d("devtag", "")
        // Creates the group on the server from the given user ids and returns only the group. The
        // missing-users half of the pair is dropped, although findMissingUsers may already have
        // posted its event.
        val storageContext = openStorage(context)
        return createGroupOnServer(storageContext, *userIds).first
    }

    override fun getGroupInfoMap(
        context: StorageContext?, groupCodeList: List<String>, includeMember: Int?
    ): Map<String, GroupChatInfo<*>> {
        LogUtil.d("devtag", "")
        // Blank codes are skipped before the IN query. Entries in the result map are keyed by each
        // row's groupName.
        val storageContext = openStorage(context)
        return queryGroupInfoPlugsByRongyunIds(storageContext, groupCodeList, includeMember)
    }

    override fun getGroupInfoByCode(
        context: StorageContext?, groupCode: String, includeMember: Int?
    ): GroupChatInfo<*>? {
        LogUtil.d("devtag", "")
        val storageContext = openStorage(context)
        return getGroupInfoPlug(storageContext, null, groupCode, includeMember)
    }

    override fun getRecommendGroups(
        context: StorageContext?, multiTest: Boolean
    ): RecommendGroupResponse? {
        LogUtil.d("devtag", "")
        // Ignores the passed context and resolves the default storage. With multiTest true,
        // loadRecommendCard may reset the recommend count to 0 through release().
        val storageContext = openStorage(null)
        return loadRecommendCard(storageContext, multiTest)
    }

    override fun getGroupList(context: StorageContext?, includeMember: Int?): List<GroupChatInfo<*>> {
        LogUtil.d("devtag", "")
        // Returns the groups the current user has a member row in, newest join first.
        val storageContext = openStorage(context)
        return queryGroupsOfUser(storageContext, storageContext.userId, includeMember)
    }

    override fun leaveGroup(context: StorageContext?, groupId: Long) {
        LogUtil.d("devtag", "")
        // The server call runs before the local rows are deleted. If the call throws, the local
        // group stays.
        val storageContext = openStorage(context)
        leaveGroupOnServer(storageContext, groupId)
    }

    override fun deleteGroup(context: StorageContext?, groupCode: String) {
        LogUtil.d("devtag", "")
        // Passes only the code to refreshGroupDetailFromServer, so the stored update time and the
        // newest member join time become the request cursors. A code that was already fetched or
        // refreshed returns at once without a request.
        val storageContext = openStorage(context)
        refreshGroupDetailFromServer(storageContext, null, groupCode, null, null)
    }

    override fun containsGroup(context: StorageContext?, groupCode: String): Boolean {
        val storageContext = openStorage(context)
        // A local existence check on the code; it makes no network call.
        return existsGroupByRongyunId(storageContext, groupCode)
    }

    override fun fetchGroupInfo(context: StorageContext?, groupCode: String): GroupChatInfo<*> {
        // A full fetch with zero cursors. Saving the result replaces the stored member set with
        // the returned one.
        val storageContext = openStorage(context)
        return fetchGroupDetail(storageContext, null, groupCode)
    }

    override fun saveGroupInfo(
        context: StorageContext?, groupId: Long, name: String?, avatar1: String?, notice: String?
    ) {
        LogUtil.d("devtag", "")
        // Only non-null fields are sent to the server. When name, avatar1 and notice are all null,
        // updateGroupInfoRemote throws.
        val storageContext = openStorage(context)
        updateGroupInfoRemote(storageContext, groupId, name, avatar1, notice, null)
    }

    override fun setGroupMuted(context: StorageContext?, groupId: Long, isAllow: Boolean) {
        LogUtil.d("devtag", "")
        val storageContext = openStorage(context)
        // The mute value sent is GroupChatInfo.TYPE_GROUP when isAllow is true and 1 otherwise.
        updateGroupInfoRemote(
            storageContext, groupId, null, null, null,
            if (isAllow) GroupChatInfo.TYPE_GROUP else 1
        )
    }

    override fun parseGroupDetail(
        infoValue: String, membersValue: String?
    ): Pair<GroupChatInfo<*>, List<GroupChatMember>> {
        // Parses without opening storage or saving anything. When membersValue is empty, the
        // pair's second value is null at runtime because the unchecked cast does not check it.
        LogUtil.d("devtag", "")
        @Suppress("UNCHECKED_CAST")
        return parseGroupInfoAndMembers(infoValue, membersValue) as Pair<GroupChatInfo<*>, List<GroupChatMember>>
    }

    override fun parseGroupDetailWithMembers(
        infoValue: String, membersValue: String?, excluded: List<Long>?
    ): Pair<GroupChatInfo<*>, List<GroupChatMember>> {
        LogUtil.d("devtag", "")
        val storageContext = openStorage(null)
        // Storage is resolved from null, so this save always goes to the default context.
        val parsed = parseGroupInfoAndMembers(infoValue, membersValue)
        val groupInfo = parsed.first
        // Attaches the parsed members so that saving writes their rows and reports new or changed
        // members.
        if (parsed.second != null) {
            groupInfo.addMembers(parsed.second!!)
        }
        // Operation 1 makes saveGroupInfo delete the listed user ids from the stored members. It
        // applies only when the group was already stored with members.
        if (excluded != null) {
            groupInfo.operation = GroupMemberOperation(1, excluded)
        }
        // Saving here posts the create, change and member events for this payload.
        saveGroupInfos(storageContext, groupInfo)
        @Suppress("UNCHECKED_CAST")
        return parseGroupInfoAndMembers(infoValue, membersValue) as Pair<GroupChatInfo<*>, List<GroupChatMember>>
    }

    override fun clearCache() {
        LogUtil.d("devtag", "")
        val storageContext = openStorage(null)
        // Records the current server time as the card click time. From then on, loadRecommendCard
        // hides the card once disappear_time_after_click seconds have passed.
        saveRecommendCardClickTime(storageContext)
    }

    override fun removeMembers(context: StorageContext?, groupId: Long, vararg userIds: Long) {
        LogUtil.d("devtag", "")
        val storageContext = openStorage(context)
        // The server decides which ids were actually removed, and only those are deleted locally.
        removeGroupMembers(storageContext, groupId, *userIds)
    }

    override fun removeMember(context: StorageContext?, groupId: Long) {
        LogUtil.d("devtag", "")
        val storageContext = openStorage(context)
        // Calls directEnterGroup with the group id. That enters the group on the server, drops the
        // group from the cached recommend card, and saves the returned group.
        directEnterGroup(storageContext, groupId)
    }

    override fun isMember(context: StorageContext?, groupId: Long): Boolean {
        LogUtil.d("devtag", "")
        val storageContext = openStorage(context)
        // Checks only local member rows for the current user.
        return isMember(storageContext, storageContext.userId, groupId)
    }

    override fun addMembers(context: StorageContext?, groupId: Long, vararg userIds: Long) {
        LogUtil.d("devtag", "")
        val storageContext = openStorage(context)
        // The missing-users result is dropped here; the only sign of it is the
        // GroupEnterMissUserEvent that findMissingUsers may post.
        enterGroupWithMembers(storageContext, groupId, *userIds)
    }

    override fun release() {
        LogUtil.d("devtag", "")
        val storageContext = openStorage(null)
        // Stores a recommend count of 0 and posts RecommendGroupCountEvent(0).
        return saveRecommendCount(storageContext, 0)
    }

    private fun queryGroupsOfUser(
        storageContext: StorageContext, userId: Long, includeMember: Int?
    ): MutableList<GroupChatInfoPlug> {
        // Member rows for the user, newest join first, are mapped to their groups one lookup at a
        // time. A row whose group row is gone is skipped.
        val groups = mutableListOf<GroupChatInfoPlug>()
        val query: QueryBuilder<GroupChatMemberDB2> =
            storageContext.getDbManager().queryBuilder(GroupChatMemberDB2::class.java)
        query.where(GroupChatMemberDB2Dao.Properties.UserId.eq(userId))
        query.orderDesc(GroupChatMemberDB2Dao.Properties.JoinTime)
        val joins = query.build().forCurrentThread().list()
        for (db in joins) {
            val plug = getGroupInfoPlug(storageContext, db.groupId, null, includeMember)
            if (plug != null) {
                groups.add(plug)
            }
        }
        return groups
    }

    private fun queryMemberDbs(
        storageContext: StorageContext, groupId: Long, includeMember: Int?
    ): MutableList<GroupChatMemberDB2> {
        // includeMember 0 returns an empty list without querying. Null returns all rows, and a
        // positive n returns the n earliest joiners.
        if (includeMember != null) {
            if (includeMember == 0) {
                return mutableListOf()
            }
        }
        val query: QueryBuilder<GroupChatMemberDB2> =
            storageContext.getDbManager().queryBuilder(GroupChatMemberDB2::class.java)
        query.where(GroupChatMemberDB2Dao.Properties.GroupId.eq(groupId))
        // Ascending join time means that when a limit is set, the oldest members are kept. For
        // example, a limit of 3 on 10 members returns the first three who joined.
        query.orderAsc(GroupChatMemberDB2Dao.Properties.JoinTime)
        if (includeMember != null) {
            query.limit(includeMember)
        }
        return query.build().forCurrentThread().list()
    }

    private fun getGroupInfoPlug(
        storageContext: StorageContext,
        groupId: Long?,
        groupCode: String?,
        includeMember: Int?
    ): GroupChatInfoPlug? {
        // findGroupDb prefers groupId over groupCode. A missing row yields null instead of
        // throwing.
        val db = findGroupDb(storageContext, groupId, groupCode)
        if (db != null) {
            return buildGroupInfoPlug(storageContext, db, includeMember)
        }
        return null
    }

    private fun queryGroupInfoPlugsByRongyunIds(
        storageContext: StorageContext,
        groupCodeList: List<String>,
        includeMember: Int?
    ): Map<String, GroupChatInfoPlug> {
        val result = mutableMapOf<String, GroupChatInfoPlug>()
        val codeList = mutableListOf<String>()
        for (code in groupCodeList) {
            if (TextUtils.isEmpty(code)) {
                continue
            }
            codeList.add(code)
        }
        // With no non-blank code, no query runs and an empty map is returned.
        if (codeList.isNotEmpty()) {
            val groups: List<GroupChatDB2> =
                storageContext.getDbManager().getDaoSession().groupChatDB2Dao.queryBuilder()
                    .where(GroupChatDB2Dao.Properties.RongyunGroupId.`in`(codeList)).build()
                    .forCurrentThread().list()
            for (db in groups) {
                val plug = buildGroupInfoPlug(storageContext, db, includeMember)
                result[db.groupName] = plug
            }
        }
        return result
    }

    private fun parseGroupInfoAndMembers(
        infoValue: String, membersValue: String?
    ): Pair<GroupChatInfoPlug, List<GroupChatMemberPlug>?> {
        // Gson maps the info JSON into the response type, and the type's own conversion produces
        // the plug.
        val groupDetail: GroupChatInfoResponse =
            GsonUtil.fromJson(infoValue, GroupChatInfoResponse::class.java)
        val groupInfo = groupDetail.toGroupChatInfoPlug()
        val members: MutableList<GroupChatMemberPlug> = mutableListOf()
        // Both null and "" count as empty here, and give a null member list rather than an empty
        // one.
        if (TextUtils.isEmpty(membersValue)) {
            return groupInfo to null
        }
        // JSONArray throws JSONException on malformed input. Each element is turned back into a
        // string and parsed by Gson on its own.
        val jsonArray = JSONArray(membersValue)
        val count = jsonArray.length()
        for (index in 0 until count) {
            val member: GroupMemberResponse =
                GsonUtil.fromJson(jsonArray.get(index).toString(), GroupMemberResponse::class.java)
            members.add(member.toGroupChatMemberPlug())
        }
        return groupInfo to members
    }

    private fun createGroupOnServer(
        storageContext: StorageContext, vararg userIds: Long
    ): Pair<GroupChatInfoPlug, List<UserBase>?> {
        val params: WeakHashMap<String, Any> = WeakHashMap()
        // The vararg array goes in as one value under user_ids.
        params["user_ids"] = userIds
        val response: GroupInfoOutResponse? =
            RestClient.builder().setUrl("/matche/group/groupApi/createGroup").setParams(params)
                .buildSync(GroupInfoOutResponse::class.java).getMethod()
        // A null response fails on !!. A group id of 0 or less is turned into a RuntimeException,
        // so callers see both cases as failures.
        if (response!!.groupInfo.groupId <= 0) {
            throw RuntimeException("无效数据。。。就当网络错误处理吧")
        }
        val groupInfo: GroupChatInfoPlug = response.groupInfo.toGroupChatInfoPlug()
        // The group is saved before missing users are worked out, so the create or change events
        // go out before any GroupEnterMissUserEvent.
        saveGroupInfos(storageContext, groupInfo)
        return groupInfo to findMissingUsers(storageContext, groupInfo, *userIds)
    }

    private fun fetchGroupDetail(
        storageContext: StorageContext, groupId: Long?, groupCode: String?
    ): GroupChatInfo<*> {
        // A null id together with a null or empty code throws. When both id and code are given,
        // both are sent.
        if (groupId == null && TextUtils.isEmpty(groupCode)) {
            throw RuntimeException("查谁呢？")
        }
        val params: WeakHashMap<String, Any> = WeakHashMap()
        if (groupCode != null) {
            params["rongyun_group_id"] = groupCode
        }
        if (groupId != null) {
            params["group_id"] = groupId
        }
        // Both cursors are 0 here, unlike refreshGroupDetailFromServer, which sends stored times.
        params["group_update_time"] = 0
        params["newest_member_create_time"] = 0
        val output: GroupInfoOutResponse? =
            RestClient.builder().setUrl("/matche/group/groupApi/getGroupDetailInfo")
                .setParams(params).buildSync(GroupInfoOutResponse::class.java).getMethod()
        // Collects every returned member id. Operation 0 then keeps only these ids, so stored
        // members missing from the response are deleted on save.
        val members: MutableList<Long> = mutableListOf()
        for (memberDetail in output!!.groupInfo.members) {
            members.add(memberDetail.userId)
        }
        val groupInfo = output.groupInfo.toGroupChatInfoPlug()
        groupInfo.operation = GroupMemberOperation(0, members)

        saveGroupInfos(storageContext, groupInfo)
        // Marks the code as fetched, so later refreshGroupDetailFromServer calls for this code
        // return without a request.
        if (groupCode != null) {
            synchronized(pendingGroupIds) { pendingGroupIds.add(groupCode) }
        }
        return groupInfo
    }

    private fun directEnterGroup(storageContext: StorageContext, groupId: Long) {
        val params: WeakHashMap<String, Any> = WeakHashMap()
        params["group_id"] = groupId
        val directResponse: GroupInfoOutResponse? =
            RestClient.builder().setUrl("/matche/group/groupApi/directEnterGroup")
                .setParams(params).buildSync(GroupInfoOutResponse::class.java).getMethod()

        // Unlike the other calls, a null response or a null groupInfo here simply skips the local
        // update.
        val groupInfo = directResponse?.groupInfo
        if (groupInfo != null) {
            // The group leaves the cached recommend card before its data is saved.
            removeRecommendGroup(storageContext, groupInfo.groupId)
            saveGroupInfos(storageContext, groupInfo.toGroupChatInfoPlug())
        }

    }

    private fun enterGroupWithMembers(
        storageContext: StorageContext, groupId: Long, vararg userIds: Long
    ): Pair<GroupChatInfoPlug, List<UserBase>?> {
        val params: WeakHashMap<String, Any> = WeakHashMap()
        params["group_id"] = groupId
        params["user_ids"] = userIds
        val output: GroupInfoOutResponse? =
            RestClient.builder().setUrl("/matche/group/groupApi/enterGroup").setParams(params)
                .buildSync(GroupInfoOutResponse::class.java).getMethod()
        // Follows the same pattern as createGroupOnServer: a null response fails on !!, and a
        // group id of 0 or less throws, so nothing is saved.
        if (output!!.groupInfo.groupId <= 0) {
            throw RuntimeException("无效数据。。。就当网络错误处理吧")
        }
        val groupInfo = output.groupInfo.toGroupChatInfoPlug()
        saveGroupInfos(storageContext, groupInfo)
        // Any requested id absent from the returned members is looked up and reported through
        // findMissingUsers.
        return groupInfo to findMissingUsers(storageContext, groupInfo, *userIds)
    }

    private fun updateGroupInfoRemote(
        storageContext: StorageContext, groupId: Long,
        name: String?, avatar1: String?, notice: String?, mute: Int?
    ) {
        // At least one field must be non-null. With none, a RuntimeException with an empty message
        // is thrown before any request.
        if (name == null && avatar1 == null && notice == null && mute == null) {
            throw RuntimeException("")
        }
        val params: WeakHashMap<String, Any> = WeakHashMap()
        params["group_id"] = groupId
        if (name != null) {
            params["name"] = name
        }
        if (avatar1 != null) {
            params["avatar"] = avatar1
        }
        if (notice != null) {
            params["notice"] = notice
        }
        if (mute != null) {
            params["mute"] = mute
        }
        val output: GroupInfoOutResponse? =
            RestClient.builder().setUrl("/matche/group/groupApi/UpdateGroupInfo").setParams(params)
                .buildSync(GroupInfoOutResponse::class.java).getMethod()
        // A null response or groupInfo skips the save, so the local copy keeps its old values.
        if (output != null && output.groupInfo != null) {
            saveGroupInfos(storageContext, output.groupInfo.toGroupChatInfoPlug())
        }
    }

    private fun queryUsers(
        storageContext: StorageContext,
        missing: MutableList<Long>
    ): MutableList<UserBase>? {
        val results: MutableList<UserBase> = mutableListOf()
        // The lookup is done in one batch. The result follows the order of missing, and ids with
        // no user base are dropped.
        val bases = userProvider.getUserBasesByIds(storageContext, missing)
        for (sign in missing) {
            val user = bases[sign]
            if (user != null) {
                results.add(user)
            }
        }
        // Callers get null instead of an empty list when no user base was found.
        if (results.isEmpty()) {
            return null
        }
        return results
    }

    private fun leaveGroupOnServer(storageContext: StorageContext, groupId: Long) {
        // Resolves the passed context again before use.
        val storageContext = openStorage(storageContext)
        val params: WeakHashMap<String, Any> = WeakHashMap()
        params["group_id"] = groupId
        // The response body is read as a String and not used. Only a thrown error stops the local
        // removal that follows.
        RestClient.builder().setUrl("/matche/group/groupApi/leaveGroup").setParams(params)
            .buildSync(String::class.java).getMethod()
        removeGroupInfo(storageContext, groupId)
    }

    private fun refreshGroupDetailFromServer(
        storageContext: StorageContext, groupId: Long?, groupCode: String?, updateTime: Long?,
        newestMemberCreateTime: Long?
    ) {
        // A user id of 0 throws before the pending check. With no user, nothing is marked pending.
        if (storageContext.getUserId() == 0L) {
            throw RuntimeException("要查谁？")
        }
        // 同一个群只拉取一次
        if (groupCode != null
            && synchronized(pendingGroupIds) {
                // Check and insert happen under one lock. For a given code, the first caller goes
                // on and every later caller returns here. Calls that give only an id are never
                // deduplicated.
                if (pendingGroupIds.contains(groupCode)) true else {
                    pendingGroupIds.add(groupCode);
                    false
                }
            }) {
            return
        }
        // This check runs after the pending check, so an empty code has already been added to the
        // set when it throws.
        if (groupId == null && TextUtils.isEmpty(groupCode)) {
            throw RuntimeException("要查谁？")
        }
        try {
            val params: WeakHashMap<String, Any?> = WeakHashMap()
            if (groupCode != null) {
                params["rongyun_group_id"] = groupCode
            }
            if (groupId != null) {
                params["group_id"] = groupId
            }
            // Uses the explicit updateTime if given, otherwise the stored group's createTime2,
            // loaded with no members. With no stored row, it sends 0.
            params["group_update_time"] = updateTime ?: getGroupInfoPlug(
                storageContext, groupId, groupCode, 0
            )?.createTime2 ?: 0
            // Uses the explicit value if given, otherwise the latest stored member join time. With
            // no stored members, it sends 0.
            params["newest_member_create_time"] = newestMemberCreateTime
                ?: findNewestMemberCreateTime(storageContext, groupId, groupCode) ?: 0
            val output: GroupInfoOutResponse? =
                RestClient.builder().setUrl("/matche/group/groupApi/getGroupDetailInfo")
                    .setParams(params).buildSync(GroupInfoOutResponse::class.java).getMethod()
            // No operation is set on this plug, so saving only adds or updates rows and never
            // deletes members.
            saveGroupInfos(storageContext, output!!.groupInfo.toGroupChatInfoPlug())
        } catch (e: Exception) {
            // Code 3001 marks the current user as removed from the stored group. Operation 1 with
            // the user's own id deletes that member row and posts a member-change event. The code
            // stays pending in this case.
            if (e is RestException && e.code == 3001) {
                val groupInfo = getGroupInfoPlug(storageContext, groupId, groupCode, 0)
                if (groupInfo != null) {
                    groupInfo.operation = (
                        GroupMemberOperation(
                            1, listOf(storageContext.getUserId())
                        )
                    )
                    saveGroupInfos(storageContext, groupInfo)
                }
            } else if (groupCode != null) {
                synchronized(pendingGroupIds) { pendingGroupIds.remove(groupCode) }
            }
            throw e
        }
    }

    private fun removeGroupMembers(
        storageContext: StorageContext, groupId: Long, vararg usersId: Long
    ) {
        val params: WeakHashMap<String, Any> = WeakHashMap()
        params["group_id"] = groupId
        params["user_ids"] = usersId
        val response: GroupDelMemberRes? =
            RestClient.builder().setUrl("/matche/group/groupApi/removeMember").setParams(params)
                .buildSync(GroupDelMemberRes::class.java).getMethod()
        // A null response fails on !!. An empty or null id list means the server removed no one,
        // so local rows are left alone.
        val members = response!!.memberIds
        if (members == null || members.isEmpty()) {
            return
        }
        // Loading with includeMember 0 gives an empty member list. Saving this plug therefore
        // rewrites no member rows and only deletes the ids the server returned.
        val plug = getGroupInfoPlug(storageContext, groupId, null, 0)
        if (plug != null) {
            plug.operation = (
                GroupMemberOperation(
                    1,
                    response.memberIds
                )
            )
            saveGroupInfos(storageContext, plug)
        }
    }

    private fun findGroupDb(
        storageContext: StorageContext, groupId: Long?, groupCode: String?
    ): GroupChatDB2? {
        // A null id and a null or empty code return null without querying.
        if (groupId == null && TextUtils.isEmpty(groupCode)) {
            return null
        }
        val query: QueryBuilder<GroupChatDB2> =
            storageContext.getDbManager().queryBuilder(GroupChatDB2::class.java)
        // groupId wins over groupCode when both are given, so the code is ignored in that case.
        if (groupId != null) {
            query.where(GroupChatDB2Dao.Properties.GroupId.eq(groupId))
        } else {
            query.where(GroupChatDB2Dao.Properties.RongyunGroupId.eq(groupCode))
        }
        query.limit(1)
        val records = query.build().forCurrentThread().list()
        return if (records == null || records.isEmpty()) {
            null
        } else records.get(0)
    }

    private fun buildGroupInfoPlug(
        storageContext: StorageContext, db: GroupChatDB2, includeMember: Int?
    ): GroupChatInfoPlug {
        // Member rows are limited by includeMember. Their user ids are then resolved to user bases
        // in one batch call.
        val members: List<GroupChatMemberDB2> =
            queryMemberDbs(storageContext, db.getGroupChatId(), includeMember)
        val groupInfo = db.toGroupChatInfoPlug()
        if (members.isNotEmpty()) {
            val uids: MutableList<Long> = mutableListOf()
            for (member in members) {
                uids.add(member.getUserId())
            }
            val users = userProvider.getUserBasesByIds(storageContext, uids)
            val plugs: MutableList<GroupChatMemberPlug> = mutableListOf()
            for (item in members) {
                // A member with no user base still gets a plug, with a null user.
                val user = users[item.getUserId()]
                plugs.add(
                    GroupChatMemberPlug(
                        item.memberId!!,
                        item.getUserId(),
                        user,
                        item.getNickname(),
                        item.getJoinTime()
                    )
                )
            }
            groupInfo.setMembers(plugs)
        } else {
            // Plugs built here always get a member list, empty when there are no members or
            // includeMember is 0.
            groupInfo.setMembers(mutableListOf())
        }
        return groupInfo
    }

    /**
     * Returns the requested ids that are not among the group's returned members, resolved to user
     * bases. For example, requesting 5 and 7 when the members include only 5 looks up 7. If a base
     * for 7 exists, a GroupEnterMissUserEvent is posted and that list is returned; otherwise the
     * result is null.
     */
    private fun findMissingUsers(
        storageContext: StorageContext, groupInfo: GroupChatInfoPlug, vararg userIds: Long
    ): List<UserBase>? {
        val memberIds: MutableSet<Long> = HashSet()
        val members: List<GroupChatMemberPlug>? = groupInfo.members
        if (members != null) {
            for (member in members) {
                memberIds.add(member.getUserId())
            }
        }
        val missing: MutableList<Long> = mutableListOf()
        for (userId in userIds) {
            if (!memberIds.contains(userId)) {
                missing.add(userId)
            }
        }
        val users: List<UserBase>? = queryUsers(storageContext, missing)
        if (users != null && !users.isEmpty()) {
            EventBus.getDefault().post(GroupEnterMissUserEvent(groupInfo.getId(), users))
        }
        return users
    }

    private fun isMember(storageContext: StorageContext, userId: Long, groupId: Long): Boolean {
        val query: QueryBuilder<GroupChatMemberDB2> =
            storageContext.getDbManager().queryBuilder(GroupChatMemberDB2::class.java)
        // Both conditions are joined with AND, so only a row matching this user in this group
        // counts.
        query.where(
            query.and(
                GroupChatMemberDB2Dao.Properties.UserId.eq(userId), GroupChatMemberDB2Dao.Properties.GroupId.eq(groupId)
            )
        )
        return query.count() > 0
    }

    /**
     * Counts group rows with this code; any count above 0 means the group exists locally.
     */
    private fun existsGroupByRongyunId(storageContext: StorageContext, groupCode: String): Boolean {
        val query: QueryBuilder<GroupChatDB2> =
            storageContext.getDbManager().queryBuilder(GroupChatDB2::class.java)
        query.where(GroupChatDB2Dao.Properties.RongyunGroupId.eq(groupCode))
        query.limit(1)
        return query.count() > 0
    }

    private fun removeRecommendGroup(storageContext: StorageContext, groupId: Long) {
        val cardInfoJson = storageContext.getSpUtils()
            .getString("Contact_group_recommend_card", null) ?: return
        val cardInfo: RecommendGroupResponse =
            GsonUtil.fromJson(cardInfoJson, RecommendGroupResponse::class.java)
        if (cardInfo.groups == null || cardInfo.groups.isEmpty()) {
            return
        }
        var match: RecommendGroup? = null
        // Only the first recommend entry with this group id is removed.
        for (groupInfo in cardInfo.groups) {
            if (groupInfo.groupInfo.groupId == groupId) {
                match = groupInfo
                break
            }
        }
        if (match != null) {
            cardInfo.groups.remove(match)
        }
        // The card is serialized and stored again even when no entry matched.
        storageContext.getSpUtils()
            .put("Contact_group_recommend_card", GsonUtil.toJson(cardInfo))
    }

    private fun findNewestMemberCreateTime(
        storageContext: StorageContext, groupId0: Long?, groupCode: String?
    ): Long? {
        // When only a code is given, it is first resolved to a group id through the stored group
        // row. A code with no row returns null.
        var groupId = groupId0
        if (groupId == null) {
            val query: QueryBuilder<GroupChatDB2> =
                storageContext.getDbManager().queryBuilder(GroupChatDB2::class.java)
            query.where(GroupChatDB2Dao.Properties.RongyunGroupId.eq(groupCode))
            query.limit(1)
            val groupDbList = query.build().forCurrentThread().list()
            if (groupDbList != null && !groupDbList.isEmpty()) {
                groupId = groupDbList[0].getGroupChatId()
            }
        }
        if (groupId == null) {
            return null
        }
        val query: QueryBuilder<GroupChatMemberDB2> =
            storageContext.getDbManager().queryBuilder(
                GroupChatMemberDB2::class.java
            )
        query.where(GroupChatMemberDB2Dao.Properties.GroupId.eq(groupId))
        // Descending join time with limit 1 picks the newest member's join time, which serves as
        // the refresh cursor.
        query.orderDesc(GroupChatMemberDB2Dao.Properties.JoinTime)
        query.limit(1)
        val list = query.build().forCurrentThread().list()
        if (list == null || list.isEmpty()) {
            return null
        }
        return list[0].getJoinTime()
    }

    private fun getRecommendCount2(storageContext: StorageContext): Int {
        // Calling with multiTest false keeps loadRecommendCard from calling release again, so the
        // two methods do not loop.
        val card = loadRecommendCard(storageContext, false)
        if (card != null && card.card_info != null) {
            // The count is reported only while the card is visible. It defaults to 1 when no count
            // was ever stored.
            return storageContext.getSpUtils()
                .getInt("Contact_group_recommend_count_1", 1)
        }
        return 0
    }

    private fun saveRecommendCount(storageContext: StorageContext, count: Int) {
        // The count is stored before the event is posted, so listeners that read preferences see
        // the new value.
        storageContext.getSpUtils().put("Contact_group_recommend_count_1", count)
        EventBus.getDefault().post(RecommendGroupCountEvent(count))
    }

    private fun getRecommendCardClickTime(storageContext: StorageContext): Long {
        return storageContext.getSpUtils()
            .getLong("Contact_group_recommend_card_click_time", 0)
    }

    private fun loadRecommendCard(
        storageContext: StorageContext, multiTest: Boolean
    ): RecommendGroupResponse? {
        // The card is cached in preferences as JSON, and a missing key yields null.
        val cardInfoJson = storageContext.getSpUtils()
            .getString("Contact_group_recommend_card", null)
        var cardInfo: RecommendGroupResponse? = null
        if (cardInfoJson != null) {
            cardInfo = GsonUtil.fromJson(
                cardInfoJson,
                RecommendGroupResponse::class.java
            )
            if (cardInfo.card_info != null) {
                // Example: with disappear_time_after_click 60 and a click at time T, a server time
                // of T+61000 gives 61000 > 60000, so the card is hidden. A click time of 0 means
                // no click, and the card stays. abs also hides the card when the clock has moved
                // back by more than the window.
                val clickTime = getRecommendCardClickTime(storageContext)
                // 点击后超过消失时间则不再展示卡片
                if (clickTime > 0 && abs(
                        getServerTime()
                            - clickTime
                    ) > cardInfo.card_info.disappear_time_after_click * 1000L
                ) {
                    // The card is hidden only in the returned object; the stored JSON keeps its
                    // card_info.
                    cardInfo.card_info = null
                }
            }
        }
        // When no card is visible but a positive count is stored, release() resets the count to 0
        // on the default storage and posts the event.
        if (multiTest && (cardInfo == null || cardInfo.card_info == null)
            && getRecommendCount2(storageContext) > 0
        ) {
            release()
        }
        return cardInfo
    }

    private fun saveRecommendCardClickTime(storageContext: StorageContext) {
        // Uses the same offset clock as the comparison in loadRecommendCard.
        storageContext.getSpUtils()
            .put("Contact_group_recommend_card_click_time", getServerTime())
    }

    private fun saveGroupInfos(storageContext: StorageContext, vararg updateGroups: GroupChatInfoPlug) {
        // Wraps the vararg into a list, so one call can post events for several groups at once.
        notifyGroupChanges(storageContext, updateGroups.asList())
    }

    /**
     * Shares the instance lock with saveGroupInfo and removeGroupInfo, so these saves and removals
     * run one at a time. Each kind of event is posted at most once per batch, in the order create,
     * change, members.
     */
    @Synchronized
    private fun notifyGroupChanges(
        storageContext: StorageContext, updateGroups: Iterable<GroupChatInfoPlug>
    ) {
        val groupIds: MutableSet<Long> = HashSet()
        val createdIds: MutableSet<Long> = HashSet()
        val updatedMembers: MutableMap<Long, Set<Long>> = HashMap()
        for (group in updateGroups) {
            // A null result means nothing changed. Within one result, created and changed are
            // never both set.
            val changeResult: Triple<Boolean?, Boolean?, Set<Long>?>? = saveGroupInfo(storageContext, group)
            if (changeResult != null && changeResult.first != null) {
                createdIds.add(group.getId())
            }
            if (changeResult != null && changeResult.second != null) {
                groupIds.add(group.getId())
            }
            if (changeResult != null && changeResult.third != null) {
                // Maps each group id to the user ids whose member rows were added, altered or
                // deleted.
                updatedMembers[group.getId()] = changeResult.third!!
            }
        }
        val created = !createdIds.isEmpty()
        val changed = !groupIds.isEmpty()
        val membersChanged = !updatedMembers.isEmpty()
        if (created) {
            EventBus.getDefault().post(GroupChatInfoCreateEvent(createdIds))
        }
        if (changed) {
            EventBus.getDefault().post(GroupChatInfoChangeEvent(groupIds))
        }
        if (membersChanged) {
            EventBus.getDefault().post(GroupChatMemberChangeEvent(updatedMembers))
        }
        if (created || changed || membersChanged) {
            LogUtil.d("devtag", "" + createdIds + " " + groupIds + " " + updatedMembers)
        }
    }

    @Synchronized
    private fun saveGroupInfo(
        storageContext: StorageContext, updateGroup: GroupChatInfoPlug
    ): Triple<Boolean?, Boolean?, Set<Long>?>? {
        // Each flag stays null when it does not apply, and the returned Triple keeps these nulls.
        var created: Boolean? = null
        var changed: Boolean? = null
        val currentMembers: MutableMap<Long, GroupChatMemberPlug> = HashMap<Long, GroupChatMemberPlug>()
        val membersChanged: MutableSet<Long> = HashSet<Long>()
        storageContext.getDbManager().getDaoSession().runInTx {
            // Loads the stored group with all of its members as the baseline. Groups and members
            // are compared by equals.
            val currentGroup = getGroupInfoPlug(storageContext, updateGroup.getId(), null, null)
            if (currentGroup != null) {
                val members: Collection<GroupChatMemberPlug>? = currentGroup.getMembers()
                if (members != null) {
                    for (member in members) {
                        currentMembers[member.getUserId()] = member
                    }
                }
            }
            if (updateGroup != currentGroup) {
                // No stored group means created. A stored group that differs means changed, and an
                // equal one sets neither flag.
                if (currentGroup == null) {
                    created = true
                } else {
                    changed = true
                }
            }
            val updateGroupDb: GroupChatDB2 = updateGroup.toGroupChatDB2()
            storageContext.getDbManager().save(updateGroupDb)
            // Every incoming member is saved. A user id not stored before, or one whose plug
            // differs after the globalId copy, is counted as a member change.
            for (updateMember in updateGroup.getMembers()) {
                val currentMember = currentMembers[updateMember.getUserId()]
                if (currentMember == null) {
                    membersChanged.add(updateMember.getUserId())
                } else {
                    // A stored user without a global id (the owner's own record has none) never
                    // takes the answer's, so that id is no change.
                    if (currentMember.globalId.isNullOrEmpty()) currentMember.globalId = updateMember.globalId
                    if (updateMember != currentMember) {
                        membersChanged.add(updateMember.getUserId())
                    }
                }
                // A member already stored keeps its row; a response's member has no row id.
                storageContext.getDbManager()
                    .save(updateMember.toGroupChatMemberDB2(updateGroup.getId())
                        .apply { memberId = currentMember?.rowId ?: memberId })
            }
            val memberDeletes = updateGroup.operation
            // The operation applies only to a group that was already stored with members. For a
            // newly created group it is ignored.
            if (memberDeletes != null && currentGroup != null) {
                if (!currentGroup.getMembers().isEmpty()) {
                    val deletedMembers: MutableSet<Long> =
                        memberDeletes.uids.toMutableSet()
                    val dbDeletes: MutableList<GroupChatMemberDB2> = mutableListOf()
                    val behaviour = memberDeletes.op
                    for (member in currentGroup.getMembers()) {
                        // 0：保留列表中的成员，1：删除列表中的成员
                        val remove = if (behaviour == 0) {
                            !deletedMembers.contains(member.getUserId())
                        } else {
                            behaviour == 1 && deletedMembers.contains(member.getUserId())
                        }
                        if (remove) {
                            dbDeletes.add(member.toGroupChatMemberDB2(updateGroup.getId()))
                            membersChanged.add(member.getUserId())
                        }
                    }
                    if (dbDeletes.isNotEmpty()) {
                        val sb = StringBuilder("成员删除 " + updateGroup.getId() + ":")
                        for (del in dbDeletes) {
                            sb.append(del.getUserId())
                            sb.append(",")
                        }
                        LogUtil.d("devtag", sb.toString())
                        storageContext.getDbManager().getDaoSession().groupChatMemberDB2Dao
                            .deleteInTx(dbDeletes)
                    }
                }
            }
        }
        // Runs after the transaction commits, and is called on every save, even when nothing
        // changed.
        userProvider.addMembers(storageContext, updateGroup.getMembers())
        // Returning null here means notifyGroupChanges posts no event for this group.
        if (created == null && changed == null && membersChanged.isEmpty()) {
            return null
        }
        return Triple(created, changed, if (membersChanged.isNotEmpty()) membersChanged else null)
    }

    override fun getGroupCount(context: StorageContext?): Int {
        LogUtil.d("devtag", "")
        val storageContext = openStorage(context)
        // Returns the recommend count, which is 0 whenever no card is visible.
        return getRecommendCount2(storageContext)
    }

    //删除群
    @Synchronized
    private fun removeGroupInfo(storageContext: StorageContext, groupId: Long) {
        // Runs on the instance lock shared with saveGroupInfo. It deletes all member rows, then
        // the group row, in one transaction.
        LogUtil.d("devtag", "pRemoveGroupInfo $groupId")
        val exists =
            storageContext.getDbManager().getDaoSession().callInTx(Callable {
                // The group is loaded before the delete so its name is still available for the
                // remove event.
                val info = getGroupInfoPlug(
                    storageContext, groupId, null, null
                )
                val delete: List<GroupChatMemberDB2> = queryMemberDbs(
                    storageContext, groupId, null
                )
                storageContext.getDbManager().getDaoSession().groupChatMemberDB2Dao
                    .deleteInTx(delete)
                LogUtil.d("devtag", "removeMember $groupId")
                val del = findGroupDb(
                    storageContext, groupId, null
                )
                if (del != null) {
                    storageContext.getDbManager().getDaoSession().groupChatDB2Dao
                        .delete(del)
                }
                // The remove event is posted only if the group was stored. It is posted from
                // inside the transaction callback.
                if (info != null) {
                    EventBus.getDefault()
                        .post(GroupChatInfoRemoveEvent(groupId, info.getName()))
                }
                // The callback always returns true, so the logged value is always true.
                true
            })
        LogUtil.d("devtag", "pRemoveGroupInfo " + groupId + exists)
    }
}
