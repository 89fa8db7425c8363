package vchat.faceme;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host setup for Robolectric: a device gives every app a native library directory, Robolectric gives
 * none (ApplicationInfo.nativeLibraryDir is null), so SoLoader.init, which Fresco.initialize calls,
 * runs in SoLoader's own test mode instead of scanning that directory.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {
    @Implementation
    protected static void init(Context context, int flags) {
        SoLoader.setInTestMode();
    }
}
