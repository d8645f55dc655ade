/*
 * Shows one moment full screen, either its video or a horizontally paged set of its images, with
 * its text. The view is kept in root so show can find its children; when no moment was handed in,
 * loadMoment fetches it by momentId and calls show on the main thread. Every tap on the
 * background, the video or an image posts a FinishPageEvent instead of removing the fragment
 * itself. videoInfo, when set, overrides the video's address and cover and can resume playback.
 */
package com.daltavia.business.moment.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.auth.HttpClientManager
import app.moment.api.MomentApi
import com.daltavia.business.moment.bean.ReplyNotification
import com.daltavia.business.moment.view.MomentVideoView
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.VideoInfo
import com.mltech.cyrerex.R
import event.FinishPageEvent
import eventbus.EventBusManager
import imageload.ImageLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import toast.showToast

/**
 * A moment full screen: its video, or its images to swipe through from [img_position], and its
 * text. Opened with only [momentId] (from a widget) it fetches the moment first. A tap closes it.
 */
open class MomentPreviewFragment : BaseImmersiveFragment() {
    var moment: Moment? = null
    var img_position = 0
    var container_immersive = true
    /**
     * Used as the page's background colour.
     */
    var container_status_color = android.graphics.Color.BLACK
    var videoInfo: VideoInfo? = null
    var commentId: String? = null
    var metaType: ReplyNotification.MetaType? = null
    var momentId: String? = null
    var mComeFrom: String? = null
    var width = 0
    var height = 0
    var tabId = 0

    /**
     * Cleared in onDestroyView, so a load that finishes later finds no view and show returns.
     */
    private var root: View? = null
    private var loading: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.moment_fragment_preview, container, false)
        root = view
        view.setBackgroundColor(container_status_color)
        view.setOnClickListener { close() }
        val shown = moment
        if (shown != null) show(shown) else loadMoment()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loading?.dispose()
        root = null
    }

    private fun loadMoment() {
        // Without momentId nothing is fetched and the page stays empty.
        val id = momentId ?: return
        // tabId goes to the request as is; a failed or non-zero answer leaves the page empty, and
        // only a network error shows a toast.
        loading = HttpClientManager.getApi(MomentApi::class.java)
            .getMomentDetailResponse(id, tabId, "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                response.body()?.takeIf { response.isSuccessful && it.code == 0 }?.data?.let {
                    moment = it
                    show(it)
                }
            }, { showToast(getString(R.string.moment_error_net)) })
    }

    private fun close() = EventBusManager.post(FinishPageEvent())

    private fun show(data: Moment) {
        val view = root ?: return
        view.setOnClickListener { close() }
        view.findViewById<TextView>(R.id.previewContent).text = data.content
        val video = data.moment_video
        val images = view.findViewById<RecyclerView>(R.id.previewImages)
        // A video takes precedence: the image list is hidden and the images are never bound.
        if (video != null) {
            images.visibility = View.GONE
            view.findViewById<MomentVideoView>(R.id.previewVideo).apply {
                visibility = View.VISIBLE
                setUp(videoInfo?.videoUrl ?: video.url, videoInfo?.videoThumb ?: video.image_url)
                setOnClickListener { close() }
                // If videoInfo says the video was playing, a click on the start button starts it
                // again here.
                if (videoInfo?.isPlaying == true) getStartButton().performClick()
            }
            return
        }
        // Null entries and entries without a url are dropped, so positions count only loadable
        // images.
        val urls = data.moment_images.orEmpty().mapNotNull { it?.url }
        images.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        // Snapping makes each swipe land on exactly one full-screen image.
        PagerSnapHelper().attachToRecyclerView(images)
        images.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = urls.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    setOnClickListener { close() }
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                ImageLoader.load(holder.itemView as ImageView, urls[position])
            }
        }
        // Clamps the start position: with 5 images and img_position 7 it shows index 4. With no
        // images the upper bound is raised from -1 to 0, as coerceIn rejects a range whose maximum
        // is below its minimum.
        images.scrollToPosition(img_position.coerceIn(0, (urls.size - 1).coerceAtLeast(0)))
    }
}
