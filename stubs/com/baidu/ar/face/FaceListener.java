// Stand-in for Baidu DuMix AR (com.baidu.ar), a native GPU beauty/AR engine not served here. Written
// from the callers.
package com.baidu.ar.face;

import java.util.List;

public interface FaceListener {
    /** result is an IFaceResultData for face detection results. */
    void onFaceResult(Object result);

    void onStickerLoadingFinished(List<String> stickers);

    void onTriggerFired(String trigger);
}
