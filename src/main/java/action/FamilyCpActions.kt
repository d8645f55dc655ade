/*
 * Sends family CP scene commands to the server through FamilyCpApi. Every method reads the scene
 * id from DranoLorState.currentRoom at call time, gets the API from HttpClientManager, builds one
 * call and passes it to request with an empty block, so nothing is returned to the caller. The
 * class keeps no state and needs no call order.
 */
package action

import app.auth.HttpClientManager
import app.env.ToastUtils
import app.util.isNullString
import tallerex.FamilyCpApi
import dranolor.state.DranoLorState
import httpcall.request

class FamilyCpActions {
    fun requestPairsInquiry() {
        // A missing room, ext or pk_id all fall back to 0, so the call is still sent with scene id
        // 0 rather than skipped.
        val sceneId = DranoLorState.currentRoom?.ext?.pk_id ?: 0
        HttpClientManager.getService(
            FamilyCpApi::class.java
        ).pairsInquiry(
            sceneId
        ).request {}
    }

    fun requestRandomChangeText() {
        val sceneId = DranoLorState.currentRoom?.ext?.pk_id ?: 0
        HttpClientManager.getService(
            FamilyCpApi::class.java
        ).randomChangeText(
            sceneId
        ).request {}
    }

    fun requestDefiniteMic(position: Int) {
        // Position 0 is rejected locally with a toast and no request; any other value, negative
        // included, is sent as mic_num.
        if (position == 0) {
            ToastUtils.show("Ta不在麦，请重新选择")
            return
        }
        val sceneId = DranoLorState.currentRoom?.ext?.pk_id ?: 0
        HttpClientManager.getService(
            FamilyCpApi::class.java
        ).switchDefiniteMic(
            sceneId,
            position
        ).request {}
    }

    fun requestSelectPairing(position: Int) {
        if (position == 0) {
            ToastUtils.show("Ta不在麦，请重新选择")
            return
        }
        val sceneId = DranoLorState.currentRoom?.ext?.pk_id ?: 0
        HttpClientManager.getService(
            FamilyCpApi::class.java
        ).selectPairing(
            sceneId,
            position
        ).request {}
    }

    fun requestSceneList(textId: String) {
        // No request is made when isNullString() holds for textId.
        if (textId.isNullString()) {
            return
        }
        val sceneId = DranoLorState.currentRoom?.ext?.pk_id ?: 0
        HttpClientManager.getService(
            FamilyCpApi::class.java
        ).getSceneList(
            sceneId,
            textId
        ).request {}
    }

    /**
     * The progress value is fixed at 6 on every call; callers cannot pass another.
     */
    fun requestIterateProgress() {
        val sceneId = DranoLorState.currentRoom?.ext?.pk_id ?: 0
        HttpClientManager.getService(
            FamilyCpApi::class.java
        ).iterateProgress(
            sceneId,
            6
        ).request {}
    }

    fun requestSwitchNextMic() {
        val sceneId = DranoLorState.currentRoom?.ext?.pk_id ?: 0
        HttpClientManager.getService(
            FamilyCpApi::class.java
        ).switchNextMic(
            sceneId
        ).request {}
    }
}
