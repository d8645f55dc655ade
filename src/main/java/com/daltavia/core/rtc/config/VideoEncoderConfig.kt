package com.daltavia.core.rtc.config

/** The video a member publishes: size, frame rate and bitrate (kbps). */
data class VideoEncoderConfig(
    var width: Int = 540,
    var height: Int = 960,
    var frameRate: Int = 15,
    var bitrate: Int = 1200
)
