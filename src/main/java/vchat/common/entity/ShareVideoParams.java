package vchat.common.entity;

/**
 * What a video share needs; the share screens that read it are not in the tree.
 */
public class ShareVideoParams {
}
