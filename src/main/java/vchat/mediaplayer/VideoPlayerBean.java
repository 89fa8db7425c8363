/*
 * Paths of one message's media: local file, remote URL, URI path.
 */
package vchat.mediaplayer;

import java.io.Serializable;

public class VideoPlayerBean implements Serializable {

    public String localPath;

    public String mediaUrl;

    public String uriPath;

}
