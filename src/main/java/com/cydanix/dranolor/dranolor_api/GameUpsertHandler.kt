package com.cydanix.dranolor.dranolor_api

import velvidor.RestaurantChatUpsert

class GameUpsertHandler(
    private val fragment: PublicLiveFragment
) : Function1<RestaurantChatUpsert, Unit> {
    override fun invoke(upsert: RestaurantChatUpsert) {
        // Forwards each upsert to jhRestaurantGameViewModel without filtering.
        fragment.jhRestaurantGameViewModel.handleUpsert(upsert)
    }
}
