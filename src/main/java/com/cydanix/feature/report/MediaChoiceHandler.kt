/*
 * Routes a chosen menu label to either the photo action or the video action.
 */
package com.cydanix.feature.report

// 选择照片或视频
class MediaChoiceHandler(
    private val photoAction: () -> Unit,
    private val videoAction: () -> Unit,
) : (String) -> Unit {
    override fun invoke(label: String) {
        // Matching is exact, and any label other than these two is ignored.
        if ("选择照片" == label) {
            photoAction()
        } else if ("选择视频" == label) {
            videoAction()
        }
    }

}
