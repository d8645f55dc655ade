/*
 * Shows a bottom-sheet dialog whose view pager holds a tourist comment page for one moment, paired
 * with a tab strip. Callers first store inputs with setData and setListener. setupDialog inflates
 * the layout, finds the tab layout and pager, and calls initView, which builds the page list and
 * its argument bundle. It then installs a fresh adapter and page listener, selects the starting
 * tab and makes the inflated view the dialog content. onCreate subscribes to the event bus so
 * dismiss events close the sheet and DisplayFormatter events rewrite tab text, while
 * notifyCommentChanged refreshes the comment tab title.
 */
package com.daltavia.business.moment.tourist.view

import app.analytics3.AnalysisSdk
import analytics.IdentityManager
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.moment.callback.MomentListener
import com.cydanix.view.bottomSheet.ContainerCompanion
import com.cydanix.view.bottomSheet.ViewPagerBottomSheetDialogFragment
import com.daltavia.business.moment.tourist.ui.fragment.TouristMomentCommentFragment
import com.daltavia.business.moment.utils.KeyboardUtils
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.core.uikit.view.UiKitTabLayout
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.mvvm.LiveEventBus
import app.dialog.DialogDestroyListener
import app.kit.dpToPx
import display.DisplayFormatter
import events.DismissEvent
import res.R
import event.AnalyticsEvent

class TouristMomentCommentSheetDialog : ViewPagerBottomSheetDialogFragment() {
    private var mView: View? = null
    private var mTabLayout: UiKitTabLayout? = null
    private var mViewPager: ViewPager? = null
    private var moment: Moment? = null
    /**
     * Stays RECOMMEND_MOMENT unless setData replaces it, and setData may replace it with null.
     */
    private var model: MomentCardView.Model? = MomentCardView.Model.RECOMMEND_MOMENT
    private var listener: MomentListener? = null
    private var commentId: String? = null
    /**
     * These flags are nullable and are read with == true, so null behaves like false.
     */
    private var showMomentCard: Boolean? = false
    private var showCommentTotal: Boolean? = true
    private var comment_total_scroll: Boolean? = true
    private var autoFocus: Boolean? = false

    /*跳转到表情界面*/
    private var isRouteEmoJin: Boolean? = false
    private var mDialogDismissListener: DialogDestroyListener? = null
    /**
     * Kept so the previous listener can be removed before a new one is added on each rebuild.
     */
    private var mPageChangeListener: ViewPager.OnPageChangeListener? = null

    private fun handleLiveData() {
        // The observer is bound to this fragment's lifecycle, and any DismissEvent on the channel
        // closes the sheet.
        LiveEventBus.instance().channel(DismissEvent::class.java).observe(this) { event ->
            dismiss()
        }
        LiveEventBus.instance().channel(DisplayFormatter::class.java).observe(this, object : Observer<DisplayFormatter> {
            override fun onChanged(event: DisplayFormatter) {
                val mCount = event.count
                val eventType = event.eventType
                "handleLiveData .. mCount = $mCount,event.type = $eventType"
                val count = event.count
                // Counts of zero or below show as "贴 0", so count 5 gives "贴 5" and count -2 gives
                // "贴 0".
                val countValue = if (count <= 0) "贴 0" else "贴 $count"
                mTabLayout?.setTabText(1, countValue)
            }
        })
    }

    /**
     * The adapter reads this list directly, so its contents at any moment decide the page count
     * and the pages.
     */
    private val mFragments: ArrayList<Fragment> by lazy { ArrayList<Fragment>() }
    private var mNameFragments: ArrayList<String> = ArrayList()

    private fun initCommentTabLayout() {
        val isRouteEmoJinShow = isRouteEmoJin
        val tabLayout = mTabLayout
        "initCommentTabLayout ...isRouteEmoJin = $isRouteEmoJinShow, mTabLayout = $tabLayout"
        // Both lists are cleared first so a rebuild does not leave duplicate pages or titles.
        mFragments.clear()
        mNameFragments.clear()
        //评论
        val touristCommentFragment = TouristMomentCommentFragment()
        val commentBundle = Bundle()
        commentBundle.putSerializable("moment", moment)
        commentBundle.putSerializable("model", model)
        // When routing to the emoji tab, the stored comment id is replaced by an empty string.
        commentBundle.putString("comment_id", if (isRouteEmoJin == true) "" else commentId)
        // Flags travel as the strings "true" or "false", and a null flag is sent as "false".
        commentBundle.putString("show_moment_card", if (showMomentCard == true) "true" else "false")
        commentBundle.putString("show_comment_total", if (showCommentTotal == true) "true" else "false")
        commentBundle.putString("comment_total_scroll", if (comment_total_scroll == true) "true" else "false")
        commentBundle.putString("auto_focus", if (autoFocus == true) "true" else "false")
        commentBundle.putString("dot_page", "dt_blog")
        commentBundle.putString("recom_id", moment?.recomId)
        commentBundle.putString("is_from", "MomentCommentSheetDialog")
        touristCommentFragment.arguments = commentBundle
        touristCommentFragment.setMomentCommentFragmentCallback(listener)

        mFragments.addAll(arrayListOf(touristCommentFragment))
        mNameFragments.addAll(arrayListOf("评论 ${moment?.comment_count}"))

        //刷新adapter 和 tabLayout
        notifyTabLayout()
        //刷新当前底部弹窗
        ContainerCompanion.refreshPager(mViewPager)
        (mView?.parent as? ViewGroup)?.removeView(mView)
        dialog?.setContentView(mView!!)
    }

