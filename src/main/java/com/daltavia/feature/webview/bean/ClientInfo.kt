package com.daltavia.feature.webview.bean

import android.os.Build
import app.env.AppInfo
import app.session2.MemberSession
import com.daltavia.core.common.bean.BaseBean

/** What an H5 page learns about the app and the signed-in member. */
class ClientInfo : BaseBean() {
    var platform: String = "android"
    var app_version: String? = AppInfo.versionName
    var channel: String? = AppInfo.channel
    var api_key: String? = AppInfo.getApiKey()
    var os_version: String = Build.VERSION.RELEASE ?: ""
    var model: String = Build.MODEL ?: ""
    var member_id: String? = MemberSession.getUid()
    var auth_id: String? = MemberSession.getAuthId()
}
