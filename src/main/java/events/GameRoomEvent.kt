package events

import com.daltavia.business.moment.bean.MomentIMBean

/** EventBus event: a game room changed (GAME_ROOM_MODIFY / VIRTUAL_ENTER_GAME IM message). */
class GameRoomEvent(val bean: MomentIMBean?)
