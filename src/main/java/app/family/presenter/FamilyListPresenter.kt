/*
 * Fetches a room's family list through the shared family PK service and hands the rooms to
 * whichever view is attached.
 */
package app.family.presenter

import app.family.view.FamilyListView
import logging.Logger2
import dordavio.DranoLorApis

class FamilyListPresenter(view: FamilyListView) {
    /**
     * Settable to null; callbacks that arrive afterwards then skip the view.
     */
    var view: FamilyListView? = view

    private val tag = FamilyListPresenter::class.java.simpleName

    private val api = DranoLorApis.familyPkService

    fun loadFamilyList(roomId: String?) {
        Logger2.debug(tag, "getFamilyList")
        api.getFamilyList(roomId) { success, list ->
            if (success) {
                view?.showFamilyList(true, list?.list)
            } else {
                // On failure the view gets a null room list.
                view?.showFamilyList(true, null)
            }
        }
    }
}
