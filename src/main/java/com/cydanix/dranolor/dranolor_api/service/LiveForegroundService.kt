/*
 * Runs a service that, while no activity of the app is resumed and DranoLorState.currentRoom is
 * set, loops a silent asset through a shared MediaPlayer and starts the RTC preview, and stops
 * both when any activity resumes. onCreate creates the player and registers app-wide activity
 * lifecycle callbacks, which then drive startPlaySong and stopPlaySong. The player, the set of
 * resumed activities and the callback object live in the companion object, so every instance
 * shares them and onCreate must run before the callbacks can fire. A "start" intent posts the
 * foreground notification, "stop" ends the service, and onDestroy releases the player and
 * unregisters the callbacks.
 */
package com.cydanix.dranolor.dranolor_api.service

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.IBinder
import android.os.Process
import com.cydanix.AppExecutors
import com.daltavia.core.rtc.RtcService
import app.env.AppInfo
import java.util.concurrent.Executors
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import dranolor.state.DranoLorState
import logging.xlog.Logger
import notifier.ForegroundNotifier
import app.notify2.NotifyChannel
import app.notify2.NotifyMessage
import rtc.RtcEngineType
import app.service.ServiceManager

class LiveForegroundService : Service() {
    /**
     * The hashCode suffix tells log lines from different service instances apart.
     */
    private val logTag = LiveForegroundService::class.java.simpleName + hashCode()

    companion object {
        private val TAG = LiveForegroundService::class.java.simpleName
        // Keyed by class name, so two resumed instances of one activity class share one entry and
        // the first pause removes it.
        private val resumedActivities = hashSetOf<String>()
        private var lifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null
        private var player: MediaPlayer? = null

        private fun startPlaySong() {
            // The player is read when the coroutine runs, so if onDestroy has already nulled it,
            // each ?. call does nothing.
            GlobalScope.launch(AppExecutors.exe.asCoroutineDispatcher()) {
                try {
                    val fd =
                        AppInfo.requireContext().assets.openFd("no_sound.mp3")
                    // reset returns the player to the idle state, where setDataSource is allowed
                    // even after earlier playback; use closes the asset descriptor once the source
                    // is set.
                    fd.use {
                        player?.reset()
                        player?.setDataSource(
                            fd.fileDescriptor, fd.startOffset, fd.length
                        )
                    }
                    // Looping and start wait for async preparation to finish, so start is never
                    // called on an unprepared player.
                    player?.setOnPreparedListener {
                        it.isLooping = true
                        it.start()
                        log(TAG, "startPlaySong :: really start")
                    }
                    player?.prepareAsync()
                    log(TAG, "startPlaySong :: prepareAsync")
                } catch (e: Exception) {
                    e.printStackTrace()
                    log(TAG, "startPlaySong::exception:$e")
                }
            }
        }

        private fun stopPlaySong() {
            GlobalScope.launch(AppExecutors.exe.asCoroutineDispatcher()) {
                try {
                    // The next startPlaySong resets the stopped player, so it can be reused. An
                    // exception from stopping in a state that forbids it is logged and dropped.
                    player?.stop()
                    log(TAG, "stopPlaySong")
                } catch (e: Exception) {
                    e.printStackTrace()
                    log(TAG, "stopPlaySong::exception:$e")
                }
            }
        }

        private fun registerCallbacks() {
            // The field is in the companion object, so the callbacks are registered only once even
            // if onCreate runs again.
            if (lifecycleCallbacks != null) return
            lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

                override fun onActivityStarted(activity: Activity) {}

                override fun onActivityStopped(activity: Activity) {}

                override fun onActivityResumed(activity: Activity) {
                    resumedActivities.add(activity.javaClass.name)
                    log(TAG, "onActivityResumed")
                    stopPlaySong()
                    Executors.newSingleThreadExecutor()
                    RtcService.getInstance(
                        AppInfo.requireContext(), RtcEngineType.ZEGO.value
                    )?.stopPreview()
                }

                override fun onActivityPaused(activity: Activity) {
                    resumedActivities.remove(activity.javaClass.name)
                    // 后台
                    if (resumedActivities.isEmpty() && DranoLorState.currentRoom != null) {
                        log(TAG, "onActivityPaused")
                        startPlaySong()
                        RtcService.getInstance(
                            AppInfo.requireContext(), RtcEngineType.ZEGO.value
                        )?.startPreview()
                    }
                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

                override fun onActivityDestroyed(activity: Activity) {}
            }
            (AppInfo.requireContext() as? Application)?.registerActivityLifecycleCallbacks(
                lifecycleCallbacks
            )
        }

        private fun unregisterCallbacks() {
            lifecycleCallbacks?.let {
                (AppInfo.requireContext() as? Application)?.unregisterActivityLifecycleCallbacks(it)
                // Clearing the field lets a later registerCallbacks register again.
                lifecycleCallbacks = null
            }
        }

        private fun log(tag: String, msg: String) {
            ServiceManager.getService(Logger::class.java)?.i(tag, msg)
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Each onCreate replaces the shared player, so the companion helpers always act on the
        // newest one.
        player = MediaPlayer()
        registerCallbacks()
        log(logTag, "onCreate")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        log(logTag, "onStartCommand,action:${intent?.action}")
        when (intent?.action) {
            "start" -> {
                showForegroundNotification()
            }

            "stop" -> {
                stopSelf()
            }
        }
        // After the system kills the service, it does not recreate it.
        return Service.START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        stopForeground(true)
        stopSelf()
        // Swiping the task away takes the service out of the foreground, stops it and then kills
        // the whole process.
        Process.killProcess(Process.myPid())
    }

    override fun onDestroy() {
        super.onDestroy()
        // The stop is queued on the executor and may run after the release and nulling below, in
        // which case it finds no player.
        stopPlaySong()
        player?.release()
        player = null
        unregisterCallbacks()
        log(logTag, "onDestroy")
    }

    fun showForegroundNotification() {
        val notificationIntent = Intent()
        notificationIntent.setClassName(AppInfo.requireContext(), "com.cydanix.MainActivity")
        // Request code 0 with FLAG_UPDATE_CURRENT updates one shared PendingIntent that opens
        // MainActivity by class name; FLAG_IMMUTABLE is required by newer Android versions.
        val pendingIntent = PendingIntent.getActivity(
            AppInfo.requireContext(),
            0,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The content line carries the room's title_theme only when a room is set; otherwise it is
        // empty.
        val groupName = if (DranoLorState.currentRoom != null) {
            "房间名【${DranoLorState.currentRoom?.title_theme}】"
        } else {
            ""
        }
        val message = NotifyMessage(
            title = "正在房间中",
            content = groupName,
            actionIntent = pendingIntent,
            showProgress = false,
            showNotification = true,
            priority = 2
        )
        ForegroundNotifier.startForeground(this, message, NotifyChannel.SUBSCRIBE.channelId)
    }
}
