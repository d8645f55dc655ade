package util

/** Image urls sized for their view. */
object ImageUrlResizer {
    /**
     * The OSS resize of [url] to [width]x[height] (fit inside); the url as it is when a size is
     * missing, it is under review ("@!checking") or already processed. Any "@" style is dropped.
     */
    fun getResizedUrl(url: String?, width: Int, height: Int): String? {
        if (url.isNullOrBlank() || url.contains("@!checking") || width <= 0 || height <= 0 || url.contains("x-oss-process")) return url
        val base = url.substringBefore("@")
        return base + (if (base.contains("?")) "&" else "?") + "x-oss-process=image/resize,m_lfit,h_$height,w_$width"
    }
}
