package vchat.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.common.helper.config.ConfigServiceHandler;
import vchat.common.manager.ConfigManager;
import vchat.contacts.main.ActiveUserFragment;
import vchat.contacts.main.HomeFragment;
import vchat.contacts.main.PaidUserFragment;
import vchat.contacts.match.master.MasterMatchActivity;
import vchat.faceme.AppTestBase;
import vchat.faceme.LaunchActivity;
import vchat.faceme.service.ConfigInitService;
import vchat.faceme.view.MainFragment;

/**
 * J4 for a host: the seed host 10001 (MCN, a goddess) starts from the launcher and lands on her
 * home tab, which lists the paying users and, on its second tab, the active users of the local
 * server; she greets a paying user from the list (her greetings left today, 可搭讪次数, go from 3 to 2
 * at once: the server's IM notice tells her), and the home's entrance opens the one-click call.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class HostHomeTest extends AppTestBase {

    @Test
    public void hostLandsOnHerHomeSeesItsListsGreetsAndOpensTheOneClickCall() {
        server.setDiamonds(server.addUser("大伟", 1, false), 100);
        server.setDiamonds(server.addUser("小明", 1, false), 300);
        server.addUser("阿龙", 1, true);
        server.addUser("阿飞", 1, true);
        signInWithIm(10001, 2);
        Application app = RuntimeEnvironment.getApplication();
        ConfigServiceHandler.startConfigService(app); // the server's config (AppStart), as the app's start fetches it
        Robolectric.buildService(ConfigInitService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        assertNotNull("config", waitFor(() -> ConfigManager.getInstance().getConfig().giftTabConfig));
        SPUtils.getInstance().put("KEY_PRIVACY_DIALOG_AGREE", true);

        LaunchActivity activity = launch();
        MainFragment main = tabHost(activity);
        assertNotNull("the tab host is shown after the splash", main);
        assertEquals("0", main.getCurrTab());
        HomeFragment home = (HomeFragment) main.getChildFragmentManager().findFragmentByTag("0");
        assertNotNull("the host home is shown", home);

        View paid = waitFor(() -> page(home, PaidUserFragment.class));
        View paidRow = waitFor(() -> row(paid, "大伟"));
        assertNotNull("a paying user listed", paidRow);
        assertNotNull("the other paying user listed", row(paid, "小明"));
        assertNull("no user who hasn't paid", row(paid, "阿龙"));
        TextView left = paid.findViewById(R.id.remaining_times);
        assertTrue("the day's greetings shown", left.isShown());
        assertEquals("the day's greetings", "3", left.getText().toString());

        paidRow.findViewById(R.id.to_accost).performClick();
        assertNotNull("the greeted user is marked", waitFor(() -> row(paid, "大伟") != null
                && row(paid, "大伟").findViewById(R.id.already_accosted).isShown() ? true : null));
        assertNotNull("one greeting fewer, told at the greeting", waitFor(() -> "2".contentEquals(left.getText()) ? true : null));

        TextView activeTab = find(home.requireView().findViewById(R.id.viewpagertab), "活跃用户");
        activeTab.performClick();
        View active = waitFor(() -> page(home, ActiveUserFragment.class));
        assertNotNull("an active user listed", waitFor(() -> row(active, "阿龙")));
        assertNotNull("the other active user listed", row(active, "阿飞"));
        assertNull("no one offline", row(active, "大伟"));

        View entrance = home.requireView().findViewById(R.id.master_match_entrance);
        assertNotNull("the one-click entrance shows", waitFor(() -> entrance.isShown() ? true : null));
        entrance.performClick();
        Intent next = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("the one-click call opened", next);
        assertEquals(MasterMatchActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The view of the home's page of this type, once the pager shows it. */
    private static View page(HomeFragment home, Class<? extends Fragment> type) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null && f.getUserVisibleHint()) return f.getView();
        }
        return null;
    }

    /** The list row showing this name, or null. */
    private static View row(View page, String name) {
        View text = find(page, name);
        if (text == null) return null;
        View row = text;
        for (ViewParent p = text.getParent(); !(p instanceof RecyclerView); p = p.getParent()) row = (View) p;
        return row;
    }
}
