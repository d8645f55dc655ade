package com.daltavia.business.moment.ui.adapter

import api.ApiResponse
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.Moment

/**
 * Function object, so this can be passed where a response callback is expected. Calls go through
 * invoke into handle.
 */
object MomentResponseCallback : (ApiResponse<ResponseBaseBean<Moment>>) -> Unit {

    fun handle(response: ApiResponse<ResponseBaseBean<Moment>>) {

    }

    /**
     * Lets the object be called as response(...) and keeps the handling in handle.
     */
    override operator fun invoke(response: ApiResponse<ResponseBaseBean<Moment>>) {
        handle(response)
    }
}
