/*
 * Wraps a typed content string attached to a message, plus translation state, and converts it to
 * and from JSON with Gson. For the GIF type the content is itself a JSON string of
 * PreHandlerGifInfo, so reading it takes two parses: getExtraInfo for the outer object, then
 * getPreGifInfo for the inner one. The obtain helpers in PreHandlerGifInfo build the inner object
 * and wrap it in one step.
 */
package vchat.common.greendao.im;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.kevin.core.utils.GsonUtil;

public class MessageExtra {
    /**
     * Text whose meaning depends on type; for GIF_INFO it holds serialized PreHandlerGifInfo JSON.
     */
    private String content;

    private int type;

    int translateStatus;

    private String translateContent;

    public MessageExtra(int type, String content) {
        this.type = type;
        this.content = content;
    }

    /**
     * Sets the type to GIF_INFO's value 2 and stores the info as a JSON string rather than a
     * nested object.
     */
    public MessageExtra(PreHandlerGifInfo info) {
        type = MessageExtraType.GIF_INFO.getValue();
        content = GsonUtil.toJson(info);
    }

    public static MessageExtra getExtraInfo(String json) {
        return GsonUtil.fromJson(json, MessageExtra.class);
    }

    /**
     * Returns null when the outer JSON yields no object. Otherwise it parses content as GIF info
     * whatever the type is.
     */
    public static PreHandlerGifInfo getGifExtraInfo(String json) {
        MessageExtra extra = getExtraInfo(json);
        if (extra != null) {
            return extra.getPreGifInfo();
        }
        return null;
    }

    public String getContent() {
        return content;
    }

    public PreHandlerGifInfo getPreGifInfo() {
        return GsonUtil.fromJson(content, PreHandlerGifInfo.class);
    }

    public String getTranslateContent() {
        return translateContent;
    }

    public int getTranslateStatus() {
        return translateStatus;
    }

    public int getType() {
        return type;
    }


    public void setTranslateContent(String translateContent) {
        this.translateContent = translateContent;
    }

    public void setTranslateStatus(int translateStatus) {
        this.translateStatus = translateStatus;
    }

    @NonNull
    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }

    public enum MessageExtraType {
        BLACK(0),
        FAKE_INFO(1),
        GIF_INFO(0x02);
        /**
         * The constructor always overwrites this initializer.
         */
        private int value = 1;


        MessageExtraType(int value) {

            this.value = value;
        }

        /**
         * Despite its name, this maps a raw int back to a constant, and unknown values fall back
         * to BLACK. For example, 2 gives GIF_INFO and 7 gives BLACK.
         */
        public static MessageExtraType setValue(int value) {
            MessageExtraType[] list = MessageExtraType.values();
            for (MessageExtraType item : list) {
                if (value == item.getValue()) {
                    return item;
                }
            }
            return BLACK;
        }

        public int getValue() {
            return value;
        }
    }

    public static class PreHandlerGifInfo {
        public String downloadUrl;
        public String textPath;
        public int mp4width;
        public int mp4height;
        public float x;
        public float y;
        public float weight;


        public static MessageExtra obtain(String giftDownloadUrl, String giftTextParamPath, int mp4width,
                                          int mp4height, float x, float y, float weight) {
            PreHandlerGifInfo preHandlerGifInfo = new PreHandlerGifInfo();
            preHandlerGifInfo.downloadUrl = giftDownloadUrl;
            preHandlerGifInfo.textPath = giftTextParamPath;
            preHandlerGifInfo.x = x;
            preHandlerGifInfo.y = y;
            preHandlerGifInfo.mp4width = mp4width;
            preHandlerGifInfo.mp4height = mp4height;
            preHandlerGifInfo.weight = weight;
            return new MessageExtra(preHandlerGifInfo);
        }

        /**
         * These overloads leave unset fields at zero or null, so an extra built from only a URL
         * carries zero size and position.
         */
        public static MessageExtra obtain(String giftDownloadUrl) {
            PreHandlerGifInfo preHandlerGifInfo = new PreHandlerGifInfo();
            preHandlerGifInfo.downloadUrl = giftDownloadUrl;
            return new MessageExtra(preHandlerGifInfo);
        }

        public static MessageExtra obtain(int mp4width, int mp4height) {
            PreHandlerGifInfo preHandlerGifInfo = new PreHandlerGifInfo();
            preHandlerGifInfo.mp4width = mp4width;
            preHandlerGifInfo.mp4height = mp4height;
            return new MessageExtra(preHandlerGifInfo);
        }
    }
}
