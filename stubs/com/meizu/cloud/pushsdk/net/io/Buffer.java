// Stand-in for part of the Meizu push SDK (com.meizu.cloud.pushsdk) that the tree lacks; the SDK is
// not served here. Written from the callers in src/main/java/com/meizu.
// A growable byte queue: writes append at the end, reads take from the front.
package com.meizu.cloud.pushsdk.net.io;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class Buffer implements BufferedSource, BufferedSink {

    private byte[] data = new byte[256];
    private int start;
    private int end;

    public long size() {
        return end - start;
    }

    public void clear() {
        start = 0;
        end = 0;
    }

    private void ensure(int more) {
        if (end + more <= data.length) return;
        int size = end - start;
        byte[] next = size + more <= data.length ? data : new byte[Math.max(data.length * 2, size + more)];
        System.arraycopy(data, start, next, 0, size);
        data = next;
        start = 0;
        end = size;
    }

    public Buffer write(byte[] bytes, int offset, int count) {
        ensure(count);
        System.arraycopy(bytes, offset, data, end, count);
        end += count;
        return this;
    }

    public Buffer writeByte(int b) {
        ensure(1);
        data[end++] = (byte) b;
        return this;
    }

    /** UTF-8. */
    public Buffer writeString(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        return write(bytes, 0, bytes.length);
    }

    /** Takes up to count bytes from the front into target; returns how many. */
    int take(byte[] target, int offset, int count) {
        int n = Math.min(count, end - start);
        System.arraycopy(data, start, target, offset, n);
        start += n;
        return n;
    }

    @Override
    public Buffer buffer() {
        return this;
    }

    @Override
    public void write(Buffer source, long byteCount) {
        byte[] bytes = new byte[(int) byteCount];
        int n = source.take(bytes, 0, bytes.length);
        write(bytes, 0, n);
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        if (size() == 0) return -1;
        long n = Math.min(byteCount, size());
        sink.write(this, n);
        return n;
    }

    @Override
    public byte[] readByteArray() {
        byte[] out = Arrays.copyOfRange(data, start, end);
        clear();
        return out;
    }

    @Override
    public void close() {
    }
}
