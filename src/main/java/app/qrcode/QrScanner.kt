/*
 * Encodes text into a QR bitmap off the main thread, and opens the scan screen by route while
 * keeping the given listener in a field that only startScan sets.
 */
package app.qrcode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import barcode.QrEncoder
import task.TaskRunner
import router.Router

object QrScanner {
    var listener: app.scan.QrScanListener? = null
        private set

    fun generateQrBitmap(context: Context?, size: Int, cmd: String?, callback: (Bitmap) -> Unit) {
        // Encoding runs in the background and the bitmap is passed to the callback on the main
        // thread.
        TaskRunner.runInBackground {
            val bitmap = QrEncoder.encode(cmd, size, Color.BLACK)
            TaskRunner.runOnMain {
                callback(bitmap)
            }
        }
    }

    /**
    // 路由路径，解析二维码的页面
    // 标题参数
    // 二维码数据参数
     **/
    fun startScan(context: Context?, title: String?, qrcode: String?, logo: String?, listener: app.scan.QrScanListener?) {
        // Stored before navigating, replacing any earlier listener.
        this.listener = listener
        Router.build("/uikit/qrcode/scan")
            .withString("title", title)
            .withString("qrcode", qrcode)
            .withString("logo", logo)
            .navigate()
    }
}
