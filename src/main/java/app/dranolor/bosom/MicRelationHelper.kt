package app.dranolor.bosom

import androidx.fragment.app.Fragment
import com.cydanix.core.common.data.bosom.AllRelationWrapper
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.cydanix.dranolor.dranolor_api.component.PublicLiveRootComponent
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveAddPlaymateDialog
import com.cydanix.dranolor.dranolor_api.jhgame.JhLiveWebGameFragment
import com.daltavia.core.common.api.ResponseBaseBean
import app.dranolor.api.DranoLorApi
import app.navigation.DefaultNavigator
import logging.Logger2
import task.TaskRunner
import retrofit2.Call
import httpcall.RequestBuilder

/**
 * 麦位亲密关系弹窗入口 Helper。
 */
object MicRelationHelper {

    class RelationRequestBlock(
        private val fragment: Fragment,
        private val onDone: () -> Boolean,
        private val source: String,
        private val allowMember: Boolean,
        private val micInfos: List<Pair<Int, String>>,
        private val roomId: String,
        private val micNum: Int,
        private val relationText: String,
        private val api: DranoLorApi,
        private val micSet: Set<Int>,
        private val liveFragment: JhLiveWebGameFragment,
        private val member: DranoLorMember,
    ) : (RequestBuilder<AllRelationWrapper>) -> Unit {

        override fun invoke(request: RequestBuilder<AllRelationWrapper>) {
            request.onResponse { _, body ->
                if (!canOpenMicRelation(fragment, onDone, source, allowMember, micInfos, roomId, micNum, relationText)) return@onResponse

                val wrapper = body
                // A null body and a null relation_ship both take the same fallback, tagged
                // "empty_body".
                val relationShip = wrapper ?: run {
                    open(micNum, roomId, fragment, onDone, source, allowMember, micInfos, relationText,
                        "guest_relation", "empty_body")
                    return@onResponse
                }
                val relation = relationShip.relation_ship ?: run {
                    open(micNum, roomId, fragment, onDone, source, allowMember, micInfos, relationText,
                        "guest_relation", "empty_body")
                    return@onResponse
                }

                val hasRelationship = run {
                    // A relationship counts only when normal_ship is 3 and intimacy_relation is 1
                    // to 4. A null intimacy_ship or intimacy_relation is not in the range, so the
                    // relation check is opened.
                    val isIntimacy = relation.normal_ship == 3 &&
                        relation.intimacy_ship?.intimacy_relation in 1..4
                    isIntimacy
                }

                if (!hasRelationship) {
                    openRelationCheck(api, roomId, source, relationText, fragment, onDone, allowMember,
                        micInfos, micNum, micSet, liveFragment, member)
                } else {
                    // With a relationship already in place, no dialog is shown. The room info is
                    // reloaded and a toast confirms it.
                    liveFragment.reloadRoomInfoForMicRelation()
                    showToast(fragment, onDone, roomId, "麦位关系已更新")
                }
            }

            request.onApiError { _, _ ->
                open(micNum, roomId, fragment, onDone, source, allowMember, micInfos, relationText,
                    "guest_relation", "api_error")
            }

            request.onNetworkError { _, error ->
                open(micNum, roomId, fragment, onDone, source, allowMember, micInfos, relationText,
                    "guest_relation", error?.javaClass?.simpleName ?: "network_error")
            }
        }
    }

    class PlaymatePriceCallback(
        private val micNum: Int,
        private val roomId: String,
        private val fragment: Fragment,
        private val onDone: () -> Boolean,
        private val source: String,
        private val allowMember: Boolean,
        private val micInfos: List<Pair<Int, String>>,
        private val relationText: String,
        private val member: DranoLorMember,
    ) : (Call<ResponseBaseBean<MemberPlaymateRelation>>,
        MemberPlaymateRelation?) -> Unit {

        override fun invoke(
            call: Call<ResponseBaseBean<MemberPlaymateRelation>>,
            data: MemberPlaymateRelation?,
        ) {
            // With no data, the fallback opens at once, without the delay or the state check.
            val relationData = data ?: run {
                open(micNum, roomId, fragment, onDone, source, allowMember, micInfos,
                    relationText, "playmate_price", "empty_body")
                return
            }
            TaskRunner.runDelayed {
                // The check runs again inside the delayed task, because the state may change
                // before it runs.
                if (!canOpenMicRelation(fragment, onDone, source, allowMember, micInfos,
                        roomId, micNum, relationText)
                ) return@runDelayed

                PublicLiveRootComponent.accessor.get()?.checkWeakGuide()

                val dialog = PublicLiveAddPlaymateDialog.newInstance(
                    member,
                    null,
                    relationData.isFree(),
                    relationData.original_gold_pay_pm ?: 0,
                    relationData.discount_gold_pay_pm ?: 0,
                )
                DefaultNavigator.showDialog(dialog)

                Logger2.log("JhRoomMicRelation",
                    "playmate dialog opened mic=$micNum room=$roomId")
            }
        }
    }
}
