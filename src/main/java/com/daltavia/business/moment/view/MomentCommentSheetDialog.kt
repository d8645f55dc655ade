/*
 * A bottom-sheet dialog fragment that shows one Moment in two tabbed pages: a comment page and a
 * "贴" page. The caller stores the inputs with setData and setListener before the dialog is built.
 * setupDialog then inflates or reuses the layout and finds the tab layout and pager, and initView
 * builds both pages with argument bundles, attaches an adapter and selects the first tab to show.
 * In onCreate the fragment subscribes to LiveDataBus events that dismiss the sheet or update the
 * second tab's count. isRouteEmoJin decides both which tab opens and which page receives
 * commentId.
 */
package com.daltavia.business.moment.view

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.cydanix.view.bottomSheet.ContainerCompanion
import com.cydanix.view.bottomSheet.ViewPagerBottomSheetDialogFragment
import com.daltavia.business.moment.R
import com.daltavia.business.moment.ui.fragment.DynamicCommentEmoJinFragment
import com.daltavia.business.moment.ui.fragment.MomentCommentFragment
import com.daltavia.business.moment.utils.KeyboardUtils
import com.daltavia.core.uikit.view.UiKitTabLayout
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.mvvm.LiveDataBus
import app.kit.dpToPx
import countevent.DisplayFormatter
import app.moment.callback.MomentListener
import app.analytics3.AnalysisSdk
import analytics.AnalyticsService
import event.AnalyticsEvent
import dialogevent.DismissEvent

/**
 * 底部动态弹窗
 */
class MomentCommentSheetDialog : ViewPagerBottomSheetDialogFragment() {

    /**
     * 动态详情代理
     */
    private var listener: MomentListener? = null

    /**
     * 动态数据
     */
    private var moment: Moment? = null

    /**
     * 来源类型，具体查看具体类型
     */
    private var model: MomentCardView.Model? = MomentCardView.Model.RECOMMEND_MOMENT

    /**
     * 定位评论ID
     */
    private var commentId: String? = null

    /**
     * 是否展示RecommendMomentCard
     */
    private var showMomentCard: Boolean? = false

    /**
     * 展示评论统计数量
     */
    private var showCommentTotal: Boolean? = true

    /**
     * 定位到评论统计数量
     */
    private var comment_total_scroll: Boolean? = true

    /**
     * 是否弹出键盘
     */
    private var autoFocus: Boolean? = false

    /**
     * 是否直接跳到贴页面
     */
    private var isRouteEmoJin: Boolean? = false

    /**
     * Parallel lists: index i of each holds a page and its tab title, which SimplePagerAdapter
     * reads. Both are cleared and refilled in initCommentTabLayout.
     */
    private val mFragments: ArrayList<Fragment> by lazy { ArrayList() }

    private val mNameFragments = ArrayList<String>()

    /**
     * Kept across setupDialog calls so the inflated layout is reused rather than inflated again.
     * It becomes the dialog's content view.
     */
    private var mView: View? = null

    private var mViewPager: ViewPager? = null
    /**
     * Held so notifyTabLayout can remove the previous listener before adding a new one, which
     * stops a rebuild from stacking duplicate analytics listeners.
     */
    private var mPageChangeListener: ViewPager.OnPageChangeListener? = null

    private var mTabLayout: UiKitTabLayout? = null

    /**
     * 动态弹窗回调
     */
    private var mDialogDismissListener: CheckGameInstalledContinuation? = null

    /**
     * 处理LiveData
     */
    private fun handleLiveData() {
        // Both observers are bound to this fragment's lifecycle, so they stop receiving events
        // once it is destroyed.
        LiveDataBus.getInstance().getLiveData(DismissEvent::class.java)
            .observe(this) {
                dismiss()
            }
        // 接收贴数量的回调
        LiveDataBus.getInstance().getLiveData(DisplayFormatter::class.java)
            .observe(this) {
                // A count of zero or less shows "贴 0", and a count of 5 shows "贴 5". Index 1 is
                // the second tab, the 贴 page.
                var mTiText = if (it.count <= 0) "贴 0" else "贴 ${it.count}"
                mTabLayout?.setTabText(1, mTiText)
            }
    }

