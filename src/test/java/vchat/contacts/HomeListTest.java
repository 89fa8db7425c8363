/*
 * Drives the home tab under Robolectric with a paused main looper. Each test signs in a seed user,
 * adds a home fragment to a bare AppCompatActivity's content view, then polls the decor view with
 * waitFor until the local server's answers are drawn. Cells are matched by their exact shown text,
 * nickname plus age, so the constants must match the cell's format. The filter helper finds the
 * filter dialog among child fragments, taps one option and confirms, and the tests then poll again
 * for the narrowed list or the empty view.
 */
package vchat.contacts;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.contacts.home.UserHomeFragment;
import vchat.contacts.home.UserHomeListFragment;
import vchat.faceme.AppTestBase;

/**
 * J4: the home tab lists the server's users of the other sex; the filter (online only) narrows it;
 * a filter no one matches shows the empty view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeListTest extends AppTestBase {
    // a cell shows the nickname and the age the app counts from the seed's birthday
    private static final String XIAOYU = "小雨 " + age(2001), ANAN = "安安 " + age(2002), AJIE = "阿杰 " + age(1997);

    /**
     * Counts whole years from the 20th of May of the given year up to today. Period.getYears drops
     * an unfinished year, so before that day in the current year the result is one less than the
     * plain year difference.
     */
    private static int age(int year) {
        return java.time.Period.between(java.time.LocalDate.of(year, 5, 20), java.time.LocalDate.now()).getYears();
    }

    @Test
    public void homeListShowsUsersAndTheFilterNarrowsIt() {
        // Signs in with sex 0. The assertions below expect only users of the other sex to be
        // listed, so AJIE must stay absent.
        signIn(10004, 0);

        // commitNow attaches the fragment at once, so its views exist before the polling starts.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new UserHomeFragment()).commitNow();
        View root = host.getWindow().getDecorView();
        assertNotNull("online user listed", waitFor(() -> find(root, XIAOYU)));
        RecyclerView list = root.findViewById(R.id.user_home_content_view);
        // find sees only rows the RecyclerView has laid out and shown, so the list scrolls to its
        // last item before looking for a user further down.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertNotNull("offline user listed", waitFor(() -> find(root, ANAN)));
        // Checked once, without waiting, after both expected users have appeared.
        assertNull("no one of the same sex", find(root, AJIE));

        filter(host, "在线");

        // waitFor stops only on a non-null value, so the lambda turns the user's disappearance
        // into true.
        assertNotNull("offline user filtered out", waitFor(() -> find(root, ANAN) == null ? true : null));
        assertNotNull("online user still listed", find(root, XIAOYU));
    }

    @Test
    public void aFilterNoOneMatchesShowsTheEmptyView() {
        signIn(10004, 0);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new UserHomeFragment()).commitNow();
        View root = host.getWindow().getDecorView();
        assertNotNull("listed", waitFor(() -> find(root, XIAOYU)));

        // The test expects no seed user to match this option, so the list empties.
        filter(host, "26-35岁");
        // The empty view is matched by the app's own string resource, so the check follows that
        // text.
        String noData = host.getString(R.string.no_data_now);
        assertNotNull("empty view", waitFor(() -> find(root, noData)));
        assertNull("list emptied", find(root, XIAOYU));
    }

    @Test
    public void theListTabStillRefreshesOnceListed() {
        signIn(10004, 0);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new UserHomeListFragment()).commitNow();
        View root = host.getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.user_home_content_view);
        // This fragment is the list alone, so the test waits for any item rather than a given
        // name.
        assertNotNull("listed", waitFor(() -> list.getAdapter().getItemCount() > 0 ? true : null));
        idle();
        SmartRefreshLayout refresh = root.findViewById(R.id.user_home_refresh_view);
        // autoRefresh returns true only when the layout starts a refresh, so false means pull to
        // refresh was switched off once the list loaded.
        assertTrue("pull to refresh still on", refresh.autoRefresh());
        idle();
        // The same count check after the refresh round shows the reload did not leave the list
        // empty.
        assertNotNull("listed after the refresh", waitFor(() -> list.getAdapter().getItemCount() > 0 ? true : null));
    }

    /** Opens the filter from the home tab, picks one option and confirms. */
    private static void filter(AppCompatActivity host, String option) {
        host.findViewById(R.id.top_filter_entrance).performClick();
        // The filter dialog is shown through a fragment's child manager, so the search goes one
        // level down into each top-level fragment. A non-null view means the dialog has been
        // created.
        DialogFragment dialog = waitFor(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof DialogFragment && c.getView() != null) return (DialogFragment) c;
                }
            }
            return null;
        });
        assertNotNull("filter dialog", dialog);
        ViewGroup items = dialog.getView().findViewById(R.id.user_filter_items);
        View tag = null;
        // among the filters' options: a filter's own title may carry the same word ("在线")
        for (int i = 0; i < items.getChildCount() && tag == null; i++) {
            tag = find(items.getChildAt(i).findViewById(R.id.item_options), option);
        }
        assertNotNull("option " + option, tag);
        tag.performClick();
        // Tapping an option only selects it; the confirm button applies the filter to the list.
        dialog.getView().findViewById(R.id.user_filter_confirm).performClick();
    }
}
