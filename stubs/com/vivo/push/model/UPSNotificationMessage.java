// Stand-in for the vivo push SDK (com.vivo.push), not served here. Written from the callers.
// A clicked push notification. The callers' names: OooO0o = getMsgId, OooOOO0 = getTitle,
// OooO0OO = getContent, OooO0oo = getParams, OooOO0 = getSkipContent.
package com.vivo.push.model;

import java.util.Map;

public class UPSNotificationMessage {

    private final long msgId;
    private final String title;
    private final String content;
    private final Map<String, String> params;
    private final String skipContent;

    public UPSNotificationMessage(long msgId, String title, String content, Map<String, String> params, String skipContent) {
        this.msgId = msgId;
        this.title = title;
        this.content = content;
        this.params = params;
        this.skipContent = skipContent;
    }

    public long OooO0o() {
        return msgId;
    }

    public String OooOOO0() {
        return title;
    }

    public String OooO0OO() {
        return content;
    }

    public Map<String, String> OooO0oo() {
        return params;
    }

    public String OooOO0() {
        return skipContent;
    }

    @Override
    public String toString() {
        return "UPSNotificationMessage{msgId=" + msgId + ", title=" + title + ", content=" + content
                + ", params=" + params + ", skipContent=" + skipContent + "}";
    }
}
