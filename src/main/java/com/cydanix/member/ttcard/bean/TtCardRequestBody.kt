package com.cydanix.member.ttcard.bean

import com.daltavia.core.common.bean.BaseBean

/** Body of members/v1/intimacy_card/update: the member's intimacy card as edited. */
class TtCardRequestBody : BaseBean()
