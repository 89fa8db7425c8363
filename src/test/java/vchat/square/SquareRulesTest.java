package vchat.square;

import static org.junit.Assert.assertNotNull;

import android.widget.EditText;
import android.widget.TextView;

import com.brinotia.deercommon.ui.FaceToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.faceme.AppTestBase;

/**
 * Rules of the square: a like and then an unlike of a post each reach the server, so the count
 * a fresh list shows goes to 1 and back to none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class SquareRulesTest extends AppTestBase {
    private static final String TEXT = "Text only, no picture";

    @Test
    public void likeThenUnlikeTogglesTheCount() {
        signIn(10004, 0);
        PublishDynamicActivity publish = Robolectric.buildActivity(PublishDynamicActivity.class).setup().get();
        SquareDynamicTest.find(publish.findViewById(R.id.edit_text_view), EditText.class, null).setText(TEXT);
        ((FaceToolbar) publish.findViewById(R.id.toolbar)).getRightText().performClick();
        assertNotNull("published", waitFor(() -> publish.isFinishing() ? true : null));

        String none = publish.getString(R.string.dynamic_praise);
        praiseOfFreshList(none, false).performClick();
        praiseOfFreshList("1", true).performClick();
        praiseOfFreshList(none, false);
    }

    /** Opens My dynamics anew and returns the post's like button once it shows this count and state. */
    private static TextView praiseOfFreshList(String count, boolean liked) {
        MyDynamicActivity mine = Robolectric.buildActivity(MyDynamicActivity.class).setup().get();
        TextView praise = waitFor(() -> {
            TextView text = SquareDynamicTest.find(mine.getWindow().getDecorView(), TextView.class, TEXT);
            if (text == null) {
                return null;
            }
            TextView p = SquareDynamicTest.itemOf(text).findViewById(R.id.praise_num);
            return p.isSelected() == liked && count.contentEquals(p.getText()) ? p : null;
        });
        assertNotNull("likes: " + count, praise);
        return praise;
    }
}
