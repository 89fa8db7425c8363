/*
 * Holds ranked entries, an optional separate entry named my, and a users count.
 */
package vchat.common.voice

data class CoinList(
        val list: List<CoinListItem>,
        val my: CoinListItem?,
        val users: Int)
