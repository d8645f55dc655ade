/*
 * Handles the buy tap in the dress purchase dialog: hides the buy button, passes the precomputed
 * total cost with priority 0 to the dialog's submit callback if one is set, then dismisses the
 * dialog.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.innerdailog

import android.view.View
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.databinding.DialogCpSpaceInnerBuyDressBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

class CPSpaceBuyDressBuyClickListener(private val binding: DialogCpSpaceInnerBuyDressBinding,
                                      private val dialog: CPSpaceBuyDressDialog,
                                      private val allCost: Int
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        ViewUtils.hide(binding.layoutBuy)
        dialog.mSubmitAction?.invoke(allCost, 0)
        dialog.dismissAllowingStateLoss()
    }
}
