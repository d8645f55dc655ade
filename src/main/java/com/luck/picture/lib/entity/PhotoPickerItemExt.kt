package com.luck.picture.lib.entity

import com.velneto.core.uikit.picker.PhotoPickerItem

/** The picked files as PictureSelector media (path, MIME type, duration), in order. */
fun List<PhotoPickerItem>.transTo(): List<LocalMedia> = map { item ->
    LocalMedia().apply {
        path = item.path
        realPath = item.path
        mimeType = item.mimeType
        duration = item.duration
    }
}
