/*
 * Maps ContactCache entities to the CONTACT_CACHE table through greenDAO, keyed by the text column
 * telephone. The boolean syncFromServer is stored as an INTEGER 0 or 1, and the nickname is
 * nullable text. Unlike the other DAOs, this one keeps no session and does not override
 * attachEntity, so entities are not given a session.
 */
package vchat.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import vchat.common.greendao.user.ContactCache;

public class ContactCacheDao extends AbstractDao<ContactCache, String> {

    public static final String TABLENAME = "CONTACT_CACHE";

    /**
     * Properties of entity ContactCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Telephone = new Property(0, String.class, "telephone", true, "telephone");
        public final static Property SyncFromServer = new Property(1, boolean.class, "syncFromServer", false, "syncFromServer");
        public final static Property ContactNickname = new Property(2, String.class, "contactNickname", false, "contactNickname");
    }


    /**
     * The session goes only to the superclass and is not stored here.
     */
    public ContactCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT_CACHE\" (" + //
                "\"telephone\" TEXT PRIMARY KEY NOT NULL ," + // 0: telephone
                "\"syncFromServer\" INTEGER NOT NULL ," + // 1: syncFromServer
                "\"contactNickname\" TEXT);"); // 2: contactNickname
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT_CACHE\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactCache entity) {
        stmt.clearBindings();

        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(1, telephone);
        }
        // true is stored as 1 and false as 0.
        stmt.bindLong(2, entity.getSyncFromServer() ? 1L : 0L);

        String contactNickname = entity.getContactNickname();
        if (contactNickname != null) {
            stmt.bindString(3, contactNickname);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactCache entity) {
        stmt.clearBindings();

        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(1, telephone);
        }
        // Must match the DatabaseStatement overload above: telephone at 1, the flag at 2, the
        // nickname at 3.
        stmt.bindLong(2, entity.getSyncFromServer() ? 1L : 0L);

        String contactNickname = entity.getContactNickname();
        if (contactNickname != null) {
            stmt.bindString(3, contactNickname);
        }
    }

    @Override
    public String getKey(ContactCache entity) {
        if (entity != null) {
            return entity.getTelephone();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContactCache entity) {
        // A null telephone means the entity has no key yet.
        return entity.getTelephone() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public ContactCache readEntity(Cursor cursor, int offset) {
        // Any non-zero value in the flag column reads back as true, so a stored 1 gives true and 0
        // gives false.
        ContactCache entity = new ContactCache( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // telephone
                cursor.getShort(offset + 1) != 0, // syncFromServer
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // contactNickname
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ContactCache entity, int offset) {
        entity.setTelephone(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSyncFromServer(cursor.getShort(offset + 1) != 0);
        entity.setContactNickname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final String updateKeyAfterInsert(ContactCache entity, long rowId) {
        // The key is the telephone text, so the insert rowId is not used.
        return entity.getTelephone();
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // telephone is the first column, so the key is read at the offset itself.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

}
