/*
 * Enforces teen-mode limits with a 5-second RxJava ticker. On each tick it checks whether local
 * time falls in the curfew window and may open the curfew page. Otherwise it adds 5 seconds to a
 * per-member usage total kept in preferences and opens the forty page once that total reaches the
 * limit. Outside curfew each tick also posts a ReloadSignal and clears the stored curfew flag. The
 * observer shares the timer reference and both in-memory shown flags with the outer object, and a
 * tick that finds young mode off stops the timer and wipes the stored state.
 */
package app.model

import app.env.AppInfo
import app.eventbus.EventBus
import prefs.PrefsHolder
import router.Router
import app.session2.MemberSession
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

object TeenModeManager {

    /**
     * Live interval subscription, set in onSubscribe and cleared by stopTimer; null or disposed
     * means no ticker is running.
     */
    var timer: Disposable? = null
    /**
     * While either flag is true, usage stops accumulating and no limit page opens; nothing in this
     * object sets them to true.
     */
    var fortyShown: Boolean = false
    var curfewShown: Boolean = false

    fun startTimer() {
        // Requiring no live subscription keeps repeated calls from stacking several 5-second
        // tickers.
        if (timer == null || timer!!.isDisposed) {
            // Ticks are delivered on an IO thread, so preference writes, EventBus.post and Router
            // navigation all run off the main thread.
            Observable.interval(5, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .subscribe(TeenModeObserver())
        }
    }

    fun stopTimer() {
        if (timer != null && !timer!!.isDisposed) {
            timer?.dispose()
        }
        // Clearing the reference lets a later startTimer create a fresh subscription.
        timer = null
    }

    class TeenModeObserver : Observer<Any> {

        override fun onSubscribe(d: Disposable) {
            // stopTimer disposes through this captured reference, since subscribe's return value
            // is not kept.
            timer = d
        }

        override fun onNext(t: Any) {
            onTick(t as Long)
        }

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
        }

        fun onTick(t: Long) {
            // At 23:10 the curfew branch runs; at 14:00 in young mode the tick adds usage, posts a
            // reload and clears the curfew flag so the next window can show its page again.
            if (isInCurfewTime()) {
                onCurfewCheck()
            } else {
                // Leaving young mode makes the tick dispose its own subscription and zero the
                // stored usage, so a later start counts from zero.
                if (!isYoungMode()) {
                    resetState()
                    return
                }
                onUsageTick()
                postReloadSignal()
                resetCurfewLimitShown()
            }
        }

        fun onUsageTick() {
            if (fortyShown || curfewShown) return
            if (isNotLoggedIn()) return

            // 累计使用时长
            accumulateUsage()
            // 40分钟限制
            if (isOverUsageLimit()) openFortyPage()
        }

        fun onCurfewCheck() {
            if (!isYoungMode()) {
                resetState()
                return
            }

            // 宵禁限制
            if (isCurfewLimitShown() || fortyShown || curfewShown || isNotLoggedIn()) {
                // Only when the stored curfew flag alone is set does this fall-through add usage,
                // since onUsageTick returns early on the other conditions.
                onUsageTick()
            } else
                openCurfewPage()
        }

        fun resetState() {
            stopTimer()
            resetCurfewLimitShown()
            resetUsageTime()
        }

    }

    /**
     * 非宵禁时段每5s发出一个 ReloadSignal
     */
    fun postReloadSignal() {
        EventBus.post(ReloadSignal())
    }

    fun isInCurfewTime(): Boolean {
        // Formatting and reparsing with HH:mm drops date and seconds, so current time and bounds
        // compare on the same epoch day.
        val dateFormat: DateFormat = SimpleDateFormat("HH:mm")
        val currentTime = dateFormat.parse(dateFormat.format(Date()))
        val startTime = dateFormat.parse("00:00")
        val endTime = dateFormat.parse("6:00")

        val startTime2 = dateFormat.parse("22:00")
        // SimpleDateFormat is lenient by default, so 24:00 parses as 00:00 of the following day,
        // an end bound after 23:59.
        val endTime2 = dateFormat.parse("24:00")

        val currentCalendar = Calendar.getInstance()
        currentCalendar.time = currentTime
        val startCalendar = Calendar.getInstance()
        startCalendar.time = startTime
        val endCalendar = Calendar.getInstance()
        endCalendar.time = endTime

        val startCalendar2 = Calendar.getInstance()
        startCalendar2.time = startTime2
        val endCalendar2 = Calendar.getInstance()
        endCalendar2.time = endTime2

        // Comparisons are strict at minute precision: 00:01–05:59 and 22:01–23:59 count as curfew,
        // while 00:00, 06:00 and 22:00 do not.
        return currentCalendar.after(startCalendar) && currentCalendar.before(endCalendar) ||
                currentCalendar.after(startCalendar2) && currentCalendar.before(endCalendar2)
    }

    fun accumulateUsage() {
        // Adding 5 per tick matches the interval period, so the stored total counts seconds.
        saveUsageTime(getUsageTime() + 5)
    }

    fun getUsageTime(): Long {
        val id = MemberSession.storage.member.id
        // The member id suffix gives each account its own total.
        return PrefsHolder.getInstance().getLong("app_use_time$id", 0)
    }

    fun resetUsageTime() {
        val id = MemberSession.storage.member.id
        PrefsHolder.getInstance().putLong("app_use_time$id", 0)
    }

    fun saveUsageTime(usageTime: Long) {
        val id = MemberSession.storage.member.id
        PrefsHolder.getInstance().putLong("app_use_time$id", usageTime)
    }

    fun isCurfewLimitShown(): Boolean {
        val id = MemberSession.storage.member.id
        return PrefsHolder.getInstance().getBoolean("teen_curfew_limit_show$id", false)
    }

    fun setCurfewLimitShown(shown: Boolean) {
        val id = MemberSession.storage.member.id
        PrefsHolder.getInstance().putBoolean("teen_curfew_limit_show$id", shown)
    }

    fun resetCurfewLimitShown() {
        setCurfewLimitShown(false)
    }

    fun isNotLoggedIn(): Boolean {
        return !MemberSession.isLoggedIn()
    }

    fun openFortyPage() {
        Router.build("/member/setting/teen/forty").navigate()
    }

    fun openCurfewPage() {
        Router.build("/member/setting/teen/curfew").navigate()
    }

    fun isOverUsageLimit(): Boolean {
        // 40 * 60 = 2400 seconds, reached after 480 ticks of 5 seconds.
        return getUsageTime() >= 40 * 60
    }

    fun isYoungMode(): Boolean {
        // Comparing to true makes a null is_young count as not in young mode.
        return MemberSession.storage.member.is_young == true
    }
}
