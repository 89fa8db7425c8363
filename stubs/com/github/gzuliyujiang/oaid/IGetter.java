// Stand-in for Android_CN_OAID (com.github.gzuliyujiang.oaid), not served here. Written from the
// callers.
// onOAIDGetComplete = the id was read, onOAIDGetError = it could not be.
package com.github.gzuliyujiang.oaid;

public interface IGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
