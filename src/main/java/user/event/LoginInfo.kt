package user.event

import app.eventbus.BusEvent

/**
 * 登录事件
 * */
class LoginInfo(val uid: String, val authId: String, val from: String) : BusEvent()
