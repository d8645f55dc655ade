/*
 * Handles an API-level error result from a gift request whose body is ResponseBaseBean<Gift>. It
 * passes its stored mic, room and dialog context to MicRelationHelper.open, tagged with source
 * "keepsake_gift" and reason "api_error".
 */
package app.dranolor.bosom

import androidx.fragment.app.Fragment
import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * The constructor captures the context once, so the instance can be registered wherever a function
 * of (call, result) is expected.
 */
class KeepsakeGiftApiErrorHandler(
    private val micNum: Int,
    private val roomId: String,
    private val fragment: Fragment,
    private val prepareAction: () -> Boolean,
    private val entryCode: String,
    private val autoShowKeepsakeDialog: Boolean,
    private val selectableRelationTypes: List<Pair<Int, String>>,
    private val sceneId: String,
) : (Call<ResponseBaseBean<Gift>>, ApiResult) -> Unit {

    /**
     * Both the call and the result are ignored, so every API error reports the same fixed reason
     * whatever its content.
     */
    override fun invoke(call: Call<ResponseBaseBean<Gift>>, result: ApiResult) {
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
            reason = "api_error"
        )
    }
}
