/*
 * Glide model loader that turns string models into image streams, asking the image host for a
 * server-side resize when the string is an http or https URL. The factory wraps Glide's
 * GlideUrl-to-InputStream loader, which does the fetch. getUrl decides for each request whether to
 * rewrite the string, and resizeUrl builds the resized address from the target width and height.
 */
package draroto

import app.util.isNullString
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import java.io.InputStream

class UrlModelLoader(concreteLoader: ModelLoader<GlideUrl, InputStream>?,
                     modelCache: ModelCache<String, GlideUrl>? = null) :
        BaseGlideUrlLoader<String>(concreteLoader, modelCache) {
    @JvmField
    val tag = UrlModelLoader::class.java.simpleName

    class Factory : ModelLoaderFactory<String, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
            // Delegates to the GlideUrl-to-InputStream loader, with no model cache.
            return UrlModelLoader(multiFactory.build(GlideUrl::class.java, InputStream::class.java))
        }

        override fun teardown() {}
    }

    /**
     * Accepts every string. Strings that are not http(s) pass through getUrl unchanged.
     */
    override fun handles(model: String): Boolean {
        return true
    }

    override fun getUrl(model: String?, width: Int, height: Int, options: Options?): String? {
        return if (model != null && (model.startsWith("http://") || model.startsWith("https://"))) {
            resizeUrl(model, width, height)
        } else model
    }

    fun resizeUrl(url: String?, width: Int, height: Int): String? {
        var url = url
        // The image url is null, or the image doesn't need to be resized
        if (url == null || url.contains("@!checking") || width <= 0 || height <= 0
                || isNullString(url) || url.contains("x-oss-process")) {
            // Returned unchanged: unsized targets (a width or height of zero or less, including
            // SIZE_ORIGINAL) and URLs that already carry the resize parameter, so a URL is never
            // resized twice.
            return url
        }
        if (url.contains("@")) {
            url = url.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
        }
        // An existing query string is kept by joining the parameter with & instead of ?.
        url = if (url.contains("?")) {
            "$url&x-oss-process=image/resize,m_lfit,h_$height,w_$width"
        } else {
            "$url?x-oss-process=image/resize,m_lfit,h_$height,w_$width"
        }
        return url
    }
}
