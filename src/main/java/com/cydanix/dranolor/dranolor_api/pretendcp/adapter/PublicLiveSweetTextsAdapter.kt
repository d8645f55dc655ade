package com.cydanix.dranolor.dranolor_api.pretendcp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import app.ids.LayoutIds

/**
 * Serves a ViewPager with one page per string in texts. Each page is inflated from a layout, added
 * to the container, and removed again in destroyItem. The returned page view is also the key
 * object, so isViewFromObject just compares the two. texts is fixed when the adapter is built.
 */
class PublicLiveSweetTextsAdapter(mList: List<String>?) : PagerAdapter() {

    val texts: List<String>?


    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return texts?.size ?: 0
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val root = LayoutInflater.from(container.context)
            .inflate(LayoutIds.item_sweet_text, container, false)
        val textView: TextView = root.findViewById(DranolorApiConstants.tv_sweet_text)
        // The pager only asks for positions below getCount, so get stays within the list's bounds.
        textView.text = texts?.get(position)
        container.addView(root)
        return root
    }

    init {
        this.texts = mList
    }
}
