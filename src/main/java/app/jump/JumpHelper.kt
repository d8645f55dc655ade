package app.jump

import android.net.Uri
import app.util.isNullString
import com.cydanix.core.common.data.live.LiveParamsBean
import task.TaskRunner
import logging.Logger2
import router.Router

object JumpHelper {
    
    // 支持的协议列表
    @JvmField
    var schemes = arrayListOf(
        "http", "https", "cydanix", "cydanix520"
    )
    
    /**
     * 统一跳转处理
     * @param jumpPath 跳转地址
     * @param useDialogWeb http/https 是否跳转到对话框
     */
    /** Opens an h5 or app link the same way as [jump], in a full-page web view. */
    fun openUrl(url: String?): Boolean = jump(url)

    /**
     * Like openUrl and open, this keeps useDialogWeb false, so web links always go to the /webview
     * route rather than the dialog one.
     */
    fun handleUrl(url: String?): Boolean = jump(url)

    fun open(url: String?): Boolean = jump(url)

    fun jump(jumpPath: String?, useDialogWeb: Boolean = false): Boolean {
        TaskRunner.execute { Logger2.log("TTJumpHelper", "navigator: jumpPath=$jumpPath,useDialogWeb=$useDialogWeb") }
        
        val path = jumpPath.orEmpty()
        // orEmpty turns a null input into an empty string, so null and empty inputs both reach the
        // same isNullString check.
        if (path.isNullString()) return false
        
        var isHandle = false
        
        // 检查是否以支持的协议开头，否则补上 cydanix://
        val isMatch = schemes.any { path.startsWith(it, ignoreCase = true) }
        
        val pathStr = if (isMatch) path else "cydanix://$path"
        
        TaskRunner.execute { Logger2.log("TTJumpHelper", "navigator: pathStr=$pathStr") }
        
        // runCatching swallows any exception from parsing or navigation. Because the assignment
        // never completes, isHandle stays false in that case.
        runCatching {
            val uri = Uri.parse(pathStr)
            val scheme = uri.scheme
            val host = uri.host
            val port = uri.port
            val pathSegment = uri.path
            val query = uri.query
            val fragment = uri.fragment
            
            // Any other scheme leaves isHandle false, so jump returns false without navigating.
            when (scheme) {
                "cydanix", "cydanix520" -> {
                    isHandle = handleCydanixUri(uri, pathSegment, fragment)
                }
                
                "http", "https" -> {
                    isHandle = openWebView(pathStr, fragment, uri, useDialogWeb)
                }
            }
        }
        
        return isHandle
    }
    
    /**
     * Routing is chosen by the Uri path alone and the host is ignored. Three paths are mapped
     * specially. Every other path becomes the route itself, with each query parameter forwarded as
     * a string param. Every branch that reaches navigate returns true.
     */
    fun handleCydanixUri(uri: Uri?, path: String?, fragment: String?): Boolean {
        if (path == null || path.isNullString()) return false
        
        when (path) {
            "/member/dress_up/mine" -> {
                val builder = Router.build("/member/dress_up/mine")
                val namingId = uri?.getQueryParameter("naming_id")
                val tab = uri?.getQueryParameter("tab")
                
                // For example, "?naming_id=5&tab=" skips the blank tab here, and tab=naming is
                // added below. With "?naming_id=5&tab=shop", tab=shop is kept and nothing is
                // added.
                uri?.queryParameterNames?.forEach { name ->
                    // 如果有 namingId 且没有指定 tab，则不传递 tab，以便后续强制设为 naming
                    if (name == "tab" && namingId != null && (tab == null || tab.isBlank())) {
                        return@forEach
                    }
                    builder.withParam(name, uri.getQueryParameter(name))
                }
                
                if (namingId != null && (tab == null || tab.isBlank())) {
                    builder.withParam("tab", "naming")
                }
                builder.navigate()
                return true
            }
            "/live/room/enter" -> {
                val roomIdStr = uri?.getQueryParameter("room_id")
                // 缺少 room_id 时按 0 继续，解析后为 0 则不处理
                val roomId = if (!roomIdStr.isNullString()) {
                    // "room_id=12" gives 12. "room_id=abc" fails toIntOrNull, falls back to 0 and
                    // returns false without navigating.
                    val id = roomIdStr?.toIntOrNull() ?: 0
                    if (id == 0) return false
                    id
                } else 0
                
                val roomTypeStr = uri?.getQueryParameter("room_type")
                val enterType = uri?.getQueryParameter("enter_type")
                // Null when room_type is rejected by isNullString. "room_type=3" gives 3, while
                // "room_type=x" gives null from toIntOrNull.
                val roomType = if (!roomTypeStr.isNullString()) {
                    if (roomTypeStr != null) roomTypeStr.toIntOrNull() else 0
                } else null
                val comeFrom = uri?.getQueryParameter("come_from").let {
                    if (it.isNullString()) "out_setting_jump" else it
                }
                
                Router.build("/friend/live")
                    .withParam("live_params", LiveParamsBean().apply {
                        this.room_id = roomId
                        n_type = 1
                        this.room_type = roomType
                        this.enter_type = enterType
                        this.come_from = comeFrom
                    })
                    .navigate()
                return true
            }
            "/video_live/play_room" -> {
                // This branch reads the key roomId. A missing or non-numeric value returns false,
                // while roomId=0 is still accepted and navigates.
                val roomId = uri?.getQueryParameter("roomId")?.toIntOrNull() ?: return false
                val comeFrom = uri?.getQueryParameter("come_from").let {
                    if (it.isNullString()) "tt_jump" else it
                }
                
                Router.build("/live/join")
                    .withParam("live_params", LiveParamsBean().apply {
                        room_id = roomId
                        n_type = 1
                        this.come_from = comeFrom
                    })
                    .navigate()
                return true
            }
            else -> {
                // Query values are passed as the raw strings returned by getQueryParameter, with
                // no type conversion.
                val builder = Router.build(path)
                uri?.queryParameterNames?.forEach {
                    val value = uri.getQueryParameter(it)
                    builder.withParam(it, value)
                }
                builder.navigate()
                return true
            }
        }
    }
    
