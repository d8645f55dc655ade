package com.cydanix.msg.msg_api.conversation

import app.eventbus.BusEvent

/** A fan asked to add the user on WeChat. */
class FanRequestEvent : BusEvent()
