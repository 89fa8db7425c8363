package vchat.common.greendao.user;

import vchat.common.DaoSession;

/**
 * A phone-book contact matched on the server (CONTACT_BASE); userId is 0 until the contact
 * is known as an app user.
 */
public class ContactBase {

    private String globalId;

    private String telephone;

    private String contactNickname;

    private long userId;

    public ContactBase() {
    }

    public ContactBase(String globalId, String telephone, String contactNickname, long userId) {
        this.globalId = globalId;
        this.telephone = telephone;
        this.contactNickname = contactNickname;
        this.userId = userId;
    }

    public String getGlobalId() {
        return globalId;
    }

    public void setGlobalId(String globalId) {
        this.globalId = globalId;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getContactNickname() {
        return contactNickname;
    }

    public void setContactNickname(String contactNickname) {
        this.contactNickname = contactNickname;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /** Session of the DAO that loaded this entity. */
    private transient DaoSession daoSession;

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
