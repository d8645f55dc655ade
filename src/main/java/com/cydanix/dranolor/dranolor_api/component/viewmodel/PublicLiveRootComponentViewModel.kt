/*
 * Keeps the live room parameters in observable LiveData, shared by everything that holds this
 * ViewModel.
 */
package com.cydanix.dranolor.dranolor_api.component.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cydanix.core.common.data.live.LiveParamsBean

class PublicLiveRootComponentViewModel : ViewModel() {
    val liveParams = MutableLiveData<LiveParamsBean>()
}
