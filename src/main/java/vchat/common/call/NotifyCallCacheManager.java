/*
 * Process-wide singleton map of cached call notifications keyed by ryid string; removing an entry
 * also cancels the notification with the same key.
 */
package vchat.common.call;

import android.text.TextUtils;

import com.kevin.core.utils.LogUtil;

import java.util.concurrent.ConcurrentHashMap;

import vchat.common.util.NotificationUtil;

public class NotifyCallCacheManager {
    ConcurrentHashMap<String, NotifyCallCache> cache = new ConcurrentHashMap<>();

    private static final class HOLDER {
        public static final NotifyCallCacheManager INSTANCE = new NotifyCallCacheManager();
    }

    public static NotifyCallCacheManager getInstance() {
        return HOLDER.INSTANCE;
    }

    public void setForeground(boolean isForeground) {
    }

    public void clearCache() {
        cache.clear();
    }

    /**
     * Empty ids and ids with no entry are ignored, so cancelNotification runs only for keys that
     * are cached.
     */
    public void removeCache(String ryid) {
        if (TextUtils.isEmpty(ryid) || !cache.containsKey(ryid)) {
            return;
        }
        LogUtil.d("vc_callcache", "删除缓存 ryid:" + ryid);
        NotificationUtil.getInstance().cancelNotification(ryid);
        cache.remove(ryid);
    }

    /**
     * Returns null for ids not in the map; ryId must not be null, because ConcurrentHashMap
     * rejects null keys.
     */
    public NotifyCallCache getCache(String ryId) {
        if (!cache.containsKey(ryId)) {
            return null;
        } else {
            return cache.get(ryId);
        }
    }
}
