package vchat.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brinotia.deercommon.ui.FaceToolbar;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import vchat.faceme.AppTestBase;
import vchat.square.fragment.DynamicSquareListFragment;
import vchat.square.fragment.MyDynamicListFragment;

/**
 * A signed-in user publishes a post with text and a picture picked in the album; it shows in the
 * square and in My dynamics, where it is liked, unliked (kept by the server) and then deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class SquareDynamicTest extends AppTestBase {
    private static final String TEXT = "Sunny day at the lake";

    @Test
    public void postIsPublishedShownLikedUnlikedAndDeleted() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        signIn(10004, 0);
        File picture = new File(app.getCacheDir(), "lake.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Publish: the page opens the album first; the picked picture comes back from it.
        PublishDynamicActivity publish = Robolectric.buildActivity(PublishDynamicActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(publish);
        Intent album = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MultiImagePickerActivity.class.getName(), album.getComponent().getClassName());
        // The album opens: its grid under a folder panel that drops from the title.
        MultiImagePickerActivity picker = Robolectric.buildActivity(MultiImagePickerActivity.class, album).setup().get();
        assertNotNull(picker.findViewById(R.id.recycler_view));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        shadow.receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("key_image_list", picked));
        find(publish.findViewById(R.id.edit_text_view), EditText.class, null).setText(TEXT);
        FaceToolbar toolbar = publish.findViewById(R.id.toolbar);
        toolbar.getRightText().performClick();
        assertNotNull("published", waitFor(() -> publish.isFinishing() ? true : null));

        // The square shows it.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new DynamicSquareListFragment()).commitNow();
        assertNotNull("in the square", waitFor(() -> find(host.getWindow().getDecorView(), TextView.class, TEXT)));

        // My dynamics shows it; like it.
        MyDynamicActivity mine = Robolectric.buildActivity(MyDynamicActivity.class).setup().get();
        TextView text = waitFor(() -> find(mine.getWindow().getDecorView(), TextView.class, TEXT));
        assertNotNull("in my dynamics", text);
        View item = itemOf(text);
        TextView praise = item.findViewById(R.id.praise_num);
        praise.performClick();
        assertNotNull("liked", waitFor(() -> praise.isSelected() && "1".contentEquals(praise.getText()) ? true : null));

        // Unlike it on My dynamics opened anew; the server keeps that, so a fresh list shows no like.
        String none = app.getString(R.string.dynamic_praise);
        praiseOfFreshList("1", true).performClick();
        praiseOfFreshList(none, false);

        // Delete it from the more menu.
        item.findViewById(R.id.more).performClick();
        idle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("more menu", menu);
        menu.getContentView().findViewById(R.id.delete_item).performClick();
        assertNotNull("deleted", waitFor(() -> find(mine.getWindow().getDecorView(), TextView.class, TEXT) == null ? true : null));
    }

    @Test
    public void myDynamicsShowsOneListAfterRotation() {
        signIn(10004, 0);
        ActivityController<MyDynamicActivity> controller = Robolectric.buildActivity(MyDynamicActivity.class).setup();
        controller.recreate();
        idle();
        long lists = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyDynamicListFragment).count();
        assertEquals("one list after the screen is recreated", 1, lists);
    }

    @Test
    public void squareListShowsAgainAfterItsViewIsRecreated() {
        signIn(10004, 0);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DynamicSquareListFragment list = new DynamicSquareListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        // Detach and attach destroy and recreate the view while the fragment itself survives.
        host.getSupportFragmentManager().beginTransaction().detach(list).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(list).commitNow();
        assertNotNull("the list is shown again", list.getView());
    }

    /** Opens My dynamics anew and returns the post's like button once it shows this count and state. */
    private static TextView praiseOfFreshList(String count, boolean liked) {
        MyDynamicActivity mine = Robolectric.buildActivity(MyDynamicActivity.class).setup().get();
        TextView praise = waitFor(() -> {
            TextView text = find(mine.getWindow().getDecorView(), TextView.class, TEXT);
            TextView p = text == null ? null : itemOf(text).findViewById(R.id.praise_num);
            return p != null && p.isSelected() == liked && count.contentEquals(p.getText()) ? p : null;
        });
        assertNotNull("likes: " + count, praise);
        return praise;
    }

    /** The list row that holds the view. */
    static View itemOf(View view) {
        View v = view;
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The first view of the type (with the text, when given) that is shown. */
    static <T extends View> T find(View view, Class<T> type, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
