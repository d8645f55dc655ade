package com.daltavia.business.moment.tourist.ui.activity

import com.google.gson.reflect.TypeToken
import com.daltavia.feature.moment.common.bean.VideoInfo

/**
 * Gives getVariable the nullable VideoInfo type of video_info.
 */
internal class VideoInfoTypeToken : TypeToken<VideoInfo?>()
