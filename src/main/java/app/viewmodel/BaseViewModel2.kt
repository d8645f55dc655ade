/*
 * Gives view models a shared result LiveData; onError posts the ApiResult from an ApiException
 * there and ignores every other throwable.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import com.daltavia.core.common.api.ApiResult

abstract class BaseViewModel2() {
    val result = MutableLiveData<ApiResult>()

    val onError: (Throwable) -> Unit = { throwable: Throwable ->
        if (throwable is ApiException) {
            val apiResult = throwable.apiResult
            result?.postValue(apiResult)
        }
    }
}
