/*
 * Payload types for relation and keepsake messages. Each is a plain holder filled from message
 * data, and most pair a member with a target plus texts and images to show.
 * ReceiveRelationResultBean wraps a ReceiveRelationBean with the request's ids and source, and
 * ReceiveRelationListBean holds a list of those. The other types stand alone.
 */
package com.cydanix.core.common.data.keepsake

import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

/** The relation a bind request or answer is about: both sides, the keepsake gift and the texts shown. */
data class ReceiveRelationBean(
    var member: Member? = null,
    var target: Member? = null,
    var sender: Member? = null,
    var receiver: Member? = null,
    var gift: Gift? = null,
    var relation_type: Int? = null,
    /** 0 bound, 1 failed. */
    var status: Int? = null,
    var title: String? = null,
    var sub_title: String? = null,
    var content: String? = null,
    var scene: Int? = null,
) : BaseBean()

/**
 * A relation bound between member1 and member2, with its type and its level lv.
 */
class RelationBindMsgBean : BaseBean() {
    var member1: Member? = null
    var member2: Member? = null
    var relation_type: Int? = null
    var lv: Int? = null
}

/**
 * A sent-gift float window: its images, jump path, texts and how long it stays.
 */
class SendGiftDataBean : BaseBean() {
    var member: Member? = null
    var target: Member? = null
    var content: String? = null
    var room_title_theme: String? = null
    var room_spent_million: Boolean? = null
    var window_type: Int? = null
    var bg_url: String? = null
    var btn_url: String? = null
    var jump_path: String? = null
    var single_avatar_bg: String? = null
    var make_type: Int? = null
    var gift: Gift? = null
    var bg_url_new: String? = null
    /** Milliseconds the float window stays. */
    var duration: Long? = null
}

/**
 * A room given by id, type and mode.
 */
class RoomBean : BaseBean() {
    var id: Int? = null
    var room_type: Int? = null
    var mode: Int? = null
}

class OfficialAnnouncementDataBean : BaseBean() {
    var member: Member? = null
    var target: Member? = null
    var room_id: Int? = null
    var wall_type: Int? = null
    var text: String? = null
    var naming_info: NamingEditableInfo? = null
    var completed_sets: Int? = null
    var effect_correlation_id: String? = null
    var rewards: List<CertificationRewardBean>? = null
}

/**
 * Like OfficialAnnouncementDataBean, but room_id is a String here, and cert_label takes the place
 * of wall_type and text.
 */
class FriendAnnouncementDataBean : BaseBean() {
    var member: Member? = null
    var target: Member? = null
    var cert_label: String? = null
    var room_id: String? = null
    var naming_info: NamingEditableInfo? = null
    var completed_sets: Int? = null
    var effect_correlation_id: String? = null
    var rewards: List<CertificationRewardBean>? = null
}

/**
 * cake_level is a Long that defaults to 0, not null.
 */
class NationalDayMsgBean : BaseBean() {
    var member: Member? = null
    var target: Member? = null
    var cake_level: Long = 0
    var text: String? = null
    var bg_url: String? = null
}

/**
 * date stays a String and is never parsed.
 */
class CPTopData : BaseBean() {
    var member: Member? = null
    var target: Member? = null
    var text_one: String? = null
    var text_two: String? = null
    var date: String? = null
}

class FirstPayData : BaseBean() {
    var pop_image: String? = null
}

/** A relation request as the apply dialog shows it (from the arrived-requests list or a wss message). */
class ReceiveRelationResultBean : BaseBean() {
    var data: ReceiveRelationBean? = null
    /**
     * The primitive ints default to 0 when the data lacks them, while intimacy_relation_req stays
     * null instead.
     */
    var apply_id: Int = 0
    var msgType: String? = null
    var source: Int = 0
    var intimacy_relation_req: Int? = null
    var room_id: Int = 0
    var game_id: Int = 0
}

class ReceiveRelationListBean : BaseBean() {
    var list: List<ReceiveRelationResultBean>? = null
}
