/*
 * Gson type token that captures the VideoInfo type for the routed "video_info" argument.
 */
package com.daltavia.business.moment.ui.activity

import com.google.gson.reflect.TypeToken
import com.daltavia.feature.moment.common.bean.VideoInfo

class VideoInfoToken : TypeToken<VideoInfo>()
