package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/** The member's voice signature (Member.audio_sign). */
class AudioSign : BaseBean()
