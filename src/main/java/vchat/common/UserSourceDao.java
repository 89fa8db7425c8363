/*
 * Maps UserSource objects to the USER_SOURCE table for greenDAO. Each row stores an int source
 * code against a userId key. The schema in createTable, the bind indexes and the cursor offsets
 * describe the same two NOT NULL columns in the same order. No column can be null, so reading and
 * binding need no null checks.
 */
package vchat.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import vchat.common.greendao.user.UserSource;

/**
 * greenDAO access to USER_SOURCE: where each user was first met, keyed by user id.
 */
public class UserSourceDao extends AbstractDao<UserSource, Long> {

    public static final String TABLENAME = "USER_SOURCE";

    /**
     * Properties of entity UserSource.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property UserId = new Property(0, long.class, "userId", true, "userId");
        /**
         * Source is an int at ordinal 1, read with getInt at offset plus one.
         */
        public final static Property Source = new Property(1, int.class, "source", false, "source");
    }

    public UserSourceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Passing ifNotExists true makes repeated creation a no-op on an existing table.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_SOURCE\" (" + //
                "\"userId\" INTEGER PRIMARY KEY NOT NULL," + // 0: userId
                "\"source\" INTEGER NOT NULL);"); // 1: source
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_SOURCE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserSource entity) {
        // userId and source are always bound, at indexes 1 and 2.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
        stmt.bindLong(2, entity.getSource());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserSource entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
        stmt.bindLong(2, entity.getSource());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public UserSource readEntity(Cursor cursor, int offset) {
        // Builds a new entity from userId at the row offset and source one column later.
        UserSource entity = new UserSource( //
                cursor.getLong(offset + 0), // userId
                cursor.getInt(offset + 1) // source
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserSource entity, int offset) {
        entity.setUserId(cursor.getLong(offset + 0));
        entity.setSource(cursor.getInt(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserSource entity, long rowId) {
        // rowId comes back equal to the bound userId, since userId aliases SQLite's rowid.
        entity.setUserId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserSource entity) {
        if (entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserSource entity) {
        // Always true, so a userId of 0 still counts as a key.
        return true;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
