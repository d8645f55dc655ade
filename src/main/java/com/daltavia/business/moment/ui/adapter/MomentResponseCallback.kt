/*
 * Singleton function over a Retrofit response wrapping a Moment; invoke forwards the response to
 * handle, whose body is empty, so calls change nothing.
 */
package com.daltavia.business.moment.ui.adapter

import retrofit2.Response
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.Moment

object MomentResponseCallback : (Response<ResponseBaseBean<Moment>>) -> Unit {

    fun handle(response: Response<ResponseBaseBean<Moment>>) {

    }

    override operator fun invoke(response: Response<ResponseBaseBean<Moment>>) {
        handle(response)
    }
}
