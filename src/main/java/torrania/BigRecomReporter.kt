package torrania

import app.auth.HttpClientManager
import com.daltavia.core.common.repo.BigRecomBody

object BigRecomReporter {


    /**
     * Fire-and-forget report; the success callback ignores the response.
     */
    fun reportBigRecomMatch(body: BigRecomBody) {
        app.http.request(
                HttpClientManager.create(BigRecomApi::class.java).reportBigRecomMatch(body),
                {
                    // nothing to do
                })
    }

    fun reportBigRecom(body: BigRecomBody) = reportBigRecomMatch(body)
}
