// Stand-in for Baidu DuMix AR (com.baidu.ar), a native GPU beauty/AR engine not served here. Written
// from the callers.
package com.baidu.ar;

import com.baidu.ar.face.IFace;

/** The engine's optional modules. There is no face module here: getFaceAR() is null. */
public class ARProxyManager {

    public IFace getFaceAR() {
        return null;
    }
}
