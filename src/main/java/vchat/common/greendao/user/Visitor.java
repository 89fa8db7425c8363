/*
 * Records one profile visit as a greenDAO entity: the visitor's user id, access time, read flag,
 * age and profile text. It lazily links to the stored UserBase with the same id. userId is both
 * the visit's own data and the key for that to-one lookup. __setDaoSession must supply a session
 * before getUser, delete, refresh or update are called, or they throw DaoException.
 */
package vchat.common.greendao.user;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

import vchat.common.DaoSession;
import vchat.common.VisitorDao;

public class Visitor {
    private long userId;
    private long accessTime = System.currentTimeMillis();
    private int isRead = 0;
    /**
     * Cached result of the to-one lookup; it stays null until getUser resolves it or setUser
     * assigns it.
     */
    private UserBase user = null;
    private int age;
    private String profile;

    public Visitor(long userId, long accessTime, int isRead, int age,
            String profile) {
        this.userId = userId;
        this.accessTime = accessTime;
        this.isRead = isRead;
        this.age = age;
        this.profile = profile;
    }

    public Visitor() {
    }

    public long getAccessTime() {
        return accessTime;
    }

    public int getAge() {
        return age;
    }

    public int getIsRead() {
        return isRead;
    }

    public String getProfile() {
        return profile;
    }

    public long getUserId() {
        return userId;
    }

    public void setAccessTime(long accessTime) {
        this.accessTime = accessTime;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * The id the cached user was loaded for, with null meaning not resolved yet; getUser compares
     * it with userId on every call.
     */
    private transient Long user__resolvedKey;

    /** To-one relationship, resolved on first access. */
    public UserBase getUser() {
        long __key = this.userId;
        // Reloads when the user was never resolved or userId changed since, e.g. after
        // setUserId(42) following a load for id 7.
        if (user__resolvedKey == null || !user__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserBase userNew = daoSession.getUserBaseDao().load(__key);
            // The database load runs outside the lock; only the cached user and its key are
            // assigned together, so the two always match.
            synchronized (this) {
                user = userNew;
                user__resolvedKey = __key;
            }
        }
        return user;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setUser(UserBase user) {
        if (user == null) {
            throw new DaoException(
                    "To-one property 'userId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.user = user;
            // userId follows the given user and the resolved key is set to it, so the next getUser
            // returns this object without a database load.
            userId = user.getUserId();
            user__resolvedKey = userId;
        }
    }

    @Override
    public String toString() {
        // Prints user only as currently cached and never triggers a load.
        return "Visitor{" +
                "userId=" + userId +
                ", accessTime=" + accessTime +
                ", isRead=" + isRead +
                ", user=" + user +
                ", age=" + age +
                ", profile='" + profile + '\'' +
                '}';
    }

    /** Used for active entity operations. */
    private transient VisitorDao myDao;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null, so delete, refresh and update
        // throw until a session is set again.
        myDao = daoSession != null ? daoSession.getVisitorDao() : null;
    }
}
