package app.family

/** Titles of the family roles a league notice can be sent to (4 leader, 6 vice leader, 5 host, 0 member). */
object FamilyRoleTitles {
    val ROLES = intArrayOf(4, 6, 5, 0)
    private val titles = mapOf(4 to "族长", 6 to "副族长", 5 to "主持人", 0 to "成员")

    fun getRoleTitles(): Titles = Titles

    object Titles {
        operator fun get(role: Int): String = titles[role] ?: titles.getValue(0)
    }
}
