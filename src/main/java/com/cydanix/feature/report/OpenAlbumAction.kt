/*
 * Adapts the fragment's openPhotoAlbum call into a no-argument callback.
 */
package com.cydanix.feature.report

class OpenAlbumAction(
    private val fragment: ReportCenterFragment
) : () -> Unit {
    override fun invoke() {
        fragment.openPhotoAlbum()
    }
}
