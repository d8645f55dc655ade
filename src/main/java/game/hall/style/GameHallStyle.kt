/*
 * Holds one hall list style: its id, name, card size and margins, which default to zero, and its
 * column count.
 */
package game.hall.style

class GameHallStyle {
    var styleId: Int? = null
    var name: String? = null
    var itemHeight: Int = 0 // 卡片样式
    var itemWidth: Int = 0 // 卡片样式
    var marginLeft: Int = 0 // 卡片样式
    var marginRight: Int = 0 // 卡片样式
    var marginTop: Int = 0 // 卡片样式
    var columnCount: Int? = null
}
