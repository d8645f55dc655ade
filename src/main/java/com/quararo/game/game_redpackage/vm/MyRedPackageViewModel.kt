package com.quararo.game.game_redpackage.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltavia.core.common.kotlin_ext.ApiResult
import com.quararo.game.game_redpackage.bean.GameRedPackageRecordResponse
import game.redpackage.GameRedPackageRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** The red packet pages' data: one page of the income record per load (null when the load failed). */
class MyRedPackageViewModel : ViewModel() {
    private val repository = GameRedPackageRepository()
    private val recordList = MutableSharedFlow<GameRedPackageRecordResponse?>(extraBufferCapacity = 1)

    fun recordListFlow(): Flow<GameRedPackageRecordResponse?> = recordList

    fun loadRecordList(page: Int) {
        viewModelScope.launch {
            recordList.emit((repository.getRedPackageRecords(page) as? ApiResult.Success)?.data)
        }
    }
}
