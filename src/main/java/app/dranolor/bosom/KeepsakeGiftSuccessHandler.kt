/*
 * Handles a successful gift request by posting its work through TaskRunner. Inside that block it
 * first asks MicRelationHelper.canOpenMicRelation with the stored context and stops when the
 * answer is false. If the answer is true, it either opens the keepsake friend dialog for the
 * stored member with the returned gift, or calls MicRelationHelper.open with reason "empty_body"
 * when no gift came back.
 */
package app.dranolor.bosom

import androidx.fragment.app.Fragment
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.component.PublicLiveRootComponent
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveSendKeepsakeFriendDialog
import com.daltavia.core.common.api.ResponseBaseBean
import logging.Logger2
import task.TaskRunner
import app.navigation.DefaultNavigator
import retrofit2.Call

class KeepsakeGiftSuccessHandler(
    private val member: DranoLorMember,
    private val micNum: Int,
    private val roomId: String,
    private val fragment: Fragment,
    private val prepareAction: () -> Boolean,
    private val entryCode: String,
    private val autoShowKeepsakeDialog: Boolean,
    private val selectableRelationTypes: List<Pair<Int, String>>,
    private val sceneId: String,
) : (Call<ResponseBaseBean<Gift>>, Gift?) -> Unit {

    /**
     * The gift is null when the response carried no payload. That case is handled separately from
     * the dialog path.
     */
    override fun invoke(call: Call<ResponseBaseBean<Gift>>, gift: Gift?) {
        // The eligibility check runs when the posted block executes, not when the response
        // arrives. Its result therefore reflects the state at display time.
        TaskRunner.post {
            // 检查当前是否仍可打开麦位关系弹窗
            if (!MicRelationHelper.canOpenMicRelation(
                    fragment = fragment,
                    prepareAction = prepareAction,
                    entryCode = entryCode,
                    autoShowKeepsakeDialog = autoShowKeepsakeDialog,
                    selectableRelationTypes = selectableRelationTypes,
                    mRoomId = roomId,
                    micNum = micNum,
                    sceneId = sceneId,
                )
            ) {
                // Returning here skips both the dialog and the helper call, so a response that
                // arrives after opening is no longer allowed leads to no UI.
                return@post
            }
            // After this check the gift is smart-cast to non-null for newInstance.
            if (gift == null) {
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
                    reason = "empty_body"
                )
                // This return keeps the empty-body path from also reaching the dialog below.
                return@post
            }

            // The safe call makes this a no-op when no root component is currently set.
            PublicLiveRootComponent.currentComponent?.checkWeakGuide()
            DefaultNavigator.showDialog(
                PublicLiveSendKeepsakeFriendDialog.newInstance(
                    member = member,
                    gift = gift,
                )
            )
            // This is logged only after showDialog returns on the gift path.
            Logger2.info("JhRoomMicRelation", "intimacy dialog opened mic=$micNum room=$roomId")
        }
    }
}
