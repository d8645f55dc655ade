package com.cydanix.dranolor.dranolor_api.ktv

import com.daltavia.core.common.bean.BaseBean

// 鼓励特效项 / Encourage effect item
data class EncourageEffectItem(
    // 特效资源 URL / Effect resource URL
    val url: String,
    // 播放回调，参数为 URL / Play callback, receives the URL
    val onPlay: (invoke: String) -> Unit
) : BaseBean()
