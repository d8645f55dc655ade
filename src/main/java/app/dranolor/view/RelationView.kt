/*
 * Refresh callbacks for relation data: training state as an Int, plus self-guest and guest-guest
 * relation wrappers.
 */
package app.dranolor.view

import com.cydanix.core.common.data.bosom.AllRelationWrapper

interface RelationView {

    fun refreshTrainingState(isTraining: Int)

    fun refreshMeAndGuestRelation(relationsData: AllRelationWrapper?)

    fun refreshGuestsRelation(relationsData: AllRelationWrapper?)
}
