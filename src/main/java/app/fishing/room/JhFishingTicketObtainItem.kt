package app.fishing.room

import java.io.Serializable

/**
 * 鱼票「如何获取」列表的一条数据。
 *
 * 纯数据载体，不绑定任何视图。
 */
data class JhFishingTicketObtainItem(
    val source: String,
    val title: String,
    val subtitle: String,
    val count: Int,
    val buttonText: String,
    val enabled: Boolean = true,
    val progressText: String = "",
) : Serializable
