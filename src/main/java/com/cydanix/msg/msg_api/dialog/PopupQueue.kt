/*
 * Holds back the top room recommendation dialog while another popup owns the screen, then shows it
 * afterwards. enqueue starts or extends a hold, pauses DialogShowManager once per hold, dismisses
 * any visible TopRecomCpRoomDialog and keeps its payload. While pending, holdPayload and
 * holdReplay store the latest payload and callback; each call overwrites the earlier one.
 * onDismissed with the newest token ends the hold, re-shows the payload, runs the callback and
 * resumes DialogShowManager.
 */
package com.cydanix.msg.msg_api.dialog

import com.cydanix.msg.msg_common.bean.RecomRoomPopInfo
import com.daltavia.core.navigation.manager.DialogShowManager
import app.navigation.DefaultNavigator

/**
 * 消息弹窗占位队列：占位期间暂存顶部推荐弹窗的弹参与重放回调，
 * 占位结束后再展示。
 */
object PopupQueue {

    /**
     * Tokens start at 1. A nested enqueue gets a new token, so only the newest token can end the
     * hold.
     */
    private var tokenCounter = 0

    /** 当前占位令牌 */
    private var activeToken = 0

    /** 是否处于占位中 */
    private var pending = false

    /** 占位期间暂存的顶部推荐弹窗弹参 */
    private var pendingPayload: Pair<RecomRoomPopInfo?, String?>? = null

    /** 占位期间暂存的重放回调 */
    private var pendingReplay: (() -> Unit)? = null

    /**
     * 开始占位：暂停 DialogShowManager，收起已展示的顶部推荐弹窗，返回本次占位令牌。
     */
    fun enqueue(): Int {
        val id = ++tokenCounter
        activeToken = id
        // A nested enqueue must not pause DialogShowManager again, because resume runs only once.
        if (!pending) {
            pending = true
            DialogShowManager.pause()
        }
        holdVisibleDialogs()
        return id
    }

    /**
     * 结束令牌对应的占位：展示暂存的顶部推荐弹窗、执行暂存的重放回调，并恢复 DialogShowManager。
     */
    fun onDismissed(id: Int) {
        // A stale token does nothing. After enqueue returns 1 and then 2, onDismissed(1) returns
        // early and onDismissed(2) ends the hold.
        if (id != activeToken || !pending) return
        // State is cleared before the show and replay calls run.
        pending = false
        val replay = pendingReplay
        val back = pendingPayload
        pendingPayload = null
        pendingReplay = null
        back?.let { TopRecomCpRoomDialog.showImmediately(it.first, it.second) }
        replay?.invoke()
        DialogShowManager.resume()
    }

    /** 收起已展示的顶部推荐弹窗并暂存其弹参。 */
    fun holdVisibleDialogs() {
        val fragmentManager = DefaultNavigator.getBarFragmentManager() ?: return
        fragmentManager.fragments.filterIsInstance<TopRecomCpRoomDialog>().forEach { dialog ->
            if (dialog.isAdded) {
                // If several dialogs are added, only the last one's payload is kept.
                pendingPayload = dialog.summonHoldPayload()
                dialog.dismissForSummonHold()
            }
        }
    }

    /** 占位期间暂存顶部推荐弹窗弹参，已暂存时返回 true。 */
    fun holdPayload(topInfo: RecomRoomPopInfo?, notifyId: String?): Boolean {
        if (!pending) return false
        pendingPayload = Pair(topInfo, notifyId)
        return true
    }

    /** 占位期间暂存重放回调，已暂存时返回 true。 */
    fun holdReplay(replay: () -> Unit): Boolean {
        if (!pending) return false
        pendingReplay = replay
        return true
    }

    /** 直接设置重放回调。 */
    fun setReplay(replay: () -> Unit) {
        // This ignores pending. The callback still runs at the next onDismissed that ends a hold.
        pendingReplay = replay
    }
}
