/*
 * Contract the guide dialog uses to load data, navigate and read gender.
 */
package com.daltavia.feature.login.register.ui

interface RegisterChatGuidePresenter {

    fun initData()

    fun gotoRoom()

    fun isMale(): Boolean
}
