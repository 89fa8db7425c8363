/*
 * Checks the server's bridge page from both sides: its source must call window.qchat.router, and
 * the object WebActivity registers as qchat must turn that call into a native page start.
 * WebActivity.start only queues an intent on the application, so each test takes that intent and
 * builds the activity from it. The tests call the PCWebInterface object directly with the JSON the
 * page would pass. Other tests check a callNative message that has no data, and check that
 * recreating the screen leaves a single web fragment.
 */
package vchat.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.common.entity.response.UserInfo;
import vchat.common.web.PCWebInterface;
import vchat.common.web.fragment.WebDelegateImpl;
import vchat.common.web.view.WebActivity;
import vchat.faceme.AppTestBase;

/**
 * An H5 page of the server (BASE/h5/bridge.html) opens in WebActivity; its button calls the
 * bridge (qchat.router with page user_profile), which opens the native profile editor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class H5BridgeTest extends AppTestBase {

    @Test
    public void bridgeCallOpensNativePage() throws Exception {
        String url = server.baseUrl() + "h5/bridge.html";
        String page;
        // Downloads the page as text to check that its button holds the bridge call.
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String call = "window.qchat.router(JSON.stringify({page: 'user_profile'}))";
        assertTrue("the page's button calls the bridge", page.contains(call));

        // The returned user's token is what must follow '#' in the loaded URL.
        UserInfo user = signIn(10001, 0);
        WebActivity.start(RuntimeEnvironment.getApplication(), url);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        idle();
        // The WebView sits somewhere in the activity's view tree, so it is found by walking the
        // tree from the decor view.
        WebView webView = findWebView(activity.getWindow().getDecorView());
        assertNotNull("the page is shown in a web view", webView);
        // The app marks itself and hands the page the user's token after '#'.
        assertEquals(url + "?app=mituliao#" + user.token, shadowOf(webView).getLastLoadedUrl());

        // What the button's onclick does: the bridge object the page sees as window.qchat.
        PCWebInterface bridge = (PCWebInterface) shadowOf(webView).getJavascriptInterface("qchat");
        // This is the same JSON the page builds with JSON.stringify, handed straight to the
        // bridge.
        bridge.router("{\"page\":\"user_profile\"}");
        idle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a native page started", next);
        // ARouter resolves the route /self/info/edit to its destination class, so the check
        // follows the route table rather than a fixed class name.
        Postcard edit = ARouter.getInstance().build("/self/info/edit");
        LogisticsCenter.completion(edit);
        assertEquals(edit.getDestination().getName(), next.getComponent().getClassName());
    }

    @Test
    public void callNativeWithoutDataLeavesThePageRunning() throws Exception {
        signIn(10001, 0);
        WebActivity.start(RuntimeEnvironment.getApplication(), server.baseUrl() + "h5/bridge.html");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        idle();
        WebView webView = findWebView(activity.getWindow().getDecorView());
        PCWebInterface bridge = (PCWebInterface) shadowOf(webView).getJavascriptInterface("qchat");

        // The page reports its page (action 0) without a data object.
        bridge.callNative("{\"action\":0}");
        idle();
        // The page must still be running after a message that lacks data.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pageShowsOnceAfterRecreate() {
        signIn(10001, 0);
        WebActivity.start(RuntimeEnvironment.getApplication(), server.baseUrl() + "h5/bridge.html");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<WebActivity> c = Robolectric.buildActivity(WebActivity.class, intent).setup();
        // Recreating tears the activity down and rebuilds it. If the screen added its web fragment
        // again, the restored fragment and the new one would both be counted below.
        c.recreate();
        idle();
        assertEquals("one web page", 1, c.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WebDelegateImpl).count());
    }

    /**
     * Searches depth-first from the given view and returns the first WebView met in child order,
     * or null when the tree has none.
     */
    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
