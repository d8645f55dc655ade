/*
 * Computes MD5 hex digests of a file's contents or a string's bytes. By default both methods reuse
 * one MessageDigest created when the object loads. Setting useCache to false makes each call
 * create its own instance instead. File and string results differ only in how the hex text is
 * produced.
 */
package app.kit

import androidx.annotation.WorkerThread
import app.log.LogManager
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.math.BigInteger
import java.security.MessageDigest

/**
 * 同步计算(不能用于大文件！)文件和字符串的MD5编码, 不能避免多个线程之间的数据读写冲突。
 */
object Md5Helper {
    private val TAG: String = Md5Helper::class.java.simpleName
    var useCache: Boolean = true
    /**
     * Null when MD5 cannot be created; with useCache on, the !! below then throws, and the
     * callers' catch blocks turn that into a null result.
     */
    private var digest: MessageDigest? = try {
        MessageDigest.getInstance("MD5")
    } catch (e: Throwable) {
        LogManager.logger.e(TAG, e, "md5 init")
        null
    }


    @WorkerThread
    @JvmStatic
    fun getFileMd5(file: File?): String? {
        if (file == null || file.exists().not()) {
            LogManager.logger.e(TAG, "getMd5:: file not exit!")
            return null
        }

        var md5: String? = null
        var ins: InputStream? = null
        try {
            val digest: MessageDigest = if (useCache) {
                this.digest!!
            } else {
                MessageDigest.getInstance("MD5")
            }

            ins = FileInputStream(file)

            // FileUtils derives the buffer size from the file length. Reading stops at the first
            // read that returns 0 or -1.
            val buffer = ByteArray(FileUtils.getBufferSize(file.length()))
            while (true) {
                val len = ins.read(buffer)
                if (len <= 0) {
                    break
                }
                digest.update(buffer, 0, len)
            }

            // digest() also resets the digest, leaving a shared instance ready for the next call.
            // Padding to 32 characters restores leading zeros: a hash starting with byte 0x0a
            // gives 31 hex digits, padded back to "0a…".
            md5 = String.format("%32s", BigInteger(1, digest.digest()).toString(16)).replace(' ', '0')
        } catch (e: Exception) {
            if (useCache) {
                // A failure mid-read leaves partial input in the shared digest; reset clears it so
                // the next call starts clean.
                this.digest?.reset()
            }
            LogManager.logger.e(TAG, "getMd5(File):: ${e.message}")
        } finally {
            IOUtils.closeQuietly(ins, "getMd5(File)")
        }

        return md5
    }

    /**
     * 获取字符串md5编码
     *
     * @param str 需要md5计算的字符串
     * @return 计算好的md5编码
     */
    @WorkerThread
    @JvmStatic
    fun getStringMd5(str: String?): String? {
        if (str != null) {
            try {
                val digest: MessageDigest = if (this.useCache) {
                    this.digest!!
                } else {
                    MessageDigest.getInstance("MD5")
                }
                return HexUtils.toHex(digest.digest(str.toByteArray()))
            } catch (e: Exception) {
                LogManager.logger.e(TAG, "getMd5(String):: $e.message")
            }
        }

        return null
    }
}
