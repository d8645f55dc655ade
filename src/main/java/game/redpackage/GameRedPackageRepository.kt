/*
 * Suspending wrappers over GameRedPackageApi for the red packet feature: bindWechat, stage
 * exchange, receive-way and preview queries, paged record lists and withdrawal. Each call asks
 * HttpClientManager.create for the API and waits on the request with awaitResult. Callers
 * therefore get an ApiResult and must call from a coroutine. The class keeps no state between
 * calls.
 */
package game.redpackage

import game.redpackage.api.GameRedPackageApi
import com.quararo.game.game_redpackage.bean.GameGetRedPackageWayResponse
import com.quararo.game.game_redpackage.bean.GameRedPackageRecordResponse
import com.quararo.game.game_redpackage.bean.GameWithDrawRecordListResponse
import com.quararo.game.game_redpackage.bean.GameWithDrawResponse
import com.cydanix.feature.common.bean.bean.GameRedPackageInfoBean
import com.daltavia.core.common.kotlin_ext.ApiResult
import com.daltavia.core.common.kotlin_ext.awaitResult
import app.auth.HttpClientManager

class GameRedPackageRepository {

    /** 仓库名称 */
    val repositoryName = "GameRedPackageRepository"

    /**
     * The code is forwarded unchanged to bindWechat, and the result is typed ApiResult<Any>, so
     * callers get no typed body.
     */
    suspend fun queryByCode(code: String): ApiResult<Any> =
        HttpClientManager.create(GameRedPackageApi::class.java).bindWechat(code).awaitResult()

    /**
     * The stageId is forwarded to exchangeRedPacket, and the body is again untyped.
     */
    suspend fun queryStage(stageId: Int): ApiResult<Any> = HttpClientManager.create(GameRedPackageApi::class.java)
        .exchangeRedPacket(stageId).awaitResult()

    suspend fun getRedPackageWay(): ApiResult<GameGetRedPackageWayResponse> =
            HttpClientManager.create(GameRedPackageApi::class.java).getRedPacketReceiveWay().awaitResult()

    suspend fun getRedPackageInfo(): ApiResult<GameRedPackageInfoBean> =
            HttpClientManager.create(GameRedPackageApi::class.java).getRedPacketPreview().awaitResult()

    /**
     * The page number is passed through unchanged, and the same holds for getWithDrawRecords
     * below.
     */
    suspend fun getRedPackageRecords(page: Int): ApiResult<GameRedPackageRecordResponse> =
        HttpClientManager.create(GameRedPackageApi::class.java).getRedPackageRecordList(page).awaitResult()

    suspend fun getWithDrawRecords(page: Int): ApiResult<GameWithDrawRecordListResponse> =
        HttpClientManager.create(GameRedPackageApi::class.java).getWithdrawRecordList(page).awaitResult()

    /**
     * When callers omit them, cashType is 7 and force is false, and both are sent with stageId to
     * requestWithdraw unchanged.
     */
    suspend fun withDraw(stageId: Int, cashType: Int = 7, force: Boolean = false): ApiResult<GameWithDrawResponse> =
        HttpClientManager.create(GameRedPackageApi::class.java).requestWithdraw(stageId, cashType, force)
            .awaitResult()

}
