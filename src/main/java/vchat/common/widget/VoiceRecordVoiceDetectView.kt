/*
 * Draws a level meter of eight bars. setVoiceLevel first dims every bar to translucent white, then
 * paints the first bars opaque white, as many as the level, starting from detect_bar_0. Each call
 * therefore redraws the whole meter, and no state is kept between calls. Levels run from 0 to 8,
 * matching what VoiceRecordProgressView produces, and the layout must contain views detect_bar_0
 * through detect_bar_7.
 */
package vchat.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import vchat.common.R

class VoiceRecordVoiceDetectView constructor(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_vioce_record_voice_detect, this)
    }

    /**
     * Every call looks up the bars again through findViewById instead of caching them, and parses
     * both colours again.
     */
    fun setVoiceLevel(level: Int) {
        // Opaque white marks lit bars; the other colour, with partial alpha, marks unlit ones.
        val whiteColor = Color.parseColor("#FFFFFFFF")
        val lightAlph50WhiteColor = Color.parseColor("#9AFFFFFF")
        // Resetting all eight bars first is what lets a lower level turn off bars that an earlier,
        // higher level lit; without it the meter could only grow.
        findViewById<View>(R.id.detect_bar_0).setBackgroundColor(lightAlph50WhiteColor)
        findViewById<View>(R.id.detect_bar_1).setBackgroundColor(lightAlph50WhiteColor)
        findViewById<View>(R.id.detect_bar_2).setBackgroundColor(lightAlph50WhiteColor)
        findViewById<View>(R.id.detect_bar_3).setBackgroundColor(lightAlph50WhiteColor)
        findViewById<View>(R.id.detect_bar_4).setBackgroundColor(lightAlph50WhiteColor)
        findViewById<View>(R.id.detect_bar_5).setBackgroundColor(lightAlph50WhiteColor)
        findViewById<View>(R.id.detect_bar_6).setBackgroundColor(lightAlph50WhiteColor)
        findViewById<View>(R.id.detect_bar_7).setBackgroundColor(lightAlph50WhiteColor)

        // Level n lights bars 0 to n-1; for example, level 3 whitens bars 0, 1 and 2 and leaves 3
        // to 7 dimmed. A level outside 0 to 8 matches no branch and leaves all bars dimmed, as
        // level 0 does.
        when (level) {
            // Nothing to light: the reset above has already dimmed every bar.
            0 -> {

            }
            // Lowest non-zero level: only detect_bar_0 is lit.
            1 -> {
                findViewById<View>(R.id.detect_bar_0).setBackgroundColor(whiteColor)
            }
            2 -> {
                findViewById<View>(R.id.detect_bar_0).setBackgroundColor(whiteColor)
                findViewById<View>(R.id.detect_bar_1).setBackgroundColor(whiteColor)
            }
            3 -> {
                findViewById<View>(R.id.detect_bar_0).setBackgroundColor(whiteColor)
                findViewById<View>(R.id.detect_bar_1).setBackgroundColor(whiteColor)
                findViewById<View>(R.id.detect_bar_2).setBackgroundColor(whiteColor)
            }
            4 -> {
                findViewById<View>(R.id.detect_bar_0).setBackgroundColor(whiteColor)
                findViewById<View>(R.id.detect_bar_1).setBackgroundColor(whiteColor)
                findViewById<View>(R.id.detect_bar_2).setBackgroundColor(whiteColor)
                findViewById<View>(R.id.detect_bar_3).setBackgroundColor(whiteColor)
            }
            5 -> {
                findViewById<View>(R.id.detect_bar_0).setBackgroundColor(whiteColor)
                findViewById<View>(R.id.detect_bar_1).setBackgroundColor(whiteColor)
                findViewById<View>(R.id.detect_bar_2).setBackgroundColor(whiteColor)
                findViewById<View>(R.id.detect_bar_3).setBackgroundColor(whiteColor)
                findViewById<View>(R.id.detect_bar_4).setBackgroundColor(whiteColor)
            }
            6 -> {
                findViewById<View>(R.id.detect_bar_0).setBackgroundColor(whiteColor)
                findViewById<View>(R.id.detect_bar_1).setBackgroundColor(whiteColor)
                findViewById<View>(R.id.detect_bar_2).setBackgroundColor(whiteColor)
                findViewById<View>(R.id.detect_bar_3).setBackgroundColor(whiteColor)
                findViewById<View>(R.id.detect_bar_4).setBackgroundColor(whiteColor)
                findViewById<View>(R.id.detect_bar_5).setBackgroundColor(whiteColor)
            }
            // Seven bars are lit, and only detect_bar_7 stays dimmed.
            7 -> {
                findViewById<View>(R.id.detect_bar_0).setBackgroundColor(whiteColor)
                findViewById<View>(R.id.detect_bar_1).setBackgroundColor(whiteColor)
                findViewById<View>(R.id.detect_bar_2).setBackgroundColor(whiteColor)
                findViewById<View>(R.id.detect_bar_3).setBackgroundColor(whiteColor)
                findViewById<View>(R.id.detect_bar_4).setBackgroundColor(whiteColor)
                findViewById<View>(R.id.detect_bar_5).setBackgroundColor(whiteColor)
                findViewById<View>(R.id.detect_bar_6).setBackgroundColor(whiteColor)
            }
            // Top level: all eight bars are opaque white, the only case that reaches detect_bar_7.
            8 -> {
                findViewById<View>(R.id.detect_bar_0).setBackgroundColor(whiteColor)
                findViewById<View>(R.id.detect_bar_1).setBackgroundColor(whiteColor)
                findViewById<View>(R.id.detect_bar_2).setBackgroundColor(whiteColor)
                findViewById<View>(R.id.detect_bar_3).setBackgroundColor(whiteColor)
                findViewById<View>(R.id.detect_bar_4).setBackgroundColor(whiteColor)
                findViewById<View>(R.id.detect_bar_5).setBackgroundColor(whiteColor)
                findViewById<View>(R.id.detect_bar_6).setBackgroundColor(whiteColor)
                findViewById<View>(R.id.detect_bar_7).setBackgroundColor(whiteColor)
            }
        }
    }
}
