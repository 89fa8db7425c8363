package vchat.account;

import android.media.MediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

/**
 * Host setup for Robolectric: a device's MediaRecorder writes what the microphone heard to its
 * output file; Robolectric's writes nothing. This one writes, on stop, ADTS frame headers for each
 * 100 ms recorded, with no sound, so the recording is a file the app can upload as a device's is.
 */
@Implements(MediaRecorder.class)
public class ShadowMicRecorder extends ShadowMediaRecorder {
    private long started;

    @Override
    @Implementation
    protected void start() {
        super.start();
        started = System.currentTimeMillis();
    }

    @Override
    @Implementation
    protected void stop() {
        super.stop();
        if (getOutputPath() == null) return;
        long frames = Math.max(1, (System.currentTimeMillis() - started) / 100);
        // ADTS header: AAC LC, 44.1 kHz, one channel, frame length 7 (the header alone)
        byte[] header = {(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x40, 0x00, (byte) 0xFF, (byte) 0xFC};
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            for (long i = 0; i < frames; i++) out.write(header);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
