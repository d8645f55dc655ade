package com.cydanix.msg.msg_common.bean

import com.daltavia.core.common.bean.BaseBean

/** A saved quick-reply voice clip; audio_duration is in milliseconds. */
class CommonUseAudioBean(
    var id: String? = null,
    var title: String? = null,
    var audio: String? = null,
    var audio_duration: Int? = null,
) : BaseBean()
