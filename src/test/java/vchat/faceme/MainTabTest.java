package vchat.faceme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.account.login.view.MineFragmentNew;
import vchat.account.login.view.SettingActivity;
import vchat.contacts.home.UserHomeListFragment;
import vchat.faceme.message.view.fragment.NewConversationFragment;
import vchat.faceme.view.MainFragment;

/**
 * A signed-in user who has filled the profile (seed user 10004, a male user who pays) starts the app:
 * with the server's home-grid setting on (seed), after the splash the tab host shows the grid home
 * (tab "6", as the app's package is BuildConfig's application id); the message and mine tabs open
 * their screens, and the Mine menu (from the server) opens the settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainTabTest extends AppTestBase {
    @Test
    public void signedInUserLandsOnTabs() {
        signIn(10004, 1);
        SPUtils.getInstance().put("KEY_PRIVACY_DIALOG_AGREE", true);

        LaunchActivity activity = launch();

        MainFragment main = tabHost(activity);
        assertNotNull("the tab host is shown after the splash", main);
        assertEquals("6", main.getCurrTab());
        assertTrue(shown(main, "6") instanceof UserHomeListFragment);

        main.requireView().findViewById(R.id.tab_message).performClick();
        idle();
        assertEquals("2", main.getCurrTab());
        assertTrue(shown(main, "2") instanceof NewConversationFragment);

        main.requireView().findViewById(R.id.tab_mine).performClick();
        idle();
        assertEquals("3", main.getCurrTab());
        Fragment mine = shown(main, "3");
        assertTrue(mine instanceof MineFragmentNew);

        RecyclerView menu = mine.requireView().findViewById(vchat.account.R.id.mine_VerticalOpView);
        View settings = waitFor(() -> row(menu, "设置"));
        assertNotNull("the server's menu shows", settings);
        settings.performClick();
        Intent next = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("settings opened", next);
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The host's fragment of this tab tag if it is the one shown. */
    private static Fragment shown(MainFragment main, String tag) {
        Fragment f = main.getChildFragmentManager().findFragmentByTag(tag);
        return f != null && f.isVisible() ? f : null;
    }

    /** The menu row with this name, once the list has laid it out. */
    private static View row(RecyclerView menu, String name) {
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView title = menu.getChildAt(i).findViewById(vchat.account.R.id.op_name);
            if (title != null && name.contentEquals(title.getText())) {
                return menu.getChildAt(i);
            }
        }
        return null;
    }
}
