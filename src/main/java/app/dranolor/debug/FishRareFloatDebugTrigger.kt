package app.dranolor.debug

import com.cydanix.dranolor.dranolor_api.fishing.JhFishingRareFloat
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingRareFloatFish

import app.env.ToastUtils
import app.fishing.room.JhFishingRoomHelper
import app.kit.JsonUtils

import logging.Logger2

object FishRareFloatDebugTrigger {

    private const val TAG = "JhFishingRareFloatDebug"

    /**
     * 用于联调/预览的一条「稀有上浮」JSON。
     */
    private val json = """
{"msgType":"JH_FISHING_RARE_FLOAT","room_id":2008264,"rare_level":"S","reeler":{"id":"fa5bbd5612dc0955ca29a58b523482db","nickname":"tester_a","avatar":"https://members-res.example/avatars/default/v2/female/celebrity/female_5107.jpg"},"caster":{"nickname":"tester_b","avatar":"https://img.example/system/avatars/default/female11.png","id":"9c66bdce75d7e2c88c07cf8369f7526d"},"fish":{"name":"至尊斑马鱼","silver":70}}
"""

    /**
     * Parses the fixed sample and passes it to JhFishingRoomHelper.showRareFloatDebug.
     */
    fun trigger() {
        val data = JsonUtils.fromJson(json, JhFishingRareFloat::class.java)
        // If parsing fails, a toast and a log entry are shown and the method returns, so
        // showRareFloatDebug never gets null.
        if (data == null) {
            ToastUtils.showToast("测试 JSON 解析失败")
            Logger2.info(TAG, "trigger failed: parse error")
            return
        }
        Logger2.info(TAG, "trigger rare float room=${data.room_id} fish=${data.fish?.name}")
        JhFishingRoomHelper.showRareFloatDebug(data)
    }
}
