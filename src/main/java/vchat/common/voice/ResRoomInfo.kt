/*
 * Holds a room's details as parsed from JSON and turns them into the app's RoomInfo. Null strings
 * become empty strings and a missing official flag becomes 0. The optional activity and wheel-game
 * sections go through toWebLink and toWheelGameConfig. Seats are not converted here: the caller
 * passes a ready SeatInfo list, while the raw seat list stays public.
 */
package vchat.common.voice

import com.google.gson.annotations.SerializedName
import com.kevin.core.http.net.ServerTimeManager
import vchat.common.entity.RoomUser
import vchat.common.entity.WebLink
import vchat.common.voice.manager.WheelGameConfig

data class ResRoomInfo(
    @SerializedName("is_official") private val is_official: Int?,
    @SerializedName("background_img") private val background_img: String?,
    @SerializedName("agora_token") private val agora_token: String?,//agoraToken
    @SerializedName("room_id") private val room_id: Long,//房间ID
    @SerializedName("name") private val name: String,//房间标题
    @SerializedName("ry_id") private val ry_id: String?,//融云房间ID
    @SerializedName("category") private val category: Int,//房间分类
    @SerializedName("need_apply_microphone") private val need_apply_microphone: Int,//是否需要申请上麦
    @SerializedName("announcement") private val announcement: String?,
    @SerializedName("online_num") private val online_num: Long,//房间在线人数
    @SerializedName("is_adventuring") private val is_adventuring: Int?,
    @SerializedName("is_heart_drawing") private val is_heart_drawing: Int?,
    @SerializedName("tag_url") private val tag_url: String?,//标签
    @SerializedName("creator") private val creator: RoomUser,//房主信息
    @SerializedName("seats") val seats: List<ResSeatInfo>,//麦位信息
    @SerializedName("create_time") private val createTime: Long,//房间创建时间
    @SerializedName("voice_activity_info") private val activityInfo: ActivityInfoRes?,//活动信息
    @SerializedName("heart_draw_cfg") private val wheelConfig: ResWheelGameConfigInfo?//转盘游戏配置信息
) {
    /**
     * The seats parameter shadows the seats property, so RoomInfo gets the caller's converted
     * list. Server time is read from ServerTimeManager when this runs, and createTime is
     * multiplied by 1000, so a stored 1600 becomes 1600000.
     */
    fun toRoomInfo(seats: List<SeatInfo>): RoomInfo {
        return RoomInfo(
            backgroundImg = background_img ?: "",
            agoraToken = agora_token ?: "",
            roomId = room_id,
            name = name,
            ryId = ry_id ?: "",
            category = category,
            needApplyMicrophone = need_apply_microphone,
            announcement = announcement ?: "",
            onlineNum = online_num,
            creator = creator,
            seats = seats,
            serverTime = ServerTimeManager.getInstance().serverTime,
            createTime = createTime * 1000,
            tagUrl = tag_url ?: "",
            isOfficial = is_official ?: 0,
            webLink = toWebLink(activityInfo),
            wheelGameConfig = toWheelGameConfig(wheelConfig)
        )
    }

    /**
     * Always returns a WebLink. With no activity info it is a default-constructed instance.
     * Otherwise title, content, icon as image URL, open URL and delay seconds are copied into it.
     */
    fun toWebLink(res: ActivityInfoRes?): WebLink {
        val webLink = WebLink()
        res?.let {
            webLink.title = it.title
            webLink.content = it.content
            webLink.imageUrl = it.icon
            webLink.linkUrl = it.openUrl
            webLink.delayTime = it.delaySecond
        }

        return webLink
    }

    /**
     * Returns null when the wheel config is absent, so RoomInfo then gets no wheel game settings.
     */
    fun toWheelGameConfig(info: ResWheelGameConfigInfo?): WheelGameConfig? {
        return info?.toWheelGameConfig()
    }
}
