/*
 * Callback that reports how many faces a detector found in a frame.
 */
package io.agora.framework.modules.processors;

public interface IFaceListener {
    void onFaceDetected(int faceCount);
}
