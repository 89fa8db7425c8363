/*
 * Maps DayCount objects to the DAY_COUNT table for greenDAO: rows of a day number, a model string
 * and a count. The table has no primary key, only a unique index on day and model. The two
 * bindValues overloads write an entity into a statement, and the two readEntity overloads rebuild
 * one from a cursor row, both in Properties column order. Since there is no key, the key methods
 * return null or false.
 */
package vchat.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import vchat.common.greendao.count.DayCount;

/** 
 * DAO for table "DAY_COUNT".
*/
public class DayCountDao extends AbstractDao<DayCount, Void> {

    public static final String TABLENAME = "DAY_COUNT";

    /**
     * Properties of entity DayCount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position. It serves as the cursor offset in readEntity and,
         * plus one, as the statement parameter index in bindValues.
         */
        public final static Property Day = new Property(0, long.class, "day", false, "day");
        public final static Property Model = new Property(1, String.class, "model", false, "model");
        public final static Property Count = new Property(2, int.class, "count", false, "count");
    }

    public DayCountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DAY_COUNT\" (" + //
                "\"day\" INTEGER NOT NULL ," + // 0: day
                "\"model\" TEXT," + // 1: model
                "\"count\" INTEGER NOT NULL );"); // 2: count
        // Rejects a second row with the same day and model. SQLite treats NULLs as distinct in a
        // unique index, so two rows with day 5 and a null model do not conflict.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DAY_COUNT_day_model ON \"DAY_COUNT\"" +
                " (\"day\" ASC,\"model\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAY_COUNT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DayCount entity) {
        // greenDAO reuses statements, so clearing first matters. Without it, a null model would
        // keep the previous row's string instead of being written as NULL.
        stmt.clearBindings();
        // Column day is filled from getTimestamp and column model from getDay. readEntity uses the
        // same pairing, so values round-trip even though the getter and column names differ.
        stmt.bindLong(1, entity.getTimestamp());
 
        String model = entity.getDay();
        if (model != null) {
            stmt.bindString(2, model);
        }
        stmt.bindLong(3, entity.getCount());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DayCount entity) {
        // Binds exactly as the SQLiteStatement overload above, so the two must be changed
        // together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTimestamp());
 
        String model = entity.getDay();
        if (model != null) {
            stmt.bindString(2, model);
        }
        stmt.bindLong(3, entity.getCount());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The key type is Void, and there is no key column to read.
        return null;
    }    

    @Override
    public DayCount readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow columns offset+0 to offset+2. The offset lets a joined
        // query place this entity's columns after other tables' columns.
        DayCount entity = new DayCount( //
            cursor.getLong(offset + 0), // day
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // model
            cursor.getInt(offset + 2) // count
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DayCount entity, int offset) {
        entity.setTimestamp(cursor.getLong(offset + 0));
        entity.setDay(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCount(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(DayCount entity, long rowId) {
        return null;
    }
    
    @Override
    public Void getKey(DayCount entity) {
        return null;
    }

    @Override
    public boolean hasKey(DayCount entity) {
        // Reporting no key means operations that work by key have nothing to use for this entity.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
