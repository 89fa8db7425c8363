/*
 * Maps CallHistory entities to the CALL_HISTORY table through greenDAO, keyed by userId with a
 * unique index on ryId. The column order must match everywhere. This means the Properties
 * ordinals, the CREATE TABLE order, the 1-based bind indexes and the 0-based cursor offsets.
 * Adding a column therefore means updating all four. Entities that greenDAO attaches are given the
 * DaoSession passed to the constructor.
 */
package vchat.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import vchat.common.greendao.call.CallHistory;

public class CallHistoryDao extends AbstractDao<CallHistory, Long> {

    public static final String TABLENAME = "CALL_HISTORY";

    /**
     * Properties of entity CallHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position and the fourth marks the primary key, which is
         * userId alone here.
         */
        public final static Property Count = new Property(0, long.class, "count", false, "count");
        public final static Property RyId = new Property(1, String.class, "ryId", false, "ryId");
        public final static Property UserId = new Property(2, long.class, "userId", true, "userId");
        public final static Property UpdateTime = new Property(3, long.class, "updateTime", false, "updateTime");
        public final static Property Call_duration = new Property(4, long.class, "call_duration", false, "call_duration");
        public final static Property Type = new Property(5, int.class, "type", false, "type");
        public final static Property CallType = new Property(6, int.class, "callType", false, "callType");
    }

    /**
     * Kept only so attachEntity can hand the session to each entity.
     */
    private DaoSession daoSession2;


    public CallHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession2 = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CALL_HISTORY\" (" + //
                "\"count\" INTEGER NOT NULL ," + // 0: count
                "\"ryId\" TEXT," + // 1: ryId
                "\"userId\" INTEGER PRIMARY KEY NOT NULL ," + // 2: userId
                "\"updateTime\" INTEGER NOT NULL ," + // 3: updateTime
                "\"call_duration\" INTEGER NOT NULL ," + // 4: call_duration
                "\"type\" INTEGER NOT NULL ," + // 5: type
                "\"callType\" INTEGER NOT NULL );"); // 6: callType
        // A second row with the same non-null ryId fails on insert. SQLite lets several NULL
        // values share a unique index.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CALL_HISTORY_ryId ON \"CALL_HISTORY\"" +
                " (\"ryId\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CALL_HISTORY\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CallHistory entity) {
        // Clearing first means a null ryId leaves slot 2 NULL instead of a value left over from an
        // earlier entity when the statement is reused.
        stmt.clearBindings();
        // Each bind index is the property ordinal plus one, so userId, at ordinal 2, goes to index
        // 3.
        stmt.bindLong(1, entity.getCount());

        String ryId = entity.getRyId();
        if (ryId != null) {
            stmt.bindString(2, ryId);
        }
        stmt.bindLong(3, entity.getUserId());
        stmt.bindLong(4, entity.getUpdateTime());
        stmt.bindLong(5, entity.getCallDuration());
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getCallType());
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void attachEntity(CallHistory entity) {
        super.attachEntity(entity);
        entity.setSession(daoSession2);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CallHistory entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCount());

        String ryId = entity.getRyId();
        if (ryId != null) {
            stmt.bindString(2, ryId);
        }
        stmt.bindLong(3, entity.getUserId());
        stmt.bindLong(4, entity.getUpdateTime());
        stmt.bindLong(5, entity.getCallDuration());
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getCallType());
    }

    @Override
    public Long getKey(CallHistory entity) {
        if (entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CallHistory entity) {
        // userId is a primitive long that cannot be null, so every entity counts as keyed, even
        // one whose userId is still 0.
        return true;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public CallHistory readEntity(Cursor cursor, int offset) {
        // The offset lets the row be read from a wider cursor, such as a join, where this table's
        // columns start later.
        CallHistory entity = new CallHistory( //
                cursor.getLong(offset + 0), // count
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ryId
                cursor.getLong(offset + 2), // userId
                cursor.getLong(offset + 3), // updateTime
                cursor.getLong(offset + 4), // call_duration
                cursor.getInt(offset + 5), // type
                cursor.getInt(offset + 6) // callType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CallHistory entity, int offset) {
        entity.setCount(cursor.getLong(offset + 0));
        entity.setRyId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.getLong(offset + 2));
        entity.setUpdateTime(cursor.getLong(offset + 3));
        entity.setCallDuration(cursor.getLong(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setCallType(cursor.getInt(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(CallHistory entity, long rowId) {
        // userId is an INTEGER PRIMARY KEY, which SQLite treats as the rowid, so copying rowId
        // back keeps the entity in step with its row.
        entity.setUserId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // userId is the third column, hence offset plus 2.
        return cursor.getLong(offset + 2);
    }

}
