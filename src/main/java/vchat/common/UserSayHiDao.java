/*
 * Maps UserSayHi objects to the two-column USER_SAY_HI table for greenDAO. Each row pairs a userId
 * key with a sayHiTime long. The column order in createTable, the bind indexes and the cursor
 * offsets must stay in step. Both columns are NOT NULL and always bound, so no null handling is
 * needed.
 */
package vchat.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import vchat.common.greendao.user.UserSayHi;

/**
 * greenDAO access to USER_SAY_HI, keyed by the greeted user id.
 */
public class UserSayHiDao extends AbstractDao<UserSayHi, Long> {

    public static final String TABLENAME = "USER_SAY_HI";

    /**
     * Properties of entity UserSayHi.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * UserId is the primary key at ordinal 0, bind index 1; SayHiTime follows at ordinal 1,
         * bind index 2.
         */
        public final static Property UserId = new Property(0, long.class, "userId", true, "userId");
        public final static Property SayHiTime = new Property(1, long.class, "sayHiTime", false, "sayHiTime");
    }

    public UserSayHiDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // userId is an INTEGER PRIMARY KEY, so SQLite uses it as the rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_SAY_HI\" (" + //
                "\"userId\" INTEGER PRIMARY KEY NOT NULL," + // 0: userId
                "\"sayHiTime\" INTEGER NOT NULL);"); // 1: sayHiTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_SAY_HI\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserSayHi entity) {
        // Both values are always bound, so clearing first only guards against stale parameters on
        // a reused statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
        stmt.bindLong(2, entity.getSayHiTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserSayHi entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
        stmt.bindLong(2, entity.getSayHiTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset lets the row be read from a cursor whose columns for this table start later.
        return cursor.getLong(offset + 0);
    }

    @Override
    public UserSayHi readEntity(Cursor cursor, int offset) {
        // Argument order must match UserSayHi's two-field constructor: userId, then sayHiTime.
        UserSayHi entity = new UserSayHi( //
                cursor.getLong(offset + 0), // userId
                cursor.getLong(offset + 1) // sayHiTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserSayHi entity, int offset) {
        entity.setUserId(cursor.getLong(offset + 0));
        entity.setSayHiTime(cursor.getLong(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserSayHi entity, long rowId) {
        // The returned rowId equals the bound userId because of the INTEGER PRIMARY KEY alias, so
        // this assignment does not change the id.
        entity.setUserId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserSayHi entity) {
        if (entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserSayHi entity) {
        // Every entity is treated as keyed, including one with userId 0.
        return true;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
