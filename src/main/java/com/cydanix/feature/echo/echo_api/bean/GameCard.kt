package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Only member_cur_count and member_up_count have defaults, so every other argument must be passed,
 * even if null.
 */
data class GameCard(
    //图
    var game_icon: String?,
    //子tag类型
    var sub_tags: List<SubTag>?,
    //操作栏
    var ktv_tags: KtvTags?,
    //进游戏的id
    var tag_id: Int?,
    //类型名
    var tag_name: String?,
    //文字
    var text_icon: String?,
    //游戏类型名
    var nickname: String?,
    //当前人数房间用
    var member_cur_count: Int = 0,
    //房间限制人数
    var member_up_count: Int = 6,
    // 归属地
    var area: String?,
) : BaseBean()
