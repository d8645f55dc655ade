package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet

/** A mic seat of the share-screen room's member strip: the room's easy mic item (avatar, nickname, mic state). */
class PublicLiveEasyMicItemViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : PublicLiveKtvEasyMicItemView(context, attrs, defStyle)
