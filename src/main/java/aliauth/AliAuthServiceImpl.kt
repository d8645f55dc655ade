package aliauth

import request.AuthRequest
import risk.auth.RiskAuth

/** Hands the sealed name and id number to the real-name check; it passes when the server accepts it (code 0). */
class AliAuthServiceImpl(private val riskAuth: RiskAuth) : AliAuthService {
    override fun verify(request: AuthRequest, callback: (success: Boolean, errMsg: String?) -> Unit) =
        riskAuth.getAliAuth(request) { ok, response -> callback(ok && response?.code == 0, response?.error) }
}
