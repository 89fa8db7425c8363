// Stand-in for Baidu DuMix AR (com.baidu.ar), a native GPU beauty/AR engine not served here. Written
// from the callers.
package com.baidu.ar.filter;

/** The adjustable filter values, grouped by filter. */
public final class FilterParam {

    public interface Param {
    }

    public enum SkinFilter implements Param { smooth, whiten }

    public enum FaceFilter implements Param { chinHeight, eye, faceWidth, thinFace }

    public enum TuneColorFilter implements Param { contrast, brightness, saturation }

    public enum LutFilter implements Param { lutIntensity, lutFile }

    private FilterParam() {
    }
}
