/*
 * Drives the profile editor end to end against the test server, along two paths: a nickname change
 * and an avatar change. Each test signs in, builds the activity and then polls with waitFor until
 * the server's profile is in UserManager, because the main looper is paused and replies land
 * asynchronously. The nickname path goes from the dialog to the toolbar save to the saved profile.
 * The avatar path goes from the pick dialog to the album result, the cropper result, the upload
 * and then the toolbar save. It ends by downloading the saved URL from the server, which shows the
 * file itself was stored.
 */
package vchat.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import vchat.account.login.editinfo.SelfInfoEditActivity;
import vchat.common.photoprocess.crop.view.CropImageActivity;
import vchat.common.manager.UserManager;
import vchat.faceme.AppTestBase;

/**
 * Edit own profile: a new nickname typed in the nickname dialog is saved to the server by the
 * toolbar's save, and the saved profile the server sends back carries it; a new avatar picked from
 * the album is cropped, uploaded to the server's file store and saved as the avatar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class SelfInfoEditTest extends AppTestBase {
    @Test
    public void newNicknameIsSaved() {
        signIn(10004, 0);

        SelfInfoEditActivity activity = Robolectric.buildActivity(SelfInfoEditActivity.class).setup().get();
        // The lambda yields null until the condition holds, so waitFor keeps polling and a null
        // result means it never held. Waiting here makes the edit start from the server's profile.
        assertNotNull("the profile loaded", waitFor(() -> "阿杰".equals(UserManager.getInstance().getUserInfo().nickname) ? true : null));

        activity.findViewById(R.id.self_info_nickname_item).performClick();
        // ShadowDialog.getLatestDialog returns the most recently shown dialog, which is the
        // nickname dialog the click opened.
        Dialog dialog = waitFor(ShadowDialog::getLatestDialog);
        assertNotNull("the nickname dialog opened", dialog);
        ((EditText) dialog.findViewById(R.id.nickname_dialog_edit_view)).setText("新名字");
        dialog.findViewById(R.id.nickname_dialog_save_view).performClick();
        // With the looper paused, the dialog's save handling runs only once the queue is drained
        // here, before the toolbar save reads the new name.
        idle();

        // The new nickname reaches UserManager only from the server's reply, which the poll below
        // waits for.
        activity.findViewById(R.id.right_text).performClick();
        assertNotNull("saved", waitFor(() -> "新名字".equals(UserManager.getInstance().getUserInfo().nickname) ? true : null));
        // The saved profile still belongs to the signed-in user 10004.
        assertEquals(10004, UserManager.getInstance().getUserInfo().userId);
    }

    @Test
    public void pickedAvatarIsCroppedUploadedAndSaved() throws Exception {
        signIn(10004, 0);
        // the user allowed the album before
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        SelfInfoEditActivity activity = Robolectric.buildActivity(SelfInfoEditActivity.class).setup().get();
        assertNotNull("the profile loaded", waitFor(() -> "阿杰".equals(UserManager.getInstance().getUserInfo().nickname) ? true : null));
        // Kept so the later poll can tell the new avatar from the one loaded at start.
        String oldAvatar = UserManager.getInstance().getUserInfo().avatar;

        // The avatar row gets its click listener some time after setup, and a click before that
        // would do nothing.
        assertNotNull(waitFor(() -> activity.findViewById(R.id.self_info_avatar_item).hasOnClickListeners() ? true : null));
        activity.findViewById(R.id.self_info_avatar_item).performClick();
        Dialog pick = waitFor(ShadowDialog::getLatestDialog);
        pick.findViewById(R.id.tv_album).performClick();
        // The pick dialog's album entry starts an activity for result, and its intent is needed to
        // hand a result back.
        ShadowActivity.IntentForResult album = waitFor(() -> shadowOf(activity).getNextStartedActivityForResult());
        assertNotNull("the album opened", album);

        File picture = new File(activity.getCacheDir(), "picked.png");
        // A solid red 600 by 300 picture is written as PNG into the cache directory, so the path
        // handed back names a real, readable file.
        Bitmap bitmap = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The album's result carries the chosen file's path in the PATH extra.
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putExtra("PATH", picture.getPath()));

        // After the album result, the editor starts the cropper for result; that intent is checked
        // and then fed to the cropper.
        Intent crop = waitFor(() -> shadowOf(activity).getNextStartedActivityForResult()).intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // Only create() is run, and the cropper has already set RESULT_OK and its result intent by
        // then, as the next line checks.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());

        // right_text is polled until it shows, which the test takes as the upload having finished.
        assertNotNull("uploaded, save offered", waitFor(() -> activity.findViewById(R.id.right_text).isShown() ? true : null));
        activity.findViewById(R.id.right_text).performClick();
        // Polls until the avatar is non-null and differs from the old one, then returns the new
        // URL.
        String avatar = waitFor(() -> {
            String a = UserManager.getInstance().getUserInfo().avatar;
            return a != null && !a.equals(oldAvatar) ? a : null;
        });
        assertNotNull("the new avatar is saved", avatar);
        // The URL must point at the test server.
        assertTrue(avatar, avatar.startsWith(server.baseUrl()));
        try (InputStream in = new URL(avatar).openStream()) {
            assertTrue("the server keeps the cropped picture", in.readAllBytes().length > 0);
        }
    }
}
