package vchat.common.constant

class PublicContent {


    companion object {


        private const val ZERO = 0
        /**
         * A getter, so callers make a call instead of inlining the constant.
         */
        val zero: Int
            get() = ZERO
        private const val ONE = 1
        val one: Int
            get() = ONE
        private const val TWO = 2
        val two: Int
            get() = TWO

        /** The names Kotlin callers use; Java reaches the same values through Companion.getZero() etc. */
        @JvmName("zeroValue")
        fun getZero(): Int = zero

        @JvmName("oneValue")
        fun getOne(): Int = one

        @JvmName("twoValue")
        fun getTwo(): Int = two

        /** The role whose video is the say-hi media (two), the one a say_hi_type of 2 applies to. */
        fun getHostRole(): Int = two


    }


}
