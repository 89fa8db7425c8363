// Stand-in for Baidu DuMix AR (com.baidu.ar), a native GPU beauty/AR engine not served here. Written
// from the callers.
package com.baidu.ar;

import com.baidu.ar.arrender.Texture;
import com.baidu.ar.bean.RotationType;
import com.baidu.ar.bean.ScaleType;

/** Where the engine draws and how. */
public class DuMixOutput {

    private final Texture outputTexture;
    private final int width;
    private final int height;
    private boolean fitScreenAuto;
    private ScaleType scaleType;
    private RotationType rotationType;

    public DuMixOutput(Texture outputTexture, int width, int height) {
        this.outputTexture = outputTexture;
        this.width = width;
        this.height = height;
    }

    public void setFitScreenAuto(boolean fitScreenAuto) {
        this.fitScreenAuto = fitScreenAuto;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setRotationType(RotationType rotationType) {
        this.rotationType = rotationType;
    }
}
