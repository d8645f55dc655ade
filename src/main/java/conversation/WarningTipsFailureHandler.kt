/*
 * Handles a transport failure for a warning-tips request by calling the receiver-style callback on
 * null, and drops the throwable.
 */
package conversation

import com.cydanix.core.common.data.live.WarningTipsBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class WarningTipsFailureHandler(
    private val callback: WarningTipsBean?.() -> Unit,
) : (Call<ResponseBaseBean<WarningTipsBean>>, Throwable?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<WarningTipsBean>>, t: Throwable?) {
        callback.invoke(null)
    }
}
