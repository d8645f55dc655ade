package presenter

import app.dranolor.view.RelationView
import com.cydanix.core.common.data.gift.Gift
import repository.RelationRepository

/** Loads the relation between two mic guests for a room view; answers are dropped once the view is cleared. */
class RelationPresenter(private var view: RelationView?, private val repository: RelationRepository) {

    fun setView(view: RelationView?) {
        this.view = view
    }

    fun loadGuestsRelation(needState: Int, roomId: Int, oneId: String, otherId: String) {
        repository.getAllRelations(needState, roomId, oneId, otherId) { view?.refreshGuestsRelation(it) }
    }

    /** [callback] runs only while a view is attached. */
    fun fetchGift(giftId: Int, callback: (Gift?) -> Unit) {
        repository.getGift(giftId) { if (view != null) callback(it) }
    }
}
