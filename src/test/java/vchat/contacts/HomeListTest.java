package vchat.contacts;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.function.Supplier;

import localserver.LocalApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.common.entity.response.UserInfo;
import vchat.common.manager.UserManager;
import vchat.contacts.home.UserHomeFragment;

/**
 * J4: the home tab lists the server's users of the other sex; the filter (online only) narrows it;
 * a filter no one matches shows the empty view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeListTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalApiServer.start(0);
        System.setProperty("chatapp.api.host", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void homeListShowsUsersAndTheFilterNarrowsIt() {
        UserInfo me = new UserInfo();
        me.userId = 10004;
        me.token = server.signIn(10004);
        UserManager.getInstance().saveUserInfo(me);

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
        UserInfo me = new UserInfo();
        me.userId = 10004;
        me.token = server.signIn(10004);
        UserManager.getInstance().saveUserInfo(me);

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

    public static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static <T> T waitFor(Supplier<T> value) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T v = value.get();
            if (v != null) {
                return v;
            }
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;
    }
}
