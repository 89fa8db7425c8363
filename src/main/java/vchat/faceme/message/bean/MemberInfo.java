/*
 * Serializable holder for a member's rongyunId, url, id, name and type; type defaults to 0, which
 * matches neither TYPE_ADD nor TYPE_SUBTRACT.
 */
package vchat.faceme.message.bean;

import java.io.Serializable;

public class MemberInfo implements Serializable {
    public String rongyunId;
    public String url;
    public long id;
    public String name;
    public int type;

    public final static int TYPE_ADD = 1;
    public final static int TYPE_SUBTRACT = 2;

    public MemberInfo() {
    }

    public MemberInfo(int type) {
        this.type = type;
    }

    /**
     * None of the constructors sets rongyunId, so it stays null until assigned directly.
     */
    public MemberInfo(long id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }
}
