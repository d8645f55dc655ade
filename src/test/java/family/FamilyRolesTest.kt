/*
 * Unit tests pin down the FamilyRoles lookups with fixed role numbers: permission checks, the
 * joined role label, the effective role of a Member and the sex code.
 */
package family

import com.cydanix.core.common.data.member.Member
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The family roles that the family management screens and the room's member card rest on. */
class FamilyRolesTest {

    @Test
    fun permissionsFollowTheManageRole() {
        // Role 4 holds every permission from 1 to 12, role 6 holds only some, and a null or
        // unknown role holds none.
        assertTrue((1..12).all { FamilyRoles.hasPermission(4, it) })
        assertTrue(FamilyRoles.hasPermission(6, 9))
        assertFalse(FamilyRoles.hasPermission(6, 1))
        assertFalse(FamilyRoles.hasPermission(null, 2))
        assertFalse(FamilyRoles.hasPermission(99, 2))
    }

    @Test
    fun roleLabelJoinsALeaderNameWithASpecialMemberRoleOnly() {
        // The two names are joined with "·" only for this pair; the pairs (3, 6) and (5, 3) each
        // yield a single name, and (4, 4) yields no doubled name.
        assertEquals("副族长·主持人", FamilyRoles.buildRoleLabel(5, 6))
        assertEquals("副族长", FamilyRoles.buildRoleLabel(3, 6))
        assertEquals("家族长", FamilyRoles.buildRoleLabel(4, 4))
        assertEquals("主持人", FamilyRoles.buildRoleLabel(5, 3))
        assertEquals("", FamilyRoles.buildRoleLabel(null, null))
    }

    @Test
    fun effectiveRoleIsTheManageRoleUnlessItIsUnset() {
        // A manage role of 0 counts as unset, so family_role 5 is returned in the second case.
        assertEquals(6, FamilyRoles.getEffectiveRole(Member().apply { family_manage_role = 6; family_role = 5 }))
        assertEquals(5, FamilyRoles.getEffectiveRole(Member().apply { family_manage_role = 0; family_role = 5 }))
        assertEquals(3, FamilyRoles.getSexCode(1))
        // A null argument still yields a code instead of failing.
        assertEquals(7, FamilyRoles.getSexCode(null))
    }
}
