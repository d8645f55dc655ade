package com.daltavia.business.moment.publish.bean

import com.daltavia.core.common.bean.BaseBean

/** Whether the member has invited friends (members/v1/has_invited). */
class InviteBean : BaseBean()
