package vchat.common.entity;

/**
 * A banner of the app config: image, link, whether shown, and where ("recommend").
 */
public class CommonBanner {

    private String banner;

    private String url;

    private boolean enable;

    private String position;

    public String getBanner() {
        return banner;
    }

    public String getUrl() {
        return url;
    }

    public boolean isEnable() {
        return enable;
    }

    public String getPosition() {
        return position;
    }
}
