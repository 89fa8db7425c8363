/*
 * A lazily created singleton that loads one bundled font from the application's assets and hands
 * out CusTypefaceSpan objects wrapping it.
 */
package vchat.account.login.view.widget.font;

import android.content.Context;
import android.graphics.Typeface;

import com.norvarel.framework.core.common.App;

public class FontsUtil {

    public static FontsUtil instance;
    private static Typeface typeface;

    public FontsUtil(Context context) {
        // Loads through App.getCurrentApplication(), so the font comes from the application's
        // assets.
        typeface = Typeface.createFromAsset(App.getCurrentApplication().getAssets(), "fonts/qtt_num_typeface.ttf");
        typeface = Typeface.createFromAsset(App.getCurrentApplication().getAssets(), "fonts/qtt_num_typeface.ttf");
    }

    public static FontsUtil getInstance(Context context) {
        if (instance == null) {
            instance = new FontsUtil(context);
        }
        return instance;
    }

    public CusTypefaceSpan getTypefaceSpan() {
        // Returns a new span on each call, and all of them share the one static typeface.
        return new CusTypefaceSpan(typeface);
    }

}
