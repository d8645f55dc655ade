/*
 * Callable that turns a download success flag into a JSON reply with code, message and SVGA name,
 * sent to the bridge under the request id.
 */
package app.dranolor.bosom

import org.json.JSONObject

/**
 * SVGA 下载结果回包：成功 code=0，失败 code=2。
 */
internal class SvgaDownloadCallback(
    private val bridge: CocosCommonBridge,
    private val requestId: String,
    private val svgaName: String,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        val reply = JSONObject().apply {
            put("code", if (success) 0 else 2)
            put("msg", if (success) "ok" else "download failed")
            put("svgaName", svgaName)
        }
        bridge.sendReply(requestId, reply)
    }
}
