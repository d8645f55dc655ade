/*
 * Loads content items of a given type from AssetApi and hands them to SyviNexView, and wears or
 * takes off a chosen item through wearFrame. Each call gets the service from HttpClientManager and
 * runs request with success, error and fail callbacks, where error and fail lead to the same view
 * failure callback. Type 12 lists get descriptions from config before they are shown.
 */
package syvinex

import com.cydanix.dress_up_mall.bean.SyviNexContentBean
import cyvanex.ConfigManager
import welnelin.SyviNexItemPresenter
import welnelin.SyviNexView
import syvinex.api.AssetApi
import dranolor.state.DranoLorState
import httpcall.request
import app.auth.HttpClientManager

class SyviNexPresenter(val view: SyviNexView) : SyviNexItemPresenter {
    override fun updateState(isRefresh: Boolean, type: Int) {
        HttpClientManager.getService(AssetApi::class.java).getTitleList(type).request {
            onSuccess { _, response ->
                val list = response?.item_list
                // Items of type 12 take their descriptions from the wealth-level rod config
                if (type == 12) {
                    list.fillRods()
                }
                // isRefresh and type are passed back unchanged.
                view.showContentList(list, isRefresh, type)
            }
            onError { _, _ ->
                view.showLoadFailed(isRefresh, type)
            }
            onFail { _, _ ->
                view.showLoadFailed(isRefresh, type)
            }
        }
    }

    override fun takeOff(title: SyviNexContentBean, position: Int) {
        val package_gift_id = title.package_gift_id
        val gift_content_id = title.id
        // The first argument is 1 here and 0 in syviNex. Outside a room, an empty room id is sent.
        val request = HttpClientManager.getService(AssetApi::class.java)
            .wearFrame(1, package_gift_id, gift_content_id, DranoLorState.getCurrentRoom()?.id ?: "")

        request.request {
            onSuccess { _, _ ->
                view.takeOffSuccess(position)
            }
            onFail { _, _ ->
                view.takeOffFail(position)
            }
            onError { _, _ ->
                view.takeOffFail(position)
            }
        }
    }

    override fun syviNex(title: SyviNexContentBean, position: Int) {
        val package_gift_id = title.package_gift_id
        val gift_content_id = title.id
        val request = HttpClientManager.getService(AssetApi::class.java)
            .wearFrame(0, package_gift_id, gift_content_id, DranoLorState.getCurrentRoom()?.id ?: "")

        request.request {
            // The success callback also gets the title.
            onSuccess { _, _ ->
                view.syviNexSuccess(title, position)
            }
            onFail { _, _ ->
                view.syviNexFail(position)
            }
            onError { _, _ ->
                view.syviNexFail(position)
            }
        }
    }

    // Copies each matching rod's non-blank description onto the bean with the same id
    private fun List<SyviNexContentBean>?.fillRods() {
        if (isNullOrEmpty()) {
            return
        }
        // The module's live config is tried first. The active config is used only when the module
        // config or its rods are null. If both are null, no description changes.
        val module = ConfigManager.getModuleConfigLive().get()?.jh_wealth_level_unlock_rights
        val rods = module?.rods
            ?: ConfigManager.getActiveConfig().get()?.jh_wealth_level_unlock_rights?.rods
            ?: return

        // Rods with rod_id ≤ 0 are dropped, and associateBy keeps the last rod for a repeated id:
        // ids [3, 0, 3] give {3 → second rod}.
        val rodMap = rods.filter { it.rod_id > 0 }.associateBy { it.rod_id }
        forEach {
            // Beans with a null id, or without a matching rod, are skipped.
            val rod = it.id?.let { id -> rodMap[id.toInt()] }
            val desc = rod?.desc
            // A blank or missing rod description keeps the bean's own desc.
            if (!desc.isNullOrBlank()) {
                it.desc = desc
            }
        }
    }

    internal companion object
}
