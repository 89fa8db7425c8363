package com.brinotia.innotechpush.bean;

import java.io.Serializable;

/**
 * One push message as handed to the app's PushReciver. custom is the JSON of the message's
 * extra parameters; data is the raw payload of a pass-through message.
 */
public class BrinotiaMessage implements Serializable {

    private String messageId;
    private String title;
    private String content;
    private String custom;
    private String data;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BrinotiaMessage{messageId=" + messageId + ", title=" + title + ", content=" + content
                + ", custom=" + custom + ", data=" + data + "}";
    }
}
