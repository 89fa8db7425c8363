/*
 * Upgrades a user database schema step by step when its stored version is older, creating new
 * tables and migrating changed ones.
 */
package vchat.common.greendao;

import android.content.Context;

import org.greenrobot.greendao.database.Database;

import vchat.common.CallHistoryDao;
import vchat.common.DaoMaster;
import vchat.common.DayCountDao;
import vchat.common.RewardCountDao;
import vchat.common.UserBaseDao;
import vchat.common.VisitorDao;
import vchat.common.analytics.Analytics;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {
    public MySQLiteOpenHelper(Context context, String dbName) {
        super(context, dbName);
    }

    /**
     * Reports the exception to analytics and then rethrows it, so a failed step still aborts the
     * upgrade.
     */
    private void runSafely(Runnable runnable) {
        try {
            runnable.run();
        } catch (Exception e) {
            Analytics.shared().onError(e);
            throw e;
        }
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        // The checks are not exclusive, and each one whose bound lies above oldVersion runs in
        // order. Upgrading from 4 runs the steps for 5, 6 and 7. Tables are created only if they
        // are missing.
        if (oldVersion <= 1) {
            runSafely(() -> VisitorDao.createTable(db, true));
        }
        if (oldVersion < 3) {
            runSafely(() -> MigrationHelper.migrate(db, UserBaseDao.class));
            runSafely(() -> DayCountDao.createTable(db, true));
        }
        if (oldVersion < 4) {
            runSafely(() -> RewardCountDao.createTable(db, true));
        }
        if (oldVersion < 5) {
            // When oldVersion is below 3, UserBaseDao is migrated twice: once here and once in the
            // earlier step.
            runSafely(() -> MigrationHelper.migrate(db, UserBaseDao.class));
        }
        if (oldVersion < 6) {
            runSafely(() -> CallHistoryDao.createTable(db, true));
        }
        if (oldVersion < 7) {
            runSafely(() -> MigrationHelper.migrate(db, VisitorDao.class));
        }
    }
}
