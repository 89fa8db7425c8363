// Stand-in for Android_CN_OAID (com.github.gzuliyujiang.oaid), not served here. Written from the
// callers.
// OooO00o = the id was read, OooO0O0 = it could not be (the callers' names).
package com.github.gzuliyujiang.oaid;

public interface IGetter {
    void OooO00o(String result);

    void OooO0O0(Exception error);
}
