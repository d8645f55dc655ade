/*
 * A span that colors its text with the given color and, when clicked, only records the click
 * through the Sensors Data auto-tracking helper.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import textspan.StyledClickableSpan

class LinkSpanSecond(color: Int) : StyledClickableSpan(color) {
    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }
}
