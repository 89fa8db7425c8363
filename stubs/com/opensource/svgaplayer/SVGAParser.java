// Stand-in for SVGAPlayer (com.opensource.svgaplayer), not served here. Written from the callers.
// Reads an .svga movie from the app's assets or a URL on a worker thread and reports on the main
// thread. Two forms are read: a zip holding movie.spec (JSON with movie.fps and
// movie.frames), and a zlib-deflated protobuf MovieEntity whose field 2 (params) holds
// fps (field 3, varint) and frames (field 4, varint). Anything else, or a read failure, goes to
// onError. Only the timeline (fps, frames) is kept: no sprites are read.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Decoding runs on a static cached thread pool that every parser shares, and each outcome is
 * posted to the main looper. A null context, a read failure or bytes that parse cannot read all
 * end in onError.
 */
public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public static final class Companion {
        private final SVGAParser shared = new SVGAParser(null);

        private Companion() {
        }

        public SVGAParser shareParser() {
            return shared;
        }
    }

    public static final Companion Companion = new Companion();

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Context context;

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        EXECUTOR.execute(() -> {
            if (context == null) {
                report(null, callback);
                return;
            }
            try (InputStream in = context.getAssets().open(name)) {
                report(parse(readAll(in)), callback);
            } catch (Exception e) {
                report(null, callback);
            }
        });
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        EXECUTOR.execute(() -> {
            try (InputStream in = url.openStream()) {
                report(parse(readAll(in)), callback);
            } catch (Exception e) {
                report(null, callback);
            }
        });
    }

    public void parse(URL url, ParseCompletion callback) {
        decodeFromURL(url, callback);
    }

    private static void report(SVGAVideoEntity entity, ParseCompletion callback) {
        MAIN.post(() -> {
            if (entity != null) callback.onComplete(entity);
            else callback.onError();
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** null when the bytes are not a movie this parser reads. */
    static SVGAVideoEntity parse(byte[] data) {
        try {
            if (data.length > 4 && data[0] == 'P' && data[1] == 'K' && data[2] == 3 && data[3] == 4) {
                try (ZipInputStream zip = new ZipInputStream(new java.io.ByteArrayInputStream(data))) {
                    ZipEntry entry;
                    while ((entry = zip.getNextEntry()) != null) {
                        // SVGAPlayer reads movie.binary ahead of movie.spec when a zip holds both.
                        // Here, whichever of the two entries comes first in the zip decides.
                        if (entry.getName().equals("movie.spec")) {
                            return fromSpec(new String(readAll(zip), StandardCharsets.UTF_8));
                        }
                        if (entry.getName().equals("movie.binary")) {
                            return fromProto(readAll(zip));
                        }
                    }
                }
                return null;
            }
            return fromProto(inflate(data));
        } catch (Exception e) {
            return null;
        }
    }

    private static SVGAVideoEntity fromSpec(String json) throws Exception {
        JSONObject movie = new JSONObject(json).getJSONObject("movie");
        return valid(movie.getInt("fps"), movie.getInt("frames"));
    }

    private static byte[] inflate(byte[] data) throws Exception {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!inflater.finished()) {
            int n = inflater.inflate(buf);
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) throw new IOException("truncated");
            out.write(buf, 0, n);
        }
        inflater.end();
        return out.toByteArray();
    }

    private static SVGAVideoEntity fromProto(byte[] data) throws IOException {
        ByteBuffer movie = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        while (movie.hasRemaining()) {
            long key = varint(movie);
            if (key >>> 3 == 2 && (key & 7) == 2) {
                int len = (int) varint(movie);
                ByteBuffer params = movie.slice().order(ByteOrder.LITTLE_ENDIAN).limit(len);
                int fps = 0, frames = 0;
                while (params.hasRemaining()) {
                    long k = varint(params);
                    int field = (int) (k >>> 3);
                    if (field == 3 && (k & 7) == 0) fps = (int) varint(params);
                    else if (field == 4 && (k & 7) == 0) frames = (int) varint(params);
                    else skip(params, (int) (k & 7));
                }
                return valid(fps, frames);
            }
            skip(movie, (int) (key & 7));
        }
        return null;
    }

    private static SVGAVideoEntity valid(int fps, int frames) {
        return fps > 0 && frames > 0 ? new SVGAVideoEntity(fps, frames) : null;
    }

    private static long varint(ByteBuffer b) throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte x = b.get();
            result |= (long) (x & 0x7f) << shift;
            if ((x & 0x80) == 0) return result;
        }
        throw new IOException("bad varint");
    }

    private static void skip(ByteBuffer b, int wireType) throws IOException {
        switch (wireType) {
            case 0: varint(b); break;
            case 1: b.position(b.position() + 8); break;
            case 2: int len = (int) varint(b); b.position(b.position() + len); break;
            case 5: b.position(b.position() + 4); break;
            default: throw new IOException("bad wire type " + wireType);
        }
    }
}
