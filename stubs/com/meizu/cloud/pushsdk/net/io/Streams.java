// Stand-in for part of the Meizu push SDK (com.meizu.cloud.pushsdk) that the tree lacks; the SDK is
// not served here. Written from the callers in src/main/java/com/meizu.
// Sources and sinks over java.io streams, and buffered forms of them.
package com.meizu.cloud.pushsdk.net.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class Streams {

    private Streams() {
    }

    public static Source source(final InputStream in) {
        return new Source() {
            private final byte[] chunk = new byte[8192];

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                int n = in.read(chunk, 0, (int) Math.min(chunk.length, byteCount));
                if (n > 0) sink.write(chunk, 0, n);
                return n;
            }

            @Override
            public void close() throws IOException {
                in.close();
            }
        };
    }

    public static Sink sink(final OutputStream out) {
        return new Sink() {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                byte[] bytes = new byte[(int) byteCount];
                int n = source.take(bytes, 0, bytes.length);
                out.write(bytes, 0, n);
                out.flush();
            }

            @Override
            public void close() throws IOException {
                out.close();
            }
        };
    }

    public static BufferedSource bufferSource(final Source source) {
        return new BufferedSource() {
            private final Buffer buffer = new Buffer();

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                if (buffer.size() == 0 && source.read(buffer, 8192) < 0) return -1;
                return buffer.read(sink, byteCount);
            }

            @Override
            public byte[] readByteArray() throws IOException {
                while (source.read(buffer, 8192) >= 0) {
                    // reads to the end
                }
                return buffer.readByteArray();
            }

            @Override
            public void close() throws IOException {
                source.close();
            }
        };
    }

    public static BufferedSink bufferSink(final Sink sink) {
        return new BufferedSink() {
            private final Buffer buffer = new Buffer();

            @Override
            public Buffer buffer() {
                return buffer;
            }

            @Override
            public void write(Buffer source, long byteCount) {
                buffer.write(source, byteCount);
            }

            @Override
            public void close() throws IOException {
                if (buffer.size() > 0) sink.write(buffer, buffer.size());
                sink.close();
            }
        };
    }
}
