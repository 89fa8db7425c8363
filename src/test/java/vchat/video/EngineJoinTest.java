package vchat.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.common.agora.VoiceEngineManager;
import vchat.common.agora.VoiceException;
import vchat.faceme.AppTestBase;

/** Joining a room's audio and video channel through the app's voice engine. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class EngineJoinTest extends AppTestBase {
    private static final long ME = 10004;

    /** The engine refuses a join while a call still holds it; once the call has left, the same join joins. */
    @Test
    public void aRefusedJoinTriedAgainJoins() throws Exception {
        signIn(ME, 1);
        RtcEngine engine = RtcEngine.create(RuntimeEnvironment.getApplication(), "app", new IRtcEngineEventHandler() {
        });
        assertEquals("a 1-to-1 call holds the engine", 0, engine.joinChannel(null, "call_1", "", (int) ME));

        // joinRoom waits for the engine's own thread, so it is called off the main thread, as the app does
        ExecutorService caller = Executors.newSingleThreadExecutor();
        try {
            caller.submit(() -> VoiceEngineManager.getInstance().joinRoom("token", "2001", true)).get(10, TimeUnit.SECONDS);
            fail("the join was refused");
        } catch (ExecutionException e) {
            assertTrue(e.getCause().toString(), e.getCause() instanceof VoiceException);
        }
        engine.leaveChannel();

        caller.submit(() -> VoiceEngineManager.getInstance().joinRoom("token", "2001", true)).get(10, TimeUnit.SECONDS);
        assertTrue("the engine is in the room", RtcEngine.remotePeerJoins(10001));
        caller.shutdown();
    }
}
