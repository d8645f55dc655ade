/*
 * Shows queued DialogFragments one at a time while the app process is in the foreground, ordering
 * waiting entries by their throttle's maxCount. addDialog wraps each dialog in a PromptState and
 * either shows it at once or queues it by its throttle count policy. A lifecycle observer on the
 * shown dialog clears currentDialog on destroy and pulls the next entry. The process observer sets
 * started and restarts the queue on foreground, and pause/resume gate every automatic show.
 */
package com.daltavia.core.navigation.manager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import logging.Logger2
import app.navigation.DefaultNavigator
import app.prompt.PromptState
import app.prompt.PromptThrottle
import java.util.Collections
import java.util.Comparator
import java.util.LinkedList

object DialogShowManager {
    private const val TAG = "DialogShowManager"

    /**
     * True between process onStart and onStop; dialogs are only shown immediately or from
     * onStart/resume while this is set.
     */
    private var started = false
    /** 弹窗队列是否暂停 */
    private var suspended: Boolean = false
    /**
     * The entry being shown; null means the manager is idle and the next add or queue step may
     * show a dialog.
     */
    private var currentDialog: PromptState? = null

    private val queue by lazy { LinkedList<PromptState>() }

    /**
     * Collections.sort is stable, so entries with equal maxCount keep their arrival order.
     */
    private var comparator: Comparator<PromptState> = Comparator { o1, o2 ->
        compareByPriority(o1, o2)
    }

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                started = true
                logMessage("onStart:: mQueueList.size=${queue.size}")
                // A current entry whose fragment is not added would block the queue forever, so it
                // is dropped before trying the queue.
                if (currentDialog != null) {
                    val currentDialog = currentDialog
                    val currentDialogFragment = currentDialog?.dialog
                    if (currentDialogFragment?.isAdded != true) {
                        //弹窗未添加到界面，把currentDialog置为空
                        currentDialog?.dialog?.lifecycle?.removeObserver(dialogObserver)
                        this@DialogShowManager.currentDialog = null
                    }
                }

                if (!suspended) {
                    //如果没有可用的，就先不展示
                    if (queue.any { !it.isThrottled }) {
                        showNextDialog()
                    }
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                started = false
                logMessage("onStart:: mQueueList.size=${queue.size}")
            }
        })
    }

    /**
     * maxCount值比较大的优先级高，每次poll都拿到优先级最高的一个
     */
    private fun compareByPriority(o1: PromptState, o2: PromptState): Int {
        val maxCount1 = o1.throttle.maxCount
        val maxCount2 = o2.throttle.maxCount
        // Descending order, e.g. maxCount 5 vs 2 gives 2-5 = -3, so the 5 entry sorts first and is
        // polled first.
        return maxCount2 - maxCount1
    }


    private val dialogObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreate(owner: LifecycleOwner) {
            logMessage("mDialogObserver::onCreate")
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy(owner: LifecycleOwner) {
            logMessage("mDialogObserver::onDestroy")
            // Detaching before clearing stops a later destroy of the same fragment from reaching
            // this observer again.
            currentDialog?.dialog?.lifecycle?.removeObserver(this)
            currentDialog = null
            if (!suspended) {
                showNextDialog()
            }
        }
    }


    /**
     * 空闲时直接展示弹窗，否则按重复策略入队
     */
    private fun enqueueDialog(dialog: PromptState) {

        // Immediate show needs all three: nothing showing, app in foreground and queue not paused.
        if (currentDialog == null && started && !suspended) {
            showDialogInternal(dialog)
            return
        }

        //根据弹窗重复策略处理
        when (dialog.throttle.count) {
            // Count values pick the queue policy; 4 drops the new dialog when it cannot be shown
            // now.
            4 -> {
                //新弹窗直接丢弃
                return
            }

            2 -> {
                //替换重复类型的弹窗
                val newList = queue.filter { it.dialog?.javaClass?.name != dialog.dialog?.javaClass?.name }
                queue.clear()
                queue.addAll(newList)
                queue.add(dialog)
            }

            3 -> {
                //清空所有弹窗，添加新弹窗
                queue.clear()
                queue.add(dialog)
                // Dismissing the current dialog fires its destroy, which shows the new entry if
                // not suspended.
                currentDialog?.dialog?.dismissAllowingStateLoss()
            }

            1 -> {
                //清空队列，只保留新弹窗
                queue.clear()
                queue.add(dialog)
            }

            else -> {
                queue.add(dialog)
            }
        }

        logMessage("addDialog add to queue::${dialog}")
        // Re-sorted after every insert, so poll always returns the highest maxCount entry.
        Collections.sort(queue, comparator)

    }

    /**
     * 添加弹窗
     * @param dialog 弹窗
     * @param fragmentManager fragmentManager
     * @param status 弹窗状态
     * @param config 弹窗节流配置
     */
    fun addDialog(
        dialog: DialogFragment, fragmentManager: FragmentManager?, status: Int,
        config: PromptThrottle
    ) {
        logMessage("addDialog::${dialog.javaClass.simpleName}")

        val promptState = PromptState()
        promptState.retryCount = 0
        promptState.dialog = dialog
        promptState.fragmentManager = fragmentManager
        promptState.status = status
        // Stamps the passed config with the enqueue time before it is attached.
        config.lastTime = System.currentTimeMillis()
        promptState.throttle = config

        enqueueDialog(promptState)
    }

    private fun logMessage(msg: String) {
        Logger2.d(TAG, msg)
    }

    /**
     * 暂停弹窗队列
     */
    fun pause() {
        suspended = true
    }

    /**
     * 恢复弹窗队列
     * 用于标记当前弹窗可以被展示了
     */
    fun resume() {
        // Calling resume while not paused does nothing, so it cannot start a second dialog.
        if (!suspended) {
            return
        }
        suspended = false

        if (currentDialog == null && started) {
            showNextDialog()
        }
    }

    /**
     * 直接展示弹窗
     */
    private fun showDialogInternal(dialog: PromptState) {
        logMessage("showDialogInternal::${dialog.dialog?.javaClass?.simpleName}")
        // Set even when the fragment is null; such an entry stays current until the next onStart
        // finds it not added.
        currentDialog = dialog
        val fragment = dialog.dialog
        if (fragment != null) {
            // Observer is attached before showing so ON_DESTROY of this fragment advances the
            // queue.
            currentDialog?.dialog?.lifecycle?.addObserver(dialogObserver)
            DefaultNavigator.showDialog(fragment, dialog.fragmentManager, dialog.status ?: 0)
        }
    }

    /**
     * 展示下一个弹窗
     */
    private fun showNextDialog() {
        logMessage("showNextDialog")
        // Throttled entries are polled and discarded until an unthrottled one is shown or the
        // queue empties.
        while (true) {
            var dialog: PromptState? = null
            dialog = queue.poll()

            if (dialog == null) {
                //队列为空，结束循环
                return
            }

            val isTimeout = dialog.isThrottled

            logMessage("showNextDialog::isTimeout::$isTimeout,::${dialog.dialog?.javaClass?.simpleName}")

            //未超时的弹窗直接展示
            if (!dialog.isThrottled) {
                showDialogInternal(dialog)
                return
            }
        }
    }
}
