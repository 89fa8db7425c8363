/*
 * Builds a GIF message bean one field at a time. The bean is created along with the event, and
 * each setter forwards its value to the matching bean setter. The bean lives in a package-private
 * field with no getter.
 */
package vchat.common.event;

import vchat.common.im.bean.GifMessageBean;

public class SendGifEvent {
    GifMessageBean gifMessage = new GifMessageBean();

    public void setDisplaySize(String displaySize) {
        // Maps the camel-case parameter onto the bean's snake-case setter.
        gifMessage.setDisplay_size(displaySize);
    }

    public void setHeight(int height) {
        gifMessage.setHeight(height);
    }

    public void setId(int id) {
        gifMessage.setId(id);
    }

    public void setMp4Path(String mp4Path) {
        gifMessage.setMp4Path(mp4Path);
    }

    public void setType(int type) {
        gifMessage.setType(type);
    }

    public void setOriginGif(String url) {
        // The URL is stored as the bean's origin GIF.
        gifMessage.setOriginGif(url);
    }

    public void setWidth(int width) {
        gifMessage.setWidth(width);
    }
}
