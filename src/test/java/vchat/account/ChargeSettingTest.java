/*
 * Two tests cover the video-price row of the charge settings screen, signed in as account 10001.
 * The first waits for the server's current price, picks the second row in the price dialog and
 * confirms. It then checks that the new price shows, is kept in UserManager and is read back by a
 * fresh screen. The second taps the row before any queued work has run and expects no dialog.
 */
package vchat.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import vchat.account.login.charge.ChargeSettingActivity;
import vchat.common.manager.UserManager;
import vchat.faceme.AppTestBase;

/** A host sets the price of a video minute: the list comes from the server, the choice goes back to it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChargeSettingTest extends AppTestBase {
    @Test
    public void choosingAVideoPriceSavesIt() {
        signIn(10001, 0);

        ChargeSettingActivity activity = Robolectric.buildActivity(ChargeSettingActivity.class).setup().get();
        TextView video = activity.findViewById(R.id.video_charge_text);
        // 60 is the seeded price for this account; waiting for it proves the server's settings
        // have loaded.
        assertNotNull("the current price shows", waitFor(() -> "60".contentEquals(video.getText()) ? video : null));

        activity.findViewById(R.id.video_charge).performClick();
        Dialog dialog = waitFor(ShadowDialog::getLatestDialog);
        RecyclerView prices = dialog.findViewById(R.id.recycler_view);
        // The dialog lists three prices; row 1 (the second) is the 120 choice checked below.
        waitFor(() -> prices.getChildCount() == 3 ? prices : null);
        prices.getChildAt(1).findViewById(R.id.charge_setting_root).performClick();
        dialog.findViewById(R.id.btn_ok).performClick();

        assertNotNull("the chosen price shows", waitFor(() -> "120".contentEquals(video.getText()) ? video : null));
        // Beyond the label, the local profile holds the chosen value.
        assertEquals(120, UserManager.getInstance().getUserInfo().videoChargeNum);
        // A new screen loads from the server, so seeing 120 there proves the choice was sent back.
        ChargeSettingActivity again = Robolectric.buildActivity(ChargeSettingActivity.class).setup().get();
        TextView saved = again.findViewById(R.id.video_charge_text);
        assertNotNull("the server keeps it", waitFor(() -> "120".contentEquals(saved.getText()) ? saved : null));
    }

    @Test
    public void tappingARowBeforeThePricesArriveOpensNothing() {
        signIn(10001, 0);

        // Not yet visible: the main looper has not run, so the price list has not arrived.
        ChargeSettingActivity activity = Robolectric.buildActivity(ChargeSettingActivity.class).create().start().resume().get();
        activity.findViewById(R.id.video_charge).performClick();

        // With no price list loaded, the tap shows nothing at all.
        assertNull("no price list yet, no dialog", ShadowDialog.getLatestDialog());
    }
}
