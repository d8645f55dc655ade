package web.center.action

/**
 * soundId and isPublish are mutable; soundId stays null until assigned.
 */
data class MisaNixActionPlayMusicEffect(
    val isPlay: Boolean,//true开始播放，false停止播放
    var soundId: Int?,//播放id
    val path: String?,//播放路径
    val loopCount: Int,//循环次数
    var isPublish: Boolean,//是否发布
    val volume: Int,//播放音量
    val audioType: String?,
)
