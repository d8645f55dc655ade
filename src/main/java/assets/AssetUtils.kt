package assets

import android.content.Context
import app.env.AppInfo
import app.mining2.AvatarGiftSvgaCache
import java.io.File

/**
 * Finds downloaded resources (svga effects, frames, videos) under the app's files dir: a relative
 * path such as "svga_res/x.svga", or a bare name or url looked up in svga_res. Each lookup gives
 * the absolute path of an existing file, or null when it is not on the device.
 */
object AssetUtils {
    private const val SVGA_RES_DIR = "svga_res"

    @JvmStatic fun findLocalPath(context: Context?, relativePath: String?): String? {
        if (context == null || relativePath.isNullOrBlank() || relativePath.contains("..")) return null
        val file = File(context.filesDir, relativePath.trimStart('/'))
        return if (file.isFile) file.absolutePath else null
    }

    @JvmStatic fun readAsset(context: Context?, relativePath: String?): String? = findLocalPath(context, relativePath)
    @JvmStatic fun resolveAssetPath(context: Context?, relativePath: String?): String? = findLocalPath(context, relativePath)

    /** A name or url of an svga resource: looked up as svga_res/<last segment>, with ".svga" added when missing. */
    @JvmStatic fun getSvgaPath(context: Context?, name: String?): String? {
        val fileName = name?.trim()?.substringAfterLast('/')?.substringBefore('?')
        if (fileName.isNullOrEmpty()) return null
        return findLocalPath(context, "$SVGA_RES_DIR/$fileName")
            ?: if (fileName.endsWith(".svga")) null else findLocalPath(context, "$SVGA_RES_DIR/$fileName.svga")
    }

    @JvmStatic fun resolveSvgaPath(context: Context?, name: String?) = getSvgaPath(context, name)
    @JvmStatic fun resolvePath(context: Context?, name: String?) = getSvgaPath(context, name)
    @JvmStatic fun getPath(context: Context?, name: String?) = getSvgaPath(context, name)
    @JvmStatic fun getFilePath(context: Context?, name: String?) = getSvgaPath(context, name)
    @JvmStatic fun getAvatarPath(context: Context?, name: String?) = getSvgaPath(context, name)
    @JvmStatic fun getAvatarFramePath(context: Context?, name: String?) = getSvgaPath(context, name)
    @JvmStatic fun framePath(context: Context?, name: String?) = getSvgaPath(context, name)
    @JvmStatic fun getNamePlatePic(context: Context?, name: String?) = getSvgaPath(context, name)

    /** Starts fetching an avatar frame ("avatar_gift_id_<id>.svga") that is not on the device yet; other names are left alone. */
    @JvmStatic fun checkDownloadAvatarResBySvgaName(name: String?) {
        if (getSvgaPath(AppInfo.requireContext(), name) == null) AvatarGiftSvgaCache.prefetchAvatarGift(AppInfo.requireContext(), name) {}
    }

    /** A downloaded file (e.g. a mount video) by its url or name, from the files dir. */
    @JvmStatic fun getAssetFile(context: Context?, url: String?): String? {
        val fileName = url?.trim()?.substringAfterLast('/')?.substringBefore('?')
        if (fileName.isNullOrEmpty()) return null
        return findLocalPath(context, fileName) ?: getSvgaPath(context, fileName)
    }
}
