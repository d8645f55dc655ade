/*
 * Sets up a request builder for quick words so the caller gets a flag and the bean: true with the
 * data on success, false with null otherwise.
 */
package conversation

import com.cydanix.msg.msg_common.bean.QuickWordsResponseBean
import httpcall.RequestBuilder

class QuickWordsRequestBlock(
    private val callback: (success: Boolean, bean: QuickWordsResponseBean?) -> Unit,
) : (RequestBuilder<QuickWordsResponseBean>) -> Unit {

    override fun invoke(builder: RequestBuilder<QuickWordsResponseBean>) {
        builder.onSuccess { call, data ->
            callback.invoke(true, data)
        }
        builder.onFailure { call, t ->
            callback.invoke(false, null)
        }
        // API errors and transport failures report the same way, so the caller cannot tell them
        // apart.
        builder.onError { call, error ->
            callback.invoke(false, null)
        }
    }
}
