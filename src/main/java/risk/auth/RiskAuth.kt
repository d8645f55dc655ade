/*
 * Callback contract for first requesting a verification token, then querying the verification
 * result by ticket.
 */
package risk.auth

import com.daltavia.feature.auth.ali.repository.data.AliAuthResponse
import request.AuthRequest

interface RiskAuth {
    fun getAliAuth(
        param: AuthRequest,
        cb: (isSuccess: Boolean, AliAuthResponse?) -> Unit
    )

    fun getAliAuthResult(
        ticket: String?,
        cb: (isSuccess: Boolean, msg: String) -> Unit
    )
}
