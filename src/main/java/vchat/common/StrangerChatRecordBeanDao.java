/*
 * Stores an integer sentCounts per IM id in STRANGER_CHAT_RECORD through greenDAO's AbstractDao.
 * The text ryId is the primary key and sits at column 0. bindValues writes ryId and sentCounts to
 * parameters 1 and 2. readKey and the readEntity overloads read them from offset+0 and offset+1 of
 * a cursor. Because the key is TEXT rather than an INTEGER PRIMARY KEY, the insert's row id is
 * never used as the key, and key presence depends on ryId being non-null.
 */
package vchat.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import vchat.common.greendao.im.chat.StrangerChatRecordBean;

/**
 * greenDAO access to STRANGER_CHAT_RECORD: messages sent to each stranger, keyed by IM id.
 */
public class StrangerChatRecordBeanDao extends AbstractDao<StrangerChatRecordBean, String> {

    public static final String TABLENAME = "STRANGER_CHAT_RECORD";

    /**
     * Properties of entity StrangerChatRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag makes ryId the primary key. Ordinal 0 corresponds to bind index 1 and
         * cursor offset+0.
         */
        public final static Property RyId = new Property(0, String.class, "ryId", true, "ryId");
        public final static Property SentCounts = new Property(1, int.class, "sentCounts", false, "sentCounts");
    }

    public StrangerChatRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing ifNotExists as true makes table creation idempotent on an existing database.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"STRANGER_CHAT_RECORD\" (" + //
                "\"ryId\" TEXT PRIMARY KEY NOT NULL," + // 0: ryId
                "\"sentCounts\" INTEGER NOT NULL);"); // 1: sentCounts
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STRANGER_CHAT_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StrangerChatRecordBean entity) {
        // Removing prior bindings keeps a skipped ryId from silently reusing the previous entity's
        // id on a cached statement.
        stmt.clearBindings();

        String ryId = entity.getRyId();
        // A null ryId leaves parameter 1 NULL, and the NOT NULL primary key causes the insert to
        // fail.
        if (ryId != null) {
            stmt.bindString(1, ryId);
        }
        stmt.bindLong(2, entity.getSentCounts());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StrangerChatRecordBean entity) {
        stmt.clearBindings();

        String ryId = entity.getRyId();
        if (ryId != null) {
            stmt.bindString(1, ryId);
        }
        stmt.bindLong(2, entity.getSentCounts());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // A NULL key column is returned as null rather than read through getString.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public StrangerChatRecordBean readEntity(Cursor cursor, int offset) {
        StrangerChatRecordBean entity = new StrangerChatRecordBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ryId
                cursor.getInt(offset + 1) // sentCounts
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StrangerChatRecordBean entity, int offset) {
        // The key is set from the row along with the count, so the refreshed entity takes the
        // stored ryId even if it held a different one.
        entity.setRyId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSentCounts(cursor.getInt(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(StrangerChatRecordBean entity, long rowId) {
        // rowId is ignored because a TEXT key is not the rowid. The entity's existing ryId is the
        // key.
        return entity.getRyId();
    }

    @Override
    public String getKey(StrangerChatRecordBean entity) {
        if (entity != null) {
            return entity.getRyId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StrangerChatRecordBean entity) {
        // Only an entity with a non-null ryId counts as keyed.
        return entity.getRyId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets AbstractDao update and refresh existing instances in place.
        return true;
    }
}
