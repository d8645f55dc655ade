/*
 * Carries an ApiResult through throwable error paths such as Rx onError.
 */
package app.viewmodel

import com.daltavia.core.common.api.ApiResult

class ApiException(val apiResult: ApiResult) : Throwable()
