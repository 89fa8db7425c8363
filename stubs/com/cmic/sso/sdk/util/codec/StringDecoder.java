// Stand-in for part of the China Mobile one-key login SDK (com.cmic.sso.sdk) that the tree lacks;
// the SDK is not served here. Written from the callers in src/main/java/com/cmic.
package com.cmic.sso.sdk.util.codec;

import android.util.Base64;

import java.io.IOException;

/** Decodes Base64 text (line breaks allowed). */
public class StringDecoder {

    public byte[] decode(String text) throws IOException {
        try {
            return Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new IOException("not Base64", e);
        }
    }
}
