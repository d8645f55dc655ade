package com.telnolio.playlink.ui.fragment

import game.callbacks.GameDataProvider

/** The user's ids from [GameDataProvider.getUserInfo] that game events are reported under. */
fun GameDataProvider.toReportable(): Map<String, String> =
    getUserInfo().filterKeys { it == "member_id" || it == "uid" }.mapValues { it.value.toString() }
