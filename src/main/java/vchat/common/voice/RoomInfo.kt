/*
 * Holds one voice room's data and loads the room's extras over REST, returning each parsed result
 * directly from the call. The game config is loaded once and cached. The adventure game is fetched
 * or started, then rebuilt by buildAdventure, which matches players to seats and batch-loads any
 * user records not yet known. The coin ranking is split into ranked rows and the current user's
 * own row, and the room total is published through a LiveData.
 */
package vchat.common.voice

import androidx.lifecycle.MutableLiveData

import com.kevin.core.http.net.RestClient
import com.kevin.core.http.net.exception.RestException
import com.kevin.core.utils.LogUtil

import kotlin.Pair

import vchat.common.entity.RoomUser
import vchat.common.entity.WebLink
import vchat.common.greendao.user.User
import vchat.common.greendao.user.UserBase
import vchat.common.manager.UserManager
import vchat.common.mvp.StorageContext
import vchat.common.provider.ProviderFactory
import vchat.common.voice.manager.WheelGameConfig

/**
 * room info
 */
data class RoomInfo(
    private val backgroundImg: String,
    val agoraToken: String,
    val roomId: Long,
    var name: String,
    val ryId: String,
    val category: Int,
    private val needApplyMicrophone: Int,
    var announcement: String,
    // 在线人数
    private var onlineNum: Long,
    // 房主
    val creator: RoomUser,
    // 座位
    val seats: List<SeatInfo>,
    // 服务器时间
    private val serverTime: Long,
    private val createTime: Long,
    private var tagUrl: String,
    private val isOfficial: Int,
    // 跳转
    val webLink: WebLink,
    val wheelGameConfig: WheelGameConfig?
) {

    /**
     * Cache filled by the first getGameConfig call and reused after that.
     */
    private var gameConfig: RoomGameConfig? = null

    private var adventure: Adventure? = null

    /**
     * Holds the room-wide coin total, updated only by fetchCoinList calls without a user id.
     */
    private val coinData = MutableLiveData<CoinObj>()

    /**
     * Looks the user up in [users]; falls back to the current owner or a bare user with only the id.
     */
    private fun resolveUser(userId: Long, users: Map<Long, UserBase>): UserBase {
        users[userId]?.let {
            return it
        }
        // The current user is never batch-loaded in buildAdventure, so this branch supplies their
        // record instead.
        if (userId > 0 && UserManager.getInstance().userInfo.userId == userId) {
            return User.createOwner()
        }
        return UserBase().also {
            it.userId = userId
        }
    }

    /**
     * Builds the adventure from the response in three steps: index seats by user id, load missing
     * users in one call, then resolve each player and the starter through resolveUser.
     */
    private fun buildAdventure(
        context: StorageContext,
        game: ResGame,
        users: Map<Long, UserBase>?
    ): Adventure {
        val players = mutableListOf<AdventurePlayer>()
        // Maps a user id to the seat that user occupies; ids of 0 or below (empty seats) are
        // skipped.
        val seatOpen = mutableMapOf<Long, SeatInfo>()
        seats.forEach { seat ->
            val uId = seat.user?.userId ?: 0
            if (uId > 0) {
                seatOpen[uId] = seat
            }
        }
        val allUsers = mutableMapOf<Long, UserBase>()
        users?.let {
            allUsers.putAll(it)
        }
        // Collects ids not already in the map, above 0 and not the current user, so only unknown
        // users are requested.
        val uIds = mutableListOf<Long>()
        game.adventure.answer_user_ids.forEach { seat ->
            if (!allUsers.containsKey(seat.user_id) && seat.user_id > 0
                && UserManager.getInstance().userInfo.userId != seat.user_id
            ) {
                uIds.add(seat.user_id)
            }
        }
        if (game.adventure.begin_user_id.let {
                !allUsers.containsKey(it) && it > 0 && it != UserManager.getInstance().userInfo.userId
            }) {
            uIds.add(game.adventure.begin_user_id)
        }
        if (uIds.isNotEmpty()) {
            // If the lookup fails the error is only logged, and those players are built as bare
            // users carrying just their id.
            try {
                allUsers.putAll(
                    ProviderFactory.getInstance().relationProvider.getUserBasesByIds(
                        context,
                        uIds
                    )
                )
            } catch (e: Exception) {
                LogUtil.e("yaocheng", "[catch]", e)
            }
        }
        // Players keep the response order; the open flag is null when the answering user sits in
        // no seat.
        game.adventure.answer_user_ids.forEach { t ->
            val seat = seatOpen[t.user_id]
            players.add(
                AdventurePlayer(
                    t.seat_id,
                    seat?.isOpen,
                    resolveUser(t.user_id, allUsers)
                )
            )
        }
        return Adventure(
            game.adventure.name,
            game.adventure.name,
            players,
            game.adventure.question,
            game.adventure.expire_timestamp,
            game.adventure.gift,
            resolveUser(game.adventure.begin_user_id, allUsers)
        )
    }

    /**
     * get game config.
     */
    fun getGameConfig(): RoomGameConfig {
        if (gameConfig != null) {
            return gameConfig!!
        }
        // Not guarded against concurrent first calls.
        gameConfig = RestClient.builder()
            .addParam("room_id", roomId)
            .setUrl("/matche/voiceRoom/voiceRoomApi/GetVoiceGamesInfo")
            .buildSync(RoomGameConfig::class.java).request()
            .apply {
                // Draws a random question on the loaded config's adventure before it is cached and
                // returned.
                adventure.drawRandomQuestion()
            }
        return gameConfig!!
    }

    /**
     * The lock on this instance keeps this method and startAdventure from interleaving their
     * request and setAdventure steps.
     */
    @Synchronized
    fun fetchAdventure(storageContext: StorageContext): Adventure {
        return try {
            val res = RestClient.builder()
                .addParam("room_id", roomId)
                .setUrl("/matche/voiceRoom/voiceRoomApi/AdventureInfo")
                .buildSync(ResGame::class.java).request()
            val a = buildAdventure(storageContext, res, null)
            setAdventure(a)
            a
        } catch (e: RestException) {
            // On error code 8022 the stored adventure is cleared before the exception is rethrown;
            // other codes leave it unchanged.
            if (e.code == 8022) {
                setAdventure(null)
            }
            throw e
        }
    }

    /**
     * Loads what the room shows beside its seats once entered: the game config and the coin ranking.
     */
    fun loadDetails() {
        // Runs two requests in a row, so a failed config load also stops the coin refresh.
        getGameConfig()
        refreshCoinList()
    }

    fun refreshCoinList() {
        fetchCoinList(null)
    }

    fun fetchCoinList(userId: Long?): CoinList {
        // A seat-specific query keeps ranks below 10, and the room-wide query keeps ranks below 3;
        // for example, rank 3 is listed only when a user id is given.
        val limit = if (userId != null) 10 else 3
        val res = RestClient.builder()
            .addParam("room_id", roomId)
            .apply {
                if (userId != null) {
                    addParam("seat_user_id", userId)
                }
            }
            .setUrl("/matche/voiceRoom/voiceRoomApi/getRichUserList")
            .buildSync(ResCoinList::class.java).request()
        val list = mutableListOf<CoinListItem>()
        val currentUser = UserManager.getInstance().userInfo
        // The placeholder rank Int.MAX_VALUE means the current user was not found in the response.
        var selfItem = CoinListItem(User.createOwner(), 0, Int.MAX_VALUE)
        res.users.forEach { t ->
            t.user_info.afterJsonBind()
            if (t.rank < limit) {
                // The current user's row uses the owner object in place of the server's user info.
                if (t.user_info.userId == currentUser.userId) {
                    list.add(
                        CoinListItem(
                            User.createOwner(),
                            (t.cost * res.change_rate).toLong(),
                            t.rank
                        ).also { coinListItem ->
                            selfItem = coinListItem
                        })
                } else {
                    list.add(
                        CoinListItem(
                            t.user_info,
                            (t.cost * res.change_rate).toLong(),
                            t.rank
                        )
                    )
                }
            } else {
                // A current user ranked outside the limit is kept only as selfItem.
                if (t.user_info.userId == currentUser.userId) {
                    selfItem = CoinListItem(
                        User.createOwner(),
                        (t.cost * res.change_rate).toLong(),
                        t.rank
                    )
                }
            }
        }
        // Sorting by rank puts the rows in rank order whatever order the server sent them in.
        if (list.size > 1) {
            list.sortBy { it.rank }
        }

        if (userId == null) {
            // total 的
            val obj = CoinObj((res.total_cost * res.change_rate).toLong(), res.change_rate)
            // Posting only on change avoids notifying observers with an equal value; postValue may
            // be called from a background thread.
            if (obj != coinData.value) {
                coinData.postValue(obj)
            }
        }

        // the own entry is returned separately only when it is not already in the ranked list
        val self = if (selfItem.rank < limit) null else selfItem
        // With limit 3, if the current user is ranked 5, the list holds the top rows and self is
        // their rank-5 row. If the user was not found, self is the rank-MAX_VALUE placeholder with
        // 0 coins.
        return CoinList(list, self, res.total_cost_user_num)
    }

    fun setAdventure(adventure: Adventure?) {
        // 只是状态改变
        LogUtil.d("yaocheng", "game status $adventure")
        // Equality here is data-class equality, so an equal adventure keeps the stored instance.
        if (this.adventure != adventure) {
            this.adventure = adventure
        }
    }

    @Synchronized
    fun startAdventure(
        storageContext: StorageContext,
        config: RoomGameConfig.AdventureConfig,
        users: List<Pair<UserBase, Int>>
    ): Adventure {
        val seats = mutableListOf<ResAdventureSeat>()
        val userMaps = mutableMapOf<Long, UserBase>()
        users.forEach { t ->
            val seat = t.second
            val u = t.first.userId
            seats.add(ResAdventureSeat(u, seat))
            // The caller's users seed buildAdventure, so only users not in this map are fetched.
            userMaps[t.first.userId] = t.first
        }
        if (seats.size > 1) {
            // Example: pairs (A, seat 3) and (B, seat 1) are sent as B/1 then A/3.
            seats.sortBy { it.seat_id }
        }
        val res = RestClient.builder()
            .addParam("room_id", roomId)
            .addParam("gift_id", config.gift.id)
            .addParam("question_id", config.curQuestion.id)
            .addParam("answer_user_ids", seats)
            .setUrl("/matche/voiceRoom/voiceRoomApi/AdventureBegin")
            .buildSync(ResGame::class.java).request()
        val a = buildAdventure(storageContext, res, userMaps)
        setAdventure(a)
        return a
    }

    // currently does nothing
    fun setGameEnabled(enabled: Boolean) {
    }
}