    /**
     * The full original URL, including its query and fragment, is passed as url. The fragment is
     * matched as a single key=value string, so at most one option below applies per link. For
     * example, "h5_show_title=" does not match "h5_show_title_bar=true".
     */
    fun openWebView(
        h5Url: String?,
        fragment: String?,
        uri: Uri,
        useDialogWeb: Boolean
    ): Boolean {
        if (h5Url.isNullString()) return false
        val topBarIsHidden = uri.getQueryParameter("showTopBar") == "0"
        val builder = if (useDialogWeb) Router.build("/webview_dialog") else Router.build("/webview")
        
        builder.withParam("url", h5Url)
        
        fragment?.let {
            if (it.startsWith("h5_title=", ignoreCase = true)) {
                // replace drops every case-insensitive occurrence of the key, not only the prefix.
                // For example, "h5_title=Hi" yields the title "Hi".
                builder.withParam(
                    "title",
                    it.replace("h5_title=", "", true),
                )
            }
            if (it.startsWith("h5_js_enable=", ignoreCase = true)) {
                val v = it.replace("h5_js_enable=", "", true)
                when {
                    // Values other than true or false match neither case, so no js_enable param is
                    // passed and the route's own default applies.
                    v.equals("true", ignoreCase = true) -> builder.withParam("js_enable", true)
                    v.equals("false", ignoreCase = true) -> builder.withParam("js_enable", false)
                }
            }
            if (it.startsWith("h5_show_loading=", ignoreCase = true)) {
                val v = it.replace("h5_show_loading=", "", true)
                when {
                    v.equals("true", ignoreCase = true) -> builder.withParam("show_loading", true)
                    v.equals("false", ignoreCase = true) -> builder.withParam("show_loading", false)
                }
            }
            if (it.startsWith("h5_post_data=", ignoreCase = true)) {
                builder.withParam(
                    "post_data",
                    it.replace("h5_post_data=", "", true),
                )
            }
            if (it.startsWith("h5_show_title=", ignoreCase = true)) {
                val v = it.replace("h5_show_title=", "", true)
                when {
                    v.equals("true", ignoreCase = true) -> builder.withParam("show_title", true)
                    v.equals("false", ignoreCase = true) -> builder.withParam("show_title", false)
                }
            }
            // When the query has showTopBar=0, the fragment's h5_show_title_bar option is ignored
            // here.
            if (!topBarIsHidden && it.startsWith("h5_show_title_bar=", ignoreCase = true)) {
                val v = it.replace("h5_show_title_bar=", "", true)
                when {
                    v.equals("true", ignoreCase = true) -> builder.withParam("show_title_bar", true)
                    v.equals("false", ignoreCase = true) -> builder.withParam("show_title_bar", false)
                }
            }
        }
        
        // showTopBar=0 forces show_title_bar to false whatever the fragment says.
        if (topBarIsHidden) builder.withParam("show_title_bar", false)
        
        builder.navigate()
        return true
    }
}
