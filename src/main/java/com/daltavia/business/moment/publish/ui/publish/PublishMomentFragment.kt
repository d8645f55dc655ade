package com.daltavia.business.moment.publish.ui.publish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.auth.HttpClientManager
import app.env.ToastUtils
import app.moment.api.MomentApi2
import app.navigation.DefaultNavigator
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.moment.common.bean.Moment
import router.Router
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import okhttp3.MultipartBody

/**
 * Route /moment/publish: write a moment's text and publish it (moment/v1/moments). Opened with
 * [type] "photo" or "video" it also offers the camera/gallery page (/moment/shot).
 */
class PublishMomentFragment : BaseFragment() {
    private var publishing = false
    var type: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val input = EditText(requireContext()).apply { hint = "分享你的新鲜事…"; minLines = 4 }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
            addView(input)
            addView(TextView(context).apply {
                text = "发布"; textSize = 18f; setPadding(0, 32, 0, 0)
                setOnClickListener { publish(input.text.toString().trim()) }
            })
            if (type == "photo" || type == "video") addView(TextView(context).apply {
                text = if (type == "video") "拍摄或选择视频" else "拍照或选择图片"; textSize = 16f; setPadding(0, 32, 0, 0)
                setOnClickListener { Router.build("/moment/shot").navigate() }
            })
        }
    }

    private fun publish(content: String) {
        if (publishing) return
        if (content.isEmpty()) {
            ToastUtils.show("请输入内容")
            return
        }
        publishing = true
        // A multipart request needs a part: the text goes as one besides the query.
        HttpClientManager.createApi(MomentApi2::class.java)
            .createMoments(content = content, category = "text", images = arrayListOf(MultipartBody.Part.createFormData("content", content)))
            .enqueue(object : Callback<ResponseBaseBean<Moment?>> {
                override fun onResponse(call: Call<ResponseBaseBean<Moment?>>, response: Response<ResponseBaseBean<Moment?>>) {
                    publishing = false
                    val body = response.body()
                    if (body?.isSuccess == true) {
                        ToastUtils.show("发布成功")
                        DefaultNavigator.goBack()
                    } else ToastUtils.show(body?.error ?: "发布失败")
                }

                override fun onFailure(call: Call<ResponseBaseBean<Moment?>>, t: Throwable) {
                    publishing = false
                    ToastUtils.show("发布失败")
                }
            })
    }
}
