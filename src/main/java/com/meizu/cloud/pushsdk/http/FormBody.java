/*
 * Produces an application/x-www-form-urlencoded request body from name/value pairs. The nested
 * builder encodes each pair with UrlCodec as it is added and keeps names and values in two
 * parallel lists, so index i of one matches index i of the other. build passes both lists to the
 * private constructor, which wraps them with Util2.immutableList. writeTo and contentLength share
 * one routine, so the length reported always matches the bytes written.
 */
package com.meizu.cloud.pushsdk.http;

import com.meizu.cloud.pushsdk.net.io.Buffer;
import com.meizu.cloud.pushsdk.net.io.BufferedSink;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FormBody extends RequestBody2 {
    private static final MediaType2 CONTENT_TYPE = MediaType2.parse("application/x-www-form-urlencoded");
    private final List<String> names;
    private final List<String> values;

    public static final class Builder2 {
        private final List<String> names = new ArrayList();
        private final List<String> values = new ArrayList();

        public Builder2 add(String name, String value) {
            // add and addEncoded differ only in the first boolean given to UrlCodec.encode; both
            // use the same character set for names and values.
            this.names.add(UrlCodec.encode(name, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, true));
            this.values.add(UrlCodec.encode(value, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, true));
            return this;
        }

        public FormBody build() {
            return new FormBody(names, values);
        }

        public Builder2 addEncoded(String name, String value) {
            this.names.add(UrlCodec.encode(name, " \"':;<=>@[]^`{}|/\\?#&!$(),~", true, false, true, true));
            this.values.add(UrlCodec.encode(value, " \"':;<=>@[]^`{}|/\\?#&!$(),~", true, false, true, true));
            return this;
        }
    }

    /**
     * Only reachable through Builder2.build, which is what keeps names and values the same length.
     */
    private FormBody(List<String> encodedNames, List<String> encodedValues) {
        this.names = Util2.immutableList(encodedNames);
        this.values = Util2.immutableList(encodedValues);
    }

    @Override
    public MediaType2 contentType() {
        return CONTENT_TYPE;
    }

    @Override // com.meizu.cloud.pushsdk.http.RequestBody2
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        writeOrMeasure(bufferedSink, false);
    }

    @Override // com.meizu.cloud.pushsdk.http.RequestBody2
    public long contentLength() {
        return writeOrMeasure(null, true);
    }

    /**
     * Writes each pair as name, a separator byte, then value, with one joining byte before every
     * pair except the first; for example three pairs give two joining bytes and three separator
     * bytes around the encoded strings.
     */
    private long writeOrMeasure(BufferedSink sink, boolean countBytes) {
        Buffer buffer;
        long j = 0;
        // Measuring writes into a throwaway Buffer, so the sink is never touched and may be null
        // in this mode.
        if (countBytes) {
            buffer = new Buffer();
        } else {
            // Writing goes straight into the sink's buffer; getting the bytes out to the stream is
            // left to whoever owns the sink.
            buffer = sink.buffer();
        }
        int size = this.names.size();
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.writeByte(38);
            }
            buffer.writeString(this.names.get(i));
            buffer.writeByte(61);
            buffer.writeString(this.values.get(i));
        }
        // The return value is the byte count only when measuring; in write mode it is always 0.
        if (countBytes) {
            j = buffer.size();
            buffer.clear();
        }
        return j;
    }
}
