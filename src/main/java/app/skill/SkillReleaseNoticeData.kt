/*
 * Builds the display fields for a skill-release notice from a SkillMsgBean, using empty strings in
 * place of missing names. The family prefix appears only in family rooms, and only when both the
 * room's and the member's family ids are known.
 */
package app.skill

import com.cydanix.core.common.data.skill.SkillMsgBean

data class SkillReleaseNoticeData(
    val sourceNickname: String,
    val sourceAvatar: String?,
    val targetNickname: String,
    val skillName: String,
    val familyPrefix: String,
) {
    companion object Factory {
        fun fromSkill(
            skill: SkillMsgBean,
            isFamilyRoom: Boolean,
            roomFamilyId: String?,
        ): SkillReleaseNoticeData {
            val member = skill.getMember()
            val family = member?.family
            // An id of zero or below counts as no family.
            val memberFamilyId: String? = family?.getId()?.takeIf { it > 0 }?.let { it.toString() }
            val displayTitle: String =
                family?.getTitle_theme()?.let { it.trim() } ?: ""

            val prefix: String = when {
                isFamilyRoom &&
                    !roomFamilyId.isNullOrBlank() &&
                    memberFamilyId != null -> {
                    // A matching id gives the fixed 同家族 label. Otherwise the trimmed title theme
                    // is wrapped in 【】, so " Wolves " becomes "【Wolves】", and a blank title gives
                    // an empty prefix.
                    if (roomFamilyId == memberFamilyId) "同家族" else displayTitle.takeIf { it.isNotEmpty() }
                        ?.let { "【$it】" } ?: ""
                }
                else -> ""
            }

            return SkillReleaseNoticeData(
                sourceNickname = member?.nickname ?: "",
                sourceAvatar = member?.avatar,
                targetNickname = skill.getTarget()?.nickname ?: "",
                skillName = skill.getSkill_name() ?: "",
                familyPrefix = prefix,
            )
        }
    }
}
