package app.ads.appdialog

import adapi.AdApi
import app.navigation.DefaultNavigator
import app.prompt.PromptThrottle
import app.session2.MemberSession
import app.util.isNullString
import collections.CollectionUtils
import com.cydanix.ads.bean.AdsBean
import com.cydanix.ads.dialog.AppAdDialog
import httpcall.request
import app.auth.HttpClientManager
import prefs.PrefsHolder
import router.Router
import task.TaskRunner

object AppAdHelper {

    private var cachedAppAd: AdsBean? = null
    private var lastShownAppAd: AdsBean? = null

    private var onAdLoadedDefault: (() -> Unit)? = null
    // One callback per call site (the lambda's class): a screen that asks again replaces its own.
    private val onAdLoadedCallbacks = HashMap<Class<*>, () -> Unit>()

    private fun showAppAdDialog(bean: AdsBean?) {
        val appAds = bean?.appAds
        // Nothing is shown if there is no ad, no entry is picked, or the picked entry has a blank
        // picUrl.
        val info = if (bean != null && appAds != null) CollectionUtils.pick(appAds) else null
        if (bean == null || info == null || isNullString(info.picUrl)) return

        val prefs = PrefsHolder.prefs()
        val now = System.currentTimeMillis()
        // The key combines the member uid and the ad id, so each user and ad has its own cooldown.
        val key = "key_show_app_dlg_ts" + MemberSession.uid + info.id

        // A missing key reads as 0, so an ad that was never shown passes the cooldown check.
        val last = prefs.getLong(key, 0L)
        // appAdCd is the cooldown in seconds between two dialogs for the same ad
        if (now - last < bean.appAdCd * 1000) return
        // Skip the dialog when this route reports that another dialog blocks it.
        val block = Router.route("/garden/game/strong/guide/get/block/other/dialog").result() as Boolean
        if (block) return

        val dlg = AppAdDialog().apply { bindData(info) }

        DefaultNavigator.showDialog(
            dlg,
            null,
            0,
            PromptThrottle().apply { maxCount = 100 }
        )
        prefs.putLong(key, now)
    }


    /** [cb] gets the placement lists now if already loaded, and again after each load of the cached ads. */
    fun setOnAdLoadedCallback(cb: (AdsBean?) -> Unit) {
        onAdLoadedCallbacks[cb.javaClass] = { cb(cachedAppAd) }
        cachedAppAd?.let(cb)
    }

    fun scheduleAdCheck() {
        TaskRunner.runDelayed(2000L) {
            loadCachedAd { bean -> showAppAdDialog(bean) }
        }
    }

    private fun loadCachedAd(cb: (AdsBean?) -> Unit) {
        HttpClientManager.create(AdApi::class.java).cachedAd().request {
            onSuccess { _, bean ->
                cachedAppAd = bean
                // cachedAppAd is set before cb runs, and the onAdLoadedCallbacks fire only after cb.
                cb(bean)
                onAdLoadedCallbacks.values.forEach { it() }
            }
            // Failures are dropped, so cb and onAdLoadedCallbacks never run for them.
            onResultError { _, _ -> }
            onThrowable { _, _ -> }
        }
    }

    /**
     * Unlike the other loaders, this one always calls cb, passing null on an error or exception.
     */
    fun loadNullableAd(cb:(AdsBean?) ->Unit)
    {
        HttpClientManager.create(AdApi::class.java).adOfType(5).request {
            onSuccess { _, bean -> cb(bean) }
            onResultError { _, _ -> cb(null) }
            onThrowable { _, _ -> cb(null) }
        }

    }


    fun loadCachedAdType3(cb: (AdsBean?) -> Unit) {
        HttpClientManager.create(AdApi::class.java).adOfType(3).request {
            onSuccess { _, bean ->
                lastShownAppAd = bean
                cb(bean)
                onAdLoadedDefault?.invoke()
            }
            onResultError { _, _ -> }
            onThrowable { _, _ -> }
        }
    }

    fun loadCachedAdType2(cb: (AdsBean?) -> Unit) {
        HttpClientManager.create(AdApi::class.java).adOfType(2).request {
            onSuccess { _, bean -> cb(bean) }
            onResultError { _, _ -> }
            onThrowable { _, _ -> }
        }
    }

    fun loadCachedAdType4(cb: (AdsBean?) -> Unit) {
        HttpClientManager.create(AdApi::class.java).adOfType(4).request {
            onSuccess { _, bean -> cb(bean) }
            onResultError { _, _ -> }
            onThrowable { _, _ -> }
        }
    }

}
