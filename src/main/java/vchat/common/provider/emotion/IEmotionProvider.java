/*
 * Contract for pushing emoji or text into the chat input through two sendToKeyBoard overloads, one
 * taking an int and one a CharSequence. It also holds two value classes that describe a sticker by
 * id, media URL, type, thumbnail, height, width and display size. Both classes are set only
 * through their constructors and compare by all seven fields. Their hashCode is built from the
 * same fields, so equal items hash alike. Their constructor parameter orders differ, so converting
 * one to the other must map fields by name.
 */
package vchat.common.provider.emotion;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Objects;

public interface IEmotionProvider extends IProvider {

    /**
     * 向聊天输入框发送emoji
     */
    public void sendToKeyBoard(int data);

    public void sendToKeyBoard(CharSequence msg);

    /**
     * Keeps displaySize exactly as passed, null included, unlike StickerNativeItem; the getters
     * ending in 2 return the fields as stored.
     */
    public static class StickerItem {
        private int id;
        private String mediaUrl;
        private int type;
        private String thum;
        private int height;
        private int width;
        private String displaySize;

        public StickerItem(int id, String mediaUrl, int type, String thum, int height, int width, String displaySize) {
            this.id = id;
            this.mediaUrl = mediaUrl;
            this.type = type;
            this.thum = thum;
            this.height = height;
            this.width = width;
            this.displaySize = displaySize;
        }

        public String getDisplaySize() {
            return displaySize;
        }

        public int getHeight2() {
            return height;
        }

        public int getId2() {
            return id;
        }

        public String getThum2() {
            return thum;
        }

        public int getWidth2() {
            return width;
        }

        public String getMediaUrl2() {
            return mediaUrl;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Compares classes exactly, so a subclass instance is never equal to a StickerItem.
            if (o == null || StickerItem.class != o.getClass()) return false;
            StickerItem that = (StickerItem) o;
            return id == that.id && type == that.type && height == that.height && width == that.width && Objects.equals(mediaUrl, that.mediaUrl) && Objects.equals(displaySize, that.displaySize) && Objects.equals(thum, that.thum);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, mediaUrl, type, thum, height, width, displaySize);
        }

        @Override
        public String toString() {
            // Returns Object's default text, class name and hash code, so logs do not show field
            // values; StickerNativeItem does the same.
            return super.toString();
        }
    }

    public static class StickerNativeItem {
        private int id;
        private String mediaUrl;
        private int type;
        private int height;
        private int width;
        private String thum;
        private String display_size;

        /**
         * Passes null for display_size, which the main constructor turns into an empty string.
         */
        @Deprecated
        public StickerNativeItem(int id, String mediaUrl, int type, int height, int width, String thum) {
            this(id, mediaUrl, type, height, width, thum, null);
        }

        public StickerNativeItem(int id, String mediaUrl, int type, int height, int width, String thum, String display_size) {
            this.id = id;
            this.mediaUrl = mediaUrl;
            this.type = type;
            this.height = height;
            this.width = width;
            this.thum = thum;
            // Stores null as an empty string, so getDisplay_size never returns null and equals
            // treats the two alike: new StickerNativeItem(1, "u", 0, 10, 20, "t") equals new
            // StickerNativeItem(1, "u", 0, 10, 20, "t", "").
            if (display_size == null) {
                this.display_size = "";
            } else {
                this.display_size = display_size;
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            // Uses getClass, so only objects of the same runtime class can compare equal.
            if (obj == null || getClass() != obj.getClass()) return false;
            StickerNativeItem that = (StickerNativeItem) obj;
            return id == that.id && type == that.type && height == that.height && width == that.width && Objects.equals(mediaUrl, that.mediaUrl) && Objects.equals(thum, that.thum) && Objects.equals(display_size, that.display_size);
        }

        public String getDisplay_size() {
            return display_size;
        }

        public int getHeight() {
            return height;
        }

        public int getId() {
            return id;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public String getThum() {
            return thum;
        }

        public int getType() {
            return type;
        }

        public int getWidth() {
            return width;
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, mediaUrl, type, height, width, thum, display_size);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
