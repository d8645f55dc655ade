/*
 * Maps a CP PK result to a dialog or a toast. pk_type picks the normal (0) or advanced (1) branch,
 * and result picks win (1), loss (2) or draw (0). Null info, any other pk_type and any other
 * result show nothing.
 */
package app.nornevex

import cyvanex.ConfigManager
import app.env.ToastUtils
import app.navigation.DefaultNavigator
import com.cydanix.feature.common.bean.bean.dranolor.CpPkResultInfo
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveAdvancedCpPkResultWin3Dialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveCpPkResultFailDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveJuniorCpPkResultWin3Dialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveJuniorCpPkResultWinDialog

/**
 * CP PK 结果展示
 */
object CpPkResultDialogs {

    fun showResult(info: CpPkResultInfo?) {
        if (info == null) return
        when (info.pk_type) {
            0 -> { // 普通PK
                when (info.result) {
                    1 -> { // 胜利
                        // The three-win dialog needs win_times of exactly 3 and a non-empty
                        // reward; for example, win_times 3 with an empty reward falls back to the
                        // plain win dialog.
                        if (info.win_times == 3 && info.reward?.isNotEmpty() == true) {
                            DefaultNavigator.showDialog(
                                PublicLiveJuniorCpPkResultWin3Dialog().apply { bindData(info.reward) }
                            )
                        } else {
                            DefaultNavigator.showDialog(PublicLiveJuniorCpPkResultWinDialog())
                        }
                    }
                    2 -> { // 失败
                        DefaultNavigator.showDialog(
                            PublicLiveCpPkResultFailDialog().apply {
                                // The loss text comes from cp_pk_config in the live module config;
                                // if the config or any field along the way is null, null is bound.
                                bindContent((ConfigManager.getModuleConfigLive().get() as AppConfiguration?)?.cp_pk_config?.fail_punishment_desc)
                            }
                        )
                    }
                    0 -> { // 平局
                        ToastUtils.showToast("本场pk比分打平")
                    }
                }
            }
            1 -> { // 高阶PK
                when (info.result) {
                    1 -> { // 胜利
                        // Advanced wins always use the three-win dialog, filled with gold_integral
                        // and gold_desc, without checking win_times.
                        DefaultNavigator.showDialog(
                            PublicLiveAdvancedCpPkResultWin3Dialog().apply {
                                bindData(info.gold_integral, info.gold_desc)
                            }
                        )
                    }
                    2 -> { // 失败
                        // Unlike the normal branch, the advanced loss dialog is shown without
                        // bound content.
                        DefaultNavigator.showDialog(PublicLiveCpPkResultFailDialog())
                    }
                    0 -> { // 平局
                        ToastUtils.showToast("本场pk比分打平")
                    }
                }
            }
        }
    }
}
