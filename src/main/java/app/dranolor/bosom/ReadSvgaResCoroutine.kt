/*
 * Starts a gift SVGA prefetch through AvatarGiftSvgaCache, with a callback object that carries the
 * bridge, request id and name needed to reply.
 */
package app.dranolor.bosom

import app.mining2.AvatarGiftSvgaCache

/**
 * ReadSvgaRes：预下载礼物 SVGA 资源的协程体，完成后经 [SvgaDownloadCallback] 回包。
 */
internal fun readSvgaResCoroutine(context: android.content.Context, svgaName: String, bridge: CocosCommonBridge, requestId: String) {
        AvatarGiftSvgaCache.prefetchAvatarGift(context, svgaName, SvgaDownloadCallback(bridge, requestId, svgaName))
    }
