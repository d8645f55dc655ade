/*
 * Opens a new PublicLiveTwoActivityDialog for each emitted value that has pops, bound to the value
 * and its first pop; being an object, one instance serves every collector.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.bean.TwoActivityDada
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveTwoActivityDialog
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.DefaultNavigator

object TwoActivityPopCollector : FlowCollector<TwoActivityDada?> {

    override suspend fun emit(value: TwoActivityDada?) {
        showTwoActivityPops(value)
    }

    private suspend fun showTwoActivityPops(dada: TwoActivityDada?) {
        dada?.let {
            // Null values and null or empty pops lists are skipped, so no dialog opens.
            if (!it.pops.isNullOrEmpty()) {
                val dialog = PublicLiveTwoActivityDialog()
                dialog.bindData(it, it.pops?.let { pops -> pops.firstOrNull() })
                DefaultNavigator.showDialog(dialog)
            }
        }
    }
}
