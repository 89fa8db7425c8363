package vchat.common.alphaplayer.model

import java.io.File

/**
 * One effect to play: a video in fileDir, with the ScaleType ordinal it is shown with.
 */
class DataSource {
    var fileDir: String = ""
    var fileName: String = ""
        private set
    var fileScaleType: Int = ScaleType.ScaleAspectFitCenter.ordinal
        private set
    var videoFile: String = ""
        private set
    var videoScaleType: Int = ScaleType.ScaleAspectFitCenter.ordinal
        private set
    var isLoop: Boolean = false

    fun setFileName(name: String, scaleType: Int) {
        fileName = name
        fileScaleType = scaleType
    }

    fun setVideoFile(name: String, scaleType: Int) {
        videoFile = name
        videoScaleType = scaleType
    }

    /**
     * The video file, else the named file, under fileDir.
     */
    fun getPath(): String = File(fileDir, if (videoFile.isNotEmpty()) videoFile else fileName).path

    fun getScaleType(): ScaleType = ScaleType.values()[if (videoFile.isNotEmpty()) videoScaleType else fileScaleType]
}
