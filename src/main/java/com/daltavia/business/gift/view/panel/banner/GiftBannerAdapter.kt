/*
 * Pager adapter that builds one image page per banner bean and makes the list loop by reporting an
 * effectively endless page count. Each page position is folded back onto the list with a modulo.
 * Images load with rounded corners only when corner is positive. A click forwards the bean to the
 * listener and sends a tracking event.
 */
package com.daltavia.business.gift.view.panel.banner

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.gift.panel.GiftBannerView
import app.gift.tracking.GiftTracker
import imageload.ImageLoader
import app.kit.dpToPx
import com.daltavia.business.gift.common.bean.GiftBannerBean
import java.util.ArrayList

class GiftBannerAdapter(var corner: Float, var list: ArrayList<GiftBannerBean>?, private var listener: GiftBannerView.BannerListener?): PagerAdapter() {

    private val tag = "GiftBannerAdapter"
    private var sensorsValue = "三方轮播banner"

    fun setListener(listener: GiftBannerView.BannerListener?) {
        this.listener = listener
    }

    override fun getCount(): Int {
        // Reporting Int.MAX_VALUE lets the pager keep moving forward without reaching an end.
        return Int.MAX_VALUE
    }

    override fun isViewFromObject(view: View, any: Any) : Boolean {
        return view === any
    }

    override fun instantiateItem(container: ViewGroup, position: Int) : Any {
        val imageView = ImageView(container.context)
        // With three beans, page 7 resolves to 7 % 3 = 1, the second bean.
        val actualPosition = position % (list?.size ?: 0)
        logging.Logger2.log(tag, "BannerPagerView -> BannerPagerAdapter -> instantiateItem :: position = $position, actualPosition = $actualPosition")
        var bean = list?.get(actualPosition)
        if (!TextUtils.isEmpty(bean?.img_url)){
            // 如果圆角为0就不用传入圆角
            if (corner <= 0) {
                ImageLoader.load(imageView, bean?.img_url)
            } else {
                ImageLoader.load(imageView, bean?.img_url, cornerRadius = dpToPx(corner))
            }
        }
        if (bean?.name.equals("面板首充")) {
            GiftTracker.onGiftPanelOpen()
        }
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        container.addView(imageView)
        imageView.setOnClickListener {
            listener?.onBannerSelected(bean)
            // The tracking label is sensorsValue with the bean's order appended, for example the
            // default label followed by 2.
            GiftTracker.onGiftBannerEvent(bean, "$sensorsValue${bean?.order}")

        }
        return imageView
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager recreate every page on notifyDataSetChanged, so new data
        // replaces the images already shown.
        return POSITION_NONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
