/*
 * Covers two areas. The publish tests write PNGs with pictures(), open PublishDynamicActivity
 * through publishWith, which answers the album request with those paths, and then act on tile
 * views of its RecyclerView. After each action they read the preview request a tile click starts
 * for result. Tile views are captured before a delete or drag, so the checks prove a held view
 * still maps to its own picture after positions shift. The badge test hosts DynamicSquareFragment
 * in a plain activity, posts DynamicNotifyEvent while its view is detached, and catches any
 * subscriber exception through Failures.
 */
package vchat.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import vchat.common.event.DynamicNotifyEvent;
import vchat.faceme.AppTestBase;
import vchat.square.adapter.PublishDynamicAdapter;
import vchat.square.fragment.DynamicSquareFragment;

/**
 * The publish page's picture tiles after a picture is deleted, and the square's notice badge while
 * its view is gone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class PublishPicturesAndSquareBadgeTest extends AppTestBase {

    @Test
    public void tilesAfterADeletedPictureOpenAndDeleteTheirOwnPicture() throws Exception {
        ArrayList<String> picked = pictures("a", "b", "c");
        PublishDynamicActivity publish = publishWith(picked);
        ShadowActivity shadow = shadowOf(publish);
        RecyclerView tiles = publish.findViewById(R.id.recycler_view);
        View tileA = tiles.getChildAt(0);
        View tileC = tiles.getChildAt(2);

        // Deleting a shifts b and c down one place each.
        tileA.findViewById(R.id.del_pic).performClick();
        idle();
        // c is now the second picture: tapping it previews the second one.
        tileC.performClick();
        // The -1 fallback would fail this check if the index extra were missing. Popping the
        // request also leaves the queue empty for later taps.
        assertEquals(1, shadow.getNextStartedActivityForResult().intent.getIntExtra("key_select_item_index", -1));
        // The held tileC view must now delete c itself, not whatever picture sits at its old
        // position.
        tileC.findViewById(R.id.del_pic).performClick();
        idle();
        // After a and c are deleted, only b (picked index 1) may remain.
        assertEquals(Arrays.asList(picked.get(1)), ((PublishDynamicAdapter) tiles.getAdapter()).getItems());
    }

    @Test
    public void afterADragEachTileOpensItsOwnPicture() throws Exception {
        ArrayList<String> picked = pictures("a", "b", "c", "d", "e");
        PublishDynamicActivity publish = publishWith(picked);
        ShadowActivity shadow = shadowOf(publish);
        RecyclerView tiles = publish.findViewById(R.id.recycler_view);
        View tileB = tiles.getChildAt(1);
        View tileE = tiles.getChildAt(4);

        // Long-press b and drag it down onto e, right below it, then let go: the two swap.
        float x = tileB.getLeft() + tileB.getWidth() / 2f;
        // The touch starts at the centre of b.
        float y = tileB.getTop() + tileB.getHeight() / 2f;
        // The finger travels from b's top to e's top plus 2 px, so it ends just inside e's tile.
        float down = tileE.getTop() - tileB.getTop() + 2;
        // start is the down time shared by every event in this gesture.
        long start = SystemClock.uptimeMillis();
        tiles.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling a full second lets the long-press timeout pass, so the moves that follow drag the
        // tile instead of scrolling the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Four moves each cover a quarter of the distance, so step 2 sits at y + down / 2, giving
        // the list a gradual drag.
        for (int step = 1; step <= 4; step++) {
            tiles.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + down * step / 4, 0));
            idle();
        }
        // Releasing at the full distance ends the drag over e.
        tiles.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + down, 0));
        idle();

        // e now sits where b was: tapping it previews e.
        tileE.performClick();
        Intent preview = shadow.getNextStartedActivityForResult().intent;
        // The preview gets the whole list plus an index into it. The entry at that index must be
        // e's path, picked index 4.
        assertEquals(picked.get(4), preview.getStringArrayListExtra("key_image_list")
                .get(preview.getIntExtra("key_select_item_index", -1)));
    }

    @Test
    public void noticeWhileTheSquaresViewIsGoneFailsNothing() {
        signIn(10004, 0);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentManager fm = host.getSupportFragmentManager();
        DynamicSquareFragment square = new DynamicSquareFragment();
        // commitNow runs the transaction synchronously, so the square's view exists before the
        // next step.
        fm.beginTransaction().add(android.R.id.content, square).commitNow();
        Failures failures = new Failures();
        // With its default settings, EventBus posts a SubscriberExceptionEvent when a subscriber
        // throws. Failures therefore catches a failure in the square's handler that would
        // otherwise only be logged.
        EventBus.getDefault().register(failures);
        try {
            // Detach destroys the view while the fragment itself survives; a like notice arrives.
            fm.beginTransaction().detach(square).commitNow();
            EventBus.getDefault().post(new DynamicNotifyEvent());
            // Reattaching builds a new view, which the second notice reaches.
            fm.beginTransaction().attach(square).commitNow();
            EventBus.getDefault().post(new DynamicNotifyEvent());
            idle();
            assertNull("a subscriber failed", failures.first);
            TextView badge = square.getView().findViewById(R.id.dynamic_notify_count);
            // Two notices were posted, yet the badge must read 1.
            assertEquals("1", badge.getText().toString());
        } finally {
            // Unregistering in finally keeps Failures off the shared default bus even when an
            // assertion fails.
            EventBus.getDefault().unregister(failures);
        }
    }

    public static class Failures {
        Throwable first;

        @Subscribe
        public void onFailure(SubscriberExceptionEvent event) {
            if (first == null) {
                first = event.throwable;
            }
        }
    }

    /** Signs in and opens the publish page with these pictures picked from the album. */
    private PublishDynamicActivity publishWith(ArrayList<String> picked) {
        signIn(10004, 0);
        PublishDynamicActivity publish = Robolectric.buildActivity(PublishDynamicActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(publish);
        // Setting up the page starts the album picker for result, and that request intent is taken
        // here to reply to it.
        Intent album = shadow.getNextStartedActivityForResult().intent;
        // RESULT_OK with key_image_list hands the paths over as if they had been chosen in the
        // album. idle then lets the tiles bind.
        shadow.receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("key_image_list", picked));
        idle();
        return publish;
    }

    /**
     * Writes one 60×40 PNG per name into the cache dir, overwriting any same-named file, and
     * returns the paths in the order given. That order is the tile order once they are passed to
     * publishWith.
     */
    private static ArrayList<String> pictures(String... names) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            File file = new File(app.getCacheDir(), name + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getPath());
        }
        return paths;
    }
}
