package altenia

import altenia.ui.CreateAlteNiaFragment
import app.navigation.DefaultNavigator
import router.RouteRequest

/** Route actions of the interest cards. */
object ThemeModule {
    /** "/create/interest/card": opens the card form for the tag_id (and room_id) of the request. */
    fun createAlteNia(request: RouteRequest) {
        val tagId = request.getString("tag_id")?.toDoubleOrNull()?.toInt()
        val roomId = request.getString("room_id")?.toDoubleOrNull()?.toInt()
        DefaultNavigator.navigate(CreateAlteNiaFragment.newInstance(tagId, roomId))
    }
}
