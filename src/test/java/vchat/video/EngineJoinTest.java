package vchat.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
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

    /** A join asked for while the leave before it still runs is answered once the leave has released the engine. */
    @Test
    public void aJoinQueuedBehindALeaveJoins() throws Exception {
        signIn(ME, 1);
        ExecutorService callers = Executors.newCachedThreadPool();
        callers.submit(() -> VoiceEngineManager.getInstance().joinRoom("token", "2001", true)).get(10, TimeUnit.SECONDS);
        RtcEngine engine = RtcEngine.create(RuntimeEnvironment.getApplication(), "app", new IRtcEngineEventHandler() {
        });
        Future<?> join;
        // holding the engine keeps the leave running until the join is queued behind it
        synchronized (engine) {
            callers.submit(() -> VoiceEngineManager.getInstance().release());
            waitFor(() -> parkedIn("leaveChannel2"));
            join = callers.submit(() -> VoiceEngineManager.getInstance().joinRoom("token", "2002", true));
            waitFor(() -> parkedIn("joinRoom"));
        }
        join.get(10, TimeUnit.SECONDS);
        callers.submit(() -> VoiceEngineManager.getInstance().release()).get(10, TimeUnit.SECONDS);
        callers.shutdown();
    }

    /** True once a thread running the method waits or is blocked. */
    private static Boolean parkedIn(String method) {
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement e : t.getValue()) {
                if (e.getMethodName().equals(method) && t.getKey().getState() != Thread.State.RUNNABLE) return true;
            }
        }
        return null;
    }
}
