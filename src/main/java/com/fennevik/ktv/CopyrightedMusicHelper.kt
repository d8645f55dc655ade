package com.fennevik.ktv

import analytics.Analytics
import android.app.Application
import android.content.Context
import im.zego.enjoycommon.log.ZegoAppLog
import im.zego.enjoycommon.util.T
import im.zego.ktv.chorus.manager.UserManager
import im.zego.ktv.chorus.rtc.RTCSDKManager
import im.zego.ktv.chorus.rtc.ZGKTVCopyrightedMusicManager
import im.zego.zegoexpress.constants.ZegoFeatureType
import app.ktv.log.KtvLogger
import app.session2.MemberSession
import task.TaskRunner

object CopyrightedMusicHelper {


    /**
     * Returns the live map, not a copy, so changes made by callers alter what runs after a
     * successful init.
     */
    fun getPendingRunnables(): HashMap<String,Runnable> {
        return pendingRunnables
    }

    data class Config(
        var zegoAppId: String = "",
        var zegoSign: String = ""
    )


    private var application: Application? = null


    private val TAG: String = javaClass.simpleName

    private var config = Config()

    /**
     * Edits the one shared config in place, so a second initialize keeps fields the block leaves unset.
     */
    private fun configure(body: Config.() -> Unit): Config {
        return config.apply(body)
    }

    fun initCopyrightedMusic(context: Context) {
        // With no stored member, the user ID falls back to 0 and the names to empty strings; init
        // below reads the user ID back from UserManager after this call.
        val member = MemberSession.storage.getMember()
        UserManager.getInstance().setUserInfo(
            member?.member_id?.toLong() ?: 0,
            member?.id,
            member?.nickname ?: "",
            member?.avatar ?: ""
        )

        // When the feature is missing, the failure is tracked with error code -1 and init never
        // starts, so ktvInited stays false and queued tasks keep waiting.
        if (!RTCSDKManager.getInstance().isFeatureSupported(ZegoFeatureType.COPY_RIGHTED_MUSIC)) {
            KtvLogger.log(
                TAG,
                "The current version of RTC SDK doesn\\'t support copyrighted music function"
            )
            Analytics.getInstance().track("/feature_cydanix/dranolor/ktv") {
                put("action", "initCopyrightedMusic")
                put("success", "false")
                put("error_code", "-1")
                put("error_msg", "The current version of RTC SDK doesn\\'t support copyrighted music function")
            }
            return
        }

        ZGKTVCopyrightedMusicManager.getInstance()
            .init(context, UserManager.getInstance().getUserID()) {
                onInitResult(it)
            }
    }

    /**
     * Read by runAfterKtvInited to choose between running now and queuing; only a zero init result
     * sets it and uninit clears it.
     */
    var ktvInited = false

    // Tasks waiting for the copyrighted music module to finish initializing
    private var pendingRunnables = HashMap<String,Runnable>()

    fun initialize(application: Application, init:Config.()->Unit){
        configure(init)
        this.application = application
    }

    /**
     * A second task under the same name replaces the first, so only the latest one runs after
     * init; once inited, the task runs at once on the caller's thread.
     */
    fun runAfterKtvInited(name:String,runnable: Runnable){
        if(ktvInited){
            ZegoAppLog.i(TAG, "runAfterKtvInited:: run")
            runnable.run()
        }else{
            ZegoAppLog.i(TAG, "runAfterKtvInited:: add to queue")
            pendingRunnables[name] = runnable
        }
    }

    /**
     * Every result, success or not, is tracked and then empties the queue, so tasks queued before
     * a failed init are dropped rather than kept for a retry.
     */
    private fun onInitResult(errorCode: Int) {
        when (errorCode) {
            0 -> {
                ktvInited = true
                if(pendingRunnables.isNotEmpty()){
                    // Taken now: the map is cleared below, before the posted task runs.
                    val runnables = ArrayList(pendingRunnables.values)
                    TaskRunner.post {
                        runnables.forEach { it.run() }
                    }

                }
            }

            // Only this code shows a user-facing message; any other nonzero code is only tracked
            // below.
            1017041 -> {
                T.show("当前 appID 尚未开通版权音乐功能，请联系 ZEGO 技术支持")
            }
        }

        Analytics.getInstance().track("/feature_cydanix/dranolor/ktv") {
            put("action", "initCopyrightedMusic")
            put("success", if (errorCode == 0) "true" else "false")
            put("error_code", errorCode.toString())
            put("error_msg", if (errorCode == 0) "init success" else "init fail")
        }
        pendingRunnables.clear()
    }

    /**
     * Exceptions from uninit are printed and swallowed, so the event is still tracked and
     * ktvInited cleared even when uninit throws.
     */
    fun uninitCopyrightedMusic() {
        ZegoAppLog.i(TAG, "initCopyrightedMusic uninit")
        try {
            ZGKTVCopyrightedMusicManager.getInstance().uninit()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Analytics.getInstance().track("/feature_cydanix/dranolor/ktv") {
            put("action", "unInitCopyrightedMusic")
            put("success", "true")
            put("error_code", "1")
            put("error_msg", "success")
        }

        ktvInited = false
    }
}
