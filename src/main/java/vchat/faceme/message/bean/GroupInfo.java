/*
 * Mutable holder for a group's url, id, name, content and number; the empty constructor leaves the
 * strings null and id and number 0.
 */
package vchat.faceme.message.bean;

public class GroupInfo {
    public String url;
    public long id;
    public String name;
    public String content;
    public int number;

    public GroupInfo() {
    }

    public GroupInfo(String url, long id, String name, String content, int number) {
        this.url = url;
        this.id = id;
        this.name = name;
        this.content = content;
        this.number = number;
    }
}
