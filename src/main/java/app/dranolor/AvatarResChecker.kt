/*
 * Logs the given SVGA name, then asks AssetUtils to check and download the matching avatar
 * resources.
 */
package app.dranolor

import assets.AssetUtils
import logging.Logger2

object AvatarResChecker {
    private val TAG = AvatarResChecker::class.java.simpleName

    fun checkAvatarRes(str: String) {
        Logger2.log(TAG, "checkDownloadAvatarResBySvgaName::$str")
        AssetUtils.checkDownloadAvatarResBySvgaName(str)
    }
}
