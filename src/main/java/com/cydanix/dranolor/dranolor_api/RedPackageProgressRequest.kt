/*
 * Configures a red-package progress request so that a successful response opens a progress dialog
 * for the user given at construction. Invoked with a RequestBuilder, it registers a success
 * handler that checks which of carry_award and chat_integral are present. If only one is present,
 * a single PublicLiveMaleRedPackageProgressDialog is shown; if both are, a
 * PublicLiveMaleRedPackageProgressMultiDialog shows them in that order. Each ProgressDialogParams
 * gets its own Member built from userId and avatarUrl. When data is null or both parts are absent,
 * no dialog appears.
 */
package com.cydanix.dranolor.dranolor_api

import app.navigation.DefaultNavigator
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveRedPackageProgressBean
import com.cydanix.dranolor.dranolor_api.dialog.MultiProgressDialogParams
import com.cydanix.dranolor.dranolor_api.dialog.ProgressDialogParams
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveMaleRedPackageProgressDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveMaleRedPackageProgressMultiDialog
import cyvanex.ConfigManager
import httpcall.RequestBuilder

/**
 * userId and avatarUrl are used only to fill the Member shown in each dialog.
 */
class RedPackageProgressRequest(
    private val userId: String,
    private val avatarUrl: String,
) : (RequestBuilder<PublicLiveRedPackageProgressBean>) -> Unit {

    /**
     * Only registers handlers on the builder; it does not start the request itself.
     */
    override fun invoke(builder: RequestBuilder<PublicLiveRedPackageProgressBean>) {
        builder.onSuccess { _, data: PublicLiveRedPackageProgressBean? ->

            // 根据数据显示数据，0-carry_award, 1-chat_integral, 2-两个都有
            if (data?.carry_award != null && data?.chat_integral == null) {
                // carry_award only: the bar is measured in minutes, e.g. used_mins 12 with
                // total_mins null gives usedText 已被消耗12分钟 and rightText 30mins.
                DefaultNavigator.showDialog(PublicLiveMaleRedPackageProgressDialog().also { dialog ->
                    dialog.bindData(ProgressDialogParams().also {
                        it.member = Member().also {
                            it.id = userId
                            it.avatar_url = avatarUrl
                        }
                        it.title = "每日连麦有礼"
                        it.usedText = "已被消耗${data?.carry_award?.used_mins ?: 0}分钟"
                        it.leftText = "0min"
                        it.rightText = "${data?.carry_award?.total_mins ?: 30}mins"
                        it.progress = data?.carry_award?.progress
                        it.useOut = data?.carry_award?.isUseOut
                        // Prefers rules_text from the active config's ab_male_red_package entry;
                        // otherwise trimMargin strips indentation up to each '|' and drops the
                        // blank first and last lines of the literal.
                        it.rules = ConfigManager.activeConfig.get()?.tt_ab_switch?.ab_male_red_package?.rules_text ?: """
                            |1.每日与'惊喜'用户在组CP房连麦获得奖励，5红钻/分钟；
                            |2.每位‘惊喜’用户奖励时长为30min,达到后连麦不获得奖励；
                            |3.红钻奖励自动下发，在收益中心查看；
                            |4.仅限加入家族无CP的小姐姐可获得奖励哦~；
                        """.trimMargin()
                    })

                })
            } else if (data?.carry_award == null && data?.chat_integral != null) {
                // chat_integral only: counts use the 红钻 unit and totals fall back to 150, e.g.
                // anchor_receive_today 40 with no target_user_total gives 今日已获得：40/150红钻.
                DefaultNavigator.showDialog(PublicLiveMaleRedPackageProgressDialog().also { dialog ->
                    dialog.bindData(ProgressDialogParams().also {
                        it.member = Member().also {
                            it.id = userId
                            it.avatar_url = avatarUrl
                        }
                        it.title = "每日私信有礼"
                        it.obtainedText = "今日已获得：${data?.chat_integral?.anchor_receive_today ?: 0}/${data?.chat_integral?.target_user_total ?: 150}红钻"
                        it.usedText = "已被消耗${data?.chat_integral?.target_user_cost ?: 0}红钻"
                        it.leftText = "0"
                        it.rightText = "${data?.chat_integral?.target_user_total ?: 150}"
                        it.progress = data?.chat_integral?.progress
                        it.useOut = data?.chat_integral?.isUseOut
                        // Unlike the carry_award rules, these come only from the response and have
                        // no fallback text, so they may be null.
                        it.rules = data?.chat_integral?.rule_text
                    })
                })
            } else if (data?.carry_award != null && data?.chat_integral != null) {
                // Both present: first holds the carry_award params and second holds the
                // chat_integral params, each built the same way as in the single-part branches.
                DefaultNavigator.showDialog(PublicLiveMaleRedPackageProgressMultiDialog().also { dialog ->
                    dialog.bindData(MultiProgressDialogParams().also {
                        relay ->
                        relay.first = ProgressDialogParams().also {
                            it.member = Member().also {
                                it.id = userId
                                it.avatar_url = avatarUrl
                            }
                            it.title = "每日连麦有礼"
                            it.usedText = "已被消耗${data?.carry_award?.used_mins ?: 0}分钟"
                            it.leftText = "0min"
                            it.rightText = "${data?.carry_award?.total_mins ?: 30}mins"
                            it.progress = data?.carry_award?.progress
                            it.useOut = data?.carry_award?.isUseOut
                            it.rules = ConfigManager.activeConfig.get()?.tt_ab_switch?.ab_male_red_package?.rules_text ?: """
                            |1.每日与'惊喜'用户在组CP房连麦获得奖励，5红钻/分钟；
                            |2.每位‘惊喜’用户奖励时长为30min,达到后连麦不获得奖励；
                            |3.红钻奖励自动下发，在收益中心查看；
                            |4.仅限加入家族无CP的小姐姐可获得奖励哦~；
                        """.trimMargin()
                        }
                        relay.second = ProgressDialogParams().also {
                            it.member = Member().also {
                                it.id = userId
                                it.avatar_url = avatarUrl
                            }
                            it.title = "每日私信有礼"
                            it.obtainedText = "今日已获得：${data?.chat_integral?.anchor_receive_today ?: 0}/${data?.chat_integral?.target_user_total ?: 150}红钻"
                            it.usedText = "已被消耗${data?.chat_integral?.target_user_cost ?: 0}红钻"
                            it.leftText = "0"
                            it.rightText = "${data?.chat_integral?.target_user_total ?: 150}"
                            it.progress = data?.chat_integral?.progress
                            it.useOut = data?.chat_integral?.isUseOut
                            it.rules = data?.chat_integral?.rule_text
                        }
                    })

                })
            }
        }
        // The failure and result handlers have empty bodies, so only a successful response changes
        // the UI.
        builder.onFailure { _, _ ->
        }
        builder.onResult { _, _ ->
        }
    }
}
