/*
 * Persists PayNotification objects in the PAY_NOTIFICATION table through greenDAO's AbstractDao,
 * with one row per userId and a notifyTime value. Writes go through bindValues, which fills
 * statement parameters 1 and 2 in column order. Reads go through readKey and the two readEntity
 * overloads, which take columns at offset+0 and offset+1 so the entity can be read from a cursor
 * whose columns start later. Because userId is declared INTEGER PRIMARY KEY, it doubles as
 * SQLite's rowid, which is what updateKeyAfterInsert relies on.
 */
package vchat.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import vchat.common.greendao.pay.PayNotification;

/**
 * greenDAO access to PAY_NOTIFICATION, keyed by the paying user id.
 */
public class PayNotificationDao extends AbstractDao<PayNotification, Long> {

    public static final String TABLENAME = "PAY_NOTIFICATION";

    /**
     * Properties of entity PayNotification.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal, the CREATE TABLE position and the cursor offset all use 0 here, and the
         * bind index is 1. Changing one of them without the others misaligns reads and writes.
         */
        public final static Property UserId = new Property(0, long.class, "userId", true, "userId");
        public final static Property NotifyTime = new Property(1, long.class, "notifyTime", false, "notifyTime");
    }

    public PayNotificationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists turns a repeat create into a no-op rather than an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PAY_NOTIFICATION\" (" + //
                "\"userId\" INTEGER PRIMARY KEY NOT NULL," + // 0: userId
                "\"notifyTime\" INTEGER NOT NULL);"); // 1: notifyTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAY_NOTIFICATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PayNotification entity) {
        // The statement may be reused across entities, so earlier bindings are dropped before
        // binding this one.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
        stmt.bindLong(2, entity.getNotifyTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PayNotification entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
        stmt.bindLong(2, entity.getNotifyTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public PayNotification readEntity(Cursor cursor, int offset) {
        PayNotification entity = new PayNotification( //
                cursor.getLong(offset + 0), // userId
                cursor.getLong(offset + 1) // notifyTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PayNotification entity, int offset) {
        entity.setUserId(cursor.getLong(offset + 0));
        entity.setNotifyTime(cursor.getLong(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(PayNotification entity, long rowId) {
        // The rowid of an INTEGER PRIMARY KEY table equals the key column, so storing rowId just
        // confirms the bound userId. For example, userId 7 comes back as rowId 7.
        entity.setUserId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PayNotification entity) {
        if (entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PayNotification entity) {
        // Always true because the long key has no null state. An unset userId of 0 is treated as a
        // real key.
        return true;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
