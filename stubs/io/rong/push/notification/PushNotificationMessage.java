// Stand-in for the RongCloud push SDK (io.rong.push.notification.PushNotificationMessage), not
// served: one push notification (who it is from, its text and its data).
package io.rong.push.notification;

public class PushNotificationMessage {
    private String pushId;
    private String targetId;
    private String pushContent;
    private String pushData;

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public String getPushData() {
        return pushData;
    }

    public void setPushData(String pushData) {
        this.pushData = pushData;
    }
}
