/*
 * Opens CommonEditDialog with no length limit set and checks that text typed into its field is
 * still there after the looper is drained.
 */
package vchat.common;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.common.widget.dialog.CommonEditDialog;
import vchat.faceme.AppTestBase;

/**
 * The edit dialog, opened over a screen with no length limit set, keeps what the user types.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class CommonEditDialogTest extends AppTestBase {

    @Test
    public void typedTextStays() {
        // show() is given no host, so a resumed FragmentActivity is built first for the dialog to
        // appear over.
        Robolectric.buildActivity(FragmentActivity.class).setup();
        CommonEditDialog dialog = new CommonEditDialog() { };
        dialog.show();
        idle();
        EditText field = dialog.findViewById(R.id.et);
        field.setText("Jay");
        // Runs any text-change handling the dialog queued before the field is read back.
        idle();
        assertEquals("the typed text", "Jay", field.getText().toString());
    }
}
