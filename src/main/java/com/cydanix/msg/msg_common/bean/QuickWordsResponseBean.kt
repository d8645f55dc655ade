package com.cydanix.msg.msg_common.bean

import com.daltavia.core.common.bean.BaseBean

/** Answer of the custom quick words request: the member's saved texts and voice clips. */
class QuickWordsResponseBean : BaseBean() {
    var text_list: List<CommonUseTextBean>? = null
    var audio_list: List<CommonUseAudioBean>? = null
}
