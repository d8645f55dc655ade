/*
 * Builds the screen once per fragment instance: a ViewPager whose pages are plain RecyclerViews,
 * with a horizontal RecyclerView of title tabs above it. Each page has its own MySendListAdapter
 * and its own ShituListViewModel. Each model's applyListData flow is collected into the matching
 * adapter. Selecting a page, by swipe or by tapping a tab, recolors the tabs and asks that page's
 * model to load again, so returning to a page refreshes it.
 */
package com.cydanix.member.shitu.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.navigation.DefaultNavigator
import com.cydanix.member.shitu.adapter.MySendListAdapter
import com.cydanix.member.shitu.databinding.FragmentShituApplyBinding
import com.cydanix.member.shitu.viewmodel.ShituListViewModel
import com.daltavia.core.uikit.containers.BaseFragment
import kotlinx.coroutines.launch

/** 师徒申请: the applications I received (scene 1) and the ones I sent (scene 2), one page each, the tab strip above them. */
class ShituApplyFragment : BaseFragment() {
    /**
     * Kept when the view is recreated: onCreateView reuses this binding, so listeners and
     * collectors are installed only once.
     */
    private var mBinding: FragmentShituApplyBinding? = null
    private val mViewModel: ShituListViewModel by viewModels()
    private val titles = listOf("收到的申请", "我发出的")
    /**
     * One adapter per title, indexed like titles. The adapters outlive the page RecyclerViews that
     * the pager creates and removes, so a rebuilt page shows its data at once.
     */
    private val adapters = List(titles.size) { MySendListAdapter() }
    /**
     * Built at first use in onCreateView. Index 0 reuses mViewModel; index 1 gets a separate
     * ShituListViewModel stored under the key "scene1", so the two pages never share results.
     */
    private val pageModels by lazy {
        List(titles.size) { if (it == 0) mViewModel else ViewModelProvider(this)["scene$it", ShituListViewModel::class.java] }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            val binding = FragmentShituApplyBinding.inflate(inflater, container, false)
            mBinding = binding
            binding.textView.text = "师徒申请"
            binding.imageView.setOnClickListener { DefaultNavigator.navigateUp() }
            binding.viewPager.adapter = Pages()
            binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.recyclerView.adapter = Tabs()
            binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // Rebinds every tab so onBindViewHolder recolors them by the new currentItem.
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                    load(position)
                }
            })
            adapters.forEachIndexed { i, adapter ->
                lifecycleScope.launch {
                    pageModels[i].applyListData.collect { adapter.setData(it?.apply_list) }
                }
            }
            // Only the first page loads up front; the second loads the first time it is selected.
            load(0)
        }
        return mBinding?.root
    }

    /**
     * Maps the zero-based page to its model and a one-based scene: page 0 asks for scene 1, page 1
     * for scene 2. The second argument is always 1.
     */
    private fun load(page: Int) {
        pageModels[page].getApplyList(page + 1, 1)
    }

    private inner class Pages : PagerAdapter() {
        override fun getCount() = titles.size
        /**
         * instantiateItem returns the page view itself as its key, so identity is the right test.
         */
        override fun isViewFromObject(view: View, obj: Any) = view === obj
        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            RecyclerView(container.context).apply {
                layoutManager = LinearLayoutManager(container.context)
                adapter = adapters[position]
                container.addView(this)
            }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
    }

    private inner class Tabs : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = titles.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { gravity = Gravity.CENTER; setPadding(32, 16, 32, 16) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).apply {
                text = titles[position]
                // Colors follow currentItem at bind time: dark for the selected tab, grey for the
                // other.
                setTextColor(if (mBinding?.viewPager?.currentItem == position) Color.parseColor("#222222") else Color.parseColor("#999999"))
                setOnClickListener { mBinding?.viewPager?.currentItem = position }
            }
        }
    }
}
