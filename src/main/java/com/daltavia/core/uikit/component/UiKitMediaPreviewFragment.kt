/*
 * A full-screen horizontal RecyclerView with one full-size ImageView per image URL, and a
 * PagerSnapHelper so swipes stop on whole pages. The list and the start index come from
 * newInstance or from route injection. onCreateView reads them once, so later changes do not reach
 * a view that already exists.
 */
package com.daltavia.core.uikit.component

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.core.uikit.containers.BaseFragment
import imageload.ImageLoader

/** Full-screen pager over the images in [imgList], opened at [position]; a tap closes it. */
class UiKitMediaPreviewFragment : BaseFragment(true) {
    var imgList: ArrayList<String>? = null
    var position: Int = 0

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(imgList: ArrayList<String>?, position: Int = 0) =
            UiKitMediaPreviewFragment().also { it.imgList = imgList; it.position = position }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A null list becomes empty, which gives a black screen with no pages.
        val images = imgList.orEmpty()
        return RecyclerView(inflater.context).apply {
            setBackgroundColor(Color.BLACK)
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            PagerSnapHelper().attachToRecyclerView(this)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                    ImageView(parent.context).apply {
                        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        scaleType = ImageView.ScaleType.FIT_CENTER
                        // A tap on any page hands the host activity a back press.
                        setOnClickListener { activity?.onBackPressed() }
                    }) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
                    ImageLoader.load(holder.itemView as ImageView, images[pos])
                }

                override fun getItemCount() = images.size
            }
            // Clamps the start index into the list. For example, position 7 with 3 images opens
            // index 2, and with no images any index becomes 0.
            scrollToPosition(position.coerceIn(0, maxOf(0, images.size - 1)))
        }
    }
}
