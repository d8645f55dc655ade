package routecall

import router.RouteRequest

/** One run of a route action; [getAppInfo] gives the request with its path, parameters and context. */
class Call<T>(private val request: RouteRequest) {
    fun getAppInfo(): RouteRequest = request
}
