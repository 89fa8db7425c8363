/*
 * Turns a past timestamp in milliseconds into a short relative-time label, or into a full
 * year-month-day date once it is more than ten days old.
 */
package vchat.square.utils

import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * ClassName SquareDateUtils
 * 广场日期格式工具类
 */
class SquareDateUtils {

    companion object {
        /**
         * This is a shared formatter using the default locale; getRelativeTime hands it to
         * TimeUtils only for timestamps older than ten days.
         */
        private val dateFormat = SimpleDateFormat("yyyy年M月d日", Locale.getDefault())
        fun getDateFormat(): SimpleDateFormat = dateFormat

        fun getRelativeTime(dateMillis: Long): String {
            var result = "";
            try {
                val time = Date().time - dateMillis

                // The thresholds are in milliseconds: ten days, three, two and one day, one hour
                // and one minute. Each test is strict, so exactly one day old still falls to the
                // hour branch, and anything from three to ten days shows the three-day label.
                if (time > 864000000) {
                    result = TimeUtils.millis2String(dateMillis, getDateFormat())
                } else if (time > 259200000) {
                    result = "3天前"
                } else if (time > 172800000) {
                    result = "2天前"
                } else if (time > 86400000) {
                    result = "1天前"
                } else if (time > 3600000) {
                    // Integer division truncates, so 90 minutes (5,400,000 ms) gives 1 hour.
                    result = "" + (time / 3600000) + "小时前"
                } else if (time > 60000) {
                    result = "" + (time / 60000) + "分钟前"
                } else {
                    // A future dateMillis gives a negative difference and also lands here.
                    result = "刚刚"
                }
            } catch (e: Exception) {
                result = "";
            }

            return result;
        }
    }
}
