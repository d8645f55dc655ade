/*
 * Holds the latest butler info in a state flow that observers read through infoFlow. refreshInfo
 * fills the flow from the API, applyQuotaDelta adjusts the quota locally, and clear resets the
 * flow to null.
 */
package app.butler

import android.util.Log
import app.network.exception.ApiException
import com.cyrerex.garden.butler.api.JhButlerInfo
import garden.butler.ButlerInfoApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.CancellationException

object ButlerRepository {
    private const val TAG = "JhButler"

    private val infoState = MutableStateFlow<JhButlerInfo?>(null)
    val infoFlow: StateFlow<JhButlerInfo?> = infoState.asStateFlow()

    fun clear() {
        infoState.value = null
    }

    fun applyQuotaDelta(delta: Int) {
        // Zero or negative deltas are ignored, and so is a null state. For example, quotaRemain 2,
        // quotaTodayTotal 5 and delta 3 become 5 and 8.
        if (delta <= 0) return
        val current = infoState.value ?: return
        infoState.value = current.copy(
            quotaRemain = current.quotaRemain + delta,
            quotaTodayTotal = current.quotaTodayTotal + delta
        )
    }

    suspend fun refreshInfo(): Int {
        var resultCode = -1
        try {
            val info = ButlerInfoApi.forType().fetchButlerInfo()
            // A null response keeps the previous info and still counts as success.
            if (info != null) {
                infoState.value = info
            }
            
            val currentInfo = infoState.value
            Log.d(TAG, "refreshInfo: entryStatus=${currentInfo?.entryStatus}, quotaRemain=${currentInfo?.quotaRemain}, hosting=${currentInfo?.hosting}")
            
            resultCode = 0
            
        } catch (e: ApiException) {
            // Returns 0 on success, the API error code (or -1) on ApiException, and -1 on other
            // failures. Cancellation is rethrown.
            resultCode = e.errorBean?.code ?: -1
            Log.e(TAG, "runApi: business error code=${resultCode}, msg=${e.message}")
            
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "runApi: failed", e)
            
        }
        
        return resultCode
    }
}
