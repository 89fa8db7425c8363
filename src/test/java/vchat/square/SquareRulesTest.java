package vchat.square;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
        find(publish.findViewById(R.id.edit_text_view), EditText.class, null).setText(TEXT);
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
            TextView text = find(mine.getWindow().getDecorView(), TextView.class, TEXT);
            if (text == null) {
                return null;
            }
            View item = text;
            while (!(item.getParent() instanceof RecyclerView)) {
                item = (View) item.getParent();
            }
            TextView p = item.findViewById(R.id.praise_num);
            return p.isSelected() == liked && count.contentEquals(p.getText()) ? p : null;
        });
        assertNotNull("likes: " + count, praise);
        return praise;
    }

    private static <T extends View> T find(View view, Class<T> type, String text) {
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
