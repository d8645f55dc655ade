package com.cydanix.msg.msg_api.conversation

import app.eventbus.BusEvent

/** All messages of conversation conId were cleared. */
class ChatConClear(val conId: String) : BusEvent()