    /**
     * 初始化评论TabLayout
     */
    private fun initCommentTabLayout() {
        // A local copy of the flag, read inside the apply blocks below.
        val isRouteEmoJin = this.isRouteEmoJin
        mFragments.clear()
        mNameFragments.clear()
        // 评论
        val mCommentFragment: Fragment = MomentCommentFragment().apply {
            arguments = Bundle().apply {
                putSerializable("moment", moment)
                // 数据来源模块
                putSerializable("model", model)
                // commentId goes to only one page. When isRouteEmoJin is true the 贴 page gets it,
                // otherwise the comment page does, and the other page gets "". A null flag counts
                // as false.
                putString("comment_id", if (isRouteEmoJin == true) "" else commentId)
                // The flags are passed as the strings "true" or "false", and a null flag becomes
                // "false".
                putString("show_moment_card", if (showMomentCard == true) "true" else "false")
                putString(
                    "show_comment_total", if (showCommentTotal == true) "true" else "false"
                )
                putString(
                    "comment_total_scroll",
                    if (comment_total_scroll == true) "true" else "false"
                )
                putString("auto_focus", if (autoFocus == true) "true" else "false")
                putString("dot_page", "dt_blog")
                putString("recom_id", moment?.recomId)
                putString("is_from", "MomentCommentSheetDialog")
            }
            // The listener is handed over at build time. A later setListener call reaches the page
            // only after initCommentTabLayout runs again.
            setMomentCommentFragmentCallback(
                listener
            )
        }

        // 贴
        val mEmoJinFragment: Fragment = DynamicCommentEmoJinFragment().apply {
            arguments = Bundle().apply {
                putSerializable("moment", moment)
                putString(
                    "comment_id", if (isRouteEmoJin == true) commentId else ""
                )
            }
        }

        // This order fixes the indices: 0 is the comment page and 1 is the 贴 page.
        // routeChildFragment, onPageSelected and the tab-text updates all rely on these indices.
        mFragments.addAll(
            listOf(
                mCommentFragment, mEmoJinFragment
            ).filterNotNull()
        )

        mNameFragments.addAll(
            listOf(
                "评论 ${moment?.comment_count}", "贴 0"
            ).filterNotNull()
        )

        // Must run after both lists are filled, because the adapter and the tab layout read them.
        notifyTabLayout()

        ContainerCompanion.bindViewPager(mViewPager)
        (mView?.parent as? ViewGroup)?.removeView(mView)
        // Relies on setupDialog having inflated mView before this point.
        dialog?.setContentView(mView!!)
    }

    /**
     * 初始化控件显示
     */
    private fun initView() {
        // Any touch on the dialog window hides the keyboard. Returning false lets the touch carry
        // on to normal handling.
        dialog?.window?.decorView?.setOnTouchListener { _, _ ->
            KeyboardUtils.hideKeyboard(view, null)
            false
        }
        initCommentTabLayout()
    }

    /**
     * 刷新tab Layout
     */
    private fun notifyTabLayout() {
        // The whole block runs only when the tab layout was found. If mTabLayout is null, no
        // adapter is set.
        mTabLayout?.apply {
            // A new adapter is created on every call, backed by childFragmentManager.
            mViewPager?.adapter = SimplePagerAdapter(childFragmentManager)
            mPageChangeListener?.let { mViewPager?.removeOnPageChangeListener(it) }
            mPageChangeListener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                }

                // Position 0 reports "comment_halfpage" and any other position reports
                // "like_halfpage".
                override fun onPageSelected(position: Int) {
                    AnalysisSdk.getService(AnalyticsService::class.java)?.track(
                        AnalyticsEvent("half_page_expose")
                            .put("\$title", "full_moment_detail")
                            .put("half_page_title", if (position == 0) ("comment_halfpage") else "like_halfpage")
                    )
                }
            }
            mViewPager?.addOnPageChangeListener(mPageChangeListener!!)
            setTabSize(16f, 16f)
            setTabLayoutMode("scale")
            // Tab titles come from mNameFragments. The last argument is 8 dp converted to pixels.
            setViewPager(requireContext(), mViewPager, mNameFragments, 8.dpToPx())

