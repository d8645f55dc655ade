/*
 * Adapts a no-argument lambda to NoDoubleClickListener by running it from the onNoDoubleClick
 * callback.
 */
package com.cyrerex.member.fragment

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener

class ApplyRelationButtonClickListener(private val clickListener: () -> Unit) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        clickListener.invoke()
    }
}
