/*
 * Maps GroupChatDB2 objects to the SQLite table GROUP_CHAT_DB2 through greenDAO, keyed by the long
 * groupId column, which is the table's INTEGER PRIMARY KEY. createTable and dropTable manage the
 * schema, and the two bindValues overloads write an entity's 19 values into a statement.
 * readEntity builds a new entity from a cursor row, and its in-place variant refills an existing
 * one. The key methods let the base DAO read the key and assign it after an insert. Every method
 * shares one positional order: Properties ordinals 0 to 18 equal the CREATE TABLE order, the bind
 * index minus one and the cursor offset.
 */
package vchat.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import vchat.common.greendao.groupchat.GroupChatDB2;

/** 
 * DAO for table "GROUP_CHAT_DB2".
*/
public class GroupChatDB2Dao extends AbstractDao<GroupChatDB2, Long> {

    /**
     * The create and drop SQL repeat this literal rather than using the constant, so a rename must
     * touch all three places.
     */
    public static final String TABLENAME = "GROUP_CHAT_DB2";

    /**
     * Properties of entity GroupChatDB2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * groupId, ordinal 0, is the only property flagged as primary key. Its field and column
         * names are both groupId, while createTime and updateTime below use snake_case column
         * names.
         */
        public final static Property GroupId = new Property(0, long.class, "groupId", true, "groupId");
        public final static Property RongyunGroupId = new Property(1, String.class, "rongyunGroupId", false, "rongyunGroupId");
        public final static Property Name = new Property(2, String.class, "name", false, "name");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "avatar");
        public final static Property Notice = new Property(4, String.class, "notice", false, "notice");
        /**
         * Times are long fields in INTEGER NOT NULL columns, and nothing here fixes their unit.
         */
        public final static Property CreateTime = new Property(5, long.class, "createTime", false, "create_time");
        public final static Property UpdateTime = new Property(6, long.class, "updateTime", false, "update_time");
        public final static Property Master_user_id = new Property(7, long.class, "master_user_id", false, "master_user_id");
        /**
         * mute is an int in an INTEGER NOT NULL column. It is bound with bindLong and read back
         * with getInt.
         */
        public final static Property Mute = new Property(8, int.class, "mute", false, "mute");
        /**
         * extra1 to extra10 are nullable TEXT columns at ordinals 9 to 18, bound at indexes 10 to
         * 19.
         */
        public final static Property Extra1 = new Property(9, String.class, "extra1", false, "extra1");
        public final static Property Extra2 = new Property(10, String.class, "extra2", false, "extra2");
        public final static Property Extra3 = new Property(11, String.class, "extra3", false, "extra3");
        public final static Property Extra4 = new Property(12, String.class, "extra4", false, "extra4");
        public final static Property Extra5 = new Property(13, String.class, "extra5", false, "extra5");
        public final static Property Extra6 = new Property(14, String.class, "extra6", false, "extra6");
        public final static Property Extra7 = new Property(15, String.class, "extra7", false, "extra7");
        public final static Property Extra8 = new Property(16, String.class, "extra8", false, "extra8");
        public final static Property Extra9 = new Property(17, String.class, "extra9", false, "extra9");
        /**
         * Ordinal 18 is the last. A new field gets ordinal 19 and the same position in
         * createTable, in both bindValues overloads and in both readEntity methods.
         */
        public final static Property Extra10 = new Property(18, String.class, "extra10", false, "extra10");
    }


    /**
     * Passes the config and session to AbstractDao, which provides the statements that the bind
     * and read methods fill and parse.
     */
    public GroupChatDB2Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Only the table statement takes this prefix, since this table has no extra index.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite an INTEGER PRIMARY KEY column is an alias for the rowid. groupId and the rowid
        // of an inserted row are therefore the same number.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_CHAT_DB2\" (" + //
                "\"groupId\" INTEGER PRIMARY KEY NOT NULL ," + // 0: groupId
                "\"rongyunGroupId\" TEXT," + // 1: rongyunGroupId
                "\"name\" TEXT," + // 2: name
                "\"avatar\" TEXT," + // 3: avatar
                "\"notice\" TEXT," + // 4: notice
                "\"create_time\" INTEGER NOT NULL ," + // 5: createTime
                "\"update_time\" INTEGER NOT NULL ," + // 6: updateTime
                "\"master_user_id\" INTEGER NOT NULL ," + // 7: master_user_id
                "\"mute\" INTEGER NOT NULL ," + // 8: mute
                "\"extra1\" TEXT," + // 9: extra1
                "\"extra2\" TEXT," + // 10: extra2
                "\"extra3\" TEXT," + // 11: extra3
                "\"extra4\" TEXT," + // 12: extra4
                "\"extra5\" TEXT," + // 13: extra5
                "\"extra6\" TEXT," + // 14: extra6
                "\"extra7\" TEXT," + // 15: extra7
                "\"extra8\" TEXT," + // 16: extra8
                "\"extra9\" TEXT," + // 17: extra9
                "\"extra10\" TEXT);"); // 18: extra10
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws instead of being skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_CHAT_DB2\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupChatDB2 entity) {
        // Statements are reused, and bindings persist until cleared. Clearing makes each skipped
        // null string land as SQL NULL instead of the previous entity's value.
        stmt.clearBindings();
        // The key is a primitive long, so it is always bound and SQLite never picks a rowid
        // itself. An entity left at 0 is inserted with key 0, and a second such insert violates
        // the primary key.
        stmt.bindLong(1, entity.getGroupChatId());
 
        // Index 2 is the rongyunGroupId column and receives getGroupName(). readEntity reads that
        // column back through setGroupName, so the pair round-trips.
        String rongyunGroupId = entity.getGroupName();
        if (rongyunGroupId != null) {
            stmt.bindString(2, rongyunGroupId);
        }
 
        // Index 3, the name column, takes getGroupAvatar(), and index 4, the avatar column, takes
        // getGroupNotice(). setGroupAvatar and setGroupNotice read offsets 2 and 3 back.
        String name = entity.getGroupAvatar();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String avatar = entity.getGroupNotice();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
 
        // getGroupCreator() fills index 5, the notice column, and setGroupCreator reads it back
        // from offset 4.
        String notice = entity.getGroupCreator();
        if (notice != null) {
            stmt.bindString(5, notice);
        }
        // Indexes 6 to 8 take getCreateTime, getLastMsgTime and getJoinTime into create_time,
        // update_time and master_user_id, and index 9 takes getStatus into mute. readEntity uses
        // the matching setters at offsets 5 to 8.
        stmt.bindLong(6, entity.getCreateTime());
        stmt.bindLong(7, entity.getLastMsgTime());
        stmt.bindLong(8, entity.getJoinTime());
        stmt.bindLong(9, entity.getStatus());
 
        // Each extra is bound only when non-null. A null extra stays SQL NULL in the cleared slot.
        String extra1 = entity.getExtraOne();
        if (extra1 != null) {
            stmt.bindString(10, extra1);
        }
 
        String extra2 = entity.getExtraTwo();
        if (extra2 != null) {
            stmt.bindString(11, extra2);
        }
 
        String extra3 = entity.getExtraThree();
        if (extra3 != null) {
            stmt.bindString(12, extra3);
        }
 
        String extra4 = entity.getExtraFour();
        if (extra4 != null) {
            stmt.bindString(13, extra4);
        }
 
        String extra5 = entity.getExtraFive();
        if (extra5 != null) {
            stmt.bindString(14, extra5);
        }
 
        String extra6 = entity.getExtraSix();
        if (extra6 != null) {
            stmt.bindString(15, extra6);
        }
 
        String extra7 = entity.getExtraSeven();
        if (extra7 != null) {
            stmt.bindString(16, extra7);
        }
 
        String extra8 = entity.getExtraEight();
        if (extra8 != null) {
            stmt.bindString(17, extra8);
        }
 
        String extra9 = entity.getExtraNine();
        if (extra9 != null) {
            stmt.bindString(18, extra9);
        }
 
        String extra10 = entity.getExtraTen();
        if (extra10 != null) {
            // Index 19 is the last slot and matches ordinal 18, extra10.
            stmt.bindString(19, extra10);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupChatDB2 entity) {
        // Mirrors the SQLiteStatement overload through greenDAO's Database wrapper. Both overloads
        // must keep identical indexes, getters and null checks.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGroupChatId());
 
        String rongyunGroupId = entity.getGroupName();
        if (rongyunGroupId != null) {
            stmt.bindString(2, rongyunGroupId);
        }
 
        String name = entity.getGroupAvatar();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String avatar = entity.getGroupNotice();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
 
        String notice = entity.getGroupCreator();
        if (notice != null) {
            stmt.bindString(5, notice);
        }
        stmt.bindLong(6, entity.getCreateTime());
        stmt.bindLong(7, entity.getLastMsgTime());
        stmt.bindLong(8, entity.getJoinTime());
        stmt.bindLong(9, entity.getStatus());
 
        String extra1 = entity.getExtraOne();
        if (extra1 != null) {
            stmt.bindString(10, extra1);
        }
 
        String extra2 = entity.getExtraTwo();
        if (extra2 != null) {
            stmt.bindString(11, extra2);
        }
 
        String extra3 = entity.getExtraThree();
        if (extra3 != null) {
            stmt.bindString(12, extra3);
        }
 
        String extra4 = entity.getExtraFour();
        if (extra4 != null) {
            stmt.bindString(13, extra4);
        }
 
        String extra5 = entity.getExtraFive();
        if (extra5 != null) {
            stmt.bindString(14, extra5);
        }
 
        String extra6 = entity.getExtraSix();
        if (extra6 != null) {
            stmt.bindString(15, extra6);
        }
 
        String extra7 = entity.getExtraSeven();
        if (extra7 != null) {
            stmt.bindString(16, extra7);
        }
 
        String extra8 = entity.getExtraEight();
        if (extra8 != null) {
            stmt.bindString(17, extra8);
        }
 
        String extra9 = entity.getExtraNine();
        if (extra9 != null) {
            stmt.bindString(18, extra9);
        }
 
        String extra10 = entity.getExtraTen();
        if (extra10 != null) {
            stmt.bindString(19, extra10);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset + 0, read as a primitive long and boxed. The column is NOT
        // NULL, so no isNull check is needed.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GroupChatDB2 readEntity(Cursor cursor, int offset) {
        // Arguments follow the ordinal order. With offset 0, groupId is read from column 0 and
        // extra10 from column 18. The TEXT columns are checked with isNull so SQL NULL becomes
        // Java null.
        GroupChatDB2 entity = new GroupChatDB2( //
            cursor.getLong(offset + 0), // groupId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // rongyunGroupId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avatar
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // notice
            cursor.getLong(offset + 5), // createTime
            cursor.getLong(offset + 6), // updateTime
            cursor.getLong(offset + 7), // master_user_id
            cursor.getInt(offset + 8), // mute
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // extra1
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // extra2
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // extra3
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // extra4
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // extra5
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // extra6
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // extra7
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // extra8
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // extra9
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // extra10
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GroupChatDB2 entity, int offset) {
        // Refills an existing instance in place, using the same columns in the same order as the
        // constructor call above. The setter for each offset must stay paired with the getter that
        // binds the same index.
        entity.setGroupChatId(cursor.getLong(offset + 0));
        entity.setGroupName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroupAvatar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroupNotice(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGroupCreator(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.getLong(offset + 5));
        entity.setLastMsgTime(cursor.getLong(offset + 6));
        entity.setJoinTime(cursor.getLong(offset + 7));
        entity.setStatus(cursor.getInt(offset + 8));
        entity.setExtraOne(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setExtraTwo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setExtraThree(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setExtraFour(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setExtraFive(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setExtraSix(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setExtraSeven(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setExtraEight(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setExtraNine(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setExtraTen(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(GroupChatDB2 entity, long rowId) {
        // After an insert the base DAO passes the new rowId. Because groupId aliases the rowid,
        // this equals the groupId that was bound, and writing it back keeps the entity and the row
        // in step.
        entity.setGroupChatId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GroupChatDB2 entity) {
        // A null entity yields a null key instead of throwing. Otherwise the primitive groupId is
        // boxed.
        if(entity != null) {
            return entity.getGroupChatId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GroupChatDB2 entity) {
        // Always true, because the primitive long key cannot be absent. An entity whose groupId is
        // still 0 also counts as having a key.
        return true;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true, so rows can be updated, with groupId identifying the row.
        return true;
    }
    
}
