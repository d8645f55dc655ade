/*
 * Holds the butler entry state as a StateFlow that starts as Loading and is rebuilt with
 * ButlerState.fromInfo from the repository's infoFlow after a local quota grant or a successful
 * refresh. Quota grants are also emitted as one-shot events on a separate SharedFlow.
 */
package com.cyrerex.garden.butler

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.butler.ButlerRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 副管家入口状态：把管家信息收敛成一个 [state]，并对外发出配额领取事件。
 */
class JhButlerViewModel : ViewModel() {

    private val _state = MutableStateFlow<ButlerState>(ButlerState.Loading)
    val state: StateFlow<ButlerState> = _state.asStateFlow()

    /**
     * 领取配额时发出领取数量（一次性事件，不进入 [state]）。
     */
    private val _quotaGrants = MutableSharedFlow<Int>(extraBufferCapacity = 8)
    /**
     * No replay: grants emitted while nobody collects are lost, and up to 8 wait for slow
     * collectors before emit suspends inside its coroutine.
     */
    val quotaGrantEvents: SharedFlow<Int> = _quotaGrants.asSharedFlow()

    // 本地领取配额：把 [gained] 写入仓库，再按仓库最新信息刷新 [state]，并发出领取事件。
    fun grantQuota(gained: Int) {
        // Zero or negative amounts are ignored: nothing is written, the state stays and no event
        // fires.
        if (gained <= 0) return
        // 1) 写入仓库；
        val repo = ButlerRepository
        repo.applyQuotaDelta(gained)
        // 2) 直接按仓库当前信息刷新状态；
        _state.value = ButlerState.fromInfo(repo.infoFlow.value)
        // 3) 发出领取事件。
        viewModelScope.launch { _quotaGrants.emit(gained) }
    }

    /** 拉取一次管家信息：
     *  - 成功（code 为 0）→ 按仓库最新信息刷新状态；
     *  - 失败 → **保留 _state 不动**，仅记录日志。 */
    fun refreshInfo() {
        viewModelScope.launch {
            // 返回错误码，0 为成功。
            val code = ButlerRepository.refreshInfo()
            if (code != 0) {
                Log.w("JhButler", "refreshInfo failed, keep last state=${_state.value}, code=$code")
                return@launch
            }
            // A null info maps to Empty, which hides the entry just like Loading.
            _state.value = ButlerState.fromInfo(ButlerRepository.infoFlow.value)
        }
    }

    /**
     * 重置为 Loading 状态（入口隐藏）。
     */
    fun reset() {
        _state.value = ButlerState.Loading
    }
}
