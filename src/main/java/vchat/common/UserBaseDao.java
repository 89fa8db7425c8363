/*
 * Maps UserBase objects to rows of the USER_BASE SQLite table for greenDAO, keyed by the numeric
 * userId. createTable and dropTable build or remove the table together with its ryId index. Four
 * things describe the same twelve columns in the same order: the Properties ordinals, the column
 * list in the CREATE statement, the 1-based bind indexes in bindValues, and the cursor offsets in
 * readEntity. A column change must therefore be made in all four. Text columns may be NULL and
 * come back as null, while the int and long columns are NOT NULL and always bound. The key is the
 * entity's own userId, which every insert binds.
 */
package vchat.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import vchat.common.greendao.user.UserBase;

/**
 * greenDAO access to USER_BASE, the cached users (contacts, strangers, group members), keyed by userId.
 */
public class UserBaseDao extends AbstractDao<UserBase, Long> {

    /**
     * Must match the quoted table name used in the SQL below, since greenDAO builds its own
     * statements from the config rather than from these strings.
     */
    public static final String TABLENAME = "USER_BASE";

    /**
     * Properties of entity UserBase.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name.
         * UserId is the only key, and its ordinal 0 is both cursor offset 0 and bind index 1.
         */
        public final static Property UserId = new Property(0, long.class, "userId", true, "userId");
        public final static Property GlobalId = new Property(1, String.class, "globalId", false, "globalId");
        public final static Property RyId = new Property(2, String.class, "ryId", false, "ryId");
        public final static Property Relation = new Property(3, int.class, "relation", false, "relation");
        public final static Property Nickname = new Property(4, String.class, "nickname", false, "nickname");
        public final static Property Avatar = new Property(5, String.class, "avatar", false, "avatar");
        public final static Property Sex = new Property(6, int.class, "sex", false, "sex");
        public final static Property Remark = new Property(7, String.class, "remark", false, "remark");
        public final static Property Remarked = new Property(8, String.class, "remarked", false, "remarked");
        public final static Property Identity = new Property(9, int.class, "identity", false, "identity");
        public final static Property Vip = new Property(10, int.class, "vip", false, "vip");
        /**
         * A long stored in an INTEGER column, so the full 64-bit value survives the round trip.
         */
        public final static Property UpdateTime = new Property(11, long.class, "updateTime", false, "updateTime");
    }

    public UserBaseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes into both statements, so running this on a schema that already has
        // the table and index does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BASE\" (" + //
                "\"userId\" INTEGER PRIMARY KEY NOT NULL," + // 0: userId
                "\"globalId\" TEXT," + // 1: globalId
                "\"ryId\" TEXT," + // 2: ryId
                "\"relation\" INTEGER NOT NULL," + // 3: relation
                "\"nickname\" TEXT," + // 4: nickname
                "\"avatar\" TEXT," + // 5: avatar
                "\"sex\" INTEGER NOT NULL," + // 6: sex
                "\"remark\" TEXT," + // 7: remark
                "\"remarked\" TEXT," + // 8: remarked
                "\"identity\" INTEGER NOT NULL," + // 9: identity
                "\"vip\" INTEGER NOT NULL," + // 10: vip
                "\"updateTime\" INTEGER NOT NULL);"); // 11: updateTime
        // Indexes ryId so queries filtering on Properties.RyId avoid a full table scan.
        db.execSQL("CREATE INDEX " + constraint + "IDX_USER_BASE_ryId ON \"USER_BASE\"" +
                " (\"ryId\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BASE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserBase entity) {
        // Clears bindings left from the previous entity on a reused statement. Without this, a
        // null text field below would keep the earlier row's value instead of becoming NULL.
        stmt.clearBindings();
        // Bind index is ordinal plus one. userId is always bound, so SQLite stores the given id
        // rather than choosing one.
        stmt.bindLong(1, entity.getUserId());

        String globalId = entity.getGlobalId();
        // A null string is skipped rather than bound, leaving the parameter NULL after
        // clearBindings.
        if (globalId != null) {
            stmt.bindString(2, globalId);
        }

        String ryId = entity.getRyId();
        if (ryId != null) {
            stmt.bindString(3, ryId);
        }
        // The int columns are bound as longs because SQLite integers are 64-bit.
        stmt.bindLong(4, entity.getRelation());

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(5, nickname);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(6, avatar);
        }
        stmt.bindLong(7, entity.getSex());

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }

        String remarked = entity.getRemarked();
        if (remarked != null) {
            stmt.bindString(9, remarked);
        }
        stmt.bindLong(10, entity.getIdentity());
        stmt.bindLong(11, entity.getVip());
        stmt.bindLong(12, entity.getUpdateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserBase entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());

        String globalId = entity.getGlobalId();
        if (globalId != null) {
            stmt.bindString(2, globalId);
        }

        String ryId = entity.getRyId();
        if (ryId != null) {
            stmt.bindString(3, ryId);
        }
        stmt.bindLong(4, entity.getRelation());

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(5, nickname);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(6, avatar);
        }
        stmt.bindLong(7, entity.getSex());

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }

        String remarked = entity.getRemarked();
        if (remarked != null) {
            stmt.bindString(9, remarked);
        }
        stmt.bindLong(10, entity.getIdentity());
        stmt.bindLong(11, entity.getVip());
        stmt.bindLong(12, entity.getUpdateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read at the row's offset so the same code works when this table's columns
        // start partway into a joined cursor.
        return cursor.getLong(offset + 0);
    }

    @Override
    public UserBase readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, so offsets 0 to 11 must line up with
        // UserBase's all-fields constructor. Text columns are checked with isNull so NULL becomes
        // null rather than a default string.
        UserBase entity = new UserBase( //
                cursor.getLong(offset + 0), // userId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // globalId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ryId
                cursor.getInt(offset + 3), // relation
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nickname
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // avatar
                cursor.getInt(offset + 6), // sex
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // remark
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // remarked
                cursor.getInt(offset + 9), // identity
                cursor.getInt(offset + 10), // vip
                cursor.getLong(offset + 11) // updateTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserBase entity, int offset) {
        // Refreshes an existing object in place, overwriting every field, including setting text
        // fields to null when the row holds NULL.
        entity.setUserId(cursor.getLong(offset + 0));
        entity.setGlobalId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRyId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRelation(cursor.getInt(offset + 3));
        entity.setNickname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAvatar(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSex(cursor.getInt(offset + 6));
        entity.setRemark(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRemarked(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIdentity(cursor.getInt(offset + 9));
        entity.setVip(cursor.getInt(offset + 10));
        entity.setUpdateTime(cursor.getLong(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserBase entity, long rowId) {
        // Because userId is an INTEGER PRIMARY KEY, SQLite's rowId is the userId that was bound.
        // For example, inserting userId 42 returns rowId 42, and the setter leaves the value
        // unchanged.
        entity.setUserId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserBase entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserBase entity) {
        // Every entity counts as having a key, even with userId 0, since the primitive long has no
        // unset state.
        return true;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO modify the entity, such as writing the key back through
        // updateKeyAfterInsert.
        return true;
    }
}
