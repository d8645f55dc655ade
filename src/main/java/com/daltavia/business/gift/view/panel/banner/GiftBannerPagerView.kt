/*
 * Custom layout that shows a looping, auto-advancing banner pager with an optional row of position
 * dots. setData decides visibility and passes the beans to initView. initView copies them into the
 * shared list, creates the adapter once (later calls only notify it), rebuilds the dots and
 * restarts the timer. The adapter and the page listener both read that same list, so it is cleared
 * and refilled in place rather than replaced. Auto-play runs on a Handler every five seconds and
 * is started or stopped by visibility changes, detaching and context checks.
 */
package com.daltavia.business.gift.view.panel.banner

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import app.core.DpUtils
import app.gift.panel.GiftBannerView
import app.gift.res.GiftDrawableRes
import app.gift.res.GiftStyleableRes
import app.gift.tracking.GiftTracker
import app.kit.AppContextUtils
import app.kit.dpToPx
import logging.Logger2
import com.daltavia.business.gift.common.bean.GiftBannerBean
import com.daltavia.business.gift.view.panel.databinding.GiftViewBannerPagerBinding

class GiftBannerPagerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :RelativeLayout(context, attrs, defStyleAttr), GiftBannerView {

    private var sensorsValue = "三方轮播banner"
    private var corner = 5f

    private val tag = "GiftBannerPagerView"
    private var mAdapter: GiftBannerAdapter? = null
    /**
     * The adapter holds this same list by reference, so it is only ever mutated in place.
     */
    private val mList: ArrayList<GiftBannerBean> = ArrayList()
    private var mPointSize = dpToPx(4)
    /**
     * Index of the dot currently drawn as selected; it survives refreshes, so initSeatView
     * highlights the same slot again.
     */
    private var mPreviousPosition = 0
    private val mSeatImageMargin = dpToPx(4)
    private var mListener: GiftBannerView.BannerListener? = null
    private var mHandler: Handler? = Handler()
    private var mHasDirector = false
    private var mReportShowSensors = false

    private lateinit var binding: GiftViewBannerPagerBinding

    init {
        binding = GiftViewBannerPagerBinding.inflate(LayoutInflater.from(context), this, true)
        val typedArray = context.obtainStyledAttributes(attrs, GiftStyleableRes.GiftBannerPagerView, 0, 0)

        // Dots are shown unless the XML attribute disables them, and show tracking is off unless
        // it is enabled.
        mHasDirector = typedArray.getBoolean(GiftStyleableRes.hasDirector, true)
        mReportShowSensors = typedArray.getBoolean(GiftStyleableRes.reportShowSensors, false)

        typedArray.recycle()
    }

