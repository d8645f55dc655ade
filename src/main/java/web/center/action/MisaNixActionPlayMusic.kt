/*
 * Music playback action with path, loop flag, loop count and volume.
 */
package web.center.action

data class MisaNixActionPlayMusic(

    val isPlay: Boolean,
    val path: String?,
    val loopBack: Boolean,//是否循环
    var cycle: Int,//循环次数
    val volume: Int,//播放音量
)