            // Routing happens only after the adapter and listener are attached, so the chosen
            // index exists.
            routeChildFragment()
        }
    }

    /**
     * 路由到指定Tab
     */
    private fun routeChildFragment() {
        // Opens tab 1 when isRouteEmoJin is true and tab 0 otherwise, including when the flag is
        // null.
        val mIndex = if (isRouteEmoJin == true) {
            1
        } else {
            0
        }
        // false jumps straight to the tab with no animation. Selecting item 0 while it is already
        // current does not fire onPageSelected, so the initial exposure is tracked directly below.
        mViewPager?.setCurrentItem(mIndex, false)
        AnalysisSdk.getService(AnalyticsService::class.java)?.track(
            AnalyticsEvent("half_page_expose")
                .put("\$title", "full_moment_detail")
                .put("half_page_title", if (mIndex == 0) ("comment_halfpage") else "like_halfpage")
        )
    }

    /**
     * Updates only the stored moment and the title of tab 0. The pages keep the moment they were
     * given in their arguments.
     */
    fun notifyCommentChanged(moment: Moment?) {
        this.moment = moment
        mTabLayout?.setTabText(0, "评论 ${moment?.comment_count}")
    }

    /**
     * 处理控件显示
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleLiveData()
        // The dialog may not exist yet here, and setupDialog applies the same gravity once it
        // does.
        dialog?.window?.setGravity(Gravity.BOTTOM)
        // Changes the host activity's soft-input mode to pan instead of resize while the keyboard
        // is open.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Notifies the dismiss listener every time this fragment's view is destroyed.
        mDialogDismissListener?.onDialogDestroy()
    }

    /**
     *
     *  刷新页面数据
     * @param moment
     * @param model
     * @param commentId
     * @param showMomentCard
     * @param showCommentTotal
     * @param comment_total_scroll
     * @param autoFocus
     * @param isRouteEmoJin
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
        // Only stores the values. They take effect when setupDialog next builds the pages, so this
        // must be called before the dialog is shown. autoFocus defaults to true here, while the
        // field itself starts as false.
        this.moment = moment
        this.model = model
        this.commentId = commentId
        // 是否展示动态卡片
        this.showMomentCard = showMomentCard
        // 是否展示评论统计数量
        this.showCommentTotal = showCommentTotal
        // 是否定位到评论统计数量
        this.comment_total_scroll = comment_total_scroll
        // 是否弹出键盘
        this.autoFocus = autoFocus
        // 是否直接跳到发贴界面
        this.isRouteEmoJin = isRouteEmoJin
    }

    fun setDialogDismissListener(listener: CheckGameInstalledContinuation) {
        mDialogDismissListener = listener
    }

    fun setListener(listener: MomentListener?) {
        this.listener = listener
    }

    /**
     * Order matters: first inflate or reuse the view, then find the tab layout and pager, and only
     * then run initView, which uses both.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialog.window?.setGravity(Gravity.BOTTOM)
        mView = if (mView == null) {
            View.inflate(context, R.layout.moment_comment_sheet, null)
        } else {
            mView
        }
        mTabLayout = mView?.findViewById(R.id.tabLayout)
        mViewPager = mView?.findViewById(R.id.viewPager)
        initView()
    }

    /**
     * CommentSheetDialog ViewPager 适配器
     *
     */
    inner class SimplePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(
        fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
        /**
         * Returns the prebuilt instances from mFragments rather than creating new pages.
         */
        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mNameFragments[position]
        }

        /**
         * 设置刷新多个 fragment
         */
        override fun getItemPosition(`object`: Any): Int {
            // -1 equals PagerAdapter.POSITION_UNCHANGED, so an object with no matching view keeps
            // its position.
            val index = mFragments.find { fragment ->
                fragment.view == `object`
            }?.run {
                mFragments.indexOf(this)
            } ?: -1
            return index
        }
    }
}
