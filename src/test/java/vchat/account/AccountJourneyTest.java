/*
 * Three end-to-end tests drive the account screens under Robolectric against the local server that
 * AppTestBase provides, always signed in as ME. Each screen is built with setup(). Because the
 * main looper is paused, the tests step it with idle() or poll with waitFor until a supplier stops
 * returning null. Screens reached by a tap are followed through open(), which reads the intent the
 * previous screen started. Picture uploads are fed by pick(), which answers the pending
 * activity-for-result with a freshly written PNG. Checks read the server's copy back through
 * callAs as ME and fetch stored files with assertServed. Storage and microphone permissions must
 * be granted before the album picker or the recorder is reached.
 */
package vchat.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import vchat.account.login.accost_album.AccostAlbumActivity;
import vchat.account.login.editinfo.SelfInfoEditActivity;
import vchat.account.login.editinfo.photowall.PhotoWallEditView;
import vchat.account.login.view.AudioRecordFragment;
import vchat.account.login.view.AudioRecordSayHiActivity;
import vchat.account.login.view.SayHiSettingActivity;
import vchat.account.login.view.WriteSayHiActivity;
import vchat.common.manager.UserManager;
import vchat.common.widget.VoiceRecordBarView;
import vchat.faceme.AppTestBase;

/**
 * The account journey after sign-in, driven from its screens: a new nickname and a photo-wall
 * picture are saved and shown again when the app reads the profile back from the server; three
 * greetings, a recorded voice greeting and an album picture are stored on the server and shown by
 * their screens when opened again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = ShadowMicRecorder.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountJourneyTest extends AppTestBase {
    /**
     * User id used both to sign in and for every server.callAs lookup, so the server-side reads
     * see the same account the screens edited.
     */
    private static final long ME = 10004;

    @Test
    public void nicknameAndPhotoWallAreShownAfterRestart() throws Exception {
        // Album permissions are granted before the photo wall is tapped, so that tap can open the
        // picker instead of asking for permission.
        signIn(ME, 0);
        allowAlbum();
        SelfInfoEditActivity edit = Robolectric.buildActivity(SelfInfoEditActivity.class).setup().get();
        // Edits begin only after the seeded nickname has loaded from the server, so the saved
        // profile starts from the server's copy.
        assertNotNull("the profile loaded", waitFor(() -> "阿杰".equals(UserManager.getInstance().getUserInfo().nickname) ? true : null));

        edit.findViewById(R.id.self_info_nickname_item).performClick();
        // The nickname item opens a plain Dialog; the most recent dialog Robolectric has seen is
        // that editor.
        Dialog dialog = waitFor(ShadowDialog::getLatestDialog);
        ((EditText) dialog.findViewById(R.id.nickname_dialog_edit_view)).setText("小杰");
        dialog.findViewById(R.id.nickname_dialog_save_view).performClick();
        // With the looper paused, the save posted by the dialog runs only here.
        idle();

        RecyclerView wall = edit.findViewById(R.id.self_info_photo_wall_view);
        // The wall needs at least one row before the add slot exists; that slot is the last child
        // of the list.
        View addSlot = waitFor(() -> wall.getAdapter().getItemCount() > 0 ? lastRow(wall) : null);
        addSlot.performClick();
        // 500 is the request code the photo wall uses for its picker; pick() asserts it.
        pick(edit, 500);
        PhotoWallEditView wallView = (PhotoWallEditView) wall;
        // The upload has finished once the single entry's thumbnail is an http address rather than
        // the local file path handed to the page.
        assertNotNull("uploaded", waitFor(() -> wallView.getUserBgList().size() == 1
                && wallView.getUserBgList().get(0).getThumbnail().startsWith("http") ? true : null));
        // The title-bar action saves the profile; the waiting check confirms the new nickname has
        // reached UserManager.
        edit.findViewById(R.id.right_text).performClick();
        assertNotNull("saved", waitFor(() -> "小杰".equals(UserManager.getInstance().getUserInfo().nickname) ? true : null));

        // restart: nothing of the profile kept on the device but the session; the screen reads it back
        signIn(ME, 0);
        // A fresh screen, so nickname and wall come from the server's answer, not from the first
        // screen's state.
        SelfInfoEditActivity again = Robolectric.buildActivity(SelfInfoEditActivity.class).setup().get();
        assertNotNull("the nickname is shown", waitFor(() -> find(again.findViewById(R.id.self_info_nickname_item), "小杰")));
        RecyclerView wallAgain = again.findViewById(R.id.self_info_photo_wall_view);
        // Two items: the uploaded picture plus the trailing add slot.
        assertNotNull("the wall holds the picture and an add slot",
                waitFor(() -> wallAgain.getAdapter().getItemCount() == 2 ? true : null));
        // The thumbnail the app read back must point at the local server and return bytes.
        assertServed(UserManager.getInstance().getUserInfo().background_img[0].getThumbnail());
    }

    @Test
    public void greetingsVoiceAndAlbumAreStoredAndShownAgain() throws Exception {
        signIn(ME, 0);
        allowAlbum();
        // RECORD_AUDIO is needed before the recorder bar can start; the microphone itself is the
        // ShadowMicRecorder from the class config.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        ActivityController<SayHiSettingActivity> settingsPage = Robolectric.buildActivity(SayHiSettingActivity.class).setup();
        SayHiSettingActivity settings = settingsPage.get();
        // The not-set label appears in the settings tree while no greeting, voice or album is
        // configured.
        assertNotNull("nothing set yet", waitFor(() -> find(settings.getWindow().getDecorView(), "点击设置")));

        // three greetings
        settings.findViewById(R.id.item_custom_sayhi).performClick();
        // open() checks the tap started WriteSayHiActivity and builds it from that same intent.
        WriteSayHiActivity write = open(settings, WriteSayHiActivity.class);
        String[] greetings = {"你好呀", "在忙什么呢", "一起聊聊吧"};
        for (int i = 0; i < greetings.length; i++) {
            // The page starts with one empty row, so only the second and third greetings need the
            // add button. Row i is then found by its index in say_hi_layout.
            if (i > 0) write.findViewById(R.id.add_next_say_hi).performClick();
            // Copied into an effectively final local so the lambda can capture it.
            int index = i;
            View row = waitFor(() -> ((ViewGroup) write.findViewById(R.id.say_hi_layout)).getChildAt(index));
            ((EditText) row.findViewById(R.id.auto_message_content)).setText(greetings[i]);
        }
        write.findViewById(R.id.right_text).performClick();
        // Three entries in the server's say_hi_diy_text_v1 array means every row was saved, not
        // just the last one.
        assertNotNull("saved", waitFor(() -> hiTexts().size() == 3 ? true : null));
        // A new instance shows only what it loads, so finding the third greeting proves the server
        // round trip.
        WriteSayHiActivity writeAgain = Robolectric.buildActivity(WriteSayHiActivity.class).setup().get();
        assertNotNull("shown again", waitFor(() -> find(writeAgain.findViewById(R.id.say_hi_layout), "一起聊聊吧")));

        // a voice greeting
        settings.findViewById(R.id.item_say_hi_voice).performClick();
        // The empty-state add button is shown only while no voice greeting exists.
        AudioRecordSayHiActivity voice = open(settings, AudioRecordSayHiActivity.class);
        assertNotNull(waitFor(() -> voice.findViewById(R.id.no_data_add_voice).isShown() ? true : null));
        voice.findViewById(R.id.no_data_add_voice).performClick();
        // The recorder is a DialogFragment found by its tag; its root view is the press-to-record
        // bar.
        DialogFragment recorder = waitFor(() -> (DialogFragment) voice.getSupportFragmentManager().findFragmentByTag("AudioRecordFragment"));
        View bar = recorder.getView();
        long down = android.os.SystemClock.uptimeMillis();
        // Press: ACTION_DOWN, then idle so the posted recording start runs.
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        idle();
        // idle() does not move the wall clock, so the thread sleeps 1200 ms of real time. The
        // ACTION_UP below carries the same 1200 ms offset from the press.
        Thread.sleep(1200);
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down + 1200, MotionEvent.ACTION_UP, 10, 10, 0));
        // Releasing stores the clip; exactly one entry in the server's say_hi_voice list is
        // expected.
        assertNotNull("stored", waitFor(() -> voices().size() == 1 ? true : null));
        assertServed(voices().get(0).getAsJsonObject().get("url").getAsString());
        AudioRecordSayHiActivity voiceAgain = Robolectric.buildActivity(AudioRecordSayHiActivity.class).setup().get();
        RecyclerView voiceList = voiceAgain.findViewById(R.id.recycler_view);
        // Both conditions together: one item, and the list shown in place of the empty state.
        assertNotNull("shown again", waitFor(() -> voiceList.getAdapter().getItemCount() == 1 && voiceList.isShown() ? true : null));

        // an album picture
        settings.findViewById(R.id.item_sayhi_albumn).performClick();
        // The album page starts with a single cell, the add cell; rowView picks the row holding
        // accost_album_add.
        AccostAlbumActivity album = open(settings, AccostAlbumActivity.class);
        RecyclerView cells = album.findViewById(R.id.accost_album_list);
        View add = waitFor(() -> cells.getAdapter().getItemCount() == 1 ? rowView(cells, R.id.accost_album_add) : null);
        add.findViewById(R.id.accost_album_add).performClick();
        // 200 is the album page's picker request code, checked inside pick().
        pick(album, 200);
        // Two cells: the uploaded picture and the add cell.
        assertNotNull("uploaded", waitFor(() -> cells.getAdapter().getItemCount() == 2 ? true : null));
        album.findViewById(R.id.right_text).performClick();
        // After the commit the server's album holds exactly that one picture.
        assertNotNull("committed", waitFor(() -> albumOnServer().size() == 1 ? true : null));
        assertServed(albumOnServer().get(0).getAsJsonObject().get("thumbnail").getAsString());
        AccostAlbumActivity albumAgain = Robolectric.buildActivity(AccostAlbumActivity.class).setup().get();
        RecyclerView cellsAgain = albumAgain.findViewById(R.id.accost_album_list);
        assertNotNull("shown again", waitFor(() -> cellsAgain.getAdapter().getItemCount() == 2 ? true : null));

        // back on the settings page, none of the three invites a tap any more
        settingsPage.pause().resume();
        assertNotNull(waitFor(() -> find(settings.getWindow().getDecorView(), "点击设置") == null ? true : null));
    }

    @Test
    public void aTakenOverPressStopsTheRecording() throws Exception {
        signIn(ME, 0);
        allowAlbum();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        AudioRecordSayHiActivity voice = Robolectric.buildActivity(AudioRecordSayHiActivity.class).setup().get();
        // The recorder is shown directly, skipping the empty-state button of the previous test.
        AudioRecordFragment.Companion.show(voice.getSupportFragmentManager());
        DialogFragment recorder = waitFor(() -> (DialogFragment) voice.getSupportFragmentManager().findFragmentByTag("AudioRecordFragment"));
        VoiceRecordBarView bar = (VoiceRecordBarView) recorder.getView();
        long down = android.os.SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        idle();
        // After ACTION_DOWN and one idle, the bar reports it is recording.
        assertTrue("recording", bar.isRecording());

        // a parent takes the gesture over while the finger is still down
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down + 500, MotionEvent.ACTION_CANCEL, 10, 10, 0));
        // ACTION_CANCEL must end the recording as a release would; a bar that ignored it would
        // stay recording with no finger on it.
        idle();
        assertFalse(bar.isRecording());
    }

    /** The server keeps the uploaded file and serves it at this url. */
    private static void assertServed(String url) throws Exception {
        // The prefix check rules out a url that still names a local file or another host.
        assertTrue(url, url.startsWith(server.baseUrl()));
        try (InputStream in = new URL(url).openStream()) {
            // A non-empty body proves the file was actually stored, not just given an address.
            assertTrue(url, in.readAllBytes().length > 0);
        }
    }

    /**
     * The legacy external-storage permissions are granted by name, so the album picker opens
     * without a permission prompt.
     */
    private static void allowAlbum() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /** The picker the screen opened with this request code answers with a new picture. */
    private static void pick(Activity activity, int requestCode) throws Exception {
        // The page must have started an activity for result; its request code tells which picker
        // it was.
        ShadowActivity.IntentForResult picker = waitFor(() -> shadowOf(activity).getNextStartedActivityForResult());
        assertNotNull("the album opened", picker);
        assertEquals(requestCode, picker.requestCode);
        // The file is named by request code, so the 500 and 200 pickers never share a file.
        File picture = new File(activity.getCacheDir(), "picked" + requestCode + ".png");
        // A solid 300×300 blue bitmap gives the upload real, non-empty PNG bytes.
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The answer carries the picture's path in the PATH extra, delivered as RESULT_OK to the
        // waiting request.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("PATH", picture.getPath()));
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // Waits for the next intent the calling activity started and asserts its target class.
        Intent started = waitFor(() -> shadowOf(from).getNextStartedActivity());
        assertEquals(type.getName(), started.getComponent().getClassName());
        // Built from the started intent, so any extras it carries reach the new screen.
        return Robolectric.buildActivity(type, started).setup().get();
    }

    private static View lastRow(RecyclerView rv) {
        // rowView is called with View.NO_ID and its result dropped; the last child present
        // afterwards is taken as the add slot.
        rowView(rv, View.NO_ID);
        return rv.getChildAt(rv.getChildCount() - 1);
    }

    private static JsonArray hiTexts() {
        // Reads the say_hi_diy_text_v1 array from getVerifyInfo as ME, the server's copy of the
        // custom greetings.
        return server.callAs(ME, "user", "getVerifyInfo").getAsJsonObject().getAsJsonArray("say_hi_diy_text_v1");
    }

    private static JsonArray voices() {
        // Same getVerifyInfo call; say_hi_voice holds the stored voice greetings, each with a url.
        return server.callAs(ME, "user", "getVerifyInfo").getAsJsonObject().getAsJsonArray("say_hi_voice");
    }

    private static JsonArray albumOnServer() {
        // GetAccostAlbum answers an object whose album array lists the committed pictures, each
        // with a thumbnail.
        return ((JsonObject) server.callAs(ME, "user", "GetAccostAlbum")).getAsJsonArray("album");
    }
}
