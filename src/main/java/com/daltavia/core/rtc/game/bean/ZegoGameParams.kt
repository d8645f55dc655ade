package com.daltavia.core.rtc.game.bean

/** Who joins the ZEGO mini game engine: the user and the token the server gave for it. */
class ZegoGameParams(val userId: String, val userName: String, val userAvatar: String, val token: String)
