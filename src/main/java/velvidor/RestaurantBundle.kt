/*
 * Holds the fixed spec of the restaurant game bundle and a single install-state object built from
 * it. setInstallStatus forwards status updates to that object.
 */
package velvidor

import com.cydanix.dranolor.dranolor_api.jhgame.JhPlayLinkBundleInstallState
import app.dranolor.bosom.JhPlayLinkBundleSpec

/**
 * 家族餐厅 Bundle 元数据。
 * 安装状态见 [bundleManager]。
 */
object RestaurantBundle {

    @JvmField
    val gameInfo = JhPlayLinkBundleSpec(
        bundleId = "900005",
        versionName = "1.0.4",
        versionCode = "4",
        zipAssetPath = "games/web-mobile_family_restaurant_1.0.4_4_20261106_1937.zip",
        name = "家族餐厅",
        logTag = "JhRestaurantBundleInstallState",
    )

    /**
     * Built once from gameInfo when the object is first initialised.
     */
    val bundleManager = JhPlayLinkBundleInstallState(gameInfo)

    /** 按 gameId 更新安装状态。 */
    fun setInstallStatus(gameId: String, statusName: String) {
        bundleManager.applyInstallStatus(gameId, statusName)
    }
}
