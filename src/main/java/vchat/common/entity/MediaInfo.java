package vchat.common.entity;

/**
 * A local video file: path, duration (ms) and size (bytes).
 */
public class MediaInfo {

    public String filePath;

    public long duration;

    public long fileSize;
}
