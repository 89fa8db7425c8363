/*
 * Maps EmojiDbHistory objects to the EMOJI_HISTORY table: one row per emoji string, together with
 * its send time. The emoji text is the primary key, so greenDAO identifies, loads and replaces
 * rows by that string. insertOrReplace of an emoji already stored overwrites its send_time rather
 * than adding a row. bindValues writes the two columns in Properties order, and readEntity reads
 * them back.
 */
package vchat.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import vchat.common.greendao.emotion.EmojiDbHistory;

/** 
 * DAO for table "EMOJI_HISTORY".
*/
public class EmojiDbHistoryDao extends AbstractDao<EmojiDbHistory, String> {

    public static final String TABLENAME = "EMOJI_HISTORY";

    /**
     * Properties of entity EmojiDbHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The emoji text is both the primary-key property (the true flag) and the column named
         * value.
         */
        public final static Property Value = new Property(0, String.class, "value", true, "value");
        public final static Property SendTime = new Property(1, long.class, "sendTime", false, "send_time");
    }

    public EmojiDbHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EMOJI_HISTORY\" (" + //
                "\"value\" TEXT PRIMARY KEY NOT NULL ," + // 0: value
                "\"send_time\" INTEGER NOT NULL );"); // 1: sendTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EMOJI_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EmojiDbHistory entity) {
        stmt.clearBindings();
 
        // A null emoji leaves parameter 1 unbound, so SQL sees NULL, which the NOT NULL primary
        // key rejects on insert.
        String value = entity.getEmoji();
        if (value != null) {
            stmt.bindString(1, value);
        }
        // Statement parameters are 1-based while cursor offsets are 0-based: send_time is
        // parameter 2 here and offset 1 when read.
        stmt.bindLong(2, entity.getTime());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EmojiDbHistory entity) {
        stmt.clearBindings();
 
        String value = entity.getEmoji();
        if (value != null) {
            stmt.bindString(1, value);
        }
        stmt.bindLong(2, entity.getTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column, so a caller can get the key without building a whole entity.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public EmojiDbHistory readEntity(Cursor cursor, int offset) {
        // Argument order is emoji then send time, matching offsets 0 and 1.
        EmojiDbHistory entity = new EmojiDbHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // value
            cursor.getLong(offset + 1) // sendTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EmojiDbHistory entity, int offset) {
        entity.setEmoji(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
     }
    
    @Override
    protected final String updateKeyAfterInsert(EmojiDbHistory entity, long rowId) {
        // The SQLite rowId is not the key for this table. The key is the emoji the entity already
        // holds, so it is returned unchanged.
        return entity.getEmoji();
    }
    
    @Override
    public String getKey(EmojiDbHistory entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getEmoji();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EmojiDbHistory entity) {
        // An entity counts as keyed as soon as its emoji is set. For example, one built with a
        // null emoji is reported as having no key.
        return entity.getEmoji() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
