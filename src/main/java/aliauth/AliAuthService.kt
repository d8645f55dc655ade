package aliauth

import request.AuthRequest

/** Runs a real-name check with Alipay face verification; [verify]'s callback gets the outcome and any error text. */
interface AliAuthService {
    fun verify(request: AuthRequest, callback: (success: Boolean, errMsg: String?) -> Unit)
}
