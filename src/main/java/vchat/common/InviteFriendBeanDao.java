/*
 * Maps InviteFriendBean objects to rows of the two-column INVITE_FRIEND table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema, bindValues writes an entity into a
 * statement, and readKey and readEntity read a row back from a cursor starting at a column offset.
 * Column positions are shared four ways, so they must change together: Properties ordinals, the
 * CREATE TABLE column order, the 1-based bind indices and the 0-based cursor offsets. userId is
 * the primary key and, being INTEGER PRIMARY KEY, also SQLite's rowid.
 */
package vchat.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import vchat.common.greendao.invitefriend.InviteFriendBean;

/**
 * greenDAO access to INVITE_FRIEND, keyed by the invited user id.
 */
public class InviteFriendBeanDao extends AbstractDao<InviteFriendBean, Long> {

    public static final String TABLENAME = "INVITE_FRIEND";

    /**
     * Properties of entity InviteFriendBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 pairs with bind index 1 and cursor offset+0. The true flag marks this property
         * as the primary key.
         */
        public final static Property UserId = new Property(0, long.class, "userId", true, "userId");
        public final static Property InviteTime = new Property(1, long.class, "inviteTime", false, "inviteTime");
    }

    public InviteFriendBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement succeeds on a database that already has the table
        // instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"INVITE_FRIEND\" (" + //
                "\"userId\" INTEGER PRIMARY KEY NOT NULL," + // 0: userId
                "\"inviteTime\" INTEGER NOT NULL);"); // 1: inviteTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INVITE_FRIEND\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InviteFriendBean entity) {
        // Clearing first keeps values left by a previously bound entity from leaking into a reused
        // statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
        stmt.bindLong(2, entity.getInviteTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InviteFriendBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
        stmt.bindLong(2, entity.getInviteTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public InviteFriendBean readEntity(Cursor cursor, int offset) {
        InviteFriendBean entity = new InviteFriendBean( //
                cursor.getLong(offset + 0), // userId
                cursor.getLong(offset + 1) // inviteTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, InviteFriendBean entity, int offset) {
        entity.setUserId(cursor.getLong(offset + 0));
        entity.setInviteTime(cursor.getLong(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(InviteFriendBean entity, long rowId) {
        // Because userId is INTEGER PRIMARY KEY, the rowid returned by the insert is the userId
        // that was bound. For example, inserting userId 42 yields rowId 42, and 42 is written back
        // unchanged.
        entity.setUserId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(InviteFriendBean entity) {
        if (entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(InviteFriendBean entity) {
        // A primitive long can never be null, so every entity counts as keyed, including one whose
        // userId is 0.
        return true;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
