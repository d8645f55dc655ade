/*
 * Attaches callbacks to a playmate relation request builder. The success callback is a
 * PlaymatePriceCallback built from the same context plus the member. API errors and transport
 * failures both hand off to MicRelationHelper.open with source "playmate_price" and differ only in
 * how the reason is chosen.
 */
package app.dranolor.bosom

import androidx.fragment.app.Fragment
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.MemberPlaymateRelation
import httpcall.RequestBuilder

/**
 * 心动关系请求配置：成功回调交给 PlaymatePriceCallback。
 *
 * 任何 api 失败 → MicRelationHelper.open（含 source = "playmate_price"）。
 */
class PlaymateRelationRequestConfigurer(
    private val micNum: Int,
    private val roomId: String,
    private val fragment: Fragment,
    private val prepareAction: () -> Boolean,
    private val entryCode: String,
    private val autoShowKeepsakeDialog: Boolean,
    private val selectableRelationTypes: List<Pair<Int, String>>,
    private val sceneId: String,
    private val member: DranoLorMember,
) : (RequestBuilder<MemberPlaymateRelation>) -> Unit {

    /**
     * Each invocation registers a fresh set of three callbacks on the given builder.
     */
    override fun invoke(request: RequestBuilder<MemberPlaymateRelation>) {
        // The member is used only here; the two error paths forward the rest of the context
        // without it.
        request.onSuccess(PlaymatePriceCallback(
            micNum = micNum,
            roomId = roomId,
            fragment = fragment,
            prepareAction = prepareAction,
            entryCode = entryCode,
            autoShowKeepsakeDialog = autoShowKeepsakeDialog,
            selectableRelationTypes = selectableRelationTypes,
            sceneId = sceneId,
            member = member,
        ))

        // Both arguments are ignored, so every API error reports the reason "api_error".
        request.onApiError { _, _ ->
            MicRelationHelper.open(
                micNum = micNum,
                mRoomId = roomId,
                fragment = fragment,
                prepareAction = prepareAction,
                entryCode = entryCode,
                autoShowKeepsakeDialog = autoShowKeepsakeDialog,
                selectableRelationTypes = selectableRelationTypes,
                sceneId = sceneId,
                source = "playmate_price",
                reason = "api_error"
            )
        }

        // The reason is the throwable's simple class name, for example "UnknownHostException", or
        // "network_error" when the throwable is null. This is the same rule
        // KeepsakeGiftFailureHandler uses.
        request.onFailure { _, throwable ->
            MicRelationHelper.open(
                micNum = micNum,
                mRoomId = roomId,
                fragment = fragment,
                prepareAction = prepareAction,
                entryCode = entryCode,
                autoShowKeepsakeDialog = autoShowKeepsakeDialog,
                selectableRelationTypes = selectableRelationTypes,
                sceneId = sceneId,
                source = "playmate_price",
                reason = throwable?.javaClass?.simpleName ?: "network_error"
            )
        }
    }
}
