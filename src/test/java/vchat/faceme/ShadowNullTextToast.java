package vchat.faceme;

import android.content.Context;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Host setup for Robolectric: on a device Toast.makeText takes a null text (the code makes the toast
 * first and sets its text after); Robolectric's ShadowToast calls toString() on it. Same as
 * ShadowToast otherwise.
 */
@Implements(Toast.class)
public class ShadowNullTextToast extends ShadowToast {
    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        return ShadowToast.makeText(context, text == null ? "" : text, duration);
    }
}
