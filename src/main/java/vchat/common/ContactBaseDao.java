/*
 * Maps ContactBase entities to the CONTACT_BASE table through greenDAO, keyed by the text column
 * globalId. The telephone and nickname columns are nullable text, and userId is a required
 * integer. Binding, table order, Properties ordinals and cursor offsets all follow the same column
 * order. Attached entities get the session through __setDaoSession.
 */
package vchat.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import vchat.common.greendao.user.ContactBase;

public class ContactBaseDao extends AbstractDao<ContactBase, String> {

    public static final String TABLENAME = "CONTACT_BASE";

    /**
     * Properties of entity ContactBase.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is text, so it is not an alias of the SQLite rowid and stays separate from it.
         */
        public final static Property GlobalId = new Property(0, String.class, "globalId", true, "globalId");
        public final static Property Telephone = new Property(1, String.class, "telephone", false, "telephone");
        public final static Property ContactNickname = new Property(2, String.class, "contactNickname", false, "contactNickname");
        public final static Property UserId = new Property(3, long.class, "userId", false, "userId");
    }

    private DaoSession daoSession;


    public ContactBaseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT_BASE\" (" + //
                "\"globalId\" TEXT PRIMARY KEY NOT NULL ," + // 0: globalId
                "\"telephone\" TEXT," + // 1: telephone
                "\"contactNickname\" TEXT," + // 2: contactNickname
                "\"userId\" INTEGER NOT NULL );"); // 3: userId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT_BASE\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactBase entity) {
        // Only non-null strings are bound, and the others stay NULL after clearing. A null
        // globalId is rejected by the NOT NULL primary key.
        stmt.clearBindings();

        String globalId = entity.getGlobalId();
        if (globalId != null) {
            stmt.bindString(1, globalId);
        }

        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(2, telephone);
        }

        String contactNickname = entity.getContactNickname();
        if (contactNickname != null) {
            stmt.bindString(3, contactNickname);
        }
        // userId is a primitive, so it is always bound, as 0 if unset.
        stmt.bindLong(4, entity.getUserId());
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void attachEntity(ContactBase entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactBase entity) {
        stmt.clearBindings();

        String globalId = entity.getGlobalId();
        if (globalId != null) {
            stmt.bindString(1, globalId);
        }

        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(2, telephone);
        }

        String contactNickname = entity.getContactNickname();
        if (contactNickname != null) {
            stmt.bindString(3, contactNickname);
        }
        stmt.bindLong(4, entity.getUserId());
    }

    @Override
    public String getKey(ContactBase entity) {
        if (entity != null) {
            return entity.getGlobalId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContactBase entity) {
        // An entity whose globalId is still null counts as having no key.
        return entity.getGlobalId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public ContactBase readEntity(Cursor cursor, int offset) {
        // Each text column is checked with isNull so a NULL cell becomes a Java null and not an
        // empty value.
        ContactBase entity = new ContactBase( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // globalId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // telephone
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // contactNickname
                cursor.getLong(offset + 3) // userId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ContactBase entity, int offset) {
        entity.setGlobalId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTelephone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContactNickname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.getLong(offset + 3));
    }

    @Override
    protected final String updateKeyAfterInsert(ContactBase entity, long rowId) {
        // The rowId from the insert is ignored because the key is the globalId the entity already
        // carries.
        return entity.getGlobalId();
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // globalId is the first column, so it is read at the offset itself.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

}
