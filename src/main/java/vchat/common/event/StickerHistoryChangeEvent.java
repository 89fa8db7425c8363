/*
 * Event built either from a collection or from varargs id strings; each constructor gathers the
 * ids into a set. A null argument to either constructor throws NullPointerException.
 */
package vchat.common.event;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * 表情图使用记录
 *
 */
public final class StickerHistoryChangeEvent {

    public StickerHistoryChangeEvent(Collection<String> ids) {
        new HashSet<>(ids);
    }

    public StickerHistoryChangeEvent(String... ids) {
        Set<String> set = new HashSet<>();
        for (String id : ids) {
            set.add(id);
        }
    }
}
