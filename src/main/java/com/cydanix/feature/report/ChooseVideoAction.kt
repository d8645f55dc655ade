/*
 * Adapts the fragment's chooseVideo call into a no-argument callback.
 */
package com.cydanix.feature.report

class ChooseVideoAction(
    private val fragment: ReportCenterFragment
) : () -> Unit {
    override fun invoke() {
        fragment.chooseVideo()
    }
}
