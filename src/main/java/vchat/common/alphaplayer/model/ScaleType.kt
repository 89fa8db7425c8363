package vchat.common.alphaplayer.model

/**
 * How the video frame is placed in the view (see TextureCropUtil): fit keeps the whole frame,
 * fill crops it; the edge variants put the whole gap or crop on one side.
 */
enum class ScaleType {
    ScaleAspectFitCenter,
    ScaleAspectFill,
    TopFill,
    BottomFill,
    LeftFill,
    RightFill,
    TopFit,
    BottomFit,
    LeftFit,
    RightFit
}
