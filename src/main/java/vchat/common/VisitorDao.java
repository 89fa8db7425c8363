/*
 * Maps Visitor objects to the VISITOR table for greenDAO, keyed by userId, with access time, read
 * flag, age and a nullable profile string. createTable, bindValues and both readEntity methods use
 * the same five-column order, so they must change together. Unlike the other tables here, the DAO
 * keeps its DaoSession and hands it to each entity it attaches.
 */
package vchat.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import vchat.common.greendao.user.Visitor;

/**
 * greenDAO access to VISITOR: who visited the profile, keyed by the visitor user id.
 */
public class VisitorDao extends AbstractDao<Visitor, Long> {

    public static final String TABLENAME = "VISITOR";

    /**
     * Properties of entity Visitor.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 give bind indexes 1 to 5 and cursor offsets 0 to 4.
         */
        public final static Property UserId = new Property(0, long.class, "userId", true, "userId");
        public final static Property AccessTime = new Property(1, long.class, "accessTime", false, "accessTime");
        /**
         * isRead is stored as an int, not a boolean, so its value set is whatever callers write.
         */
        public final static Property IsRead = new Property(2, int.class, "isRead", false, "isRead");
        public final static Property Age = new Property(3, int.class, "age", false, "age");
        public final static Property Profile = new Property(4, String.class, "profile", false, "profile");
    }

    /**
     * Kept so attachEntity can pass the session into every Visitor it loads or inserts.
     */
    private DaoSession daoSession;

    public VisitorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only profile may be NULL; the four integer columns are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"VISITOR\" (" + //
                "\"userId\" INTEGER PRIMARY KEY NOT NULL," + // 0: userId
                "\"accessTime\" INTEGER NOT NULL," + // 1: accessTime
                "\"isRead\" INTEGER NOT NULL," + // 2: isRead
                "\"age\" INTEGER NOT NULL," + // 3: age
                "\"profile\" TEXT);"); // 4: profile
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VISITOR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Visitor entity) {
        // Clearing first ensures a null profile leaves parameter 5 NULL instead of the previous
        // entity's string.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
        stmt.bindLong(2, entity.getAccessTime());
        stmt.bindLong(3, entity.getIsRead());
        stmt.bindLong(4, entity.getAge());

        String profile = entity.getProfile();
        // A null profile is skipped, and the column stays NULL.
        if (profile != null) {
            stmt.bindString(5, profile);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Visitor entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
        stmt.bindLong(2, entity.getAccessTime());
        stmt.bindLong(3, entity.getIsRead());
        stmt.bindLong(4, entity.getAge());

        String profile = entity.getProfile();
        if (profile != null) {
            stmt.bindString(5, profile);
        }
    }

    @Override
    protected final void attachEntity(Visitor entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public Visitor readEntity(Cursor cursor, int offset) {
        // Profile uses an isNull check so a NULL column becomes null; the other fields are read
        // directly as NOT NULL integers.
        Visitor entity = new Visitor( //
                cursor.getLong(offset + 0), // userId
                cursor.getLong(offset + 1), // accessTime
                cursor.getInt(offset + 2), // isRead
                cursor.getInt(offset + 3), // age
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // profile
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Visitor entity, int offset) {
        entity.setUserId(cursor.getLong(offset + 0));
        entity.setAccessTime(cursor.getLong(offset + 1));
        entity.setIsRead(cursor.getInt(offset + 2));
        entity.setAge(cursor.getInt(offset + 3));
        // A NULL profile overwrites any previous value with null.
        entity.setProfile(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(Visitor entity, long rowId) {
        // rowId equals the bound userId, since userId is the INTEGER PRIMARY KEY.
        entity.setUserId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Visitor entity) {
        if (entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Visitor entity) {
        // Every Visitor counts as keyed, because userId is a primitive long.
        return true;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
