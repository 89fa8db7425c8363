/*
 * Formats a price with at most two decimals and drops the fraction for whole values. It is also a
 * (Double) -> String function, so it can be called directly.
 */
package vchat.video.v2

/**
 * 价格转字符串，最多保留两位小数，整数时不显示小数部分
 */
internal object PriceFormatter: (Double) -> String {
    fun format(price: Double): String {
        // Rounds to cents first: 4.999 becomes 500 and prints "5", while 4.5 becomes 450 and
        // prints "4.5".
        val value = Math.round(price * 100).toInt()
        if (value % 100 == 0) {
            return (value / 100).toString()
        }
        return (value / 100f).toString()
    }

    override fun invoke(price: Double): String {
        return format(price)
    }
}
