/*
 * Shows a list of image source strings in fixed-size square cells through ImageLoader. Every tap
 * goes to one shared callback that carries no position, so all images trigger the same action.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import imageload.ImageLoader
import app.kit.dpToPx
import com.cydanix.dranolor.dranolor_api.R
import com.daltavia.core.common.listeners.NoDoubleClickListener

class MomentImagesAdapter(
    private var context: Context,
    private var imageList: List<String>?
) : RecyclerView.Adapter<MomentImagesAdapter.ImageHolder>() {

    /**
     * Side length in pixels for every image, derived from 40 dp, so the actual pixel count depends
     * on screen density.
     */
    private var imageSize = 40.dpToPx()
    private var onImageClick: (() -> Unit)? = null

    init {
        imageSize = 40.dpToPx()
    }

    class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById<ImageView>(R.id.image_view)
    }

    fun setImageClickListener(listener: (() -> Unit)?) {
        onImageClick = listener
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        // Width and height are overwritten on each bind, making every cell square whatever size
        // the layout declares.
        holder.imageView.layoutParams.width = imageSize
        holder.imageView.layoutParams.height = imageSize
        ImageLoader.loadImage(holder.imageView, imageList?.get(position))
        // NoDoubleClickListener filters repeated quick taps before onImageClick runs; when no
        // callback is set the tap does nothing.
        holder.itemView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onImageClick?.invoke()
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.recommended_friends_moment_content_img, parent, false)
        return ImageHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list yields zero items, so onBindViewHolder is never called to read it.
        return imageList?.size ?: 0
    }
}
