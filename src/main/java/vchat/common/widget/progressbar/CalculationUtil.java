package vchat.common.widget.progressbar;

import android.content.Context;
import android.util.TypedValue;

/**
 * Unit conversion of the progress views.
 */
public class CalculationUtil {

    /** dp to pixels at the context's display density. */
    public static float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
