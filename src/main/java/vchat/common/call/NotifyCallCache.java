/*
 * Holds a cached call message with the time it was stored; the entry counts as expired once
 * 600,000 ms (ten minutes) have passed since cacheTime.
 */
package vchat.common.call;

import vchat.common.greendao.im.ImCallMessageBean;

public class NotifyCallCache {
    ImCallMessageBean callMessage;
    long cacheTime;

    public ImCallMessageBean getCallMessage() {
        return callMessage;
    }

    public long getCacheTime() {
        return cacheTime;
    }

   public boolean isExpired() {
       return System.currentTimeMillis() - getCacheTime() >= 10 * 60 * 1000L;
   }
}
