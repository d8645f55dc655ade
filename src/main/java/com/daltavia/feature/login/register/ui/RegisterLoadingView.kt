/*
 * Display calls for a registration loading screen: nickname, avatar, busy state.
 */
package com.daltavia.feature.login.register.ui

interface RegisterLoadingView {

    fun showNickname(nickname: String)

    fun showServerAvatar(url: String)

    fun setLoading(isLoading: Boolean)
}
