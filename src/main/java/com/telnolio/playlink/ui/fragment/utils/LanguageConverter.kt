package com.telnolio.playlink.ui.fragment.utils

/** The loading text of the game screen for each app language. */
enum class LanguageConverter(val language: String, val converter: String) {
    ZH("zh", "加载中..."),
    EN("en", "Loading...")
}
