// Stand-in for the QK media player SDK's player view (com.qukan.media.player), not served here.
// Written from the callers: the start only sets where the player caches video and how much (in MB).
package com.qukan.media.player;

public class QkmPlayerView {

    private static String cacheDir;
    private static int cacheSizeMb;

    public static void QkmSetCache(String dir, int sizeMb) {
        cacheDir = dir;
        cacheSizeMb = sizeMb;
    }
}
