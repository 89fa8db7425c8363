// Stand-in for Baidu DuMix AR (com.baidu.ar), a native GPU beauty/AR engine not served here. Written
// from the callers.
package com.baidu.ar;

import android.opengl.EGLContext;

/** How the engine is to run: texture input/output, shared EGL context, filters, log, model path. */
public class DefaultParams {

    boolean useTextureIO;
    EGLContext shareContext;
    boolean useFaceFilter;
    boolean useBeautyFilter;
    boolean log;
    String faceAlgoModelPath;

    public void setUseTextureIO(boolean useTextureIO) {
        this.useTextureIO = useTextureIO;
    }

    public void setShareContext(EGLContext shareContext) {
        this.shareContext = shareContext;
    }

    public void setUseFaceFilter(boolean useFaceFilter) {
        this.useFaceFilter = useFaceFilter;
    }

    public void setUseBeautyFilter(boolean useBeautyFilter) {
        this.useBeautyFilter = useBeautyFilter;
    }

    public void enableLog(boolean log) {
        this.log = log;
    }

    public void setFaceAlgoModelPath(String faceAlgoModelPath) {
        this.faceAlgoModelPath = faceAlgoModelPath;
    }
}
