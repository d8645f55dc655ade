/*
 * Sends a vendor's device token to the risk backend through RiskApi and turns the HTTP result into
 * TokenUploadCallback events. reportDeviceToken posts with a login action and
 * uploadTokenWithoutLogin posts without one; both await the call, log the response and follow the
 * same success and failure rules.
 */
package torretec

import com.mltech.rs.device.repo.bean.DeviceTokenResp
import app.device.deviceTokenLogger
import app.device.token.TokenUploadCallback
import app.auth.HttpClientManager
import cufa.CaptchaType
import cufa.LoginMode

class DeviceTokenApiService(private val vendor: CaptchaType) {


    /**
     * May be null; then both methods skip the request and report failure with code -1 and "unknown
     * error".
     */
    private val riskApi: RiskApi? = HttpClientManager.create(RiskApi::class.java)

    /**
     * 上报deviceToken、action和uuid，成功后通过listener回调umid
     */
    suspend fun reportDeviceToken(
        token: String,
        action: LoginMode,
        supplier: CaptchaType,
        uuid: String,
        deviceTokenListener: TokenUploadCallback?
    ) {
        val uploadTokenApiReq = riskApi?.deviceReport(
            token, action.value, uuid, supplier.type
        )
        val reported = uploadTokenApiReq?.await(false)
        deviceTokenLogger.i("RiskyRepoImpl", "reportDeviceToken: $reported")
        // A successful response whose body or umid is null fires neither callback.
        if (reported != null && reported.isSuccessful()) {
            val reportedToken = reported.body() as DeviceTokenResp?
            val uploadToken = reportedToken?.umid
            if (uploadToken != null) {
                // The callback carries the vendor given to the constructor, not the supplier
                // argument, which only fills the request field.
                deviceTokenListener?.onTokenReady(uploadToken, this.vendor)
            }
        } else {
            // A null response falls back to code -1 and "unknown error"; otherwise the HTTP status
            // code and message are passed on.
            deviceTokenListener?.onUploadFailed(
                reported?.code() ?: -1,
                reported?.message() ?: "unknown error",
                "http error when reportDeviceToken",
                this.vendor
            )
        }
    }


    /**
     * 未登录时上报deviceToken和uuid，成功后通过listener回调umid
     */
    suspend fun uploadTokenWithoutLogin(
        token: String,
        supplier: CaptchaType,
        uuid: String,
        deviceTokenListener: TokenUploadCallback?
    ) {
        val uploadTokenApiReq = riskApi?.fetchUmid(
            token, uuid, supplier.type
        )
        val reported = uploadTokenApiReq?.await(false)
        deviceTokenLogger.i("RiskyRepoImpl", "fetchDeviceToken: $reported")
        if (reported != null && reported.isSuccessful()) {
            val reportedToken = reported.body() as DeviceTokenResp?
            val uploadToken = reportedToken?.umid
            if (uploadToken != null) {
                deviceTokenListener?.onTokenReady(uploadToken, this.vendor)
            }
        } else {
            // The stage text differs from reportDeviceToken's, so listeners can tell which request
            // failed.
            deviceTokenListener?.onUploadFailed(
                reported?.code() ?: -1,
                reported?.message() ?: "unknown error",
                "http error  when fetchDeviceToken",
                this.vendor
            )
        }
    }

    companion object
}
