// Stand-in for the RongCloud push SDK (io.rong.push.pushconfig.PushConfig), not served: which
// third-party push channels to use. No push service runs here; the setting is only kept.
package io.rong.push.pushconfig;

public class PushConfig {
    /** Kept for a push service; none runs here. */
    private final boolean fcmEnabled;

    private PushConfig(boolean fcmEnabled) {
        this.fcmEnabled = fcmEnabled;
    }

    public static class Builder {
        private boolean fcm;

        public Builder enableFCM(boolean enable) {
            fcm = enable;
            return this;
        }

        public PushConfig build() {
            return new PushConfig(fcm);
        }
    }
}
