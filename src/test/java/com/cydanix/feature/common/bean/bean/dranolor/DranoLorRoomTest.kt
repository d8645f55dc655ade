/*
 * Plain JUnit tests of DranoLorRoom's room-type and mode checks and of its member list. They also
 * cover the id index that parseMembers builds from that list, and the update, add and remove rules
 * that keep the two in step.
 */
package com.cydanix.feature.common.bean.bean.dranolor

import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.live.DranoLorMember.Companion.MIC_DEFAULT
import com.cydanix.core.common.data.live.DranoLorMember.Companion.MIC_OFF
import com.cydanix.core.common.data.live.DranoLorMember.Companion.MIC_OPEN
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The room rules the voice-room jobs rest on: which rooms are public rooms, and finding, seating and ordering members. */
class DranoLorRoomTest {

    /**
     * A member with an id and a mic state, MIC_DEFAULT unless one is given.
     */
    private fun member(id: String?, mic: Int = MIC_DEFAULT) = DranoLorMember().apply { this.id = id; mic_state = mic }

    /**
     * A room holding the given members, with parseMembers run so the id index matches the list.
     */
    private fun room(vararg members: DranoLorMember) =
        DranoLorRoom().apply { member_list = arrayListOf(*members); parseMembers() }

    @Test
    fun roomTypesAndModesDecideWhatKindOfRoomItIs() {
        // Types 20001, 30001, 30002, 40001 and 50001 are public live rooms; 10001 and the default
        // type aren't. A family room needs mode 22 with type 30001, and mode 22 with 20001 is not
        // one.
        val types = listOf(20001, 30001, 30002, 40001, 50001)
        assertTrue(types.all { DranoLorRoom().apply { room_type = it }.isPublicLiveRoomType() })
        assertFalse(DranoLorRoom().apply { room_type = 10001 }.isPublicLiveRoomType())
        assertFalse(DranoLorRoom().isPublicLiveRoomType())
        assertTrue(DranoLorRoom().apply { room_type = 30001; mode = 22 }.isFamilyRoom())
        assertFalse(DranoLorRoom().apply { room_type = 20001; mode = 22 }.isFamilyRoom())
        assertFalse(DranoLorRoom().checkMode(null))
        assertTrue(DranoLorRoom().apply { mode = 21 }.checkMode(21))
        // Sensor room type: type 20001, mode 20 and locked gives public_audio_lock; mode 10 gives
        // friend_room_public; mode 21 gives an empty string.
        assertEquals("public_audio_lock", DranoLorRoom().apply { room_type = 20001; mode = 20; lock_state = true }.getSensorRoomType())
        assertEquals("friend_room_public", DranoLorRoom().apply { mode = 10 }.getSensorRoomType())
        assertEquals("", DranoLorRoom().apply { mode = 21 }.getSensorRoomType())
    }

    @Test
    fun membersAreFoundByIdOnTheMicAndAsOwner() {
        val seated = member("a", MIC_OPEN)
        val audience = member("b")
        // The null-id member sits in the list, yet lookups by an empty id or by "null" find
        // nothing, and it appears in neither the mic nor the audience list.
        val room = room(seated, audience, member(null))
        assertSame(seated, room.getMemberById("a"))
        assertNull(room.getMemberById(""))
        assertNull(room.getMemberById("null"))
        // A MIC_OPEN member counts as on the mic, a MIC_DEFAULT member as audience, and an unknown
        // id finds no mic member.
        assertSame(seated, room.getMicMemberById("a"))
        assertNull(room.getMicMemberById("b"))
        assertNull(room.getMicMemberById("x"))
        assertEquals(listOf(seated), room.getMicMembers())
        assertEquals(listOf(audience), room.getAudienceMembers())

        // A member added to the list without parseMembers is still found by id. After b is removed
        // and the room parsed again, the index holds a and c only.
        val unindexed = member("c").also { room.member_list!!.add(it) }
        assertSame(unindexed, room.getMemberById("c"))
        room.member_list!!.remove(audience)
        room.parseMembers()
        assertNull(room.getMemberById("b"))
        assertEquals(setOf("a", "c"), room.membersMap.keys)

        // checkIsOwner is false with no leader and for a blank id even when the leader has that
        // blank id; it is true only for the leader's own id.
        room.ext = DranoLorExtBean()
        assertFalse(room.checkIsOwner(null))
        room.ext!!.leader = member(" ")
        assertFalse(room.checkIsOwner(" "))
        room.ext!!.leader = seated
        assertTrue(room.checkIsOwner("a"))
        assertFalse(room.checkIsOwner("c"))

        // Mic areas link seat numbers to uids: seat 1 holds a, and seat 2 has no uid, so it yields
        // no member.
        room.mic_areas = listOf(PublicLiveMicStateInfo().apply { mic_num = 1; uid = "a" }, PublicLiveMicStateInfo().apply { mic_num = 2 })
        assertTrue(room.checkMemberIsInMicArea("a"))
        assertFalse(room.checkMemberIsInMicArea("c"))
        assertSame(seated, room.getMicMemberByMicNum(1))
        assertNull(room.getMicMemberByMicNum(2))
    }

    @Test
    fun aMemberWhoLeavesTheMicMovesToTheEndAndOnlyCallingMembersAreReplaced() {
        val a = member("a", MIC_OPEN)
        val b = member("b", MIC_OPEN)
        val c = member("c")
        val room = room(a, b, c)
        // Updates are written into the existing objects. b turning MIC_OFF stays in place, while a
        // going back to MIC_DEFAULT moves to the end. The ordered mic members are then just b.
        room.updateMember(member("b", MIC_OFF).apply { naming_name = "8888" })
        assertEquals(listOf(a, b, c), room.member_list)
        assertEquals(MIC_OFF, b.mic_state)
        assertEquals("8888", b.naming_name)
        room.updateMember(member("a"))
        assertEquals(listOf(b, c, a), room.member_list)
        assertEquals(MIC_DEFAULT, a.mic_state)
        assertEquals(listOf(b), room.getMicMembersWithOrder())

        // Adding an id already present is refused and keeps the old object, unless that member is
        // calling; the new object then replaces it at the same index, 1. A new id d is added and
        // then removed by id.
        assertFalse(room.addMember(member("c", MIC_OPEN)))
        assertSame(c, room.getMemberById("c"))
        c.isCalling = true
        val calling = member("c", MIC_OPEN)
        assertTrue(room.addMember(calling))
        assertSame(calling, room.getMemberById("c"))
        assertEquals(1, room.member_list!!.indexOf(calling))
        val d = member("d")
        assertTrue(room.addMember(d))
        assertSame(d, room.getMemberById("d"))
        room.removeMember("d")
        assertNull(room.getMemberById("d"))
    }

    @Test
    fun aMemberUpdatedInPlaceKeepsTheUpdateWhenAnotherMemberLeaves() {
        // parseMembersInfo with false writes a's new object into the room without adding x, and
        // the index still returns that object after b is removed.
        val room = room(member("a"), member("b"))
        val updated = member("a").apply { naming_name = "8888" }
        room.parseMembersInfo(arrayListOf(updated, member("x")), false)
        room.removeMember("b")
        assertSame(updated, room.getMemberById("a"))
        assertNull(room.getMemberById("x"))
    }
}
