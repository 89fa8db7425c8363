package vchat.common.entity;

/**
 * A chat keyword animation: the words that trigger it and the zip of its frames.
 */
public class KeywordEffect {

    private int id;

    private String[] keywords;

    private String url;

    public int getId() {
        return id;
    }

    public String[] getKeywords() {
        return keywords;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "KeywordEffect{id=" + id + ", url='" + url + "'}";
    }
}
