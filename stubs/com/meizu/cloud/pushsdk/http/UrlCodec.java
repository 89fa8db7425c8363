// Stand-in for part of the Meizu push SDK (com.meizu.cloud.pushsdk) that the tree lacks; the SDK is
// not served here. Written from the callers in src/main/java/com/meizu.
// Percent-encoding for form fields: as UTF-8 bytes, encodes control characters, the characters of
// encodeSet, non-ASCII ones when asciiOnly, '+' when plusIsSpace, and '%' unless alreadyEncoded and
// it starts a %XX escape (with alreadyEncoded and not strict, every '%' is kept).
package com.meizu.cloud.pushsdk.http;

import java.nio.charset.StandardCharsets;

public final class UrlCodec {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private UrlCodec() {
    }

    public static String encode(String input, String encodeSet, boolean alreadyEncoded, boolean strict,
                                boolean plusIsSpace, boolean asciiOnly) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < input.length()) {
            int cp = input.codePointAt(i);
            int len = Character.charCount(cp);
            boolean escape = cp < 0x20 || cp == 0x7f
                    || (cp >= 0x80 && asciiOnly)
                    || (cp < 0x80 && encodeSet.indexOf(cp) >= 0)
                    || (cp == '+' && plusIsSpace)
                    || (cp == '%' && !(alreadyEncoded && (!strict || isEscape(input, i))));
            if (escape) {
                for (byte b : input.substring(i, i + len).getBytes(StandardCharsets.UTF_8)) {
                    out.append('%').append(HEX[(b >> 4) & 0xf]).append(HEX[b & 0xf]);
                }
            } else {
                out.appendCodePoint(cp);
            }
            i += len;
        }
        return out.toString();
    }

    private static boolean isEscape(String s, int pos) {
        return pos + 2 < s.length() && Character.digit(s.charAt(pos + 1), 16) >= 0 && Character.digit(s.charAt(pos + 2), 16) >= 0;
    }
}
