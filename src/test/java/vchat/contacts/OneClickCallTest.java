/*
 * Tests the one-click flow against the local server, with the test standing in for the IM pushes.
 * deliver builds the JSON payload of an ImMasterMatchBean and hands it to
 * RongIMClient.deliverIncoming as a private message from the given user. The offer itself lives on
 * the server and is read back with server.lastMatch(HOST); its user id and match_key feed the
 * delivered messages. The page field keeps the activity controller, so the @After step can tear
 * the activity down and reset CallManager, a singleton shared between tests.
 */
package vchat.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.common.call.CallManager;
import vchat.common.greendao.im.ImMasterMatchBean;
import vchat.common.manager.MasterMatchManager;
import vchat.common.widget.dialog.match.MasterMatchDialog;
import vchat.contacts.match.master.MasterMatchActivity;
import vchat.faceme.AppTestBase;
import vchat.video.v2.FaceVideo2Activity;

/**
 * J13, the host's one-click call: the server offers the host 10001 to the online paying user 10004,
 * who accepts the offer from its dialog; the host, told of the acceptance on her one-click page,
 * calls him. The test delivers the IM messages the server sends each side. A host who cancels ends
 * her offer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class OneClickCallTest extends AppTestBase {
    private static final long HOST = 10001;
    private static final long PAYER = 10004;

    /**
     * Set only by openPage; it stays null in the first test, so endCall checks it.
     */
    private ActivityController<MasterMatchActivity> page;

    @After
    public void endCall() {
        // Runs the activity through pause, stop and destroy in lifecycle order before the next
        // test.
        if (page != null) page.pause().stop().destroy();
        // CallManager is a singleton, so a call started in one test would otherwise still be
        // current in the next.
        CallManager.getInstance().reset();
    }

    /** The host's one-click page, opened as the home's entrance opens it. */
    private MasterMatchActivity openPage() {
        page = Robolectric.buildActivity(MasterMatchActivity.class).setup();
        return page.get();
    }

    @Test
    public void aPayingUserAcceptsTheHostsOffer() throws Exception {
        // The payer gets diamonds before matching; the assertion below expects the server to offer
        // the host to him.
        server.setDiamonds(PAYER, 200);
        signInWithIm(HOST, 2);
        // startMatching runs on its own thread and is joined, so its request has finished and the
        // server holds the offer before lastMatch reads it.
        Thread start = new Thread(() -> MasterMatchManager.Companion.getInstanceLazy().startMatching(1));
        start.start(); // the host's one-click page asks the server for an offer
        start.join();
        JsonObject offer = server.lastMatch(HOST);
        assertEquals(PAYER, offer.getAsJsonObject("user").get("user_id").getAsLong());

        // The same process now plays the payer's side: the signed-in user switches to him, with
        // sex 1.
        signIn(PAYER, 1);
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Type 1 is the offer, sent as from the host with the server's match key.
        deliver(1, HOST, offer.get("match_key").getAsString());
        MasterMatchDialog dialog = waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof MasterMatchDialog && f.getView() != null) return (MasterMatchDialog) f;
            }
            return null;
        });
        assertNotNull("the offer is shown to him", dialog);
        assertNotNull("with the host's name", find(dialog.requireView(), "小雨"));
        dialog.requireView().findViewById(R.id.accept_btn).performClick();
        // Polls the server's record until accepted_by appears. The value is returned as a Long so
        // it compares equal to Long.valueOf(PAYER).
        assertEquals("the server holds his acceptance", Long.valueOf(PAYER), waitFor(() -> {
            JsonObject o = server.lastMatch(HOST);
            return o != null && o.has("accepted_by") ? o.get("accepted_by").getAsLong() : null;
        }));
        // isAdded turns false once the dialog is dismissed after the acceptance.
        assertNotNull("the offer closes", waitFor(() -> dialog.isAdded() ? null : true));
    }

    @Test
    public void theHostCallsTheUserWhoAccepted() {
        signInWithIm(HOST, 2);
        openPage();
        // Opening the page makes the app ask for a match, so the test polls until the server has
        // recorded one.
        JsonObject offer = waitFor(() -> server.lastMatch(HOST));
        assertNotNull("the server offers the host", offer);

        // Type 2 tells the host the offered user accepted. Its sender and key come from the
        // server's offer, so the call must go to that user.
        deliver(2, offer.getAsJsonObject("user").get("user_id").getAsLong(), offer.get("match_key").getAsString());
        Intent call = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("a call started", call);
        assertEquals(FaceVideo2Activity.class.getName(), call.getComponent().getClassName());
        assertEquals(PAYER, CallManager.getInstance().getCallOperator().getContact().getUserId());
    }

    @Test
    public void aHostWhoCancelsEndsHerOffer() {
        // Plain signIn without IM: the cancel path only talks to the server.
        signIn(HOST, 2);
        MasterMatchActivity page = openPage();
        assertNotNull("the server offers the host", waitFor(() -> server.lastMatch(HOST)));

        page.findViewById(R.id.cancel_image).performClick();
        assertNotNull("the page closes", waitFor(() -> page.isFinishing() ? true : null));
        // Checked once, after the page is seen finishing.
        assertNull("her offer ended", server.lastMatch(HOST));
    }

    /** The server's one-click message (1 offer, 2 accepted, 3 refused) about this user. */
    private static void deliver(int type, long userId, String key) {
        // For example, deliver(2, 10004, "k") builds
        // {"msg_type":2,"user_id":10004,"match_key":"k"}.
        String json = "{\"msg_type\":" + type + ",\"user_id\":" + userId + ",\"match_key\":\"" + key + "\"}";
        // The message's target id is the user id as a string, in a PRIVATE conversation.
        RongIMClient.deliverIncoming(Message.obtain(String.valueOf(userId),
                Conversation.ConversationType.PRIVATE, new ImMasterMatchBean(json.getBytes(StandardCharsets.UTF_8))));
    }
}
