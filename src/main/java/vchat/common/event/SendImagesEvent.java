/*
 * Carries a list of media contents; the setter keeps the caller's list by reference, so changes
 * made to it afterwards show through getImages.
 */
package vchat.common.event;

import java.util.ArrayList;

import vchat.common.im.bean.MessageMediaContent;

public class SendImagesEvent {
    ArrayList<MessageMediaContent> images;

    public ArrayList<MessageMediaContent> getImages() {
        return images;
    }

    public void setImages(ArrayList<MessageMediaContent> images) {
        this.images = images;
    }

}
