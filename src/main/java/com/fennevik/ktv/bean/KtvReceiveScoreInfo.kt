/*
 * Carries one song's score result for a room: the song, its total score, the singers, the top
 * member, result and tips text, and a map from String keys to Int for achievement tags, all
 * nullable until filled.
 */
package com.fennevik.ktv.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

class KtvReceiveScoreInfo : BaseBean() {
    var room_id: String? = null
    var song_id: String? = null
    var song_name: String? = null
    var total_score: Int? = null
    var singer_member_list: List<Member>? = null
    var result: String? = null
    var top1_member: Member? = null
    var tips: String? = null
    var achievement_tags: HashMap<String, Int>? = null
}
