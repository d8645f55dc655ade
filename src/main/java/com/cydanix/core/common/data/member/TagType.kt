package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/** One group of profile tags (interest, be_with_you, want_your_heart, love_for_you, my_interests). */
class TagType : BaseBean()
