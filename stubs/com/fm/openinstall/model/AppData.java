// Stand-in for the OpenInstall SDK (com.fm.openinstall), not served here. Written from the callers.
package com.fm.openinstall.model;

/** Install or wake-up parameters: the channel and the custom data (JSON text, "" when none). */
public class AppData {

    private final String channel;
    private final String data;

    public AppData(String channel, String data) {
        this.channel = channel;
        this.data = data;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AppData{channel='" + channel + "', data='" + data + "'}";
    }
}
