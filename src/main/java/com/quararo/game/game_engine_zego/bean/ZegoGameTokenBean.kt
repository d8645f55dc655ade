package com.quararo.game.game_engine_zego.bean

/** The zego game token the server hands out for a mini game session. */
data class ZegoGameTokenBean(val token: String? = null)
