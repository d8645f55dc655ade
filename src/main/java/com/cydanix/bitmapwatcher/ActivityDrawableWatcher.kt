/*
 * Scans an activity's view tree each time it pauses, looking for image views whose bitmap is large
 * for the view, and sends one analytics event listing them. init registers the lifecycle hook, and
 * detect then runs only when both settings flags are on. A scan runs at most once per
 * minDetectInterval and a report is sent at most once per reportInterval, both measured in elapsed
 * real time. The settings and the two timestamps live in this object.
 */
package com.cydanix.bitmapwatcher

import android.app.Activity
import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import analytics.Analytics

/**
 * Looks for bitmaps much larger than the views showing them when an activity is paused, and
 * reports them (at most once per report interval).
 */
object ActivityDrawableWatcher {

    class Settings {
        var isEnable = false
        var isSwitchOn = false
        /** A bitmap counts as oversized when it is this many times the view's area. */
        var maxDetectScale = 2f
        /** Bitmaps of at least this many bytes are reported whatever their view. */
        var maxDetectSize = 10 * 1024 * 1024
        var minDetectInterval = 10_000L
        var reportInterval = 60_000L
        var debug = false
            private set

        fun setIsDebug(debug: Boolean) {
            this.debug = debug
        }

        fun maxSizeRatio(): Float = maxDetectScale

        fun maxBitmapSize(): Int = maxDetectSize
    }

    val settings = Settings()
    /**
     * A second name for settings; both read and write the same instance.
     */
    val config: Settings get() = settings
    private var initialized = false
    private var lastDetect = 0L
    private var lastReport = 0L

    fun init(application: Application) {
        // A second call is ignored, so the callbacks are not registered twice.
        if (initialized) return
        initialized = true
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) = detect(activity)
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun detect(activity: Activity) {
        if (!settings.isEnable || !settings.isSwitchOn) return
        val now = SystemClock.elapsedRealtime()
        // With the default of 10 000 ms, a pause 4 s after the last scan is skipped; lastDetect
        // changes only when a scan goes ahead.
        if (now - lastDetect < settings.minDetectInterval) return
        lastDetect = now
        val found = ArrayList<String>()
        // Without a window there is nothing to scan, but lastDetect has already been set for this
        // attempt.
        walk(activity.window?.decorView ?: return, found)
        // Findings that arrive within the report interval are dropped, not queued for later.
        if (found.isNotEmpty() && now - lastReport >= settings.reportInterval) {
            lastReport = now
            Analytics.getTracker().track(
                "/base/apm/bitmap_oversize", mapOf("page" to activity.javaClass.name, "bitmaps" to found.joinToString("|"))
            )
        }
    }

    private fun walk(view: View, found: MutableList<String>) {
        val bitmap = ((view as? ImageView)?.drawable as? BitmapDrawable)?.bitmap
        // Views that are not yet measured have zero size and are skipped, which also keeps the
        // division below from dividing by zero.
        if (bitmap != null && view.width > 0 && view.height > 0) {
            // This is the ratio of pixel areas: a 1080x1080 bitmap in a 270x270 view gives 16,
            // which is above the default of 2.
            val scale = bitmap.width.toFloat() * bitmap.height / (view.width.toFloat() * view.height)
            // Either condition is enough; the byte limit catches big bitmaps even in big views.
            if (scale > settings.maxDetectScale || bitmap.byteCount >= settings.maxDetectSize) {
                found.add("${bitmap.width}x${bitmap.height}>${view.width}x${view.height}")
            }
        }
        // Recurses depth-first, so every nested layout is checked.
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), found)
    }
}
