/*
 * Builds a shareable card from a moment event bean, then either saves a snapshot of it to app
 * storage or uploads it as a new moment. bindData has to be called before the view is created,
 * because onCreateView reads mData only once, when it first inflates the binding. At that point it
 * picks one of four layouts by model_type and sends the exposure reports. Both buttons render
 * captureLayout into a PNG through ViewBitmapSaver; sharing then measures that file and posts it
 * as a multipart part. Every bind helper and showLoading returns without doing anything while
 * mBinding is null.
 */
package com.daltavia.business.moment.view.dialog

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.analytics3.AnalysisSdk
import app.auth.HttpClientManager
import app.config2.ChannelConfig
import app.core.ViewBitmapSaver
import app.env.AppInfo
import app.env.ToastUtils
import app.eventbus.EventBus
import imageload.ImageLoader
import app.media.MediaScanner
import app.model.TabIndexEvent
import app.moment.api.MomentPublishApi
import app.moment.event.MomentRefreshEvent
import task.TaskRunner
import event.AnalyticsEvent
import tracker.AnalyticsTracker
import permission.PermissionManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.kit.DateUtils
import com.daltavia.business.moment.bean.MomentShowEventBean
import com.daltavia.business.moment.databinding.DialogGenerateShareImageBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import httpcall.enqueueResult
import java.util.Date
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class GenerateShareImageDialog : BaseDialogFragment() {

    /**
     * The binding is kept across onCreateView calls, so the view is inflated and bound once; later
     * calls return the same root.
     */
    private var mBinding: DialogGenerateShareImageBinding? = null
    /**
     * Set through bindData; when it is null, no model_type branch matches and all four sections
     * stay hidden.
     */
    private var mData: MomentShowEventBean? = null
    /**
     * Data passed after the first onCreateView is stored but never rebound, because initView runs
     * only on first inflation.
     */
    fun bindData(mData: MomentShowEventBean?) {
        this.mData = mData
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This guard means initView and the snapshot report run once per binding, not on every
        // view re-creation.
        if (mBinding == null) {
            mBinding = DialogGenerateShareImageBinding.inflate(inflater, container, false)
            initView()
            apiReportExpose()
        }

        return mBinding?.root
    }

    private fun initView() {
        // All four section roots are hidden first, so a known model_type leaves exactly one
        // visible and an unknown one leaves none.
        hideAll()

        // Types 1 and 4 show one member and types 2 and 3 show two; any other value, including
        // null, still binds the background and buttons.
        when (mData?.model_type) {
            1 -> bindSingleRole(mData)
            2 -> bindDoubleRelation(mData)
            3 -> bindDoubleUpgrade(mData)
            4 -> bindSingleBirthday(mData)
        }
        bindBackground(mData)
        bindButtons()
        // A null model_type is reported as popup_type "0".
        sensorsCommonPopupExpose(mData?.model_type ?: 0)
    }

    private fun sensorsCommonPopupExpose(type: Int?) {
        val analyticsEvent = AnalyticsEvent("common_popup_expose")
            .put("\$title", "instant_moment")
            .put("popup_type", type.toString())
            .put("attachment_id", "instant_moment")
        AnalysisSdk.getService(AnalyticsTracker::class.java)?.track(analyticsEvent)
    }

    private fun hideAll() {
        val binding = mBinding ?: return
        binding.doubleUpgrade.root.visibility = View.GONE
        binding.doubleRelation.root.visibility = View.GONE
        binding.singleRole.root.visibility = View.GONE
        binding.singleBirthday.root.visibility = View.GONE
    }

    private fun bindSingleRole(data: MomentShowEventBean?) {
        val binding = mBinding ?: return
        val view = binding.singleRole
        view.root.visibility = View.VISIBLE
        // Only the first users_info entry is used; an empty or null list yields a null member, an
        // empty nickname and no avatar URL.
        val targetMember = data?.users_info?.getOrNull(0)

        // Title, nickname and role line are stacked as three lines in one spannable, so only the
        // nickname part is bold.
        val span = SpannableStringBuilder()
        val title = SpannableString("热烈庆祝")
        title.setSpan(StyleSpan(Typeface.NORMAL), 0, title.length, 0)
        span.append(title)
        span.append("\n")

        val nickName = SpannableString("${targetMember?.nickname ?: ""}")
        // The span end is the nickname length, which equals nickName's length; a null nickname
        // gives an empty string and an end of 0.
        nickName.setSpan(StyleSpan(Typeface.BOLD), 0, targetMember?.nickname?.length ?: 0, 0)
        span.append(nickName)
        span.append("\n")

        // role_name falls back to an empty string, so the line then shows only the fixed prefix.
        val subTitle = SpannableString("晋升成为${data?.role_name?:""}")
        subTitle.setSpan(StyleSpan(Typeface.NORMAL), 0, subTitle.length, 0)
        span.append(subTitle)

        view.titleText.setText(span, TextView.BufferType.SPANNABLE)
        ImageLoader.load(view.image, targetMember?.avatar, corner = true)
        view.subtitleText.text = "${data?.family_name}"
    }

    private fun bindSingleBirthday(data: MomentShowEventBean?) {
        val binding = mBinding ?: return
        val view = binding.singleBirthday
        view.root.visibility = View.VISIBLE
        // The birthday layout also reads only the first member, and its title comes straight from
        // text.
        val targetMember = data?.users_info?.getOrNull(0)
        ImageLoader.load(view.image, targetMember?.avatar, corner = true)
        view.subtitleText.text = targetMember?.nickname
        view.titleText.text = data?.text
    }

    private fun bindDoubleRelation(data: MomentShowEventBean?) {
        val binding = mBinding ?: return
        val view = binding.doubleRelation ?: return
        view.root.visibility = View.VISIBLE
        // Members are read at index 0 and 1; with fewer than two users, the missing one resolves
        // to null.
        val firstMember = data?.users_info?.getOrNull(0)
        val secondMember = data?.users_info?.getOrNull(1)
        ImageLoader.load(view.firstImage, firstMember?.avatar, corner = true)
        ImageLoader.load(view.secondImage, secondMember?.avatar, corner = true)
        // For example, nicknames A and B give "A&B".
        view.secondText.text = "${firstMember?.nickname}&${secondMember?.nickname}"
        // The second line treats time_stamp as seconds and multiplies it by 1000 for Date, e.g.
        // 1700000000 becomes 1700000000000 ms; a missing value falls back to 0.
        view.firstText.text = """
${data?.text}
${DateUtils.formatDate(Date((data?.time_stamp ?: 0L) * 1000), "yyyy.MM.dd")}
            """.trimIndent()
    }

    private fun bindDoubleUpgrade(data: MomentShowEventBean?) {
        val binding = mBinding ?: return
        val view = binding.doubleUpgrade ?: return
        view.root.visibility = View.VISIBLE
        val firstMember = data?.users_info?.getOrNull(0)
        val secondMember = data?.users_info?.getOrNull(1)
        ImageLoader.load(view.firstImage, firstMember?.avatar, corner = true)
        ImageLoader.load(view.secondImage, secondMember?.avatar, corner = true)
        view.namesText.text = "${firstMember?.nickname}&${secondMember?.nickname}"
        ImageLoader.load(view.cpIcon, data?.cp_icon)
        // Same seconds-to-milliseconds date as the relation card, with intimacy_score on the line
        // below it.
        view.dateText.text = """
${DateUtils.formatDate(Date((data?.time_stamp ?: 0L) * 1000), "yyyy.MM.dd")}
亲密度：${data?.intimacy_score}
            """.trimIndent()
    }

    private fun bindButtons() {
        val binding = mBinding ?: return
        // The "save" click is reported after onClickSaveImageLocal returns, whether it saved,
        // failed or only asked for permission.
        binding.saveButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onClickSaveImageLocal()
                sensorCommonPopupClick(mData?.model_type ?: 0, "save")
            }

        })
        // Sharing reports its "release" click only from the upload's success callback.
        binding.shareButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onClickShareImage()
            }

        })
    }

    private fun bindBackground(data: MomentShowEventBean?) {
        val binding = mBinding ?: return
        ImageLoader.load(binding.backgroundImage, data?.back_pic)
    }

    /**
     * 申请保存权限，并保存图片到本地
     */
    fun onClickSaveImageLocal() {
        // The storage permission is checked only up to API 28 (Android 9); on newer versions the
        // save goes ahead without asking.
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            context?.let {
                // Once the permission is granted, the method calls itself again and now passes the
                // check; a denial shows a toast and nothing is saved.
                PermissionManager.requester().requestPermission(it, permissions) {
                    onGranted {
                        onClickSaveImageLocal()
                    }
                    onDenied {
                        ToastUtils.show("请先授予读取存储权限")
                    }
                }
            }
            return
        }
        showLoading(true)

        val captureView = mBinding?.captureLayout
        if (captureView == null) {
            ToastUtils.show("请稍等再生成")
            return
        }

        // The current captureLayout is drawn to a bitmap; the millisecond timestamp makes the name
        // unique, e.g. share_image_1700000000000.png under filesDir/share_images/.
        val bitmap = ViewBitmapSaver.captureView(captureView)
        val fileName = "share_image_${System.currentTimeMillis()}.png"
        val savePath = "${context?.filesDir?.absolutePath}/share_images/"
        val imageFile = ViewBitmapSaver.saveBitmap(
            context = requireContext(),
            bitmap = bitmap,
            savePath = savePath,
            fileName = fileName
        )

        if (imageFile != null) {
            // The file is passed to MediaScanner.insert only when saveBitmap returned one.
            MediaScanner.insert(imageFile, requireContext(), fileName, null)
        }
        showLoading(false)
        if (imageFile != null) {
            ToastUtils.show("保存成功")
            // The dialog dismisses only on success; on failure it stays open so the user can tap
            // again.
            this@GenerateShareImageDialog.dismissAllowingStateLoss()
        } else {
            ToastUtils.show("保存失败")
        }
    }

    private fun onClickShareImage() {
        showLoading(true)
        val captureView = mBinding?.captureLayout
        if (captureView == null) {
            ToastUtils.show("请稍等再生成")
            showLoading(false)
            return
        }
        val bitmap = ViewBitmapSaver.captureView(captureView)
        val fileName = "share_image_${System.currentTimeMillis()}.png"
        val savePath = "${context?.filesDir?.absolutePath}/share_images/"
        val imageFile = ViewBitmapSaver.saveBitmap(
            context = requireContext(),
            bitmap = bitmap,
            savePath = savePath,
            fileName = fileName
        )
        // A null result and a file missing from disk both count as failure, and the loader is
        // cleared before returning.
        if (imageFile == null || !imageFile.exists()) {
            ToastUtils.show("生成图片失败")
            showLoading(false)
            return
        }
        // image_sizes is a JSON array holding one width/height object, matching the single image
        // part below.
        val sizeJson = JsonArray()
        setImageSizes(imageFile.absolutePath, sizeJson)

        val partList = ArrayList<MultipartBody.Part?>()
        val mediaType = "multipart/form-data".toMediaType()
        // The single image is sent under the form field images[image0] with its generated file
        // name.
        partList.add(
            MultipartBody.Part.createFormData(
                "images[image0]",
                fileName,
                imageFile.asRequestBody(mediaType)
            )
        )
        // label_ids joins the labels with underscores, e.g. [3, 7] becomes "3_7"; a null
        // label_list sends null.
        HttpClientManager.createApi(MomentPublishApi::class.java).createMoments(
            image_sizes = sizeJson.toString(),
            images = partList,
            label_ids = mData?.label_list?.joinToString("_")
        ).enqueueResult {
            // On success the dialog dismisses at once, and follow-up events are deferred: the tab
            // switch after 500 ms, then the moment refresh after 1000 ms.
            onSuccess { response, body ->
                ToastUtils.show("分享成功")
                showLoading(false)
                this@GenerateShareImageDialog.dismissAllowingStateLoss()
                TaskRunner.postDelayed(500) {
                    // Pick the tab to switch to based on which app variant is running
                    val tabIndex = when {
                        AppInfo.requireContext().packageName == ChannelConfig.getChannel().foru -> 3
                        // Only these two channel package names select tab 4; every other branch,
                        // including else, selects tab 3.
                        AppInfo.requireContext().packageName == ChannelConfig.getChannel().topTop || AppInfo.requireContext().packageName == ChannelConfig.getChannel().tie -> 4
                        AppInfo.requireContext().packageName == ChannelConfig.getChannel().cyrerex || AppInfo.requireContext().packageName == ChannelConfig.getChannel().maida || AppInfo.requireContext().packageName == ChannelConfig.getChannel().tianpei -> 3
                        AppInfo.requireContext().packageName == ChannelConfig.getChannel().dengban -> 3
                        else -> 3
                    }
                    EventBus.post(TabIndexEvent(tabIndex, -1))
                }
                TaskRunner.postDelayed(1000) {
                    EventBus.post(MomentRefreshEvent())
                }

                sensorCommonPopupClick(mData?.model_type ?: 0, "release")
            }
            // onResult and onFailure also hide the loader, so any of the three callbacks clears
            // it.
            onResult { requestInfo, response ->
                showLoading(false)
            }
            onFailure { requestInfo, throwable ->
                showLoading(false)
            }
        }
    }

    /**
     * Carries the same fields as the exposure event, plus which button was pressed.
     */
    private fun sensorCommonPopupClick(type: Int?, btnContent: String) {
        val analyticsEvent = AnalyticsEvent("common_popup_click")
            .put("\$title", "instant_moment")
            .put("popup_type", type.toString())
            .put("popup_button_content", btnContent)
            .put("attachment_id", "instant_moment")
        AnalysisSdk.getService(AnalyticsTracker::class.java)?.track(analyticsEvent)
    }

    /**
     * 设置图片尺寸
     */
    private fun setImageSizes(coverPath: String, sizeJson: JsonArray?) {
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, decodeFile reads only the image bounds into outWidth and
        // outHeight and allocates no pixels; if decoding fails, both stay -1.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(coverPath, options)
        val imageObj = JsonObject()
        imageObj.addProperty("width", options.outWidth)
        imageObj.addProperty("height", options.outHeight)
        // The size object is appended to the caller's array; when the array is null, the measured
        // size is discarded.
        sizeJson?.add(imageObj)
    }

    private fun apiReportExpose() {
        // Reports the snapshot for event_id once per inflation; all three callbacks are empty, so
        // the outcome is ignored.
        HttpClientManager.createApi(MomentPublishApi::class.java)
            .reportMomentSnapshot(mData?.event_id).enqueueResult {
                onSuccess { response, body ->
                }
                onFailure { requestInfo, throwable ->

                }
                onResult { requestInfo, response ->

                }
            }
    }

    /**
     * Does nothing before inflation; when showing, the loader always uses the same fixed label.
     */
    fun showLoading(show: Boolean) {
        val binding = mBinding ?: return
        val view = binding.loadingView
        if (show) {
            view?.show("处理中...")
        } else {
            view?.hide()
        }
    }

}
