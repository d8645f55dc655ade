/*
 * Reports whether the device lists any codec whose name contains both "decoder" and "hevc". It
 * scans MediaCodecList by index and stops at the first match, and the name match is
 * case-sensitive.
 */
package app.env

import android.media.MediaCodecList

object HevcSupport {

    fun isHevcDecoderSupported(): Boolean {
        val codecCount = MediaCodecList.getCodecCount()
        for (i in 0 until codecCount) {
            val codecInfo = MediaCodecList.getCodecInfoAt(i)
            val codecName = codecInfo.name
            if (codecName.contains("decoder") && codecName.contains("hevc")) {
                // 检查 HEVC 解码器是否支持
                return true
            }
        }
        return false
    }

}
