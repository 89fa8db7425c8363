// Stand-in for the NetEase WatchMan anti-fraud SDK (com.netease.mobsec), not served here. Written
// from the callers.
package com.netease.mobsec;

/** What the SDK may collect. */
public class WatchManConf {

    boolean collectApk;
    boolean collectSensor;

    public void setCollectApk(boolean collectApk) {
        this.collectApk = collectApk;
    }

    public void setCollectSensor(boolean collectSensor) {
        this.collectSensor = collectSensor;
    }
}
