// Stand-in for the RongCloud push SDK (io.rong.push.PushType), not served: which channel a push came through.
package io.rong.push;

public enum PushType {
    RONG("RONG"), FCM("FCM");

    private final String name;

    PushType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
