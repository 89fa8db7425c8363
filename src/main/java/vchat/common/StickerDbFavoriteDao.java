/*
 * Maps StickerDbFavorite objects to the eight-column STICKER_FAVORITE table through greenDAO's
 * AbstractDao. The primary key is the text column media_url, which sits in the second position, so
 * key reads use offset+1 rather than offset+0. bindValues writes all eight fields to parameters 1
 * to 8 in column order. The readEntity overloads read them back from the cursor at offset+0 to
 * offset+7 in that same order. Properties ordinals, CREATE TABLE order, bind indices and cursor
 * offsets must stay aligned, and local_path and remark are the only columns that may hold NULL.
 */
package vchat.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import vchat.common.greendao.emotion.StickerDbFavorite;

/**
 * greenDAO access to STICKER_FAVORITE (saved stickers), keyed by the sticker URL.
 */
public class StickerDbFavoriteDao extends AbstractDao<StickerDbFavorite, String> {

    public static final String TABLENAME = "STICKER_FAVORITE";

    /**
     * Properties of entity StickerDbFavorite.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property StickerId = new Property(0, int.class, "stickerId", false, "sticker_id");
        /**
         * This property is the primary key (true flag) at ordinal 1. It binds at index 2 and reads
         * from offset+1, which is why the key methods below use position 1.
         */
        public final static Property MediaUrl = new Property(1, String.class, "picUrl", true, "media_url");
        public final static Property SortIndex = new Property(2, int.class, "sortIndex", false, "sort_index");
        public final static Property FavoriteState = new Property(3, int.class, "favoriteState", false, "favorite_state");
        public final static Property GroupId = new Property(4, int.class, "groupId", false, "group_id");
        public final static Property LocalPath = new Property(5, String.class, "localPath", false, "local_path");
        public final static Property Remark = new Property(6, String.class, "remark", false, "remark");
        /**
         * Ordinal 7 is the last column. It binds at index 8 and reads from offset+7.
         */
        public final static Property SaveTime = new Property(7, long.class, "time", false, "save_time");
    }

    public StickerDbFavoriteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only local_path and remark are declared without NOT NULL. Every other column, including
        // the text key, must receive a value on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"STICKER_FAVORITE\" (" + //
                "\"sticker_id\" INTEGER NOT NULL," + // 0: stickerId
                "\"media_url\" TEXT PRIMARY KEY NOT NULL," + // 1: picUrl
                "\"sort_index\" INTEGER NOT NULL," + // 2: sortIndex
                "\"favorite_state\" INTEGER NOT NULL," + // 3: favoriteState
                "\"group_id\" INTEGER NOT NULL," + // 4: groupId
                "\"local_path\" TEXT," + // 5: localPath
                "\"remark\" TEXT," + // 6: remark
                "\"save_time\" INTEGER NOT NULL);"); // 7: time
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STICKER_FAVORITE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StickerDbFavorite entity) {
        // Clearing matters here because three of the parameters are bound conditionally. Without
        // it, a null field would reuse the previous entity's value on a cached statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getStickerId());

        // A null picUrl leaves parameter 2 NULL, and the NOT NULL primary key then makes the
        // insert fail.
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(2, picUrl);
        }
        stmt.bindLong(3, entity.getSortIndex());
        stmt.bindLong(4, entity.getFavoriteState());
        stmt.bindLong(5, entity.getGroupId());

        // Skipping the bind stores SQL NULL, which local_path allows. readEntity maps it back to a
        // Java null.
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(6, localPath);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }
        // The long time value goes in as the last parameter, matching save_time at ordinal 7.
        stmt.bindLong(8, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StickerDbFavorite entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getStickerId());

        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(2, picUrl);
        }
        stmt.bindLong(3, entity.getSortIndex());
        stmt.bindLong(4, entity.getFavoriteState());
        stmt.bindLong(5, entity.getGroupId());

        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(6, localPath);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }
        stmt.bindLong(8, entity.getTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key lives in the second column, so the read is at offset+1. A NULL there yields a
        // null key.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

    @Override
    public StickerDbFavorite readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the column order exactly. Only the three text columns
        // are checked with isNull, because the primitive columns are NOT NULL.
        StickerDbFavorite entity = new StickerDbFavorite( //
                cursor.getInt(offset + 0), // stickerId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // picUrl
                cursor.getInt(offset + 2), // sortIndex
                cursor.getInt(offset + 3), // favoriteState
                cursor.getInt(offset + 4), // groupId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // localPath
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // remark
                cursor.getLong(offset + 7) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StickerDbFavorite entity, int offset) {
        entity.setStickerId(cursor.getInt(offset + 0));
        entity.setPicUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSortIndex(cursor.getInt(offset + 2));
        entity.setFavoriteState(cursor.getInt(offset + 3));
        entity.setGroupId(cursor.getInt(offset + 4));
        entity.setLocalPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRemark(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTime(cursor.getLong(offset + 7));
    }

    @Override
    protected final String updateKeyAfterInsert(StickerDbFavorite entity, long rowId) {
        // The media_url key is TEXT and not the rowid, so the insert's rowId is ignored and the
        // entity's own picUrl is returned.
        return entity.getPicUrl();
    }

    @Override
    public String getKey(StickerDbFavorite entity) {
        if (entity != null) {
            return entity.getPicUrl();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StickerDbFavorite entity) {
        // The key counts as present only when picUrl is non-null. An entity built without a URL
        // reports no key.
        return entity.getPicUrl() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True means AbstractDao may refresh an existing instance in place through the
        // three-argument readEntity.
        return true;
    }
}
