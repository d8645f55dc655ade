/*
 * Shows emoticons as a grid of images loaded from each bean's link. Under each image is a mask
 * view, tinted on every bind with a color picked at random from Container.paths. createBackground
 * turns that color string into a plain rectangle drawable and falls back to a fixed color when the
 * string cannot be parsed. Tapping an item opens PublicStickersEmojiFragment for that emoticon
 * through DefaultNavigator and sends two tracking events.
 */
package com.daltavia.business.moment.publish.ui.publish.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import imageload.ImageLoader
import app.navigation.DefaultNavigator
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.business.moment.publish.ui.publish.PublicStickersEmojiFragment
import com.daltavia.business.moment.publish.ui.publish.bean.EmoticonBean
import com.daltavia.business.moment.publish.util.Container
import peltetro.ResourceIdsFour
import resources.ResourceLayouts
import keyboard.TrackingHelper
import java.util.ArrayList
import java.util.Random

/**
 * 表情弹框的适配器
 *
 * @property mContext [Context]
 * @property emoticons [ArrayList]<[EmoticonBean]>?
 */
class MomentPublicEmojiAdapter(var mContext: Context, private var emoticons: ArrayList<EmoticonBean>?) :
    RecyclerView.Adapter<MomentPublicEmojiAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(ResourceLayouts.layout_emoji_item, parent, false)
        return ItemViewHolder(view)
    }

    /**
     * 根据颜色值创建背景，解析失败时使用兜底颜色
     *
     * @param colorStr String
     * @return Drawable
     */
    private fun createBackground(colorStr: String): Drawable {
        // Color.parseColor throws IllegalArgumentException for strings it cannot read, such as
        // "#12" or an empty value. The catch builds the same rectangle with the fallback color, so
        // a bad entry in Container.paths does not fail the bind.
        return try {
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            val color = Color.parseColor(colorStr) // 输入颜色值
            drawable.setColor(color)
            drawable
        } catch (e: Exception) {
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            val color = Color.parseColor("#FFD9D9") // 输入兜底颜色值
            drawable.setColor(color)
            drawable
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = emoticons?.get(position)
        val imageUrl = item?.link
        fun onBitmapLoaded(bitmap: Bitmap?) {
        }
        ImageLoader.load(
            mContext,
            imageUrl, loadCallback = { onBitmapLoaded(it) })
        ImageLoader.display(holder.imageView, emoticons?.get(position)?.link)


        // The size check prevents Random.nextInt(0), which throws. With three paths, nextInt(3)
        // returns 0, 1 or 2, and the tint changes whenever the row is rebound, for example after
        // scrolling back. With an empty list, the mask keeps its current background, including one
        // left from a recycled row.
        if (Container.paths.size > 0) {
            val randomIndex = Random().nextInt(Container.paths.size)
            val randomColor = Container.paths[randomIndex]
            // maskView comes from a nullable lookup, so a layout without mask_view simply gets no
            // tint.
            holder.maskView?.background = createBackground(randomColor)

        }

        holder.itemView.setOnClickListener {
            // The list is read again at tap time, using the position captured when the row was
            // bound.
            DefaultNavigator.navigate(PublicStickersEmojiFragment.newInstance(false, emoticons?.get(position)))
            // 全量打点
            TrackingHelper.track("sticker", "sticker")
            SensorsDataAutoTrackHelper.trackViewOnClick(it as View?)
        }
    }

    override fun getItemCount(): Int = emoticons?.size ?: 0

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(ResourceIdsFour.emoji_image_view)
        val maskView: View? = view.findViewById(ResourceIdsFour.mask_view)
        val itemRoot: View = view
    }
}
