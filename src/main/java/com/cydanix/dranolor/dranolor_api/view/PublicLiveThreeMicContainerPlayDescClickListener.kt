/*
 * Each tap that reaches onNoDoubleClick opens a new PublicLiveThreeLivePlayDescDialog through
 * DefaultNavigator, which shows the three-mic play description.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveThreeLivePlayDescDialog
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.navigation.DefaultNavigator

class PublicLiveThreeMicContainerPlayDescClickListener : NoDoubleClickListener() {
  override fun onNoDoubleClick(v: View?) {
    DefaultNavigator.showDialog(PublicLiveThreeLivePlayDescDialog())
  }
}
