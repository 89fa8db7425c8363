/*
 * Immutable data class bundling an adventure's name, icon, answering players, configured question,
 * expiry timestamp, gift and creating user.
 */
package vchat.common.voice

import vchat.common.entity.GiftBean
import vchat.common.greendao.user.UserBase

data class Adventure(
        val name: String,
        val icon: String,
        val answers: List<AdventurePlayer>,
        val question: RoomGameConfig.AdventureConfig.Question,
        val expire_timestamp: Long,
        val gift: GiftBean,
        val creator: UserBase
)
