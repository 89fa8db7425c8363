/*
 * Declares the group chat contract: storing, finding, parsing and membership calls, most of them
 * taking a nullable StorageContext as the store to act on. A group is addressed either by numeric
 * id or by string code. Lookups take a nullable deleted flag. Parsing turns a JSON detail string
 * into the group paired with its member list.
 */
package vchat.common.provider.group_chat

import org.json.JSONException
import vchat.common.entity.response.RecommendGroupResponse
import vchat.common.model.GroupChatInfo
import vchat.common.model.GroupChatMember
import vchat.common.mvp.StorageContext

interface IGroupChatProvider {

    /**
     * Keyed by numeric group id, like the membership calls below, while the lookups and
     * deleteGroup also accept a group code.
     */
    fun setGroupMuted(ctx: StorageContext?, groupId: Long, isMuted: Boolean)

    /**
     * 保存群聊
     * @param groupId 群聊id
     */
    fun saveGroupInfo(ctx: StorageContext?, groupId: Long, code: String?, name: String?, extra: String?): Unit

    /**
     * 根据群聊code查找群聊信息
     * @param code 群聊code
     * @param deleted 是否删除
     */
    fun getGroupInfoByCode(ctx: StorageContext?, code: String, deleted: Int?): GroupChatInfo<*>?

    fun getGroupInfo(ctx: StorageContext?, groupId: Long, deleted: Int?): GroupChatInfo<*>?

    @Throws(Exception::class)
    fun getGroupInfoByIds(ctx: StorageContext?, vararg groupId: Long): GroupChatInfo<*>

    /**
     * 根据群聊code查找群聊信息
     * @param codes 群聊codes
     * @param deleted 是否删除
     */
    fun getGroupInfoMap(ctx: StorageContext?, codes: List<String>, deleted: Int?): Map<String, GroupChatInfo<*>>

    fun getGroupList(ctx: StorageContext?, deleted: Int?): List<GroupChatInfo<*>>

    fun containsGroup(ctx: StorageContext?, code: String): Boolean

    /**
     * Takes the group code rather than the id and is declared to throw any Exception, so callers
     * must catch broadly.
     */
    @Throws(Exception::class)
    fun deleteGroup(ctx: StorageContext?, groupCode: String)

    fun removeMember(ctx: StorageContext?, groupId: Long)

    fun release()

    /**
     * Returns the group and its members together as a Pair, and malformed JSON surfaces as
     * JSONException.
     */
    @Throws(JSONException::class)
    fun parseGroupDetail(json: String, remark: String?): Pair<GroupChatInfo<*>, List<GroupChatMember>>

    ///多人聊天部分

    fun getGroupCount(ctx: StorageContext?): Int

    @Throws(Exception::class)
    fun fetchGroupInfo(ctx: StorageContext?, groupCode: String): GroupChatInfo<*>

    /**
     * The result is nullable, so callers must handle having no response.
     */
    fun getRecommendGroups(ctx: StorageContext?, isMainSource: Boolean): RecommendGroupResponse?

    @Throws(JSONException::class)
    fun parseGroupDetailWithMembers(json: String, remark: String?, ids: List<Long>?): Pair<GroupChatInfo<*>, List<GroupChatMember>>

    /**
     * The vararg lets one call pass one or many member ids; removeMembers takes the same shape.
     */
    @Throws(Exception::class)
    fun addMembers(ctx: StorageContext?, groupId: Long, vararg id: Long)

    @Throws(Exception::class)
    fun removeMembers(ctx: StorageContext?, groupId: Long, vararg id: Long)

    fun isMember(ctx: StorageContext?, groupId: Long): Boolean

    @Throws(Exception::class)
    fun leaveGroup(ctx: StorageContext?, groupId: Long)

    fun clearCache()
}
