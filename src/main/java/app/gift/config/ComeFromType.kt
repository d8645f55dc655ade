/*
 * Tags gift panel sources with string codes; NONE's is lowercase, LEAGUE_PK's uppercase.
 */
package app.gift.config

/**
 * 礼物面板来源枚举
 */
enum class ComeFromType(val comeFrom: String) {
    NONE("none"),
    LEAGUE_PK("LEAGUE_PK")
}
