/*
 * Maps GroupChatMemberDB2 entities to and from the GROUP_CHAT_MEMBER_DB2 table for greenDAO.
 * createTable and dropTable manage the table, and bindValues writes an entity's fifteen fields
 * into an insert or update statement. readEntity and readKey read a cursor row back, and
 * updateKeyAfterInsert copies the new row id into the entity. The column order must stay the same
 * in Properties, the CREATE statement, both bindValues and both readEntity, since each step finds
 * a field only by its position.
 */
package vchat.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import vchat.common.greendao.groupchat.GroupChatMemberDB2;

/**
 * greenDAO access to GROUP_CHAT_MEMBER_DB2, one row per member of a group, keyed by an autoincrement id.
 */
public class GroupChatMemberDB2Dao extends AbstractDao<GroupChatMemberDB2, Long> {

    /**
     * This is the table name, but the SQL in createTable and dropTable spells it out again instead
     * of using this constant.
     */
    public static final String TABLENAME = "GROUP_CHAT_MEMBER_DB2";

    /**
     * Properties of entity GroupChatMemberDB2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's position, which readEntity adds to the
         * cursor offset. The fourth argument marks memberId as the primary key, stored in the
         * "_id" column.
         */
        public final static Property MemberId = new Property(0, Long.class, "memberId", true, "_id");
        /**
         * groupId, userId and joinTime are primitive longs and map to NOT NULL columns; every
         * other column after memberId is nullable TEXT.
         */
        public final static Property GroupId = new Property(1, long.class, "groupId", false, "groupId");
        public final static Property UserId = new Property(2, long.class, "userId", false, "userId");
        public final static Property Nickname = new Property(3, String.class, "nickname", false, "nickname");
        public final static Property JoinTime = new Property(4, long.class, "joinTime", false, "joinTime");
        public final static Property AvatarUrl = new Property(5, String.class, "avatarUrl", false, "avatarUrl");
        public final static Property Remark = new Property(6, String.class, "remark", false, "remark");
        public final static Property CardName = new Property(7, String.class, "cardName", false, "cardName");
        public final static Property Inviter = new Property(8, String.class, "inviter", false, "inviter");
        public final static Property ExtraOne = new Property(9, String.class, "extraOne", false, "extraOne");
        public final static Property ExtraTwo = new Property(10, String.class, "extraTwo", false, "extraTwo");
        public final static Property ExtraThree = new Property(11, String.class, "extraThree", false, "extraThree");
        public final static Property ExtraFour = new Property(12, String.class, "extraFour", false, "extraFour");
        public final static Property ExtraFive = new Property(13, String.class, "extraFive", false, "extraFive");
        public final static Property ExtraSix = new Property(14, String.class, "extraSix", false, "extraSix");
    }

    public GroupChatMemberDB2Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With _id as INTEGER PRIMARY KEY AUTOINCREMENT, SQLite assigns a new id when none is
        // bound and never reuses the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_CHAT_MEMBER_DB2\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: memberId
                "\"groupId\" INTEGER NOT NULL," + // 1: groupId
                "\"userId\" INTEGER NOT NULL," + // 2: userId
                "\"nickname\" TEXT," + // 3: nickname
                "\"joinTime\" INTEGER NOT NULL," + // 4: joinTime
                "\"avatarUrl\" TEXT," + // 5: avatarUrl
                "\"remark\" TEXT," + // 6: remark
                "\"cardName\" TEXT," + // 7: cardName
                "\"inviter\" TEXT," + // 8: inviter
                "\"extraOne\" TEXT," + // 9: extraOne
                "\"extraTwo\" TEXT," + // 10: extraTwo
                "\"extraThree\" TEXT," + // 11: extraThree
                "\"extraFour\" TEXT," + // 12: extraFour
                "\"extraFive\" TEXT," + // 13: extraFive
                "\"extraSix\" TEXT);"); // 14: extraSix
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_CHAT_MEMBER_DB2\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupChatMemberDB2 entity) {
        // Clears any parameters left from the previous entity, since the statement is reused. A
        // null field below is simply not bound and so is written as NULL.
        stmt.clearBindings();

        // A new entity has a null memberId, which leaves parameter 1 NULL so that SQLite picks the
        // id; updateKeyAfterInsert then stores it.
        Long memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindLong(1, memberId);
        }
        // Statement parameters count from 1 while Property ordinals count from 0, so each field
        // binds at its ordinal plus one: groupId, ordinal 1, binds at 2.
        stmt.bindLong(2, entity.getGroupId());
        stmt.bindLong(3, entity.getUserId());

        // Nickname, ordinal 3, binds at 4 and is read back from cursor column offset + 3.
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
        stmt.bindLong(5, entity.getJoinTime());

        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            stmt.bindString(6, avatarUrl);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }

        String cardName = entity.getCardName();
        if (cardName != null) {
            stmt.bindString(8, cardName);
        }

        String inviter = entity.getInviter();
        if (inviter != null) {
            stmt.bindString(9, inviter);
        }

        String extraOne = entity.getExtraOne();
        if (extraOne != null) {
            stmt.bindString(10, extraOne);
        }

        String extraTwo = entity.getExtraTwo();
        if (extraTwo != null) {
            stmt.bindString(11, extraTwo);
        }

        String extraThree = entity.getExtraThree();
        if (extraThree != null) {
            stmt.bindString(12, extraThree);
        }

        String extraFour = entity.getExtraFour();
        if (extraFour != null) {
            stmt.bindString(13, extraFour);
        }

        String extraFive = entity.getExtraFive();
        if (extraFive != null) {
            stmt.bindString(14, extraFive);
        }

        String extraSix = entity.getExtraSix();
        if (extraSix != null) {
            stmt.bindString(15, extraSix);
        }
    }

    /**
     * This does the same binding as the DatabaseStatement overload, but for a plain Android
     * SQLiteStatement; any field change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupChatMemberDB2 entity) {
        stmt.clearBindings();

        Long memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindLong(1, memberId);
        }
        stmt.bindLong(2, entity.getGroupId());
        stmt.bindLong(3, entity.getUserId());

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
        stmt.bindLong(5, entity.getJoinTime());

        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            stmt.bindString(6, avatarUrl);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }

        String cardName = entity.getCardName();
        if (cardName != null) {
            stmt.bindString(8, cardName);
        }

        String inviter = entity.getInviter();
        if (inviter != null) {
            stmt.bindString(9, inviter);
        }

        String extraOne = entity.getExtraOne();
        if (extraOne != null) {
            stmt.bindString(10, extraOne);
        }

        String extraTwo = entity.getExtraTwo();
        if (extraTwo != null) {
            stmt.bindString(11, extraTwo);
        }

        String extraThree = entity.getExtraThree();
        if (extraThree != null) {
            stmt.bindString(12, extraThree);
        }

        String extraFour = entity.getExtraFour();
        if (extraFour != null) {
            stmt.bindString(13, extraFour);
        }

        String extraFive = entity.getExtraFive();
        if (extraFive != null) {
            stmt.bindString(14, extraFive);
        }

        String extraSix = entity.getExtraSix();
        if (extraSix != null) {
            stmt.bindString(15, extraSix);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the row's first column; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * offset is where this entity's columns start in the cursor row, so the same code can read a
     * row whose columns come after others. With offset 5, for example, nickname is read from
     * column 8.
     */
    @Override
    public GroupChatMemberDB2 readEntity(Cursor cursor, int offset) {
        // Column order matches the GroupChatMemberDB2 constructor parameters. Primitive columns
        // are read directly because NOT NULL guarantees a value, while nullable ones map SQL NULL
        // to Java null.
        GroupChatMemberDB2 entity = new GroupChatMemberDB2( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // memberId
                cursor.getLong(offset + 1), // groupId
                cursor.getLong(offset + 2), // userId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickname
                cursor.getLong(offset + 4), // joinTime
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // avatarUrl
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // remark
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // cardName
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // inviter
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // extraOne
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // extraTwo
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // extraThree
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // extraFour
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // extraFive
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // extraSix
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupChatMemberDB2 entity, int offset) {
        // Overwrites every field of an existing entity from the row, using the same offsets as the
        // constructor form above.
        entity.setMemberId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupId(cursor.getLong(offset + 1));
        entity.setUserId(cursor.getLong(offset + 2));
        entity.setNickname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setJoinTime(cursor.getLong(offset + 4));
        entity.setAvatarUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRemark(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCardName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setInviter(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExtraOne(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setExtraTwo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setExtraThree(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setExtraFour(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setExtraFive(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setExtraSix(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    @Override
    protected final Long updateKeyAfterInsert(GroupChatMemberDB2 entity, long rowId) {
        // rowId is the value SQLite gave the AUTOINCREMENT _id column, so after an insert the
        // entity carries its new key.
        entity.setMemberId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GroupChatMemberDB2 entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getMemberId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupChatMemberDB2 entity) {
        // An entity counts as having a key once memberId is set; a fresh entity has none until its
        // insert.
        return entity.getMemberId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh existing rows of this entity.
        return true;
    }
}
