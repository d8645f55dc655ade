/*
 * Queues gift sends and plays their effects one after another on a dedicated worker thread, while
 * rose gifts skip the queue and replay on one reused view. add() sends rose types to the main
 * thread and puts every other send, stamped with a time, on a blocking queue; it starts the worker
 * whenever no thread is held. The worker loop takes each send and hands it to realShow. realShow
 * builds an effect, attaches it through TaskRunner and calls showEffectSync; the next send is
 * taken only after that call returns. clear() empties the queue and stops the worker, and a later
 * add() starts a fresh one.
 */
package com.daltavia.business.gift.api.ui

import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.gift.MicPositionInfo
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.business.gift.common.bean.EffectGiftSameBean
import com.daltavia.business.gift.effect.view.GiftBaseEffect
import cyvanex.ConfigManager
import factory.EffectFactory
import listener.EffectListener
import game.logging.Logger
import logging.Logger2
import logservice.LogService
import giftrecord.GiftRecordStore
import app.service.ServiceManager
import task.TaskRunner
import threading.ThreadHelper
import track.EventTracker
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.TimeUnit

class GiftEffectPresenter(private val view: GiftEffectView, private val factory: EffectFactory) :
    GiftEffectQueue {
    private val tag: String = "GiftEffectPresenter"
    private val controllerHandler = Handler(Looper.getMainLooper())
    /**
     * With the switch on, PriorityBlockingQueue treats 5000 only as its initial capacity and grows
     * without bound; ArrayBlockingQueue holds at most 5000, so put waits for space once it is
     * full.
     */
    private var queue: BlockingQueue<GiftSend>
    /**
     * Written by the worker in realShow and stopped by clear() from the caller's thread.
     */
    private var currentEffect: GiftBaseEffect? = null
    /**
     * Created on the first rose send and reused for every later one.
     */
    private var roseEffect: GiftBaseEffect? = null
    /**
     * The worker loop reads this flag and clear() writes it from another thread; volatile makes
     * the write visible to the loop.
     */
    @Volatile
    private var running = true
    private var thread: Thread? = null
    /**
     * 20 seconds, which is 20000 ms, given to showEffectSync for every queued effect.
     */
    private val effectDuration = TimeUnit.SECONDS.toMillis(20)
    private var giftId = ""
    /**
     * The send most recently taken by the worker, reported with error and cancel events.
     */
    private var currentSend: GiftSend? = null
    private var listener: EffectListener? = null


    init {
        // The remote config decides whether queued effects are ordered by priority
        if ((ConfigManager.getConfigCache().get() as AppConfiguration?)?.tt_gift_config?.gift_effect_priority_config?.switch_on == true) {
            Logger2.info(tag, "use PriorityBlockingQueue")
            queue = PriorityBlockingQueue(5000)
        } else {
            Logger2.info(tag, "use ArrayBlockingQueue")
            queue = ArrayBlockingQueue(5000)
        }
        running = true
    }

    private fun timestamp() = System.currentTimeMillis().toString()

    private val runQueue = {
        while (running) {
            try {
                // take() waits for an item; when clear() interrupts the thread, this throws
                // InterruptedException.
                currentSend = queue.take()
                currentSend?.let { data ->
                    Logger.getLogger().i(
                        tag,
                        "mQueue::Test::take:id=${data.gift?.id},name=${data.gift?.name},price=${data.gift?.price},"
                    )
                    Logger.getLogger().i(tag, "mTaskRunnable:: run mQueueCount=${queue.size}")
                    realShow(data)
                }

            } catch (e: InterruptedException) {
                Logger.getLogger().e(tag, "mTaskRunnable:: InterruptedException, isRun = $running")
                // If running is false, the interrupt came from clear(), so it is not tracked as an
                // error; if it is true, the loop goes on and takes the next item.
                if (running) {
                    EventTracker.track(
                        path = "/gift/effect/error",
                        timestamp = timestamp(),
                        giftSend = currentSend,
                        reason = "mTaskRunnable:: InterruptedException,detail=$e",
                        tag = tag
                    )
                }
            }
        }
    }

    /**
     * Each call builds a new thread, so add() calls this only when no thread is held.
     */
    override fun start() {
        EffectFactory.warmUp()
        thread = Thread(runQueue, "gift_effect_thread")
        Logger.getLogger().i(tag, "start")
        running = true
        thread?.start()
        Logger.getLogger().i(tag, "mThread == null ${thread == null}")
    }

    override fun size() = queue.size

    override fun clear() {
        // The cancel event fires only if sends were waiting, for example "3" when three are
        // dropped.
        if (queue.size > 0) {
            EventTracker.track(
                path = "/gift/effect/cancel",
                extraSend = currentSend,
                extraInfo = queue.size.toString()
            )
        }

        queue.clear()
        currentEffect?.stopEffect()
        view.getEffectContainer()?.removeAllViews()
        // running must be false before the interrupt, or the loop would report the interrupt as an
        // error and keep going.
        running = false
        thread?.interrupt()
        // Clearing the reference makes the next add() call start() again.
        thread = null
        controllerHandler.removeCallbacksAndMessages(null)
    }


    override fun <T : GiftSend?> add(send: T?) {
        send?.let {
            Logger.getLogger().i(tag, "showEffect:: show ${it.type?.name}")
            when (it.type) {
                GiftSend.GiftType.ROSE_PK_SCORE,
                GiftSend.GiftType.ROSE -> {
                    // The view is added through TaskRunner, so it may be attached after setData
                    // and showEffectSync have run below.
                    if (roseEffect == null) {
                        roseEffect = EffectFactory.create(view.getEffectContainer()?.context, it.type)
                        TaskRunner.post { view.getRoseEffectContainer()?.addView(roseEffect) }
                    }
                    Logger.getLogger().i(
                        tag,
                        "ROSE::showEffect:: show ${it.type?.name},mRoseEffect?.isShow()=${roseEffect?.isShow}"
                    )
                    ThreadHelper.runOnMainThread {
                        roseEffect?.setData(it)
                        // Uses the duration carried by an EffectGiftSameBean, otherwise 5000 ms,
                        // and notifies the listener after the call returns.
                        roseEffect?.showEffectSync((it as? EffectGiftSameBean)?.duration ?: 5000L)
                        TaskRunner.post { listener?.onGiftSent(it) }
                    }
                }

                else -> {
                    ThreadHelper.runOnMainThread {
                        Logger.getLogger().i(tag, "showEffect:: put data")
                        // elapsedRealtime is monotonic, so wall-clock changes do not affect time
                        // measured from this stamp.
                        it.addQueueTimeStamp = SystemClock.elapsedRealtime()
                        queue.put(it)
                        Logger.getLogger().i(
                            tag,
                            "mQueue::Test::put:id=${it.gift?.id},name=${it.gift?.name},price=${it.gift?.price}"
                        )
                        EventTracker.track(
                            path = "/gift/effect/addQueue",
                            timestamp = timestamp(),
                            giftSend = it
                        )
                    }
                }
            }

            // Checked for rose sends too, so any add() with a non-null send starts the worker if
            // none is held.
            val myThread = thread
            if (myThread == null) {
                start()
            }
        }
    }

    private fun realShow(send: GiftSend) {
        // Null when the send has no type or the factory returns no effect.
        currentEffect = send.type?.let { EffectFactory.create(view.getEffectContainer()?.context, it) }
        logInfo(tag, "realShow::id = ${send.gift?.id}, type= ${send.type?.name},view=${currentEffect?.javaClass?.simpleName},context=${view.getEffectContainer()?.context}")
        // With no effect, the listener still receives onGiftSent for this send.
        if (currentEffect == null) {
            TaskRunner.post { listener?.onGiftSent(send) }
            return
        }
        if (currentEffect != null) {
            // realShow runs on the worker thread, so view changes are posted rather than made
            // here.
            TaskRunner.post {
                view.getEffectContainer()?.removeAllViews()
                view.getEffectContainer()?.addView(currentEffect)
                currentEffect?.setData(send)
            }
        }
        // Ensures the listener is told about this gift only once
        var sent: Boolean = false
        // Position queries are forwarded to the listener held when they are called, so a later
        // setListener takes effect.
        currentEffect?.setListener(object : EffectListener {


            override fun getReceiverPoints(members: List<Member>?): List<PointF?>? {
                return listener?.getReceiverPoints(members)
            }

            override fun getMicPosition(member: Member?): PointF? {
                return listener?.getMicPosition(member)
            }

            override fun getMicPositionInfos(member: List<Member>?): List<MicPositionInfo>? {
                return listener?.getMicPositionInfos(member)
            }

            override fun clearMicPositions() {
                listener?.clearMicPositions()
                // onGiftSent is posted on the first clearMicPositions call; if the effect never
                // calls it, no notification is sent for this send.
                if (!sent) {
                    sent = true
                    TaskRunner.post { listener?.onGiftSent(send) }
                }
            }

            override fun resetMicPositions() {
                super.resetMicPositions()
            }
        })
        GiftRecordStore.record(send)
        EventTracker.track(path = "/gift/effect/show", timestamp = timestamp(), giftSend = send)
        currentEffect?.setData(send)
        // The worker stays here until this returns, and only then tracks the stop event and takes
        // the next send.
        currentEffect?.showEffectSync(effectDuration)
        EventTracker.track(path = "/gift/effect/stop", timestamp = timestamp(), giftSend = send)
        logInfo(tag, "realShow::id = ${send.gift?.id}, stop effect")
    }

    private fun logInfo(tag: String, msg: String) {
        // If no LogService is registered, the message is dropped.
        ServiceManager.getService(LogService::class.java)?.i(tag, msg)
    }

    override fun setListener(listener: EffectListener) {
       this.listener = listener
    }

}
