/*
 * Event built from any number of sticker code strings, which the constructor gathers into a local
 * set; a null varargs array throws NullPointerException in the loop.
 */
package vchat.common.event;

import java.util.HashSet;
import java.util.Set;

/**
 * 表情图收藏变化
 *
 */
public final class StickerFavoriteChangeEvent {
    public StickerFavoriteChangeEvent(String... codes) {
        Set<String> set = new HashSet<>();
        for (String code : codes) {
            set.add(code);
        }
    }
}
