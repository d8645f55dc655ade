package downloader

/** Where a download's bytes go: written in order, or at a position set by [seek] when resuming. */
interface DownloadOutputStream {
    fun write(buffer: ByteArray, offset: Int, count: Int)
    fun close()
    fun flushAndSync()
    fun seek(offset: Long)
    fun setLength(totalBytes: Long)
}
