/*
 * Stores one greeted user as a user id and a greeting time; the empty constructor leaves both 0,
 * the two-argument one sets both, and each field has a plain getter and setter.
 */
package vchat.common.greendao.user;

/**
 * A user already greeted (USER_SAY_HI).
 */
public class UserSayHi {

    private long userId;

    private long sayHiTime;

    public UserSayHi() {
    }

    public UserSayHi(long userId, long sayHiTime) {
        this.userId = userId;
        this.sayHiTime = sayHiTime;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getSayHiTime() {
        return sayHiTime;
    }

    public void setSayHiTime(long sayHiTime) {
        this.sayHiTime = sayHiTime;
    }
}
