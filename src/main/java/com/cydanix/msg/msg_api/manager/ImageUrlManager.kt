/*
 * Classifies image URLs and sizes image views from their query strings: resizeImageView takes the
 * text after '?', parses it with parseQueryParams, and applies the w and h values as dp to the
 * view's layout params. One shared instance is created lazily under a lock by getInstance.
 */
package com.cydanix.msg.msg_api.manager

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import app.kit.dpToPx

/**
 * 解析图片url
 */
class ImageUrlManager {

    companion object {
        private val lazyInstance = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ImageUrlManager() }
        fun getInstance(): ImageUrlManager {
            return lazyInstance.value
        }
        private val TAG = ImageUrlManager::class.java.simpleName
    }

    fun isWeshineImage(url: String?): Boolean {
        // gif 或者域名为 weshineapp.com 的图片
        if (TextUtils.isEmpty(url)) return false
        // Any URL containing .gif, even only in its query, matches before the host is checked.
        if (url!!.contains(".gif")) return true
        val split = url.split("/")
        if (split != null && split.size > 3) {
            val s = split[2]
            return s.contains("weshineapp.com")
        }
        return false
    }

    /**
     * 解析 url query
     */
    fun parseQueryParams(param: String): HashMap<String, String> {
        val list = param.split("&")
        val map = hashMapOf<String, String>()
        if (list.isNotEmpty()) {
            for (s in list) {
                val split = s.split("=")
                // Pieces with no '=' or several, such as 'a' or 'a=b=c', are dropped; a repeated
                // key keeps its last value.
                if (split.size == 2) {
                    map[split[0]] = split[1]
                }
            }
        }
        return map
    }

    /**
     * 根据 url 中的 w、h 参数，重新调整imageview的大小
     */
    fun resizeImageView(view: ImageView?, url: String?) {
        val imageUrl = url?.substringAfter("?", "")
        if (TextUtils.isEmpty(imageUrl)) return
        if (imageUrl?.lowercase()?.contains("source=daltavia") == true) {
            val queryMap = parseQueryParams(imageUrl)
            // 自定义规则解析URL
            val wInt = queryMap["w"]?.toFloatOrNull() ?: 0f
            val hInt = queryMap["h"]?.toFloatOrNull() ?: 0f
            // A missing or non-numeric w or h becomes 0 and leaves the view untouched.
            if (wInt <= 0f || hInt <= 0f) return
            // 重置imageview尺寸
            view?.layoutParams?.width = wInt.dpToPx()
            view?.layoutParams?.height = hInt.dpToPx()
        }
    }
}
