package vchat.faceme;

import com.facebook.imagepipeline.core.ImagePipelineExperiments;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host setup for Robolectric: Fresco's native memory chunks and decoders need its native libraries,
 * which don't load on the JVM, so the image pipeline takes Fresco's own no-native-code path (Java
 * byte buffers, platform decoders), as ImagePipelineExperiments.setNativeCodeDisabled(true) gives.
 */
@Implements(ImagePipelineExperiments.class)
public class ShadowFrescoNativeCode {
    @Implementation
    protected boolean isNativeCodeDisabled() {
        return true;
    }
}
