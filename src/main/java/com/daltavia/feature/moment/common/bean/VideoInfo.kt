package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean

/** A moment's video handed to the preview screen and back: where it played up to, and whether it was playing. */
class VideoInfo : BaseBean() {
    var videoUrl: String? = null
    var videoThumb: String? = null
    var musicId: String? = null
    var videoProgress: Int = 0
    var isPlaying: Boolean = false
}
