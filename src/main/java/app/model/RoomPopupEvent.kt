/*
 * Describes a room popup as a bus event: sender, target, text, room name, styling URLs, jump path,
 * gift and display duration.
 */
package app.model

import app.eventbus.BusEvent
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member

/**
 * Every parameter has a default, so callers can name only the fields they need; the first nine are
 * read-only, the rest mutable.
 */
class RoomPopupEvent(val sender: Member? = null, val target: Member? = null,
                     val content: String? = null, val roomName: String? = null,
                     val room_spent_million: Boolean = false,
                     val window_type: Int = -1, val bg_url: String? = null,
                     val btn_url: String? = null, val jump_path: String? = null,
                     var single_avatar_bg: String? = null,
                     var make_type: Int = -1,
                     var gift: Gift? = null,
                     var bg_url_new: String? = null,
                     var duration: Long = 7000) : BusEvent()
