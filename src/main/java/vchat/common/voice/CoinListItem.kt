/*
 * Pairs a User with a Long count and an Int rank.
 */
package vchat.common.voice

import vchat.common.greendao.user.User

data class CoinListItem(
        val base: User,
        val count: Long,
        val rank: Int
)
