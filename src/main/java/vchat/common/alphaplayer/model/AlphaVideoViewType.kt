package vchat.common.alphaplayer.model

/**
 * The view the player renders into.
 */
enum class AlphaVideoViewType {
    GL_SURFACE_VIEW,
    GL_TEXTURE_VIEW
}
