package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

/** The rooms offered to play together (v1/room_intimate/new_register_room_recom). */
class PlayTogetherBean(var list: List<Any>? = null) : BaseBean()
