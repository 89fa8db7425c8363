package vchat.contacts;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.contacts.home.UserHomeFragment;
import vchat.faceme.AppTestBase;

/**
 * J4: the home tab lists the server's users of the other sex; the filter (online only) narrows it;
 * a filter no one matches shows the empty view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeListTest extends AppTestBase {

    @Test
    public void homeListShowsUsersAndTheFilterNarrowsIt() {
        signIn(10004, 0);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new UserHomeFragment()).commitNow();
        View root = host.getWindow().getDecorView();
        assertNotNull("online user listed", waitFor(() -> find(root, "小雨 23")));
        RecyclerView list = root.findViewById(R.id.user_home_content_view);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertNotNull("offline user listed", waitFor(() -> find(root, "安安 22")));
        assertNull("no one of the same sex", find(root, "阿杰 27"));

        filter(host, "在线");

        assertNotNull("offline user filtered out", waitFor(() -> find(root, "安安 22") == null ? true : null));
        assertNotNull("online user still listed", find(root, "小雨 23"));
    }

    @Test
    public void aFilterNoOneMatchesShowsTheEmptyView() {
        signIn(10004, 0);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new UserHomeFragment()).commitNow();
        View root = host.getWindow().getDecorView();
        assertNotNull("listed", waitFor(() -> find(root, "小雨 23")));

        filter(host, "26-35岁");
        String noData = host.getString(R.string.no_data_now);
        assertNotNull("empty view", waitFor(() -> find(root, noData)));
        assertNull("list emptied", find(root, "小雨 23"));
    }

    /** Opens the filter from the home tab, picks one option and confirms. */
    private static void filter(AppCompatActivity host, String option) {
        host.findViewById(R.id.top_filter_entrance).performClick();
        DialogFragment dialog = waitFor(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof DialogFragment && c.getView() != null) return (DialogFragment) c;
                }
            }
            return null;
        });
        assertNotNull("filter dialog", dialog);
        find(dialog.getView(), option).performClick();
        dialog.getView().findViewById(R.id.user_filter_confirm).performClick();
    }
}
