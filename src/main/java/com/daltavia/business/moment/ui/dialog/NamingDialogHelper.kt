package com.daltavia.business.moment.ui.dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import inject.InjectMode
import app.naming.RecommendedNamesReader
import app.navigation.DefaultNavigator
import router.Router
import java.util.ArrayList

/**
 * 命名弹窗辅助工具
 */
object NamingDialogHelper {

    /**
     * 显示命名弹窗
     *
     * 从 bundle 中解析命名参数并通过 Router 打开 "/dress_up/set_naming"：
     * - target_id       → 目标用户 ID
     * - nickname        → 昵称
     * - avatar          → 头像 URL
     * - prefix          → 命名前缀
     * - content         → 已有名字
     * - first            → 是否首次命名（缺省时 content 为空即为首次）
     * - remaining_changes / remaining → 剩余改名次数
     * - naming_id        → 命名 ID
     * - recommended_names → 推荐名字列表（Serializable）
     * - naming_style     → 命名风格
     *
     * @param bundle    命名参数的源 Bundle
     * @param nickname  用户昵称
     * @param avatar    用户头像 URL
     * @param prefix    命名前缀
     * @param namingStyle 命名风格
     */
    @JvmStatic
    fun showNamingDialog(
        bundle: Bundle,
        nickname: String,
        avatar: String?,
        prefix: String,
        namingStyle: String
    ) {
        // remaining_changes wins whenever the key exists, even if it holds 0. Only without it is
        // remaining read, with 0 as the default.
        val remaining = if (bundle.containsKey("remaining_changes")) {
            bundle.getInt("remaining_changes")
        } else {
            bundle.getInt("remaining", 0)
        }
        // Absent string values are sent as empty strings. When first is absent it is derived from
        // content: a null or blank content such as " " means a first naming. Only a DialogFragment
        // result is shown; anything else is dropped.
        Router.build("/dress_up/set_naming")
            .withParam("target_id", bundle.getString("target_id") ?: "")
            .withParam("nickname", nickname)
            .withParam("avatar", avatar ?: "")
            .withParam("content", bundle.getString("content") ?: "")
            .withParam("prefix", prefix)
            .withParam("remaining", remaining)
            .withParam("first", bundle.getBoolean("first", bundle.getString("content").isNullOrBlank()))
            .withParam("naming_style", namingStyle)
            .withParam("naming_id", bundle.getString("naming_id") ?: "")
            .withInjectedParam(
                "recommended_names",
                ArrayList(RecommendedNamesReader.readRecommendedNames(bundle)),
                InjectMode.SERIALIZABLE
            )
            .create()
            .let { fragment ->
                (fragment as? DialogFragment)?.let { dialog ->
                    DefaultNavigator.showDialog(dialog)
                }
            }
    }

}
