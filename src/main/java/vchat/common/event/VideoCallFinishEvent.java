/*
 * Carries the details of a finished video call: user, description, duration, timestamp and a
 * recorded flag, each with a setter. All but description have getters, so description cannot be
 * read through this class from outside this package.
 */
package vchat.common.event;

import vchat.common.greendao.user.UserBase;

public class VideoCallFinishEvent {
    UserBase user;
    String description;
    /**
     * Duration is an int while timestamp is a long; nothing in this class fixes their units.
     */
    int duration;
    long timestamp;
    boolean recorded;

    public void setRecorded(boolean recorded) {
        this.recorded = recorded;
    }

    public int getDuration() {

        return duration;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public UserBase getUser() {
        return user;
    }

    public boolean isRecorded() {
        return recorded;
    }

    public void setDuration(int duration) {

        this.duration = duration;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTimestamp(long timestamp) {

        this.timestamp = timestamp;
    }

    public void setUser(UserBase user) {

        this.user = user;
    }
}
