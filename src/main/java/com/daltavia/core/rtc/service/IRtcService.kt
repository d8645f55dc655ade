/*
 * Declares the contract for an RTC service. It covers joining and leaving channels, role changes,
 * local audio and video capture, audio mixing and effects, screen capture, cross-channel media
 * relay, data streams and event handler registration. Every member is abstract except the
 * JoinCallback overload of joinFleetChannel, so all other behaviour comes from implementations.
 * Results come back as return values, through callback lambdas, or through registered
 * RtcEngineListener instances. Default argument values declared here apply to every call made
 * through this interface, and Kotlin does not let overrides restate them.
 */
package com.daltavia.core.rtc.service

import android.view.TextureView
import com.daltavia.base.media.camera.camera.CameraController
import com.daltavia.core.rtc.config.VideoEncoderConfig
import rtcbean.RoomRole
import rtcmodel.LiveMode
import rtc.RtcEngineType
import rtclistener.RtcEngineListener
import frame.VideoFrame
import rtcrelay.ChannelMediaInfo
import rtclistener.FirstLocalFrameListener
import rtcmask.MaskState
import rtcmask.ContainerMask
import rtc.api.ChannelProvider
import rtc.api.GameUiTag

/**
 * Rtc服务接口
 */
interface IRtcService {

    /**
     * TrackServiceType takes a value of this type and records it under the "type" key of a
     * properties map.
     */
    val serviceType: RtcEngineType

    val videoSource: GameUiTag

    fun getIsPlayAudioMixing(): Boolean

    fun setIsPlayAudioMixing(playing: Boolean)

    val camera: CameraController?

    var uid: String

    fun resetAgoraManagerParams()

    // 开启关闭三分屏
    fun disableThreeVideo(disable: Boolean)

    fun setPkMode(enable: Boolean)

    fun isJoinChannelInvoked(): Boolean

    fun setGameMode(enable: Boolean)

    fun setChannelJoined(joined: Boolean)

    var liveMode: LiveMode?

    fun setPushUrl(url: String?)

    fun setPushSuccess(success: Boolean)

    fun getFleetChannelId(): String

    fun stopEffect(soundId: Int)

    fun renewToken(token: String?)

    fun uploadRtcLog(callback: (Int) -> Unit)

    fun stopMusic()

    fun resetHeadSet(callback: ((Boolean) -> Unit)? = null)

    fun dispatchMaskState(maskState: MaskState, containerMask: List<ContainerMask>)

    fun isVideoEnabled(): Boolean

    fun registerEventHandler(handler: RtcEngineListener)

    fun unRegisterEventHandler(handler: RtcEngineListener)

    fun clearEventHandler()

    fun createDataStream(reliable: Boolean, ordered: Boolean): Int

    fun sendStreamMessage(streamId: Int, data: ByteArray)

    /**
     * cb gets an Int result code and an untyped payload. The JoinCallback overload treats only
     * code 0 as success.
     */
    fun joinFleetChannel(
        fleetChannelId: String?,
        clientRole: RoomRole?,
        cb: ((Int, Any?) -> Unit)? = null
    )

    /** Joins the fleet channel and reports the outcome (code 0 = joined) to [callback]. */
    fun joinFleetChannel(fleetChannelId: String?, clientRole: RoomRole?, callback: JoinCallback) =
        joinFleetChannel(fleetChannelId, clientRole) { code, _ ->
            if (code == 0) callback.onJoinSuccess(fleetChannelId) else callback.onJoinFailed(fleetChannelId)
        }

    /**
     * Both methods receive the channel id that was passed to joinFleetChannel, unchanged and
     * possibly null. Any nonzero code goes to onJoinFailed, and the payload is dropped. Neither
     * method runs unless the lambda overload invokes its cb.
     */
    interface JoinCallback {
        fun onJoinSuccess(channelId: String?)
        fun onJoinFailed(channelId: String?)
    }

    fun leaveFleetChannel()

    fun setKtvRole(ktvRole: Int)

    fun getRole(): RoomRole

    /**
     * Kotlin evaluates the default on each call, so leaving media out passes a new
     * VideoEncoderConfig(). The nullable type also allows an explicit null, which is not the same
     * as leaving the argument out.
     */
    fun changeRole(
        clientRole: RoomRole,
        media: VideoEncoderConfig? = VideoEncoderConfig()
    )

    fun setAudioKtvMode(isKtv: Boolean)

    fun saveData(key: String, channelId: String, tag: String)

    fun startScreenCapture(config: String?)

    fun resumeScreenCapture()

    fun startAudioRecording(filePath: String?, quality: Int)

    /**
     * This overload takes a listener with a success flag and a file path. The overload without
     * arguments has no such listener.
     */
    fun stopAudioRecording(listener: (downLoadSuc: Boolean, filePath: String) -> Unit)

