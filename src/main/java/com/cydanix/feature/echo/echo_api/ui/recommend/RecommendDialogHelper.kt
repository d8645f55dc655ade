/*
 * Prepares the recommended-room dialog: canShowRecommend decides whether it may show, and
 * buildDialogInfo maps a RecomRoomDialogInfo into a UiModel, choosing the two tag texts via
 * resolveTagPair and turning the entry bonus, held in fen, into yuan text via formatAmount.
 * Nothing is stored between calls.
 */
package com.cydanix.feature.echo.echo_api.ui.recommend

import app.env.AppInfo
import com.cydanix.feature.echo.echo_api.bean.RecomRoomDialogInfo

object RecommendDialogHelper {

    private val SAME_AREA_TAGS = setOf("同城", "同省")

    /** 推荐房弹窗功能是否可用 */
    fun isFeatureEnabled(): Boolean = AppInfo.isAnyKnownApp

    /** 是否为「休闲聊天」兜底标签 */
    fun isCasualChatTag(tag: String?): Boolean = tag == "休闲聊天"

    /**
     * Non-blank display_tags take priority: the first tag in SAME_AREA_TAGS fills the first slot
     * and the first other tag fills the second, so [" ", "同省", "K", "L"] yields ("同省", "K").
     * Otherwise interest_tag and extra_tag are used, and whichever is in SAME_AREA_TAGS goes
     * first.
     */
    fun resolveTagPair(info: RecomRoomDialogInfo): Pair<String, String?> {
        val list = info.display_tags
            ?.mapNotNull { it?.trim()?.takeIf { s -> s.isNotEmpty() } }.orEmpty()
        val pair: Pair<String?, String?> = if (list.isNotEmpty()) {
            val first = list.firstOrNull { it in SAME_AREA_TAGS }
            val second = list.firstOrNull { it !in SAME_AREA_TAGS }
            first to second
        } else {
            val interest = info.interest_tag?.trim()?.takeIf { it.isNotEmpty() }
            val extra = info.extra_tag?.trim()?.takeIf { it.isNotEmpty() }
            when {
                interest != null && interest in SAME_AREA_TAGS -> interest to extra
                extra != null && extra in SAME_AREA_TAGS -> extra to interest
                else -> interest to extra
            }
        }
        val (firstTag, secondTag) = pair
        // 无第一标签时以「休闲聊天」兜底，并去掉重复的第二标签
        return (firstTag ?: "休闲聊天") to (if (firstTag == null && isCasualChatTag(secondTag)) null else secondTag)
    }

    fun canShowRecommend(info: RecomRoomDialogInfo?): Boolean {
        if (!isFeatureEnabled()) return false
        val roomId = info?.room_id ?: return false
        if (roomId <= 0) return false
        // Without a show_type the dialog still needs content, either non-empty display_tags or an
        // enter_bonus. A null display_tags also makes the inner check true.
        if (info?.show_type == null &&
            (info?.display_tags?.isNullOrEmpty() != false && info?.enter_bonus == null)
        ) {
            return false
        }
        return true
    }

    /**
     * Converts fen to yuan text with the fewest decimals needed: 200 gives "2", 150 gives "1.5"
     * and 123 gives "1.23", while zero or negative gives "0".
     */
    fun formatAmount(fen: Long): String {
        if (fen <= 0) return "0"
        return if (fen % 100 == 0L) {
            (fen / 100).toString()
        } else {
            val yuan = fen / 100.0
            if (fen % 10 == 0L) {
                String.format("%.1f", yuan)
            } else {
                String.format("%.2f", yuan)
            }
        }
    }

    fun buildDialogInfo(info: RecomRoomDialogInfo): JhThirdPartyRoomRecommendDialog.UiModel {
        val showType = info.show_type
        // A show_type of 28 selects the fishing theme and its default button text. Any other
        // value, or null, gets the three-mic theme.
        val isFishing = showType == 28

        val (tagText1, tagText2) = resolveTagPair(info)

        val bonusAmountFen = info.enter_bonus?.amount ?: 0L
        // A missing or zero bonus hides the badge, leaving bonusBadgeText null and bonusAmount
        // 0.0.
        val showBonus = bonusAmountFen > 0L
        val bonusAmountStr = if (showBonus) formatAmount(bonusAmountFen) else null

        return JhThirdPartyRoomRecommendDialog.UiModel(
            theme = if (isFishing) JhThirdPartyRoomRecommendDialog.Theme.FISHING
            else JhThirdPartyRoomRecommendDialog.Theme.THREE_MIC,
            avatarUrl = info.avatar_url,
            nickname = info.nickname,
            ageStr = info.age_str ?: info.age,
            sex = info.sex ?: 1,
            cityTag = tagText1,
            roomTag = tagText2,
            title = info.content,
            subtitle = info.activity_content,
            btnText = info.btn_txt ?: if (isFishing) "去垂钓" else "去聊天",
            roomId = info.room_id,
            mode = info.mode,
            showType = info.show_type ?: 0,
            showBonusBadge = showBonus,
            bonusAmount = if (showBonus) bonusAmountFen / 100.0 else 0.0,
            bonusBadgeText = if (showBonus) "${bonusAmountStr}元" else null
        )
    }
}
