/*
 * Reduces the butler info returned by the API to one of five entry display states, which the entry
 * view renders and the view model exposes. fromInfo is the only mapping from API data. Locked,
 * Idle and Hosting carry the pending summary and are visible, while Loading and Empty carry
 * nothing and hide the entry.
 */
package com.cyrerex.garden.butler

import com.cyrerex.garden.butler.api.JhButlerInfo
import com.cyrerex.garden.butler.api.JhButlerPendingSummary

/**
 * 副管家入口展示态。
 */
sealed class ButlerState {
    /** 初始/重置状态：不渲染入口。 */
    object Loading : ButlerState()

    /** 无管家信息：不渲染入口，与 Loading 表现一致。 */
    object Empty : ButlerState()

    /** 未解锁（或入口状态为锁定）：展示锁定图标，不显示状态文案。 */
    data class Locked(
        val unlockConditions: List<JhButlerInfo.UnlockCond>,
        val pendingSummary: JhButlerPendingSummary?
    ) : ButlerState()

    /** 已解锁且未托管。 */
    data class Idle(
        val quotaRemain: Int,
        val level: Int,
        val pendingSummary: JhButlerPendingSummary?
    ) : ButlerState()

    /**
     * 已解锁且托管中（hosting 为真或入口状态为 3）。
     */
    data class Hosting(
        val quotaRemain: Int,
        val level: Int,
        val pendingSummary: JhButlerPendingSummary?
    ) : ButlerState()

    /**
     * Returns the summary carried by a visible state, and always null for the hidden states, so
     * callers can drive the pending dot without checking the type first.
     */
    fun pendingSummary(): JhButlerPendingSummary? =
        when (this) {
            is Locked  -> pendingSummary
            is Idle    -> pendingSummary
            is Hosting -> pendingSummary
            is Empty, is Loading -> null
        }

    /** 统一数值态码（Empty/Loading=0 不渲染，Locked=1, Idle=2, Hosting=3）。 */
    fun typeCode(): Int = when (this) {
        is Locked  -> 1
        is Idle    -> 2
        is Hosting -> 3
        is Empty, is Loading -> 0
    }

    val isVisible: Boolean get() = this !is Empty && this !is Loading

    companion object {
        /** 把 API 的 [JhButlerInfo] 收敛为入口展示态。 */
        fun fromInfo(info: JhButlerInfo?): ButlerState {
            if (info == null) return Empty
            val pending = info.pendingSummary
            // Lock wins over hosting: unlocked=false with hosting=true still gives Locked, and
            // entryStatus 1 locks even an unlocked butler; missing unlock conditions become an
            // empty list.
            return if (!info.unlocked || info.entryStatus == 1) {
                Locked(info.unlockConditions ?: emptyList(), pending)
            } else if (info.hosting || info.entryStatus == 3) {
                Hosting(info.quotaRemain, info.level, pending)
            } else {
                Idle(info.quotaRemain, info.level, pending)
            }
        }
    }
}
