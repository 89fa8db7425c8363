// Stand-in for the camera-capture module's GL helpers (io.agora.framework.helpers.gles.core.GlUtil), not served.
package io.agora.framework.helpers.gles.core;

import android.opengl.Matrix;

public class GlUtil {
    public static final float[] IDENTITY_MATRIX = new float[16];

    static {
        Matrix.setIdentityM(IDENTITY_MATRIX, 0);
    }
}
