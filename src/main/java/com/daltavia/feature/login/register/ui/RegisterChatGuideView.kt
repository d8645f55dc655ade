/*
 * Callbacks the presenter uses to update the guide dialog; RegisterChatGuideFragment implements
 * every one.
 */
package com.daltavia.feature.login.register.ui

import java.io.File

interface RegisterChatGuideView {

    fun showHiInfo(msg: String)
    fun showAvatar(url: String?)
    fun showLocalAvatar(path: File)
    fun closePage()
    fun showHeartAndOtherView(isMale: Boolean)
    fun showAbTestUi(version: Int?, channelFrom: Int?)
}
