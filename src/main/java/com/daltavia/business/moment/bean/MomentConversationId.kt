package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean

/** The conversation a say-hi opened (/chats/v1/say_hi). */
class MomentConversationId : BaseBean()
