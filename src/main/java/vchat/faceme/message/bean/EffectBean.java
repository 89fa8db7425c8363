package vchat.faceme.message.bean;

/**
 * One effect in the effect gallery: its id (empty for the "none" entry) and icon url.
 */
public class EffectBean {
    private String id;
    private String icon;

    public String getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }
}
