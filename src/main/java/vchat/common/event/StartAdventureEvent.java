package vchat.common.event;

import vchat.common.voice.Adventure;

public class StartAdventureEvent {
    public void setAdventure(Adventure adventure) {

    }

    public void setAutoStart(boolean resume) {

    }

}
