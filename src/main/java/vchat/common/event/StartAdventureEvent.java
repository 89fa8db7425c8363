/*
 * Carries an adventure and an autoStart flag through setters and getters. autoStart is false and
 * adventure is null until they are set.
 */
package vchat.common.event;

import vchat.common.voice.Adventure;

public class StartAdventureEvent {
    private Adventure adventure;
    private boolean autoStart;

    public void setAdventure(Adventure adventure) {
        this.adventure = adventure;
    }

    public void setAutoStart(boolean resume) {
        // The resume argument is stored as autoStart without any conversion.
        this.autoStart = resume;
    }

    public Adventure getAdventure() {
        return adventure;
    }

    public boolean isAutoStart() {
        return autoStart;
    }

}
