/*
 * Exposes a no-replay shared flow of ShituTaskDetailBean; values reach collectors only while they
 * are actively collecting.
 */
package com.cydanix.member.shitu.viewmodel

import androidx.lifecycle.ViewModel
import com.cydanix.core.common.data.member.ShituTaskDetailBean
import kotlinx.coroutines.flow.MutableSharedFlow

class ShituTaskViewModel: ViewModel() {

    private val taskDetailFlow = MutableSharedFlow<ShituTaskDetailBean>()
    val taskDetailData = taskDetailFlow

}
