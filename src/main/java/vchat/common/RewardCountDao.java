/*
 * Stores one integer count per text key in REWARD_COUNT through greenDAO's AbstractDao. The model
 * string is the primary key and count is a non-null integer. bindValues and the readEntity
 * overloads move these two fields between entity and row in the same column order that createTable
 * declares. Because the key is TEXT, it is not SQLite's rowid. As a result, updateKeyAfterInsert
 * and hasKey work from the model value itself and never from an insert's row id.
 */
package vchat.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import vchat.common.greendao.reward.RewardCount;

/**
 * greenDAO access to REWARD_COUNT: unclaimed rewards per module ("newbie", "nearby"), keyed by module.
 */
public class RewardCountDao extends AbstractDao<RewardCount, String> {

    public static final String TABLENAME = "REWARD_COUNT";

    /**
     * Properties of entity RewardCount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make model the primary key. Its bind index is 1 and its
         * cursor column is offset+0.
         */
        public final static Property Model = new Property(0, String.class, "model", true, "model");
        public final static Property Count = new Property(1, int.class, "count", false, "count");
    }

    public RewardCountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The IF NOT EXISTS variant lets createTable be called on a database that already holds
        // REWARD_COUNT.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"REWARD_COUNT\" (" + //
                "\"model\" TEXT PRIMARY KEY NOT NULL," + // 0: model
                "\"count\" INTEGER NOT NULL);"); // 1: count
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REWARD_COUNT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RewardCount entity) {
        // Clearing leaves any skipped parameter as NULL rather than the previous entity's value.
        stmt.clearBindings();

        String model = entity.getModel();
        // A null model leaves parameter 1 NULL, which the NOT NULL primary key rejects, so the
        // write fails.
        if (model != null) {
            stmt.bindString(1, model);
        }
        stmt.bindLong(2, entity.getCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RewardCount entity) {
        stmt.clearBindings();

        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(1, model);
        }
        stmt.bindLong(2, entity.getCount());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The isNull check returns Java null instead of relying on getString for a NULL column.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public RewardCount readEntity(Cursor cursor, int offset) {
        RewardCount entity = new RewardCount( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // model
                cursor.getInt(offset + 1) // count
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RewardCount entity, int offset) {
        entity.setModel(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCount(cursor.getInt(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(RewardCount entity, long rowId) {
        // A TEXT primary key is not the rowid, so rowId is ignored and the key the entity already
        // carries is returned.
        return entity.getModel();
    }

    @Override
    public String getKey(RewardCount entity) {
        if (entity != null) {
            return entity.getModel();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RewardCount entity) {
        // Unlike a primitive key, a String key can be absent. An entity with a null model reports
        // no key.
        return entity.getModel() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
