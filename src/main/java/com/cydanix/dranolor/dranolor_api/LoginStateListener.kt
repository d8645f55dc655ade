/*
 * On login only, clears the stored uid with a discarding callback and refreshes red packet info;
 * logout does nothing.
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.RedPacketManager
import app.session2.MemberSession

object LoginStateListener : (Boolean) -> Unit {
    override fun invoke(isLogin: Boolean) {
        onLoginStateChanged(isLogin)
    }

    fun onLoginStateChanged(isLogin: Boolean) {
        if (isLogin) {
            MemberSession.storage.clearUid(EmptyStringConsumer)
            RedPacketManager.refreshInfo()
        }
    }
}
