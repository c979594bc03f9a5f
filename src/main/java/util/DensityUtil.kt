package util

/** Media type checks by MIME type. */
object DensityUtil {
    @JvmStatic
    fun isAudio(mimeType: String?): Boolean = mimeType != null && mimeType.startsWith("audio")

    @JvmStatic
    fun isVideo(mimeType: String?): Boolean = mimeType != null && mimeType.startsWith("video")
}
