// Stand-in for the vivo push SDK (com.vivo.push), not served here. Written from the callers.
// A clicked push notification.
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

    public long getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getSkipContent() {
        return skipContent;
    }

    @Override
    public String toString() {
        return "UPSNotificationMessage{msgId=" + msgId + ", title=" + title + ", content=" + content
                + ", params=" + params + ", skipContent=" + skipContent + "}";
    }
}
