/*
 * Forwards each restaurant chat upsert it receives to the fragment's game view model, unchanged
 * and unfiltered.
 */
package com.cydanix.dranolor.dranolor_api

import restaurant.JhRestaurantChatUpsert

class GameUpsertHandler(
    private val fragment: PublicLiveFragment
) : Function1<JhRestaurantChatUpsert, Unit> {
    override fun invoke(upsert: JhRestaurantChatUpsert) {
        fragment.jhRestaurantGameViewModel.pushChatUpsert(upsert)
    }
}
