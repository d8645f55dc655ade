/*
 * Supplies an API result callback that takes both arguments and does nothing.
 */
package com.cydanix.msg.msg_api.view

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal fun ApiResultIgnoreCallback(): (Call<ResponseBaseBean<Any>>, ApiResult?) -> Unit = { _, _ -> }
