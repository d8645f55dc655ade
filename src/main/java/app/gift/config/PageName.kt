/*
 * Names pages by string, where each pageName equals its constant's name.
 */
package app.gift.config

/**
 * 页面名称枚举
 */
enum class PageName(val pageName: String) {
    MaskedParty("MaskedParty"),
    PublicLive("PublicLive"),
    Conversation("Conversation"),
    MemberEdit("MemberEdit")
}
