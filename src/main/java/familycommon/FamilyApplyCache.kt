package familycommon

import family.StringSetHolder

/** The families applied to in this session (the set the family square marks too). */
object FamilyApplyCache {
    fun getAppliedFamilyIds(): MutableSet<String> = StringSetHolder.entries
}
