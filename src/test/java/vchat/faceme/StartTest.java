/*
 * Two fresh-install checks. The first launches with nothing stored, waits for the privacy dialog
 * fragment, agrees, and compares the next started activity with the class ARouter resolves for the
 * login route. The second writes an old user database by hand, with a visitor table one column
 * short, and opens it through DbManager, which must keep the existing visitor row. privacyDialog
 * is also used by PrivacyRefuseTest, which needs the same wait.
 */
package vchat.faceme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.common.DaoMaster;
import vchat.common.greendao.DbManager;
import vchat.common.greendao.user.Visitor;
import vchat.faceme.view.PrivacyAgreementDialog;

/**
 * The start on a fresh install: MyApplication starts as the manifest's application, LaunchActivity
 * asks the local server for AppStart and shows the privacy dialog; agreeing goes on to the login
 * page (/account/sam_login) because nobody is signed in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartTest extends AppTestBase {
    @Test
    public void freshStartShowsPrivacyThenLogin() {
        LaunchActivity activity = launch();

        PrivacyAgreementDialog dialog = privacyDialog(activity);
        assertNotNull("privacy dialog shown", dialog);

        dialog.requireView().findViewById(R.id.btn_agree).performClick();

        // Agreeing starts the next page through the looper, so the started intent is polled for
        // rather than read right after the click.
        Intent next = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("an activity started after agreeing", next);
        // LogisticsCenter.completion fills the postcard's destination from ARouter's route table,
        // so the expected class comes from the same lookup the app's navigation uses instead of a
        // hard-coded name.
        Postcard login = ARouter.getInstance().build("/account/sam_login");
        LogisticsCenter.completion(login);
        assertEquals(login.getDestination().getName(), next.getComponent().getClassName());
    }

    @Test
    public void olderDatabaseKeepsItsVisitorsOnUpgrade() {
        // a user's database from version 6 whose visitor table lacks a column the DAO now has (age)
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("user_db_10004.db"), null);
        // The VISITOR table is made first on purpose: createAllTables below is called with
        // ifNotExists true, so it adds the other tables but leaves this short one as it is.
        old.execSQL("CREATE TABLE \"VISITOR\" (\"userId\" INTEGER PRIMARY KEY NOT NULL,"
                + "\"accessTime\" INTEGER NOT NULL,\"isRead\" INTEGER NOT NULL,\"profile\" TEXT)");
        // One row with known values (user 10001, profile "hi") that the assertions below look for
        // after the open.
        old.execSQL("INSERT INTO \"VISITOR\" VALUES (10001, 1700000000, 0, 'hi')");
        DaoMaster.createAllTables(new StandardDatabase(old), true);
        // The file's user_version is set to 6 so that opening it with a newer schema version goes
        // through an upgrade instead of a plain create.
        old.setVersion(6);
        old.close();

        // The user id 10004 picks the same user_db_10004.db file written above.
        List<Visitor> visitors = DbManager.getInstance(RuntimeEnvironment.getApplication(), 10004).loadAll(Visitor.class);
        assertEquals(1, visitors.size());
        assertEquals(10001, visitors.get(0).getUserId());
        assertEquals("hi", visitors.get(0).getProfile());
    }

    /** Waits for the launcher's privacy dialog. */
    static PrivacyAgreementDialog privacyDialog(LaunchActivity activity) {
        // The fragment list is rescanned on each poll because the dialog appears only after the
        // launcher's AppStart call returns; requiring a view keeps callers from clicking inside a
        // dialog that is added but not yet inflated.
        return waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof PrivacyAgreementDialog && f.getView() != null) {
                    return (PrivacyAgreementDialog) f;
                }
            }
            return null;
        });
    }
}
