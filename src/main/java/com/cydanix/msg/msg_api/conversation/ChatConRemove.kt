package com.cydanix.msg.msg_api.conversation

import app.eventbus.BusEvent

/** The open conversation was deleted; lists drop it. */
class ChatConRemove : BusEvent()
