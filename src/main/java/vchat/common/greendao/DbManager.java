/*
 * Keeps one greenDAO database per user id, each in its own file, and gives access to its session,
 * queries and raw database. getInstance creates managers lazily and caches them.
 * getCurrentUserInstance picks the logged-in user's database. save and saveAll choose the DAO from
 * the entity's runtime class and insert or replace rows.
 */
package vchat.common.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.kevin.core.app.KlCore;
import com.kevin.core.utils.ThreadChecker;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.query.QueryBuilder;

import vchat.common.DaoMaster;
import vchat.common.DaoSession;
import vchat.common.manager.UserManager;

public class DbManager {
    /**
     * Managers are cached by user id, and no entry is ever removed, so each manager lives on once
     * it has been created.
     */
    private static ConcurrentHashMap<Long, DbManager> instances = new ConcurrentHashMap<>();
    private String dbName;
    private DaoSession daoSession;
    private MySQLiteOpenHelper SQLiteOpenHelper;

    private DbManager(Context context, String dbName) {
        this.dbName = dbName;
        SQLiteOpenHelper = new MySQLiteOpenHelper(context, dbName);
        DaoMaster daoMaster = new DaoMaster(SQLiteOpenHelper.getWritableDb());
        // IdentityScopeType.None makes each load return fresh objects rather than reusing cached
        // entity instances.
        daoSession = daoMaster.newSession(IdentityScopeType.None);
    }

    private <T> AbstractDao<T, ?> getDao(T t) {
        AbstractDao abstractDao;
        Class<?> cls = t.getClass();
        abstractDao = daoSession.getDao(cls);
        return abstractDao;
    }

    /**
     * 通过上下文和用户的uid分库
     */
    public static DbManager getInstance(Context context, long userId) {
        ThreadChecker.check();
        DbManager instance = instances.get(userId);
        // The map is checked again under the class lock, so two threads asking for the same new
        // user cannot build two managers. For user 42 the file is user_db_42.db.
        if (instance == null) {
            synchronized (DbManager.class) {
                instance = instances.get(userId);
                if (instance == null) {
                    instance = new DbManager(context, "user_db_" + userId + ".db");
                    instances.put(userId, instance);
                }
            }
        }
        return instance;
    }

    /**
     * 获取当前登录用户的数据库，未登录时使用uid 0
     */
    public static DbManager getCurrentUserInstance() {
        // With no user info the id falls back to 0, so logged-out work goes to user_db_0.db.
        return getInstance(KlCore.getApplicationContext(), UserManager.getInstance().getUserInfo() != null ? UserManager.getInstance().getUserInfo().userId : 0);
    }

    /**
     * 存储一个实体
     */
    public <T> void save(T t) {
        getDao(t).insertOrReplace(t);
    }

    /**
     * 存储一组实体
     */
    public <T> void saveAll(List<T> list) {
        // A null or empty list does nothing. The first element's class picks the DAO for the whole
        // batch, which is written in one transaction.
        if (list != null && !list.isEmpty()) {
            getDao(list.get(0)).insertOrReplaceInTx(list);
        }
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public String getDbName() {
        return dbName;
    }

    public <T> QueryBuilder<T> queryBuilder(Class<T> clazz) {
        return daoSession.queryBuilder(clazz);
    }

    public SQLiteDatabase getWritableDb() {
        return SQLiteOpenHelper.getWritableDatabase();
    }

    public <T> List<T> loadAll(Class<T> clazz) {
        return (List<T>) daoSession.getDao(clazz).loadAll();
    }
}
