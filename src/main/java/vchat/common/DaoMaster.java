/*
 * Sets up greenDAO for schema version 7. It can create all 18 tables at once, registers the DAO
 * class for each table, and opens DaoSession objects over them. For a new table, both
 * createAllTables and the constructor need an entry. OpenHelper creates the tables when the
 * database file is first made. It stays abstract, so a subclass has to be used to open the
 * database.
 */
package vchat.common;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * A higher number than the one on disk makes the open helper run its upgrade path on existing
     * databases.
     */
    public static final int SCHEMA_VERSION = 7;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        CallHistoryDao.createTable(db, ifNotExists);
        DayCountDao.createTable(db, ifNotExists);
        EmojiDbHistoryDao.createTable(db, ifNotExists);
        StickerDbFavoriteDao.createTable(db, ifNotExists);
        StickerDbHistoryDao.createTable(db, ifNotExists);
        FaceBeanDao.createTable(db, ifNotExists);
        GroupChatDB2Dao.createTable(db, ifNotExists);
        GroupChatMemberDB2Dao.createTable(db, ifNotExists);
        StrangerChatRecordBeanDao.createTable(db, ifNotExists);
        InviteFriendBeanDao.createTable(db, ifNotExists);
        PayNotificationDao.createTable(db, ifNotExists);
        RewardCountDao.createTable(db, ifNotExists);
        ContactBaseDao.createTable(db, ifNotExists);
        ContactCacheDao.createTable(db, ifNotExists);
        UserBaseDao.createTable(db, ifNotExists);
        UserSayHiDao.createTable(db, ifNotExists);
        UserSourceDao.createTable(db, ifNotExists);
        VisitorDao.createTable(db, ifNotExists);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because on a newly created database none of the tables can exist yet.
            createAllTables(db, false);
        }
    }

    /**
     * Each DAO class registered here gets a DaoConfig in daoConfigMap, which the new sessions
     * build their DAOs from.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CallHistoryDao.class);
        registerDaoClass(DayCountDao.class);
        registerDaoClass(EmojiDbHistoryDao.class);
        registerDaoClass(StickerDbFavoriteDao.class);
        registerDaoClass(StickerDbHistoryDao.class);
        registerDaoClass(FaceBeanDao.class);
        registerDaoClass(GroupChatDB2Dao.class);
        registerDaoClass(GroupChatMemberDB2Dao.class);
        registerDaoClass(StrangerChatRecordBeanDao.class);
        registerDaoClass(InviteFriendBeanDao.class);
        registerDaoClass(PayNotificationDao.class);
        registerDaoClass(RewardCountDao.class);
        registerDaoClass(ContactBaseDao.class);
        registerDaoClass(ContactCacheDao.class);
        registerDaoClass(UserBaseDao.class);
        registerDaoClass(UserSayHiDao.class);
        registerDaoClass(UserSourceDao.class);
        registerDaoClass(VisitorDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities per session, so loading the same key twice in one
        // session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the identity scope. For example, IdentityScopeType.None turns the
        // per-session cache off.
        return new DaoSession(db, type, daoConfigMap);
    }

}
