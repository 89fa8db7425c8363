/*
 * Shows a volume level as one of 23 drawable frames chosen from a numeric voice value; both
 * constructors fill the frame table, which setVoice indexes.
 */
package vchat.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import vchat.common.R;

public class VoiceImageView extends AppCompatImageView {

    private int[] voiceIconIds;

    public VoiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initIcons(context);
    }

    private void initIcons(Context context) {
        voiceIconIds = new int[]{R.drawable.common_ic_1, R.drawable.common_ic_2, R.drawable.common_ic_3, R.drawable.common_ic_4,
                R.drawable.common_ic_5,
                R.drawable.common_ic_6,
                R.drawable.common_ic_7,
                R.drawable.common_ic_8,
                R.drawable.common_ic_9,
                R.drawable.common_ic_10,
                R.drawable.common_ic_11,
                R.drawable.common_ic_12,
                R.drawable.common_ic_13,
                R.drawable.common_ic_14,
                R.drawable.common_ic_15,
                R.drawable.common_ic_16,
                R.drawable.common_ic_17,
                R.drawable.common_ic_18,
                R.drawable.common_ic_19,
                R.drawable.common_ic_20,
                R.drawable.common_ic_21,
                R.drawable.common_ic_22,
                R.drawable.common_ic_23};
    }

    /**
     * Values under 20 give the first frame and values over 80 the last. In between, the step is 60
     * / 23 = 2 by integer division, so 50 gives (50 - 20) / 2 = 15 and frame 15; values of 66 and
     * above compute an index of 23 or more and are clamped to the last frame, 22.
     */
    public void setVoice(double voice) {
        if (voice < 20.0) {
            setImageResource(voiceIconIds[0]);
        } else if (voice > 80) {
            setImageResource(voiceIconIds[voiceIconIds.length - 1]);
        } else {
            int voiceInterval = 60 / voiceIconIds.length;
            int index = (int) ((voice - 20.0) / voiceInterval);
            index = Math.min(index, voiceIconIds.length - 1);
            setImageResource(voiceIconIds[index]);
        }
        postInvalidate();
    }

    public VoiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initIcons(context);
    }
}
