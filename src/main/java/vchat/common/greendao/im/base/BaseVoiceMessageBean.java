package vchat.common.greendao.im.base;

/**
 * Voice messages: duration in seconds and a free extra string, plus the path the player opens.
 */
public abstract class BaseVoiceMessageBean extends BaseMediaMessageBean {

    public int duration;

    public String extra;

    public BaseVoiceMessageBean() {
    }

    public abstract String getPlayPath();
}