    private fun initView() {
        // Touching anywhere on the decor hides the soft keyboard, and returning false lets the
        // touch continue to its normal handler.
        dialog?.window?.decorView?.setOnTouchListener { v, event ->
            KeyboardUtils.hideSoftInput(view, null)
            false
        }
        initCommentTabLayout()
    }

    private fun notifyTabLayout() {
        mTabLayout?.let { tabLayout ->
            val mTabCount = moment?.comment_count
            "testMoment ..notifyTabLayout mCount = $mTabCount,mFragments size =${mFragments.size}, nameList =${mNameFragments.size}"
            // A new adapter on the child fragment manager is attached on every rebuild, so it
            // reads the freshly filled lists.
            mViewPager?.adapter = SimplePagerAdapter(childFragmentManager)
            // Without this removal, each rebuild would stack another listener and send duplicate
            // analytics events.
            mPageChangeListener?.let { mViewPager?.removeOnPageChangeListener(it) }
            mPageChangeListener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    // Page 0 is reported as comment_halfpage and any other page as like_halfpage.
                    AnalysisSdk.getService(IdentityManager::class.java)?.track(
                        AnalyticsEvent("half_page_expose").put("\$title", "full_moment_detail")
                            .put("half_page_title", if (position == 0) "comment_halfpage" else "like_halfpage")
                    )
                }
            }
            mViewPager?.addOnPageChangeListener(mPageChangeListener!!)
            tabLayout.setTabSize(16f, 16f)
            tabLayout.setTabLayoutMode("scale")
            // Binds the titles in mNameFragments to the pager, with the 8dp value converted to
            // pixels.
            tabLayout.setViewPager(requireContext(), mViewPager, mNameFragments, 8.dpToPx())
            routeChildFragment()
        }
    }

    private fun routeChildFragment() {
        //0 跳对应的tab
        val index = if (isRouteEmoJin == true) minOf(1, mFragments.size - 1).coerceAtLeast(0) else 0
        // Switches pages without animation, and the tracking call below records the exposure of
        // the starting page.
        mViewPager?.setCurrentItem(index, false)
        AnalysisSdk.getService(IdentityManager::class.java)?.track(
            AnalyticsEvent("half_page_expose").put("\$title", "full_moment_detail")
                .put("half_page_title", if (index == 0) "comment_halfpage" else "like_halfpage")
        )
    }

    /**
     * Updates only the stored moment and the tab title, and leaves the arguments of the existing
     * page unchanged.
     */
    fun notifyCommentChanged(moment: Moment?) {
        this.moment = moment
        mTabLayout?.setTabText(0, "评论 ${moment?.comment_count}")
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        handleLiveData()
        dialog?.window?.setGravity(Gravity.BOTTOM)
        // Sets the host activity's window to pan when the soft keyboard opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The registered listener is told each time the dialog's view is destroyed.
        mDialogDismissListener?.onDialogDestroy()
    }

    /**
     * Must run before setupDialog, because initCommentTabLayout reads these fields at that point.
     * Here autoFocus defaults to true, while the field starts as false.
     */
    fun setData(
        moment: Moment?,
        model: MomentCardView.Model?,
        commentId: String?,
        showMomentCard: Boolean? = false,
        showCommentTotal: Boolean? = true,
        comment_total_scroll: Boolean? = true,
        autoFocus: Boolean? = true,
        isRouteEmoJin: Boolean? = false
    ) {
        this.moment = moment
        this.model = model
        this.commentId = commentId
        this.showMomentCard = showMomentCard
        this.showCommentTotal = showCommentTotal
        this.comment_total_scroll = comment_total_scroll
        this.autoFocus = autoFocus
        this.isRouteEmoJin = isRouteEmoJin
    }

    fun setDialogDismissListener(listener: DialogDestroyListener) {
        this.mDialogDismissListener = listener
    }

    fun setListener(listener: MomentListener?) {
        this.listener = listener
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // The layout is inflated only when mView is null, so later calls reuse the same view tree.
        if (mView == null) mView = View.inflate(context, R.layout.user_moment_comment_tab_layout, null)
        mTabLayout = mView?.findViewById(R.id.tabLayout)
        mViewPager = mView?.findViewById(R.id.viewPager)
        initView()
    }

    //简单的适配器 用户分页显示
    inner class SimplePagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * The count is read from mFragments live, so the adapter reflects the latest rebuild.
         */
        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        /**
         * 根据fragment元素获取对应的位置信息
         */
        override fun getItemPosition(obj: Any): Int {
            // Returns the index of the first fragment whose view equals obj. The result -1 equals
            // PagerAdapter.POSITION_UNCHANGED, so unmatched pages are kept in place.
            val matchFragment = mFragments.find { it.view == obj }
            return if (matchFragment != null) mFragments.indexOf(matchFragment) else -1
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Titles are looked up by the same index as mFragments, so the two lists must stay the
            // same length.
            return mNameFragments[position]
        }
    }

}
