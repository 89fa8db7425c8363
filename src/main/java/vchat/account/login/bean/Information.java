/*
 * Serializable, publicly mutable holder of profile fields; only introduction starts non-null,
 * while the other strings start as null.
 */
package vchat.account.login.bean;

import java.io.Serializable;

public class Information implements Serializable {
    public String avatarUrl;
    public String nickname;
    public int gender;
    public String birthday;
    public int age;
    public int height;
    public String city;
    public String occupation;
    public String introduction = "";
    public String signature;
    public String phoneNumber;
}
