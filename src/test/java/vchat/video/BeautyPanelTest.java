/*
 * Checks that a makeup and filter saved through BeautyEffectManager come back when the beauty
 * preview's makeup tab is opened. The test waits for the camera's preprocessor, lets queued work
 * settle, saves the selection, and then swaps in a recording preprocessor through
 * CameraManager.init before the preview activity is built. Every string parameter the panel then
 * hands to the camera is captured, so the saved makeup id can be looked for among them.
 */
package vchat.video;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import io.agora.capture.video.camera.CameraManager;
import io.agora.framework.modules.processors.IPreprocessor;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.account.login.view.MineBeautyPreviewActivity;
import vchat.common.beauty.BeautyEffectManager;
import vchat.common.beauty.BeautyPanelView;
import vchat.faceme.AppTestBase;

/** The beauty preview's panel (Mine, beauty settings) shows the makeup and filter saved before. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class BeautyPanelTest extends AppTestBase {

    /** A makeup (201) and a filter (303) saved earlier: the makeup tab shows that makeup again. */
    @Test
    public void theSavedMakeupIsShownAgain() {
        signIn(10004, 1);
        // Waiting for an existing preprocessor puts the replacement further down after sign-in's
        // own camera setup.
        assertNotNull("the camera is set up", waitFor(() -> CameraManager.getInstance().getPreprocessor()));
        for (int i = 0; i < 10; i++) {
            idle();
        }
        // The saved filter id is read back before going on, so the preview is built only once the
        // save has taken effect.
        BeautyEffectManager.getInstance().saveSelection(201, 303);
        assertNotNull("the choice is saved", waitFor(() -> BeautyEffectManager.getInstance().getSelectedFilterType() == 303 ? true : null));

        // what the camera's beauty processor is given as makeup
        List<String> makeups = new CopyOnWriteArrayList<>();
        // The proxy keeps the second argument of each setStringParam call and returns null for
        // every method; a CopyOnWriteArrayList lets the assertion message iterate the list while
        // the proxy may still be adding to it.
        CameraManager.getInstance().init(RuntimeEnvironment.getApplication(), (IPreprocessor) Proxy.newProxyInstance(
                IPreprocessor.class.getClassLoader(), new Class<?>[]{IPreprocessor.class}, (proxy, method, args) -> {
                    if (method.getName().equals("setStringParam")) {
                        makeups.add((String) args[1]);
                    }
                    return null;
                }));
        // The camera permission is granted before the activity is built, so the preview starts
        // with it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MineBeautyPreviewActivity preview = Robolectric.buildActivity(MineBeautyPreviewActivity.class).setup().get();
        BeautyPanelView panel = preview.findViewById(vchat.common.R.id.beauty_panel_view);
        panel.findViewById(vchat.common.R.id.tab_makeup_text).performClick();
        idle();
        // Id 201 is the makeup saved above, so it must be among the captured strings once the
        // makeup tab is clicked and the looper has idled.
        assertTrue("the saved makeup is shown: " + makeups, makeups.contains("201"));
    }
}
