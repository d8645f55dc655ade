package com.quararo.game.game_redpackage.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.env.ToastUtils
import com.cydanix.feature.common.bean.bean.GameRedPackageInfoBean
import com.cydanix.feature.common.bean.bean.GameRedPackageWithdrawBean
import com.cydanix.feature.common.bean.bean.GameRedPackageWithdrawMsgBean
import com.daltavia.core.common.kotlin_ext.ApiResult
import com.quararo.game.game_redpackage.bean.GameRedPackageRecordResponse
import com.quararo.game.game_redpackage.bean.GameWithDrawResponse
import game.redpackage.GameRedPackageRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The red packet pages' data: one page of the income record per load (null when the load failed);
 * the withdraw page's preview (balance, stages, monthly limit) and the replies of its cash-outs and exchanges.
 */
class MyRedPackageViewModel : ViewModel() {
    private val repository = GameRedPackageRepository()
    private val recordList = MutableSharedFlow<GameRedPackageRecordResponse?>(extraBufferCapacity = 1)
    private val info = MutableStateFlow<GameRedPackageInfoBean?>(null)
    private val msgList = MutableStateFlow<List<GameRedPackageWithdrawMsgBean>?>(null)
    private val withdrawReply = MutableSharedFlow<GameWithDrawResponse?>(extraBufferCapacity = 1)
    private val exchangeReply = MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    val redPackageInfo: StateFlow<GameRedPackageInfoBean?> = info
    val withdrawMsgList: StateFlow<List<GameRedPackageWithdrawMsgBean>?> = msgList
    /** One emission per successful cash-out. */
    val withdrawResult: SharedFlow<GameWithDrawResponse?> = withdrawReply
    /** One emission per successful exchange into silver coins. */
    val exchangeResult: SharedFlow<Any?> = exchangeReply

    fun recordListFlow(): Flow<GameRedPackageRecordResponse?> = recordList

    fun loadRecordList(page: Int) {
        viewModelScope.launch {
            recordList.emit((repository.getRedPackageRecords(page) as? ApiResult.Success)?.data)
        }
    }

    /** Reads the preview; a failed read keeps the last one and says why. */
    suspend fun loadInfo() {
        val data = success(repository.getRedPackageInfo()) ?: return
        info.value = data.data
        msgList.value = data.data?.cash_msgs.orEmpty()
    }

    fun refreshGardenCash() {
        viewModelScope.launch { loadInfo() }
    }

    /** Cashes out [stage]; [force] takes what is left of the monthly limit when the stage is over it. */
    fun withdraw(stage: GameRedPackageWithdrawBean, force: Boolean) {
        viewModelScope.launch {
            success(repository.withDraw(stage.stage_id, force = force))?.let { withdrawReply.emit(it.data) }
        }
    }

    fun exchangeStage(stageId: Int) {
        viewModelScope.launch {
            success(repository.queryStage(stageId))?.let { exchangeReply.emit(it.data) }
        }
    }

    private fun <T> success(result: ApiResult<T>): ApiResult.Success<T>? {
        when (result) {
            is ApiResult.Success -> return result
            is ApiResult.Error -> ToastUtils.show(result.error ?: "操作失败")
            is ApiResult.Failure -> ToastUtils.show("网络异常，请稍后重试")
        }
        return null
    }
}
