/*
 * Handles a transport failure of a gift request whose body is ResponseBaseBean<Gift> by forwarding
 * its stored context to MicRelationHelper.open with source "keepsake_gift". Unlike the API-error
 * handler, the reason depends on the failure itself.
 */
package app.dranolor.bosom

import androidx.fragment.app.Fragment
import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class KeepsakeGiftFailureHandler(
    private val micNum: Int,
    private val roomId: String,
    private val fragment: Fragment,
    private val prepareAction: () -> Boolean,
    private val entryCode: String,
    private val autoShowKeepsakeDialog: Boolean,
    private val selectableRelationTypes: List<Pair<Int, String>>,
    private val sceneId: String,
) : (Call<ResponseBaseBean<Gift>>, Throwable?) -> Unit {

    /**
     * Only the throwable is read; the call argument is unused.
     */
    override fun invoke(call: Call<ResponseBaseBean<Gift>>, throwable: Throwable?) {
        // A SocketTimeoutException gives the reason "SocketTimeoutException". A null throwable
        // falls back to "network_error".
        MicRelationHelper.open(
            micNum = micNum,
            mRoomId = roomId,
            fragment = fragment,
            prepareAction = prepareAction,
            entryCode = entryCode,
            autoShowKeepsakeDialog = autoShowKeepsakeDialog,
            selectableRelationTypes = selectableRelationTypes,
            sceneId = sceneId,
            source = "keepsake_gift",
            reason = throwable?.javaClass?.simpleName ?: "network_error"
        )
    }
}
