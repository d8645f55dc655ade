/*
 * Handles clicks on the family avatar: when avatar editing is allowed, it opens the photo picker
 * for the fragment and applies the image URL that comes back.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.view.View
import imageload.ImageLoader
import app.liveroom.PhotoUploader
import app.util.isNullString
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * 家族头像点击事件
 */
class AvatarClickListener(
        private val isAllowFamilyAvatar: Boolean,
        private val fragment: NewFamilyManageFragment
) : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        if (!isAllowFamilyAvatar) return
        PhotoUploader.pickPhoto(fragment, DranolorApiConstants.REQUEST_CODE_AVATAR) { url ->
            if (!url.isNullString()) {
                ImageLoader.load(fragment.mBinding?.ivAvatar, url)
                fragment.submitEditItem("avatar_url", url)
            }
        }
    }
}
