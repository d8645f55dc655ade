package relation

import app.eventbus.BusEvent

/** The relation with a member changed; open chats and profiles reload it. */
class MemberRelationEvent : BusEvent()
