package com.cydanix.member.shitu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.member.shitu.ShituApi
import com.cydanix.core.common.data.member.ShituTabInfo
import com.cydanix.member.shitu.fragment.ShituBaishiFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.navigation.DefaultNavigator

/**
 * 师徒盟
 */
class ShituTabFragment : Fragment()  {

    private val mViewModel: ShituTabViewModel by lazy {
        ViewModelProvider(this)[ShituTabViewModel::class.java]
    }

    // ──────────────────────────────────────────────────────────────────
    // 数据字段
    // ──────────────────────────────────────────────────────────────────

    private var mShituData: ShituTabInfo? = null

    // ──────────────────────────────────────────────────────────────────
    // 观察者注册
    // ──────────────────────────────────────────────────────────────────

    /**
     * 订阅 ViewModel 数据 → 更新 UI。
     * - shituInfoFlow：师徒主页数据 → initViewByData
     * - shituChatIdFlow：chatId → jumpToChatPage
     * - countdownTickerFlow：定时 tick → refreshEndTime / refreshListEndTime
     */
    private fun observeFlowData() {
        lifecycleScope.launch {
            // Each collector gets its own child coroutine because collect suspends until its flow
            // ends, so sequential collects would block the ones after.
            launch {
                mViewModel.shituInfoFlow().collect { info ->
                    mShituData = info
                    initViewByData(info)
                }
            }

            launch {
                mViewModel.shituChatIdFlow().collect { id ->
                    jumpToChatPage(id)
                }
            }

            launch {
                countdownTickerFlow().collect {
                    // 从 tag 读取结束时间
                    val endTime = mBinding?.linearLayout1?.tag as? Long ?: 0L
                    refreshEndTime(endTime)
                    refreshListEndTime()
                }
            }
        }
    }

    /**
     * 前端定时器：立即 tick 一次，之后每隔 intervalMs tick 一次。
     */
    private fun countdownTickerFlow(intervalMs: Long = 1000L): Flow<Unit> = flow {
        // First tick is emitted at once so the countdown shows without waiting one interval.
        emit(Unit)
        // Never completes; it stops only when the collecting coroutine is cancelled.
        while (true) {
            delay(intervalMs)
            emit(Unit)
        }
    }


    /**
     * 等待接口返回后跳转拜师页
     */
    private fun navigateToBaishiIfEligible() {
        lifecycleScope.launch {
            ShituApi.instance().getJhApplyEligibility()
            // Reached only after the call above returns; if it throws, no navigation happens.
            DefaultNavigator.navigateTo(ShituBaishiFragment())
        }
    }
}
