/*
 * Fire-and-forget reporting: builds the BigRecomApi client and sends the body through request,
 * ignoring the response.
 */
package torrania

import app.auth.HttpClientManager
import com.daltavia.core.common.repo.BigRecomBody
import httpcall.request

object BigRecomReporter {


    fun reportBigRecomMatch(body: BigRecomBody) {
        HttpClientManager.create(BigRecomApi::class.java).reportBigRecomMatch(body).request {
            // nothing to do
        }
    }

    /**
     * Alias that delegates straight to reportBigRecomMatch.
     */
    fun reportBigRecom(body: BigRecomBody) = reportBigRecomMatch(body)
}
