/*
 * Drives the gift panel against the test server from AppTestBase. Sign-in, IM setup and the config
 * service run first, because the test waits for giftTabConfig before opening the panel. Each check
 * opens a fresh GiftActivity through panelIntent and polls with waitFor, since the looper is
 * paused and server replies come later. A tap on the first grid tile starts a chat activity
 * carrying key_gift, and setting that chat up from the captured intent is what charges the gift.
 * The second test only recreates the panel and counts its GiftFragment instances.
 */
package vchat.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kevin.core.imageloader.FaceImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import vchat.common.entity.response.UserInfo;
import vchat.common.greendao.user.UserBase;
import vchat.common.helper.config.ConfigServiceHandler;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.UserManager;
import vchat.faceme.AppTestBase;
import vchat.faceme.service.ConfigInitService;
import vchat.faceme.message.R;
import vchat.faceme.message.view.activity.GiftActivity;
import vchat.faceme.message.view.fragment.GiftFragment;

/**
 * From a chat's gift panel (/message/gift) a rose (10 diamonds) is sent: the chat charges it on the
 * server and the panel then shows the lower balance. With too few diamonds the panel offers a
 * recharge instead, and the chat's charge is refused by the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class GiftSendTest extends AppTestBase {
    private static final long ME = 10004;
    private static final long HER = 10001;

    @Test
    public void giftDropsTheBalanceAndIsRefusedWhenTooLow() {
        Application app = RuntimeEnvironment.getApplication();
        UserInfo me = signIn(ME, 0);
        me.ryId = String.valueOf(ME);
        // The IM token is the user id and the session token joined by a colon, for example 10004:
        // followed by the token.
        me.ryToken = ME + ":" + me.token;
        UserManager.getInstance().saveUserInfo(me);
        // As after a login: the IM connects with the user's IM token.
        UserManager.getInstance().initImAndAnalytics(me);
        // The user starts at 100 diamonds, so a 10-diamond rose should leave 90.
        server.setDiamonds(ME, 100);
        // The launch starts the config service; its AppStart config names the panel's gift tabs.
        ConfigServiceHandler.startConfigService(app);
        // Robolectric does not run started services on its own. The config service's intent is
        // therefore popped here and the service is created and started by hand.
        Intent config = shadowOf(app).getNextStartedService();
        Robolectric.buildService(ConfigInitService.class, config).create().startCommand(0, 1);
        assertNotNull("config", waitFor(() -> ConfigManager.getInstance().getConfig().giftTabConfig));

        GiftActivity panel = openPanel();
        assertNotNull("balance shown", waitFor(() -> text(panel, R.id.cost_value, "100")));
        RecyclerView gifts = waitFor(() -> find(panel.getWindow().getDecorView(), RecyclerView.class));
        // The grid is found first and then polled again, because it can exist before any tile is
        // bound.
        assertNotNull("gift grid", waitFor(() -> gifts.getChildCount() > 0 ? gifts : null));
        String roseIcon = server.baseUrl() + "gift/1.png";
        // The gift goes out only once its picture is in the image cache.
        FaceImageView.downloadImage(app, roseIcon, null);
        // The download runs asynchronously, and the click below only sends once getCachedImagePath
        // returns a path.
        assertNotNull("rose picture cached", waitFor(() -> FaceImageView.getCachedImagePath(roseIcon)));
        gifts.getChildAt(0).performClick();
        Intent chat = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertNotNull("the chat sends it", chat);
        assertNotNull(chat.getParcelableExtra("key_gift"));
        // Setting up the chat from the captured intent runs the send and the charge. classOf turns
        // the intent's component name into the class buildActivity needs.
        Robolectric.buildActivity(classOf(chat), chat).setup();

        GiftActivity again = openPanel();
        // A fresh panel re-reads the balance: 100 − 10 = 90.
        assertNotNull("balance dropped", waitFor(() -> text(again, R.id.cost_value, "90")));

        // Too few diamonds: the panel offers a recharge and opens no chat.
        server.setDiamonds(ME, 5);
        GiftActivity poor = openPanel();
        assertNotNull(waitFor(() -> text(poor, R.id.cost_value, "5")));
        RecyclerView poorGifts = waitFor(() -> {
            RecyclerView r = find(poor.getWindow().getDecorView(), RecyclerView.class);
            return r != null && r.getChildCount() > 0 ? r : null;
        });
        // With 5 < 10 the click is expected to show a dialog and start no activity. The following
        // null check proves no chat was opened.
        poorGifts.getChildAt(0).performClick();
        assertNotNull("recharge offered", waitFor(() -> ShadowDialog.getLatestDialog()));
        assertNull(shadowOf(app).getNextStartedActivity());

        // The chat's own charge is refused by the server (6000): the recharge tips come up again.
        ShadowDialog.reset();
        // The earlier chat intent, still holding the rose, is replayed at 5 diamonds. The reset
        // above ensures the dialog found next is a new one.
        Robolectric.buildActivity(classOf(chat), chat).setup();
        assertNotNull("refused", waitFor(() -> ShadowDialog.getLatestDialog()));
        GiftActivity after = openPanel();
        // A refused charge must leave the balance at 5.
        assertNotNull("balance kept", waitFor(() -> text(after, R.id.cost_value, "5")));
    }

    @Test
    public void panelShowsOnceAfterRecreate() {
        signIn(ME, 0);
        ActivityController<GiftActivity> c = Robolectric.buildActivity(GiftActivity.class, panelIntent()).setup();
        // recreate() tears down the activity and builds a new one, with the fragment manager
        // restoring its fragments. The panel must not add a second GiftFragment on top of the
        // restored one.
        c.recreate();
        idle();
        // Only fragments of the new instance, c.get(), are counted.
        assertEquals("one gift panel", 1, c.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GiftFragment).count());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends android.app.Activity> classOf(Intent intent) {
        try {
            // An unknown class name surfaces as an AssertionError, so the test fails instead of
            // carrying a checked exception.
            return (Class<? extends android.app.Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static GiftActivity openPanel() {
        // Each call builds and sets up a new panel for the same recipient, so every balance read
        // comes from a fresh setup.
        return Robolectric.buildActivity(GiftActivity.class, panelIntent()).setup().get();
    }

    private static Intent panelIntent() {
        // The recipient travels as a UserBase under user_base, with both user id and IM id set to
        // 10001.
        UserBase her = new UserBase();
        her.setUserId(HER);
        her.setRyId(String.valueOf(HER));
        her.setNickname("小雨");
        return new Intent(RuntimeEnvironment.getApplication(), GiftActivity.class)
                .putExtra("user_base", her);
    }

    private static Boolean text(android.app.Activity activity, int id, String expected) {
        TextView view = activity.findViewById(id);
        // Returns true or null, never false, so that assertNotNull on waitFor's result checks the
        // match. A missing view or different text both give null.
        return view != null && expected.contentEquals(view.getText()) ? true : null;
    }
}
