/*
 * Holds one call-log entry: the counterpart's id, the local user id, the update time, the call
 * duration, the direction and the media type. It can also lazily fetch the matching UserBase
 * through a DaoSession. setSession must be given a non-null session before getUser is called, or
 * getUser throws DaoException. getUser caches what it loads and reloads only when userId no longer
 * matches the cached key.
 */
package vchat.common.greendao.call;

import org.greenrobot.greendao.DaoException;

import vchat.common.DaoSession;
import vchat.common.greendao.user.UserBase;

public class CallHistory {
    private long count=0L;//自增主键
    private String ryId;//对方的融云id
    private long userId=0L; //用户ID
    private long updateTime=0L; //更新时间
    private long callDuration=0L; //本次通话时长
    private int type=0; //呼入0\ 呼出1	\漏接2
    private int callType=0;//呼叫类型1——音频，2—视频

    /**
     * Cache filled only by getUser; it stays null until then, and toString prints whatever it
     * holds at that moment.
     */
    UserBase user;


    public CallHistory(long count, String ryId, long userId,
            long updateTime, long callDuration, int type, int callType) {
        this.count = count;
        this.ryId = ryId;
        this.userId = userId;
        this.updateTime = updateTime;
        this.callDuration = callDuration;
        this.type = type;
        this.callType = callType;
    }

    public CallHistory() {
    }

    public long getUserId(){
        return userId;
    }

    /**
     * userId value that the cached user was last loaded for; null means nothing has been loaded
     * yet, which forces the first getUser call to query.
     */
    private transient Long userBase__resolvedKey;
    private transient DaoSession daoSession;

    /**
     * Stores the session that getUser reads. A null argument detaches the entity, and the next
     * uncached getUser call then throws. The DAO lookup result is not kept.
     */
    public void setSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        if (daoSession != null) {
            daoSession.getCallHistoryDao();
        }
    }

    public int getCallType() {
        return this.callType;
    }

    public long getCallDuration() {
        return this.callDuration;
    }

    public long getCount() {
        return this.count;
    }

    public int getType() {
        return this.type;
    }

    public String getRyId() {
        return this.ryId;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    /**
     *  获取UserBase对象
     */
    public UserBase getUser() {
        // Reuses the cached user while userId matches the resolved key. Example: userId 5 loads
        // user 5 once, and later calls return that object without a query; after setUserId(7) the
        // next call loads user 7. If load returns null, that null is cached under the key and
        // returned without retrying.
        long __key = this.userId;
        if (userBase__resolvedKey == null
                || !userBase__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserBase userBaseNew = daoSession.getUserBaseDao().load(__key);
            // The user and its key are assigned together under this object's lock, so the pair is
            // updated as one step.
            synchronized (this) {
                user = userBaseNew;
                userBase__resolvedKey = __key;
            }
        }

        return user;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setCallDuration(long callDuration) {
        this.callDuration = callDuration;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRyId(String ryId) {
        this.ryId = ryId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "CallHistory{" +
                "count=" + count +
                ", ryId='" + ryId + '\'' +
                ", userId=" + userId +
                ", updateTime=" + updateTime +
                ", call_duration=" + callDuration +
                ", type=" + type +
                ", callType=" + callType +
                ", user=" + user +
                '}';
    }
}
