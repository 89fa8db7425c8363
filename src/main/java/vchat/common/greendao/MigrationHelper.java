/*
 * For each DAO class passed, migrate either creates a missing table or rebuilds an existing one
 * through tableExists, columnsOf and createTable, each working on the same Database. The order of
 * steps matters: any old temp table is dropped, the table is renamed, its columns are read, and
 * only then is the new table created and filled. createTable reaches each DAO's static method by
 * reflection and turns a reflection failure into an IllegalStateException, which stops the loop
 * for the remaining DAO classes.
 */
package vchat.common.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Brings tables to the columns their DAO declares now, keeping the rows: each table is renamed to
 * a temporary one, created again by its DAO, refilled with the columns both share, and the
 * temporary table is dropped. Columns new in the DAO get their SQL default (NULL or, for NOT NULL
 * number columns, 0).
 */
public final class MigrationHelper {

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String table = config.tablename;
            if (!tableExists(db, table)) {
                createTable(db, daoClass);
                continue;
            }
            String temp = table + "_TEMP";
            // A leftover table with the temp name would make the rename below fail.
            db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
            db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + temp + "\"");
            // Columns are read from the temp name, since the original name holds no table until
            // createTable runs.
            List<String> oldColumns = columnsOf(db, temp);
            createTable(db, daoClass);
            List<String> shared = new ArrayList<>();
            List<String> targets = new ArrayList<>();
            List<String> sources = new ArrayList<>();
            for (Property property : config.properties) {
                String column = "\"" + property.columnName + "\"";
                // A column also in the old table is copied as is; a new primitive column gets a
                // literal 0 because it is NOT NULL; a new object column is left out and takes
                // NULL. Example: old (_id, NAME) and DAO (_id, NAME, AGE int, NICK String) give
                // INSERT (_id, NAME, AGE) SELECT _id, NAME, 0.
                if (oldColumns.contains(property.columnName)) {
                    shared.add(column);
                    targets.add(column);
                    sources.add(column);
                } else if (property.type.isPrimitive()) {
                    targets.add(column);
                    sources.add("0");
                }
            }
            // With no shared column the copy is skipped and the new table stays empty, but the
            // temp table is still dropped below.
            if (!shared.isEmpty()) {
                String columns = String.join(",", targets);
                String values = String.join(",", sources);
                db.execSQL("INSERT INTO \"" + table + "\" (" + columns + ") SELECT " + values + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static boolean tableExists(Database db, String table) {
        // The table name is bound as an argument; the result is true only when the count is above
        // zero.
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    private static List<String> columnsOf(Database db, String table) {
        // LIMIT 0 returns no rows, but the cursor still reports the column names.
        try (Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null)) {
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        }
    }

    /**
     * Calls the DAO's static createTable(Database, boolean), which every DAO declares.
     */
    private static void createTable(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        try {
            Method method = daoClass.getMethod("createTable", Database.class, boolean.class);
            // The receiver is null because the method is static; false is greenDAO's ifNotExists
            // flag, so creating over an existing table fails.
            method.invoke(null, db, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the table of " + daoClass.getSimpleName(), e);
        }
    }
}
