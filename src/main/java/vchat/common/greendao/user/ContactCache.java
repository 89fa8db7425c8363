/*
 * Keeps one cached phone-book entry: telephone, contact nickname and a sync flag. The empty
 * constructor leaves both strings null and the flag false; the three-argument constructor takes
 * them in the order telephone, flag, nickname, and each field has a getter and setter.
 */
package vchat.common.greendao.user;

/**
 * A phone-book entry cached locally (CONTACT_CACHE); syncFromServer once it was uploaded.
 */
public class ContactCache {

    private String telephone;

    private boolean syncFromServer;

    private String contactNickname;

    public ContactCache() {
    }

    public ContactCache(String telephone, boolean syncFromServer, String contactNickname) {
        this.telephone = telephone;
        this.syncFromServer = syncFromServer;
        this.contactNickname = contactNickname;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * This boolean getter uses the get prefix, not is, so anything that looks it up by name must
     * use getSyncFromServer.
     */
    public boolean getSyncFromServer() {
        return syncFromServer;
    }

    public void setSyncFromServer(boolean syncFromServer) {
        this.syncFromServer = syncFromServer;
    }

    public String getContactNickname() {
        return contactNickname;
    }

    public void setContactNickname(String contactNickname) {
        this.contactNickname = contactNickname;
    }
}