    // 初始化适配器
    private fun initPagerAdapter() {
        // The adapter and page listener are installed only on the first call; later calls just
        // notify, and the adapter's POSITION_NONE rebuilds the pages.
        if (mAdapter == null) {
            mAdapter = GiftBannerAdapter(corner, mList, mListener)
            binding.viewPager?.adapter = mAdapter
            binding.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(position: Int) {
                }
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // This folds the endless pager position back into the list; with four beans,
                    // page 9 selects dot 1.
                    val actualPosition = position % mList.size
                    Logger2.log(tag, "BannerPagerView -> initPagerAdapter :: onPageSelected :: actualPosition = $actualPosition, previousPosition = $mPreviousPosition")
                    if (mReportShowSensors) {
                        if (actualPosition >= 0 && actualPosition < mList.size) {
                            val bean = mList[actualPosition]
                            GiftTracker.trackGiftBanner(bean.skip_url, "$sensorsValue${bean.order}")
                        }
                    }
                    // 设置下标圆点
                    if (actualPosition >= 0 && actualPosition < (binding.pointLayout?.childCount ?: 0)) {
                        (binding.pointLayout?.getChildAt(actualPosition) as ImageView).setImageResource(GiftDrawableRes.pointSelected)
                    }
                    // The old dot is reset only when it differs, so reselecting the same slot
                    // keeps it highlighted.
                    if (mPreviousPosition != actualPosition) {
                        if (mPreviousPosition >= 0 && mPreviousPosition < (binding.pointLayout?.childCount ?: 0)) {
                            (binding.pointLayout?.getChildAt(mPreviousPosition) as ImageView).setImageResource(GiftDrawableRes.pointUnselected)
                        }
                    }
                    mPreviousPosition = actualPosition
                }
            })
        } else {
            mAdapter?.notifyDataSetChanged()
        }
    }

    // 初始化下标圆点视图
    private fun initSeatView(pointSize: Int) {
        // Dots are fully rebuilt each time, one per bean, with the remembered position drawn as
        // selected.
        binding.pointLayout?.removeAllViews()
        for (i in 0 until mList.size) {
            val imageView = ImageView(context)
            val layoutParams = LinearLayout.LayoutParams(pointSize, pointSize)
            // 设置圆点左右间距
            layoutParams.setMargins(mSeatImageMargin, 0, mSeatImageMargin, 0)
            imageView.layoutParams = layoutParams
            val imageRes = if (mPreviousPosition == i) GiftDrawableRes.pointSelected else GiftDrawableRes.pointUnselected
            imageView.setImageResource(imageRes)
            binding.pointLayout?.addView(imageView)
        }
    }

    // 初始化视图
    private fun initView(list: List<GiftBannerBean>, pointSize: Int) {
        mList.clear()
        mList.addAll(list)
        Logger2.info("LiveVideoActivity2", "init ::$list")
        // 初始化适配器
        initPagerAdapter()
        // 是否包含主持人
        if (mHasDirector) {
            // 初始化圆点
            initSeatView(pointSize)
            Logger2.debug(tag, "init :: hasDirector = $mHasDirector")
        } else {
            binding.pointLayout?.visibility = View.GONE
        }
        // Restarting here picks up the new list size, since auto-play needs at least two beans.
        setAutoPlay()
    }

    // 设置自动播放
    private fun setAutoPlay() {
        // Auto-play starts only when the adapter exists, this view is visible and there are at
        // least two beans.
        if (binding != null && mAdapter != null && visibility == View.VISIBLE && mList.size > 1) {
            // Recreates the handler that stopPlay cleared.
            mHandler ?: run {
                mHandler = Handler()
            }
            // Clearing pending posts first keeps repeated calls from stacking several timers.
            mHandler?.removeCallbacksAndMessages(null)
            mHandler?.postDelayed(object : Runnable {
                override fun run() {
                    // The runnable reposts itself every 5000 ms while the context is alive;
                    // otherwise it stops the loop and drops the handler.
                    if (AppContextUtils.isContextAlive(context) && binding != null) {
                        // 跳转到下一页
                        binding.viewPager?.setCurrentItem(binding.viewPager?.currentItem?.plus(1) ?: 1)
                        // 延时发送下一个指令
                        mHandler?.postDelayed(this, 5 * 1000L)
                        Logger2.log(tag, "BannerPagerView -> setAutoPlay :: post delayed inner runnable!")
                    } else {
                        Logger2.log(tag, "BannerPagerView -> setAutoPlay :: stop play inner runnable!")
                        stopPlay()
                    }
                }
            }, 5 * 1000L)
            Logger2.log(tag, "BannerPagerView -> setAutoPlay ::")
        }
    }

    override fun hide() {
        visibility = View.GONE
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Returns until the init block has set binding.
        if (!::binding.isInitialized) return
        // isShown also takes ancestors into account, so hiding a parent pauses play and showing it
        // resumes.
        if (isShown) setAutoPlay() else stopPlay()
    }

    override fun onDetachedFromWindow() {
        // Stopping before detach drops any pending auto-advance posts.
        stopPlay()
        super.onDetachedFromWindow()
    }

    fun refresh() {

    }

    /**
     * This changes only the label used for show tracking in onPageSelected; the adapter keeps its
     * own label.
     */
    fun set(sensorsValue: String) {
        this.sensorsValue = sensorsValue
    }

    /**
     * The height is given in dp and converted to pixels before it is applied to the pager.
     */
    fun setBannerHeight(height: Float) {
        val params = binding.viewPager?.layoutParams ?: null
        params?.height = DpUtils.dpToPx(height)
        binding.viewPager?.layoutParams = params

    }

    /**
     * The adapter reads corner only when it is created, so this affects images only if called
     * before the first setData.
     */
    fun setCorner(corner: Float) {
        this.corner = corner
    }
    /**
     * A null list makes the view visible but leaves its content unchanged, an empty list hides it,
     * and any other list rebuilds it. Calls are ignored once the context is no longer alive.
     */
    override fun <T: GiftBannerBean?>setData(list: List<T>?) {
        if (!AppContextUtils.isContextAlive(context)) {
            return
        }
        if (list == null || !list.isEmpty()) {
            visibility = View.VISIBLE
            if (list != null) {
                initView(list as List<GiftBannerBean>, mPointSize)
            }
        } else {
            visibility = View.GONE
        }
    }

    /**
     * This is read only in initView, so it affects the next setData.
     */
    fun setHasDirector(hasDirector: Boolean) {
        mHasDirector = hasDirector
    }

    fun setISReportShowSensors(isReportShowSensors: Boolean) {
        mReportShowSensors = isReportShowSensors
    }

    /**
     * This also updates an existing adapter; an adapter created later picks up mListener.
     */
    override fun setListener(listener: GiftBannerView.BannerListener?) {
        mListener = listener
        mAdapter?.setListener(listener)
    }

    /**
     * This takes effect on the next setData, since dots are sized only in initSeatView.
     */
    fun setPointSize(pointSize: Int) {
        mPointSize = pointSize
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun stopPlay() {
        Logger2.log(tag, "BannerPagerView -> stopPlay :: ")
        // Removing posts and nulling the handler means the running loop cannot repost itself.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
    }

}
