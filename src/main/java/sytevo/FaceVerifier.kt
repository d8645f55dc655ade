/*
 * Contract for face verification, reporting success, a numeric code and an optional reason.
 */
package sytevo

import com.daltavia.feature.auth.ali.external.bean.AliAuthParam

interface FaceVerifier {
    fun verify(param: AliAuthParam, cb: (Boolean, Int, String?) -> Unit)
}
