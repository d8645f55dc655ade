/*
 * Lists error kinds, each pairing a numeric code with a Chinese message. The leading digit of most
 * codes follows the group comments above them: 1 for config, 2 for download, 3 for Android and
 * SDK, 4 for game and 9 for other.
 */
package com.telnolio.playlink.error

import androidx.annotation.Keep

/**
 * Stops code shrinking from removing or renaming the enum, so its constant names stay as written.
 */
@Keep
enum class GlobalErrorStatus(val code: Int, val message: String) {
    // 配置类
    ERROR_LOAD_CONFIG(10001, "获取配置错误"),
    ERROR_LOAD_GAMEID(10002, "游戏ID不存在"),

    // 下载类
    ERROR_DOWNLOAD_FAIL(20001, "下载失败"),
    ERROR_UNZIP_FAIL(20002, "解压失败"),

    // Android 类
    ERROR_ANDROID_CONTEXT(30001, "Android Context 出错"),
    ERROR_OPEN_FRAGMENT(31002, "打开Fragment 出错"),
    ERROR_SDK_INIT_PARAM(30001, "SDK初始化参数错误"),
    ERROR_SDK_CONTAINER_LOAD_ERROR(30002, "游戏容器组件收到错误"),
    ERROR_SDK_LOAD_RESOURCE(30003, "加载本地资源失败"),
    ERROR_SDK_LOAD_PROXY(30004, "跨域代理请求失败"),
    ERROR_SDK_PARSE_MESSAGE(30005, "消息解析失败"),
    ERROR_SDK_SEND_MESSAGE(30006, "发送消息失败"),
    ERROR_SDK_UNKNOWN(30007, "未知错误"),

    // 游戏类
    ERROR_GAME_LOAD(40001, "游戏加载失败"),
    ERROR_GAME_LOAD_TIMEOUT(40002, "游戏加载超时"),
    ERROR_GAME_WEBVIEW_TIMEOUT(40003, "WebView响应超时"),

    // 其他类
    ERROR_INVALID_PARAM(90001, "参数错误"),
    ERROR_UNAUTHORIZED(90002, "未授权"),
    ERROR_UNKNOWN(90003, "未知错误"),

    // WEBVIEW 类
    WEB_VIEW_CREATE(90004, "webView创建失败");
}
