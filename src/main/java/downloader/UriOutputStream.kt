package downloader

import android.content.Context
import android.net.Uri
import android.system.Os
import java.io.BufferedOutputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream

/** Writes a download into the file behind [uri] (opened read-write), through a buffer of [bufferSize] bytes. */
open class UriOutputStream(context: Context, uri: Uri, bufferSize: Int) : DownloadOutputStream {
    private val pfd = context.contentResolver.openFileDescriptor(uri, "rw") ?: throw FileNotFoundException("no file for $uri")
    private val fos = FileOutputStream(pfd.fileDescriptor)
    private val out = BufferedOutputStream(fos, bufferSize)

    override fun write(buffer: ByteArray, offset: Int, count: Int) = out.write(buffer, offset, count)

    override fun close() {
        out.close()
        fos.close()
        pfd.close()
    }

    /** Pushes the buffer to the file and the file to the disk. */
    override fun flushAndSync() {
        out.flush()
        pfd.fileDescriptor.sync()
    }

    override fun seek(offset: Long) {
        out.flush()
        fos.channel.position(offset)
    }

    override fun setLength(totalBytes: Long) = Os.ftruncate(pfd.fileDescriptor, totalBytes)

    open class Factory {
        /** Whether a stopped download can go on where it stopped (the stream can [seek]). */
        open fun supportsResume(): Boolean = true

        open fun create(context: Context, uri: Uri, flushBufferSize: Int): DownloadOutputStream =
            UriOutputStream(context, uri, flushBufferSize)
    }
}
