package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean

/** Unread moment notifications (moment/v1/notifications/unread). */
class ReplyNotificationUnReadCount : BaseBean()
