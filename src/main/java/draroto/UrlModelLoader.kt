package draroto

import app.util.isNullString
import load.Options
import model.ImageUrl
import model.ModelCache
import model.ModelLoader
import model.ModelLoaderFactory
import model.MultiModelLoaderFactory
import stream.BaseUrlLoader
import java.io.InputStream

class UrlModelLoader(concreteLoader: ModelLoader<ImageUrl, InputStream>?,
                     modelCache: ModelCache<String, ImageUrl>? = null) :
        BaseUrlLoader<String>(concreteLoader, modelCache) {
    @JvmField
    val tag = UrlModelLoader::class.java.simpleName

    class Factory : ModelLoaderFactory<String, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
            // Delegates to the ImageUrl-to-InputStream loader, with no model cache.
            return UrlModelLoader(multiFactory.build(ImageUrl::class.java, InputStream::class.java))
        }
    }

    /**
     * Accepts every string. Strings that are not http(s) pass through resolveModel unchanged.
     */
    override fun handles(model: String): Boolean {
        return true
    }

    override fun resolveModel(model: String?, width: Int, height: Int, options: Options?): String? {
        return if (model != null && (model.startsWith("http://") || model.startsWith("https://"))) {
            resizeUrl(model, width, height)
        } else model
    }

    fun resizeUrl(url: String?, width: Int, height: Int): String? {
        var url = url
        // The image url is null, or the image doesn't need to be resized
        if (url == null || url.contains("@!checking") || width <= 0 || height <= 0
                || isNullString(url) || url.contains("x-oss-process")) {
            return url
        }
        // Everything from the first "@" on is dropped before the resize suffix is added.
        if (url.contains("@")) {
            url = url.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
        }
        // Uses "&" when a query already exists, so existing parameters are kept.
        url = if (url.contains("?")) {
            "$url&x-oss-process=image/resize,m_lfit,h_$height,w_$width"
        } else {
            "$url?x-oss-process=image/resize,m_lfit,h_$height,w_$width"
        }
        return url
    }
}
