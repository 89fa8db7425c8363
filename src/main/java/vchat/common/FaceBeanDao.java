/*
 * Maps FaceBean objects to rows of the SQLite table FACE_BEAN through greenDAO. createTable and
 * dropTable manage the schema, and the two bindValues overloads copy an entity's 21 values into an
 * insert or update statement. The two readEntity methods build a new entity from a cursor row or
 * refill an existing one. Every method depends on one shared column order: the Properties ordinals
 * 0 to 20 are also the CREATE TABLE column order, the bind indexes minus one and the cursor
 * offsets. The table has no primary key, so the key methods return null or false, and the only
 * uniqueness rule is the unique index on TAG.
 */
package vchat.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import vchat.common.greendao.faceu.FaceBean;

/** 
 * DAO for table "FACE_BEAN".
*/
public class FaceBeanDao extends AbstractDao<FaceBean, Void> {

    /**
     * The SQL strings in createTable and dropTable repeat this literal instead of reading the
     * constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "FACE_BEAN";

    /**
     * Properties of entity FaceBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, entity field name, primary-key flag and
         * column name. Ordinal 0 must stay the position of TAG in CREATE TABLE and at bind index
         * 1, and no property here is flagged as a key.
         */
        public final static Property Tag = new Property(0, String.class, "tag", false, "TAG");
        /**
         * Float fields map to REAL NOT NULL columns, so they never hold SQL NULL and are read back
         * as plain floats.
         */
        public final static Property MFilterLevel = new Property(1, float.class, "mFilterLevel", false, "M_FILTER_LEVEL");
        public final static Property FilterName = new Property(2, String.class, "filterName", false, "FILTER_NAME");
        /**
         * The int fields RES_ID, DESCRIPTION and FILTER_TYPE map to INTEGER NOT NULL columns and
         * are bound with bindLong.
         */
        public final static Property ResId = new Property(3, int.class, "resId", false, "RES_ID");
        public final static Property Description = new Property(4, int.class, "description", false, "DESCRIPTION");
        public final static Property FilterType = new Property(5, int.class, "filterType", false, "FILTER_TYPE");
        public final static Property MSkinDetect = new Property(6, float.class, "mSkinDetect", false, "M_SKIN_DETECT");
        public final static Property MHeavyBlur = new Property(7, float.class, "mHeavyBlur", false, "M_HEAVY_BLUR");
        public final static Property MBlurLevel = new Property(8, float.class, "mBlurLevel", false, "M_BLUR_LEVEL");
        public final static Property MColorLevel = new Property(9, float.class, "mColorLevel", false, "M_COLOR_LEVEL");
        public final static Property MRedLevel = new Property(10, float.class, "mRedLevel", false, "M_RED_LEVEL");
        public final static Property MEyeBright = new Property(11, float.class, "mEyeBright", false, "M_EYE_BRIGHT");
        public final static Property MToothWhiten = new Property(12, float.class, "mToothWhiten", false, "M_TOOTH_WHITEN");
        public final static Property MFaceShape = new Property(13, float.class, "mFaceShape", false, "M_FACE_SHAPE");
        public final static Property MFaceShapeLevel = new Property(14, float.class, "mFaceShapeLevel", false, "M_FACE_SHAPE_LEVEL");
        public final static Property MEyeEnlarging = new Property(15, float.class, "mEyeEnlarging", false, "M_EYE_ENLARGING");
        public final static Property MCheekThinning = new Property(16, float.class, "mCheekThinning", false, "M_CHEEK_THINNING");
        public final static Property MIntensityChin = new Property(17, float.class, "mIntensityChin", false, "M_INTENSITY_CHIN");
        public final static Property MIntensityForehead = new Property(18, float.class, "mIntensityForehead", false, "M_INTENSITY_FOREHEAD");
        public final static Property MIntensityNose = new Property(19, float.class, "mIntensityNose", false, "M_INTENSITY_NOSE");
        /**
         * Ordinal 20 is the last column. A new field needs ordinal 21 here and the same position
         * in the table, in both bindValues overloads and in both readEntity methods.
         */
        public final static Property MIntensityMouth = new Property(20, float.class, "mIntensityMouth", false, "M_INTENSITY_MOUTH");
    }


    /**
     * Hands the config and session to AbstractDao, which supplies the statements and column
     * metadata used by the methods below.
     */
    public FaceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and the index statements get IF NOT EXISTS, so
        // running this on an existing database does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TAG and FILTER_NAME are the only nullable columns. Every numeric column is NOT NULL,
        // which matches the primitive fields that bindValues always binds.
        db.execSQL("CREATE TABLE " + constraint + "\"FACE_BEAN\" (" + //
                "\"TAG\" TEXT," + // 0: tag
                "\"M_FILTER_LEVEL\" REAL NOT NULL ," + // 1: mFilterLevel
                "\"FILTER_NAME\" TEXT," + // 2: filterName
                "\"RES_ID\" INTEGER NOT NULL ," + // 3: resId
                "\"DESCRIPTION\" INTEGER NOT NULL ," + // 4: description
                "\"FILTER_TYPE\" INTEGER NOT NULL ," + // 5: filterType
                "\"M_SKIN_DETECT\" REAL NOT NULL ," + // 6: mSkinDetect
                "\"M_HEAVY_BLUR\" REAL NOT NULL ," + // 7: mHeavyBlur
                "\"M_BLUR_LEVEL\" REAL NOT NULL ," + // 8: mBlurLevel
                "\"M_COLOR_LEVEL\" REAL NOT NULL ," + // 9: mColorLevel
                "\"M_RED_LEVEL\" REAL NOT NULL ," + // 10: mRedLevel
                "\"M_EYE_BRIGHT\" REAL NOT NULL ," + // 11: mEyeBright
                "\"M_TOOTH_WHITEN\" REAL NOT NULL ," + // 12: mToothWhiten
                "\"M_FACE_SHAPE\" REAL NOT NULL ," + // 13: mFaceShape
                "\"M_FACE_SHAPE_LEVEL\" REAL NOT NULL ," + // 14: mFaceShapeLevel
                "\"M_EYE_ENLARGING\" REAL NOT NULL ," + // 15: mEyeEnlarging
                "\"M_CHEEK_THINNING\" REAL NOT NULL ," + // 16: mCheekThinning
                "\"M_INTENSITY_CHIN\" REAL NOT NULL ," + // 17: mIntensityChin
                "\"M_INTENSITY_FOREHEAD\" REAL NOT NULL ," + // 18: mIntensityForehead
                "\"M_INTENSITY_NOSE\" REAL NOT NULL ," + // 19: mIntensityNose
                "\"M_INTENSITY_MOUTH\" REAL NOT NULL );"); // 20: mIntensityMouth
        // Inserting a tag that is already stored fails with a constraint error. SQLite treats
        // NULLs as distinct in a unique index, so several rows with a null tag can coexist.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_FACE_BEAN_TAG ON \"FACE_BEAN\"" +
                " (\"TAG\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist throws instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FACE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FaceBean entity) {
        // Compiled statements are reused across entities, and a binding stays set until it is
        // cleared. Clearing first means a null tag or filterName leaves its slot as SQL NULL
        // rather than keeping the previous entity's string.
        stmt.clearBindings();
 
        // The two strings are bound only when non-null. A skipped slot stays NULL after
        // clearBindings, which the nullable TEXT column accepts.
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(1, tag);
        }
        // Bind indexes are 1-based, so each index is the property ordinal plus one: mFilterLevel,
        // ordinal 1, goes to index 2. Floats are widened to double for REAL storage, so 0.5f is
        // stored as 0.5 and read back as 0.5f.
        stmt.bindDouble(2, entity.getMFilterLevel());
 
        String filterName = entity.getFilterName();
        if (filterName != null) {
            stmt.bindString(3, filterName);
        }
        // Integer fields are widened to long by bindLong, and readEntity narrows them back with
        // getInt.
        stmt.bindLong(4, entity.getResId());
        stmt.bindLong(5, entity.getDescription());
        stmt.bindLong(6, entity.getFilterType());
        stmt.bindDouble(7, entity.getMSkinDetect());
        stmt.bindDouble(8, entity.getMHeavyBlur());
        stmt.bindDouble(9, entity.getMBlurLevel());
        stmt.bindDouble(10, entity.getMColorLevel());
        stmt.bindDouble(11, entity.getMRedLevel());
        stmt.bindDouble(12, entity.getMEyeBright());
        stmt.bindDouble(13, entity.getMToothWhiten());
        stmt.bindDouble(14, entity.getMFaceShape());
        stmt.bindDouble(15, entity.getMFaceShapeLevel());
        stmt.bindDouble(16, entity.getMEyeEnlarging());
        stmt.bindDouble(17, entity.getMCheekThinning());
        stmt.bindDouble(18, entity.getMIntensityChin());
        stmt.bindDouble(19, entity.getMIntensityForehead());
        stmt.bindDouble(20, entity.getMIntensityNose());
        // Index 21 is the last of the 21 values and matches mIntensityMouth's ordinal 20.
        stmt.bindDouble(21, entity.getMIntensityMouth());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FaceBean entity) {
        // Same binding as the SQLiteStatement overload, but through greenDAO's Database
        // abstraction. The two bodies must keep the same indexes and the same null checks.
        stmt.clearBindings();
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(1, tag);
        }
        stmt.bindDouble(2, entity.getMFilterLevel());
 
        String filterName = entity.getFilterName();
        if (filterName != null) {
            stmt.bindString(3, filterName);
        }
        stmt.bindLong(4, entity.getResId());
        stmt.bindLong(5, entity.getDescription());
        stmt.bindLong(6, entity.getFilterType());
        stmt.bindDouble(7, entity.getMSkinDetect());
        stmt.bindDouble(8, entity.getMHeavyBlur());
        stmt.bindDouble(9, entity.getMBlurLevel());
        stmt.bindDouble(10, entity.getMColorLevel());
        stmt.bindDouble(11, entity.getMRedLevel());
        stmt.bindDouble(12, entity.getMEyeBright());
        stmt.bindDouble(13, entity.getMToothWhiten());
        stmt.bindDouble(14, entity.getMFaceShape());
        stmt.bindDouble(15, entity.getMFaceShapeLevel());
        stmt.bindDouble(16, entity.getMEyeEnlarging());
        stmt.bindDouble(17, entity.getMCheekThinning());
        stmt.bindDouble(18, entity.getMIntensityChin());
        stmt.bindDouble(19, entity.getMIntensityForehead());
        stmt.bindDouble(20, entity.getMIntensityNose());
        stmt.bindDouble(21, entity.getMIntensityMouth());
    }

    /**
     * FaceBean has no key column, so there is nothing to read and the key is always null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public FaceBean readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so this works when the row's columns do not start
        // at index 0. With offset 3, tag comes from column 3 and mIntensityMouth from column 23.
        // Only the two TEXT columns are checked with isNull, turning SQL NULL into a Java null;
        // the NOT NULL numeric columns are read directly.
        FaceBean entity = new FaceBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // tag
            cursor.getFloat(offset + 1), // mFilterLevel
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // filterName
            cursor.getInt(offset + 3), // resId
            cursor.getInt(offset + 4), // description
            cursor.getInt(offset + 5), // filterType
            cursor.getFloat(offset + 6), // mSkinDetect
            cursor.getFloat(offset + 7), // mHeavyBlur
            cursor.getFloat(offset + 8), // mBlurLevel
            cursor.getFloat(offset + 9), // mColorLevel
            cursor.getFloat(offset + 10), // mRedLevel
            cursor.getFloat(offset + 11), // mEyeBright
            cursor.getFloat(offset + 12), // mToothWhiten
            cursor.getFloat(offset + 13), // mFaceShape
            cursor.getFloat(offset + 14), // mFaceShapeLevel
            cursor.getFloat(offset + 15), // mEyeEnlarging
            cursor.getFloat(offset + 16), // mCheekThinning
            cursor.getFloat(offset + 17), // mIntensityChin
            cursor.getFloat(offset + 18), // mIntensityForehead
            cursor.getFloat(offset + 19), // mIntensityNose
            cursor.getFloat(offset + 20) // mIntensityMouth
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FaceBean entity, int offset) {
        // Refills an existing instance in place instead of allocating a new one. It sets all 21
        // fields from the same offsets as the constructor call above, so the two methods must
        // change together.
        entity.setTag(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // Float columns are NOT NULL, so getFloat is used without the isNull check that the two
        // TEXT columns get.
        entity.setMFilterLevel(cursor.getFloat(offset + 1));
        entity.setFilterName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setResId(cursor.getInt(offset + 3));
        entity.setDescription(cursor.getInt(offset + 4));
        entity.setFilterType(cursor.getInt(offset + 5));
        entity.setMSkinDetect(cursor.getFloat(offset + 6));
        entity.setMHeavyBlur(cursor.getFloat(offset + 7));
        entity.setMBlurLevel(cursor.getFloat(offset + 8));
        entity.setMColorLevel(cursor.getFloat(offset + 9));
        entity.setMRedLevel(cursor.getFloat(offset + 10));
        entity.setMEyeBright(cursor.getFloat(offset + 11));
        entity.setMToothWhiten(cursor.getFloat(offset + 12));
        entity.setMFaceShape(cursor.getFloat(offset + 13));
        entity.setMFaceShapeLevel(cursor.getFloat(offset + 14));
        entity.setMEyeEnlarging(cursor.getFloat(offset + 15));
        entity.setMCheekThinning(cursor.getFloat(offset + 16));
        entity.setMIntensityChin(cursor.getFloat(offset + 17));
        entity.setMIntensityForehead(cursor.getFloat(offset + 18));
        entity.setMIntensityNose(cursor.getFloat(offset + 19));
        entity.setMIntensityMouth(cursor.getFloat(offset + 20));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(FaceBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(FaceBean entity) {
        // Without a primary key, updateKeyAfterInsert above ignores the new rowId, and this method
        // returns null for any entity, including null.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FaceBean entity) {
        // Always false, because FaceBean has no property flagged as a key.
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true, which marks FaceBean as updateable for the base DAO.
        return true;
    }
    
}
