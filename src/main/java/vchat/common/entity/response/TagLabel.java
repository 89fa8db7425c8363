package vchat.common.entity.response;

/**
 * An interest label of a group.
 */
public class TagLabel {

    public int id;

    public String name;
}
