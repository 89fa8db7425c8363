/*
 * Fills a user summary with an age/sex badge and a constellation icon. bindUser first decides
 * whether the badge is visible from the age and sex, then styles the badge by the sex value. It
 * shows the constellation icon only when a birthday is known and the caller passes hasMargin. A
 * null user changes nothing, so every child stays as the previous bind left it.
 */
package vchat.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import java.util.Calendar
import java.util.Date

import vchat.common.R
import vchat.common.greendao.user.User
import vchat.common.helper.ConstellationHelper

class UserDetailView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var viewCache: HashMap<Int, View?>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.user_detail_view, this, true)
    }

    fun bindUser(user: User?, hasMargin: Boolean) {
        if (user != null) {

            val age = user.age
            val sex = user.sex
            // The badge is hidden only when there is nothing to show: no age, and sex neither 1
            // nor 2. Example: age 25 with sex 0 still shows the badge, with the neutral background
            // and no icon.
            if (age == null && sex != 1 && sex != 2) {
                (findCachedView(R.id.age_sex) as LinearLayout).visibility = View.GONE
            } else {
                (findCachedView(R.id.age_sex) as LinearLayout).visibility = View.VISIBLE
                // Sex 1 and 2 choose the icon, badge background and age text colour; any other
                // value hides the icon.
                when (sex) {
                    1 -> {
                        (findCachedView(R.id.sex_view) as ImageView).visibility = View.VISIBLE
                        (findCachedView(R.id.sex_view) as ImageView).setImageResource(R.drawable.common_icon_male)
                        (findCachedView(R.id.age_sex) as LinearLayout).setBackgroundResource(R.drawable.common_shape_bg_male)
                        (findCachedView(R.id.age_view) as TextView).setTextColor(ContextCompat.getColor(context, R.color.color_546dff))
                    }
                    2 -> {
                        (findCachedView(R.id.sex_view) as ImageView).visibility = View.VISIBLE
                        (findCachedView(R.id.sex_view) as ImageView).setImageResource(R.drawable.common_icon_female)
                        (findCachedView(R.id.age_sex) as LinearLayout).setBackgroundResource(R.drawable.common_shape_bg_female)
                        (findCachedView(R.id.age_view) as TextView).setTextColor(ContextCompat.getColor(context, R.color.color_ff3232))
                    }
                    else -> {
                        (findCachedView(R.id.sex_view) as ImageView).visibility = View.GONE
                        (findCachedView(R.id.age_sex) as LinearLayout).setBackgroundResource(R.drawable.user_detal_sex_bg)
                    }
                }

                // The age text is toggled separately from the icon, so sex 2 with a null age shows
                // only the icon.
                if (age != null) {
                    (findCachedView(R.id.age_view) as TextView).text = age.toString()
                    (findCachedView(R.id.age_view) as TextView).visibility = View.VISIBLE
                } else {
                    (findCachedView(R.id.age_view) as TextView).visibility = View.GONE
                }
            }

            val birthDayTime = user.birthdayTime
            // birthdayTime is read as epoch milliseconds, and zero or a negative value means no
            // birthday. hasMargin must also be true for the icon to appear.
            if (birthDayTime > 0 && hasMargin) {
                // Any exception while working out the icon hides it instead of leaving the call.
                try {
                    val calendar: Calendar = Calendar.getInstance()
                    calendar.time = Date(birthDayTime)
                    val resId = ConstellationHelper.getConstellationIcon(calendar)
                    (findCachedView(R.id.constellation_view) as ImageView).visibility = View.VISIBLE
                    (findCachedView(R.id.constellation_view) as ImageView).setImageResource(resId)
                } catch (e: Exception) {
                    (findCachedView(R.id.constellation_view) as ImageView).visibility = View.GONE
                }
            } else {
                (findCachedView(R.id.constellation_view) as ImageView).visibility = View.GONE
            }
        }
    }

    // Caches child views looked up by id
    fun findCachedView(id: Int): View? {
        // Creates the map on first use; a lookup that returned null is searched again on the next
        // call.
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        if (view == null) {
            view = findViewById(id)
            cache[id] = view
        }
        return view
    }

}
