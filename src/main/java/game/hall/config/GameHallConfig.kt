/*
 * Holds the game hall's list styles and maps game type ids to list adapters. serverItems is
 * assigned outside this object with the server's hall entries. getRealList keeps the
 * extendedStyles entries whose styleId matches some game_type, then trims or pads the result to
 * the requested size. createStyleAdapter switches on the same ids used as styleId here, so a new
 * style id needs an entry in both places. Neither method reads styles.
 */
package game.hall.config

import com.daltavia.business.moment.gamemall.adapter.GameHallListStyleTaiqiuAdapter
import com.daltavia.business.moment.gamemall.adapter.GameHallListStyleXiaoxiaoleAdapter
import com.daltavia.business.moment.gamemall.adapter.GameHallListStyleZhadanmaoAdapter
import com.daltavia.business.moment.gamemall.adapter.interfaces.IGameHallListStyleAdapter
import com.daltavia.business.moment.gamemall.bean.GameHallServerItemBean

import logging.Logger2

import app.ids3.DrawableIds

import game.hall.style.GameHallStyle

/**
 * As an object, serverItems and both lists are single shared instances, so getRealList hands out
 * the same GameHallStyle objects stored in extendedStyles and changing one changes the config.
 */
object GameHallConfig {

    // 游戏大厅服务端列表
    var serverItems: MutableList<GameHallServerItemBean>? = null

    // 游戏大厅列表样式
    val styles = listOf(
        GameHallStyle().apply {
            // The ids 3005, 3006 and 1010 also appear in extendedStyles, where those styles carry
            // margins and larger column counts.
            styleId = 3005
            name = "黑八台球"
            itemHeight = DrawableIds.taiqiuItemHeight
            itemWidth = DrawableIds.taiqiuItemWidth
            marginLeft = DrawableIds.taiqiuMarginLeft
            columnCount = 2
        },
        GameHallStyle().apply {
            styleId = 3006
            name = "消消乐"
            itemHeight = DrawableIds.xiaoxiaoleItemHeight
            itemWidth = DrawableIds.xiaoxiaoleItemWidth
            marginLeft = DrawableIds.xiaoxiaoleMarginLeft
            columnCount = 3
        },
        GameHallStyle().apply {
            styleId = 1010
            name = "猫炸"
            itemHeight = DrawableIds.zhadanmaoItemHeight
            itemWidth = DrawableIds.zhadanmaoItemWidth
            marginLeft = DrawableIds.zhadanmaoMarginLeft
            columnCount = 4
        }
    )

    /**
     *
     * 游戏大厅本地配置
     */
    val extendedStyles = listOf(
        GameHallStyle().apply {
            // Order matters: getRealList keeps matches in this list's order and pads with the
            // first entry, this style 6.
            styleId = 6
            name = "台球"
            itemHeight = DrawableIds.taiqiuItemHeight
            itemWidth = DrawableIds.taiqiuItemWidth
            marginLeft = DrawableIds.taiqiuMarginLeft
            marginRight = DrawableIds.taiqiuMarginRight
            marginTop = DrawableIds.taiqiuMarginTop
            columnCount = 2
        },
        GameHallStyle().apply {
            styleId = 3005
            name = "黑八台球"
            itemHeight = DrawableIds.taiqiuItemHeight
            itemWidth = DrawableIds.taiqiuItemWidth
            marginLeft = DrawableIds.taiqiuMarginLeft
            marginRight = DrawableIds.taiqiuMarginRight
            marginTop = DrawableIds.taiqiuMarginTop
            columnCount = 2
        },
        GameHallStyle().apply {
            styleId = 4
            name = "消消乐"
            itemHeight = DrawableIds.xiaoxiaoleItemHeight
            itemWidth = DrawableIds.xiaoxiaoleItemWidth
            marginLeft = DrawableIds.xiaoxiaoleMarginLeft
            marginRight = DrawableIds.xiaoxiaoleMarginRight
            marginTop = DrawableIds.xiaoxiaoleMarginTop
            columnCount = 5
        },
        GameHallStyle().apply {
            styleId = 3006
            name = "麦时消消乐"
            itemHeight = DrawableIds.xiaoxiaoleItemHeight
            itemWidth = DrawableIds.xiaoxiaoleItemWidth
            marginLeft = DrawableIds.xiaoxiaoleMarginLeft
            marginRight = DrawableIds.xiaoxiaoleMarginRight
            marginTop = DrawableIds.xiaoxiaoleMarginTop
            columnCount = 5
        },
        GameHallStyle().apply {
            styleId = 1010
            name = "猫炸"
            itemHeight = DrawableIds.zhadanmaoItemHeight
            itemWidth = DrawableIds.zhadanmaoItemWidth
            marginLeft = DrawableIds.zhadanmaoMarginLeft
            marginRight = DrawableIds.zhadanmaoMarginRight
            marginTop = DrawableIds.zhadanmaoMarginTop
            columnCount = 6
        }
    )

    /**
     * 创建对应样式的 Adapter
     */
    fun createStyleAdapter(styleType: Int?): IGameHallListStyleAdapter {
        // A null or unlisted styleType gets the taiqiu adapter, the same one used for 6 and 3005.
        return when (styleType) {
            6, 3005 -> GameHallListStyleTaiqiuAdapter()

            4, 3006 -> GameHallListStyleXiaoxiaoleAdapter()

            1010 -> GameHallListStyleZhadanmaoAdapter()
            else -> GameHallListStyleTaiqiuAdapter()
        }
    }

    /**
     * 从服务器返回的列表计算出一个完整的列表
     * 如果匹配到的本地样式比要求的超过的话，则截取
     * 如果不足的话，则用第一个本地样式进行补足
     * @param count 要求的数量，默认3个
     */
    fun getRealList(count: Int = 3): List<GameHallStyle> {
        val resultList = mutableListOf<GameHallStyle>()
        // The filter runs over extendedStyles rather than serverItems, so a game_type sent twice
        // still yields one style and types with no local style are dropped.
        val filterList = extendedStyles.filter {
            // When serverItems is null the check is false for every style, so the whole result is
            // padding.
            serverItems?.any { s -> it.styleId == s.game_type } == true
        }
        when {
            // A negative count always reaches this branch, and subList(0, count) then throws.
            filterList.size > count -> {
                resultList.addAll(filterList.subList(0, count))
            }

            filterList.size < count -> {
                resultList.addAll(filterList)
                // Server types 3006 and 1010 with count 3 give [3006, 1010, 6].
                val needAddCount = count - filterList.size
                repeat(needAddCount) {
                    // Each pass adds the same instance, not a copy, so the padded slots share one
                    // object.
                    resultList.add(extendedStyles[0])
                }
            }

            else -> {
                resultList.addAll(filterList)
            }
        }
        Logger2.log(
            "GameHallConfig",
            "getRealList::count:$count,filterList.size:${filterList.size},resultList.size:${resultList.size}"
        )
        return resultList
    }

}
