/*
 * Converts numeric family role codes into display names, icons and permission checks using fixed
 * lookup tables. A member carries an op role (family_role) and a manage role (family_manage_role).
 * The combined label uses the manage role only when it is a leader code, while getEffectiveRole
 * prefers any nonzero manage role. Codes 4, 6, 3 and 7 have identical names in both name tables.
 */
package family

import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.AppString

/** 成员身份 → 名称 */
private val FAMILY_ROLE_NAMES: Map<Int, String> =
        mapOf(
                4 to "家族长",
                6 to "副族长",
                1 to "头号玩家",
                5 to "主持人",
                3 to "女成员",
                7 to "男成员",
                12 to "厅长",
                13 to "队长",
                8 to "成员",
                15 to "实习女嘉宾",
                16 to "正式女嘉宾",
        )

/** 管理身份 → 名称 */
private val MANAGE_ROLE_NAMES: Map<Int, String> =
        mapOf(
                4 to "家族长",
                6 to "副族长",
                17 to "长老",
                18 to "菁英",
                3 to "女成员",
                7 to "男成员",
        )

/** 完整权限列表 */
private val ASSIGNABLE_ROLES: List<Int> =
        listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12)

/** 身份 → 拥有的权限列表 */
private val PERMISSIONS_BY_ROLE: Map<Int, List<Int>> =
        mapOf(
                4 to
                        ASSIGNABLE_ROLES,
                6 to
                        listOf(2, 4, 8, 9, 12),
                17 to
                        listOf(4),
                18 to
                        listOf(4),
                3 to
                        listOf(2),
                7 to
                        listOf(2),
                0 to
                        emptyList<Int>(),
                1 to
                        listOf(2),
                5 to
                        listOf(2),
                12 to
                        ASSIGNABLE_ROLES,
                13 to
                        emptyList<Int>(),
        )

/**
 * Holds no state apart from read-only tables; joinReviewModes names only modes -1 and 1.
 */
object FamilyRoles {

    /** 入族审核方式 → 名称 */
    val joinReviewModes: Map<Int, String> =
            mapOf(
                    -1 to "无需审核自动加入",
                    1 to "审核后加入",
            )

    /**
     * 检查身份是否拥有指定权限
     *
     * @param manageRole 身份，为空时按 0 处理
     * @param permission 要检查的权限
     */
    fun hasPermission(manageRole: Int?, permission: Int): Boolean {
        // Null counts as 0, whose list is empty, and codes missing from the table, such as 8, give
        // false. Example: role 6 with permission 9 is true, while role 6 with permission 3 is
        // false.
        return PERMISSIONS_BY_ROLE[manageRole ?: 0]?.contains(permission) == true
    }

    /** 便捷方法：直接从 Member 计算身份标签 */
    fun getMemberRoleLabel(member: Member?): String =
            buildRoleLabel(member?.family_role, member?.family_manage_role)

    /** 管理身份名称，必要时追加成员身份名称 */
    fun buildRoleLabel(opRole: Int?, manageRole: Int?): String {
        val manage = manageRole ?: 0
        val op = opRole ?: 0

        // Only manage codes 4, 6, 17 and 18 build a combined label; any other manage role is
        // ignored in favour of the op role name.
        if (isLeaderRole(manage)) {
            // Every leader code has a manage name, so this is never empty here.
            var baseRoleName = getManageRoleName(manage).orEmpty()

            val opRoleName = getFamilyRoleName(op)
            // 女成员、男成员、成员或未设置身份时不追加
            val isOrdinaryMember =
                    op == 3 ||
                            op == 7 ||
                            op == 8 ||
                            op == 0
            val isOpLeaderRole = isLeaderRole(op)

            // Appends the op name only if it exists, differs from the manage role, and is neither
            // a leader nor an ordinary member, which leaves op codes 1, 5, 12, 13, 15 and 16.
            // Example: manage 17 with op 5 gives both names, while manage 4 with op 3 gives one.
            if (!opRoleName.isNullOrEmpty() &&
                            op != manage &&
                            !isOpLeaderRole &&
                            !isOrdinaryMember
            ) {
                baseRoleName += "·$opRoleName"
            }
            return baseRoleName
        }
        // Unknown op codes, including null read as 0, yield an empty string.
        return getFamilyRoleName(op).orEmpty()
    }

    // Levels 0 and 1 share the first icon; negative levels and levels above 11 get the default.
    fun getLevelIconRes(level: Int): Int {
        return when (level) {
            0, 1 -> AppString.levelIcon1
            2 -> AppString.levelIcon2
            3 -> AppString.levelIcon3
            4 -> AppString.levelIcon4
            5 -> AppString.levelIcon5
            6 -> AppString.levelIcon6
            7 -> AppString.levelIcon7
            8 -> AppString.levelIcon8
            9 -> AppString.levelIcon9
            10 -> AppString.levelIcon10
            11 -> AppString.levelIcon11
            else -> {
                AppString.levelIconDefault
            }
        }
    }

    // Manage names are tried first, and codes found in neither table give null.
    fun getRoleLabel(role: Int): String? {
        return getManageRoleName(role) ?: getFamilyRoleName(role)
    }

    // Gives 0 for null and for every code except the four leader roles.
    fun getManageRoleIcon(manageRole: Int?): Int {
        return when (manageRole) {
            4 -> AppString.familyLeaderIcon
            6 -> AppString.deputyLeaderIcon
            17 -> AppString.elderIcon
            18 -> AppString.eliteIcon
            else -> {
                0
            }
        }
    }

    fun getManageRoleName(manageRole: Int): String? {
        return MANAGE_ROLE_NAMES[manageRole]
    }

    fun getFamilyRoleName(opRole: Int): String? {
        return FAMILY_ROLE_NAMES[opRole]
    }

    /** 是否为家族长、副族长、长老或菁英 */
    fun isLeaderRole(manageRole: Int?): Boolean {
        return manageRole == 4 ||
                manageRole == 6 ||
                manageRole == 17 ||
                manageRole == 18
    }

    /** 按性别取成员身份：1 为女成员，其余为男成员 */
    fun getSexCode(sex: Int?): Int =
            if (sex == 1) 3
            else 7

    /** 获取有效角色（优先取管理身份，其次成员身份） */
    fun getEffectiveRole(member: Member?): Int =
            member?.family_manage_role?.takeIf { it != 0 }
                    ?: (member?.family_role ?: 0)
}
