/*
 * Builds VideoPlayerActivity from a list of DisplayMessage items passed under videos plus a start
 * position, then inspects its ViewPager. Media files are written into the app's cache dir and
 * referenced by file URIs. The first test checks that the picture page holds a FacePhotoView and
 * that paging on sets the clip's URI on a VideoView. The second puts a text message first and
 * expects message index 1 to open page 0. After each step the paused main looper is advanced 500
 * ms so that pages can bind.
 */
package vchat.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import com.kevin.core.imageloader.FacePhotoView;

import io.rong.imlib.model.MessageContent;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.common.greendao.im.ImImageBean;
import vchat.common.greendao.im.ImTextBean;
import vchat.common.greendao.im.ImVideoBean;
import vchat.common.im.bean.DisplayMessage;
import vchat.faceme.AppTestBase;
import vchat.mediaplayer.VideoPlayerActivity;

/**
 * A chat's picture and video open in the media player (/mediaplayer/player): the picture page
 * shows the picture, and swiping on to the video page loads the video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class MediaViewerTest extends AppTestBase {
    @Test
    public void pictureAndVideoOpenInThePlayer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File picture = new File(app.getCacheDir(), "viewer.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 40×30 PNG is written so the photo view has a decodable image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File clip = new File(app.getCacheDir(), "viewer.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            // The test only reads back the URI given to the VideoView and never plays the file.
            out.write(new byte[]{0, 0, 0, 24});
        }
        ImImageBean image = new ImImageBean();
        image.setLocalPath(Uri.fromFile(picture));
        ImVideoBean video = new ImVideoBean();
        video.setLocalPath(Uri.fromFile(clip));
        ArrayList<DisplayMessage> messages = new ArrayList<>();
        // The array order sets page order: the image is page 0 and the video page 1.
        for (MessageContent content : new MessageContent[]{image, video}) {
            DisplayMessage m = new DisplayMessage();
            m.setContent(content);
            messages.add(m);
        }
        Intent intent = new Intent(app, VideoPlayerActivity.class)
                .putParcelableArrayListExtra("videos", messages)
                .putExtra("position", 0);
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        // idleFor moves the paused clock forward 500 ms, running delayed posts as well as queued
        // ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        ViewPager pager = activity.findViewById(vchat.mediaplayer.R.id.viewpager);
        // Both messages are media, so each becomes one page.
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue("the picture page shows the picture", find(pager, FacePhotoView.class) != null);

        // Passing false skips the scroll animation, so the page switches at once.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        VideoView player = find(pager, VideoView.class);
        assertTrue("the video page holds a player", player != null);
        // The shadow records the URI set on the VideoView, which must equal the clip's file URI
        // string.
        assertEquals(Uri.fromFile(clip).toString(), shadowOf(player).getVideoURIString());
    }

    @Test
    public void openedVideoShowsWhenATextMessageComesFirst() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File clip = new File(app.getCacheDir(), "opened.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[]{0, 0, 0, 24});
        }
        ImVideoBean video = new ImVideoBean();
        video.setLocalPath(Uri.fromFile(clip));
        ImImageBean image = new ImImageBean();
        // later.png is never written, because this test only needs the page to exist.
        image.setLocalPath(Uri.fromFile(new File(app.getCacheDir(), "later.png")));
        ArrayList<DisplayMessage> messages = new ArrayList<>();
        // There are three messages, but only the video and the image are media.
        for (MessageContent content : new MessageContent[]{new ImTextBean(), video, image}) {
            DisplayMessage m = new DisplayMessage();
            m.setContent(content);
            messages.add(m);
        }
        // "position" is the tapped message's index in the list, here the video after the text.
        Intent intent = new Intent(app, VideoPlayerActivity.class)
                .putParcelableArrayListExtra("videos", messages)
                .putExtra("position", 1);
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        ViewPager pager = activity.findViewById(vchat.mediaplayer.R.id.viewpager);
        // Message index 1, minus the one text message before it, gives page 0.
        assertEquals("the video, first of the two pages, is shown", 0, pager.getCurrentItem());
    }
}
