package com.cydanix.dranolor.dranolor_api.gamematch.bean

/** A member's record in one game (live/v1/game/user_game_info); no caller reads a field yet. */
class GmMemberPlayGameInfo : java.io.Serializable
