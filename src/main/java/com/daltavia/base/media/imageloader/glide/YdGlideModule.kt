/*
 * Configures Glide with a 5 MiB memory cache, an 8 MiB bitmap pool and a 200 MiB disk cache in
 * glide_cache under the app's files directory. It also puts UrlModelLoader.Factory ahead of the
 * other loaders for String models that load into an InputStream.
 */
package com.daltavia.base.media.imageloader.glide

import android.content.Context
import androidx.annotation.Keep
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import base.media.imageloader.ImageLoaderLog
import draroto.UrlModelLoader
import java.io.File
import java.io.InputStream

@Keep
public open class YdGlideModule : AppGlideModule() {
    private val TAG = YdGlideModule::class.java.simpleName

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setMemoryCache(LruResourceCache(5 * 1024 * 1024L))

        builder.setBitmapPool(LruBitmapPool(8 * 1024 * 1024L))

        //设置磁盘缓存
        try {
            // If any exception occurs before setDiskCache, it is logged and swallowed, so the
            // builder keeps Glide's default disk cache.
            val cacheDir = File(context.filesDir, "glide_cache")
            if (cacheDir.exists() || !cacheDir.isDirectory) {
                // 重建文件夹
                cacheDir.delete()
                cacheDir.mkdir()
            }
            // The size is in bytes: 200 * 1024 * 1024 = 209715200.
            builder.setDiskCache(DiskLruCacheFactory(cacheDir.absolutePath, 200 * 1024 * 1024L))

            ImageLoaderLog.logger.i(
                TAG, "applyOptions :: Cache Dir = ${cacheDir.absolutePath}"
            )
        } catch (exp: Exception) {
            ImageLoaderLog.logger.i(TAG, "applyOptions :: exp = ${exp.message}")
            exp.printStackTrace()
        }
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.prepend(String::class.java, InputStream::class.java, UrlModelLoader.Factory())
    }
}