    fun getAudioMixingDuration(): Int

    fun resetAudio()

    fun setLocalVoiceReverbPreset(preset: Int)

    fun getAudioMixingCurrentPosition(): Int

    fun stopAudioRecording()

    fun setLiveExt(liveId: Int?, prefix: String)

    /**
     * onComplete is required and cannot be null, while filePath may be null.
     */
    fun startAudioMixing(
        filePath: String?,
        loopback: Boolean,
        replace: Boolean,
        cycle: Int,
        onComplete: () -> Unit
    )

    fun stopAudioMixing()

    fun pauseAudioMixing()

    fun resumeAudioMixing()

    fun stopPreview()

    fun switchSpeakerPhone(flag: Boolean): Boolean

    fun isSpeakerphoneEnabled(): Boolean

    fun leaveChannel()

    fun muteLocalAudioStream(mute: Boolean)

    fun muteLocalVideoStream(mute: Boolean)

    fun getAudioMixingVolume(): Int

    fun adjustAudioMixingVolume(volume: Int)

    fun playApplaud(musicId: Int, cycle: Boolean)

    fun setCaptureSource()

    fun retryPushToCDN()

    fun setupShareScreenPreview(textureView: TextureView?)

    fun stopScreenCapture()

    fun changeFleetRole(role: RoomRole)

    fun adjustRecordingSignalVolume(volume: Int)

    fun isEnabledCustomVideoCapture(): Boolean

    fun enableLocalVideo(enable: Boolean)

    fun muteRemoteAudioStream(uid: Int, mute: Boolean)

    fun muteAllRemoteAudioStream(mute: Boolean)

    fun muteAllRemoteVideoStream(mute: Boolean)

    fun pushVideoFrame(videoFrame: VideoFrame?)

    fun enableCustomVideoCapture(enable: Boolean)

    //第一次本地视频帧回调
    fun registerFirstLocalFrameListener(listener: FirstLocalFrameListener)

    fun disconnectScreenCapture()

    fun playLaugh(effect: Int, cycle: Boolean)

    /**
     * The returned ChannelMediaInfo values are the source and destination inputs to
     * startChannelMediaRelay.
     */
    fun createChannelMediaInfo(channelId: String?, accessToken: String?, uid: Int): ChannelMediaInfo

    fun enableVideo(config: VideoEncoderConfig)

    fun startPreview()

    /**
     * Returns an Int result, unlike stopChannelMediaRelay, which returns nothing.
     */
    fun startChannelMediaRelay(
        srcChannelInfo: ChannelMediaInfo,
        descChannelInfo: ChannelMediaInfo
    ): Int

    fun stopChannelMediaRelay()

    fun removePushStream()

    /**
     * openCamera and enableVad are nullable and default to false, so an explicit null reaches the
     * implementation as a third value. config defaults to a new VideoEncoderConfig on each call,
     * and cb defaults to null, which means no result callback.
     */
    fun joinChannel(
        accessToken: String?,
        pushUrl: String,
        channelId: String,
        clientRole: RoomRole?,
        config: VideoEncoderConfig? = VideoEncoderConfig(),
        openCamera: Boolean? = false,
        enableVad: Boolean? = false,
        cb: ((Int, Any?) -> Unit)? = null
    )

    fun setLocalPreview(textureView: TextureView?)

    /**
     * This overload and the next one take no token, push URL or channel id, unlike the full
     * joinChannel.
     */
    fun joinChannel(clientRole: RoomRole?)

    fun joinChannel(
        clientRole: RoomRole?,
        media: VideoEncoderConfig?
    )

    /**
     * If volume is left out, 100 is passed.
     */
    fun playEffect(
        soundId: Int,
        path: String,
        pitch: Int,
        cycle: Boolean,
        volume: Int = 100
    )

    fun switchMusicType(filePath: String, type: Int)

    fun getTextureView(uid: Int, channelId: String): TextureView

    fun bindTextureView(textureView: TextureView, uid: Int, channelId: String)

    fun bindCdnTextureView(textureView: TextureView, channelId: String?, uid: Int)

    /**
     * The three playMusic overloads differ by their trailing parameters. A lone Boolean second
     * argument selects cycle, and a lone Int selects loopCount.
     */
    fun playMusic(filePath: String?, cycle: Boolean)

    fun playMusic(filePath: String?, cycle: Boolean, loopCount: Int)

    fun playMusic(filePath: String?, loopCount: Int)

    /**
     * This method and destroyRtcChannel both take the same ChannelProvider type.
     */
    fun leaveRtcChannel(textureHandler: ChannelProvider)

    fun destroyRtcChannel(textureHandler: ChannelProvider)

    fun destroy()
}
