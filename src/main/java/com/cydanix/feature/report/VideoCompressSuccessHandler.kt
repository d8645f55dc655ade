/*
 * Runs after a video compression attempt. When there is a compressed path, the pending media list
 * is replaced with a single item for that path and the report is submitted through the fragment's
 * reportImpl. A null path only shows a failure toast.
 */
package com.cydanix.feature.report

import app.env.ToastUtils
import retrofit2.Callback
import com.luck.picture.lib.entity.LocalMedia
import com.daltavia.core.common.api.ApiResult

class VideoCompressSuccessHandler(
    private val fragment: ReportCenterFragment,
    private val videoPath: String?,
    private val localMedia: LocalMedia,
    private val arrayList: ArrayList<LocalMedia>,
    apiResult: Callback<ApiResult>,
    private val reportSource: String,
    private val reportSourceId: String,
    private val reportContentCategory: String,
    private val reportMetaId: String,
    private val targetId: String,
) : () -> Unit {
    override fun invoke() {
        fragment.binding?.loadingView?.hide()
        if (videoPath != null) {
            ToastUtils.showToast("视频压缩完成，开始上传视频")
            // The new item copies the original mime type, because only the file path changes.
            val media = LocalMedia().apply {
                path = videoPath
                mimeType = localMedia.mimeType
            }
            // Clearing first makes the report carry only the compressed video, not the items
            // picked before.
            arrayList.clear()
            arrayList.add(media)
            fragment.reportImpl(arrayList, null, reportSource, reportSourceId, reportContentCategory, reportMetaId, targetId)
        } else {
            ToastUtils.showToast("视频压缩失败")
        }
    }

}
