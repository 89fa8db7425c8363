package vchat.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * An interest tag a user can chat about, with example lines to read aloud.
 */
public class ChatTag implements Serializable {

    private int id;

    private String name;

    private String icon;

    private String description;

    private List<String> example;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getExample() {
        return example;
    }
}
