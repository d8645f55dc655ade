/*
 * Abstract FrameLayout base for a gift sub-panel: subclasses supply the root view, the paging
 * RecyclerView, the empty-state view and the horizontal or vertical layout setup, while this class
 * handles the shared behaviour. setData chooses between the empty view and the list, tunes the
 * RecyclerView and hands off to initHorView or initVerView according to mOrientation.
 * addIndicators attaches a snap helper and a dot indicator once. resetIndex and
 * scrollToGiftPosition keep the RecyclerView, snap helper, indicator and mCurrentPage on the same
 * page. Selection is stored locally and forwarded to whichever adapter getMAdapter returns.
 */
package com.daltavia.business.gift.view.panel.subpanel

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.cydanix.core.common.data.gift.Gift
import com.daltavia.business.gift.common.panel.IGiftSubPanel
import com.daltavia.business.gift.common.widget.DotIndicator
import com.daltavia.business.gift.common.widget.GiftPagerSnapHelper
import com.daltavia.business.gift.common.widget.GiftRecyclerViewPager
import com.daltavia.business.gift.view.panel.subpanel.adapter.GiftClassicAdapter

import kit.DensityUtil
import app.gift.config.GiftPanelBoxType
import app.gift.config.PageName
import app.gift.inflate.AsyncGiftInflater
import com.mltech.cyrerex.R
import logging.Logger2

/**
 * 礼物面板的子面板，接口统一
 * Note: 继承此类的子 pv 需：
 * onestep : bindView
 * 将渲染布局用这个 return 传进来
 * onestep2: getRecyclerView
 * setData
 */
abstract class GiftSubPView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IGiftSubPanel {

    /**
     * Set only through setMAdapter; selectItem and selectPosition read through getMAdapter, so a
     * subclass that overrides it changes both.
     */
    private var mAdapter: IGiftSubPanel.IAdapter<out RecyclerView.ViewHolder>? = null

    private val TAG = "GiftSubPanel"

    /**
     * setData reads this to choose initHorView or initVerView, so it must be set before data
     * arrives.
     */
    override var mOrientation: IGiftSubPanel.Orientation = IGiftSubPanel.Orientation.HORIZONTAL
        set(type) {
            field = type
        }

    /**
     * 礼物面板类型
     */
    override var mPanelType = PageName.MaskedParty

    /**
     * Returned by getData; nothing in this class fills it.
     */
    var mData = ArrayList<Gift>()

    /**
     * bindView runs inside this class's constructor, before the subclass's own property
     * initializers, so implementations must not depend on subclass fields.
     */
    private var mView: View? = bindView()

    private var mSnapHelper: GiftPagerSnapHelper? = null

    /**
     * Like mView, obtained during construction; when null, addIndicators skips setup and the
     * scroll methods do nothing.
     */
    private var mGiftRecyclerView: GiftRecyclerViewPager? = getRecyclerView()

    /**
     * Holds the dots; it is added to mView once, the first time addIndicators sets up.
     */
    private var mIndicatorsLayout: LinearLayout? = LinearLayout(context)

    private var mDotIndicator: DotIndicator? = null

    /**
     * Zero-based page, updated by swipes, scrollToGiftPosition and resetIndex, and passed to
     * updateIndicator.
     */
    private var mCurrentPage: Int = 0

    /**
     * Stays -1 until setSelectItem is called.
     */
    private var mSelectedPosition: Int = -1

    var mSelectedGift: Gift? = null

    override var mEnableSelectMultiNum: Boolean = false

    /**
     * Filled from the isBlackBg styled attribute in init, false when absent.
     */
    var mIsBlackBg: Boolean = false

    abstract fun bindView(): View?

    abstract fun getRecyclerView(): GiftRecyclerViewPager?

    abstract fun initHorView(list: List<Gift>)

    abstract fun initVerView(list: List<Gift>)

    abstract fun getNoDataView(): View?

    abstract override fun showLoadingDialog(boxType: GiftPanelBoxType)

    abstract override fun hiddenLoadingDialog(boxType: GiftPanelBoxType)

    abstract override fun startItemAnimal(position: Int, num: Int, delay: Long)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GiftSubPView)
        mIsBlackBg = typedArray.getBoolean(R.styleable.GiftSubPView_isBlackBg, false)
        typedArray.recycle()
    }

    /**
     * Looks up the field two superclass levels above the runtime class, so it reaches it only for
     * an object that many levels below the class declaring it; any exception is caught and logged,
     * leaving the velocity unchanged.
     */
    private fun setRecyclerViewMaxFlingVelocity(
        recyclerView: RecyclerView,
        velocity: Int
    ) {
        kotlin.runCatching {
            val field =
                recyclerView.javaClass.superclass.superclass.getDeclaredField("mMaxFlingVelocity")
            field.isAccessible = true
            field[recyclerView] = velocity
        }.onFailure {
            Logger2.i("KTest", Log.getStackTraceString(it))
        }
    }

    fun addIndicators(count: Int, isGrid: Boolean) {
        Logger2.i(TAG, "addDotIndicators :: giftSize = $count")
        // Setup runs once: after both the snap helper and the indicator exist, later calls only
        // post the page-count update.
        if (mGiftRecyclerView != null && (mSnapHelper == null || mDotIndicator == null)) {
            mGiftRecyclerView?.let { rcView ->
                val lp = rcView.layoutParams as FrameLayout.LayoutParams?
                lp?.let {
                    // A 20dp bottom margin leaves room for the 20dp-high indicator strip added
                    // below.
                    lp.bottomMargin = DensityUtil.dp2px(20f)
                    mGiftRecyclerView?.layoutParams = lp
                    Logger2.d(TAG, "set MarginBottom 20dp")
                }
            }
            mSnapHelper = GiftPagerSnapHelper(PAGE_ITEM_COUNT)
            mSnapHelper?.attachToRecyclerView(mGiftRecyclerView!!)

            //滚动指示器
            mIndicatorsLayout?.setHorizontalGravity(Gravity.CENTER)
            (mView as ViewGroup).addView(mIndicatorsLayout)

            val mIndicatorsLayoutlp =
                mIndicatorsLayout?.layoutParams as FrameLayout.LayoutParams?
            mIndicatorsLayoutlp?.let {
                Logger2.d(TAG, "dotIndicator is bottom and center")
                mIndicatorsLayoutlp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                mIndicatorsLayoutlp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                mIndicatorsLayoutlp.height =
                    DensityUtil.dp2px(20f)
                mIndicatorsLayout?.layoutParams = mIndicatorsLayoutlp
                Logger2.d(TAG, "setDotIndicator layoutParam")
            }

            mDotIndicator = DotIndicator(context, mIndicatorsLayout, isGrid)
            mDotIndicator?.attachSnapHelper(mSnapHelper)
            //设置手动滑动监听
            mSnapHelper?.setOnPageChangeListener(object : GiftPagerSnapHelper.PageChangeListener {
                override fun onPageChanged(position: Int) {
                    mCurrentPage = position
                    Logger2.d(
                        TAG,
                        "SnapHelper setPageListener :: $mCurrentPage"
                    )
                }
            })
        }
        //设置礼物数量
        postDelayed({
            // Ceiling division: 17 gifts gives 17 % 8 = 1, so 17 / 8 + 1 = 3 pages; 16 gives 2; 0
            // gives 0. With no indicator the update does nothing.
            var sum = count % PAGE_ITEM_COUNT
            sum = if (sum != 0) {
                count / PAGE_ITEM_COUNT + 1
            } else {
                count / PAGE_ITEM_COUNT
            }
            Logger2.d(TAG, "addDotIndicators ::  indocators count is $sum")
            mDotIndicator?.updateIndicator(sum, mCurrentPage)
        }, 100)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val mx = ev.x.toInt()
        val my = ev.y.toInt()
        val action = ev.action
        when (action) {
            // On down and up the parent is told not to intercept, so enclosing scroll containers
            // do not take the swipe; other actions leave the flag as it is.
            MotionEvent.ACTION_DOWN -> parent.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(true)
            else -> {
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    open fun getData(): ArrayList<out Gift> {
        return mData
    }

    fun getFullTotalSize(count: Int): Int {
        // Returns whatever setTotalItemCount returns, or 0 with no RecyclerView.
        return mGiftRecyclerView?.setTotalItemCount(count) ?: 0
    }

    open fun getMAdapter(): IGiftSubPanel.IAdapter<out RecyclerView.ViewHolder>? {
        return mAdapter
    }

    /**
     * Read from the adapter, not from mSelectedGift.
     */
    override val selectItem: Gift?
        get() = getMAdapter()?.getSelectItem()

    override val selectPosition: Int?
        get() = getMAdapter()?.getSelectPosition()

    override fun hide() {
        isVisible = false
    }

    /**
     * All four page holders are reset together; show calls this, so the panel reopens on the first
     * page.
     */
    fun resetIndex() {
        mGiftRecyclerView?.scrollToPosition(0)
        mSnapHelper?.setPageIndex(0)
        mSnapHelper?.notifyPageChanged(0)
        mDotIndicator?.setCurrentPage(0)
        mCurrentPage = 0
    }

    fun scrollToGiftPosition(position: Int) {
        // Negative positions are ignored; the post lets the scroll run after any pending layout.
        if (position < 0) return
        mGiftRecyclerView?.let {
            it.post {
                mGiftRecyclerView?.scrollToPosition(position)
                // Page index for the position, e.g. position 13 / 8 = page 1.
                val page = position / PAGE_ITEM_COUNT
                mSnapHelper?.setPageIndex(page)
                mSnapHelper?.notifyPageChanged(page)
                mDotIndicator?.setCurrentPage(page)
                mCurrentPage = page
            }
        }
    }

    open fun <T : RecyclerView.ViewHolder> setAdapter(adapter: IGiftSubPanel.IAdapter<T>) {
        setMAdapter(adapter)
    }

    override fun <T : Gift> setData(list: List<T>?, boxType: GiftPanelBoxType?) {
        // Null or empty shows the no-data view and skips layout setup; getRecyclerView is called
        // repeatedly, so it should return the same instance each time.
        if (list.isNullOrEmpty()) {
            getNoDataView()?.isVisible = true
            getRecyclerView()?.isVisible = false
        } else {
            getNoDataView()?.isVisible = false
            getRecyclerView()?.isVisible = true
            // Caches one page of item views.
            getRecyclerView()?.setItemViewCacheSize(PAGE_ITEM_COUNT)
            // The shared pool is used only if the adapter is already a GiftClassicAdapter, so the
            // adapter has to be set before setData.
            if (getRecyclerView()?.adapter is GiftClassicAdapter) {
                getRecyclerView()?.setRecycledViewPool(AsyncGiftInflater.getRecycledPool())
            }
            //降低最大滑动速度
            getRecyclerView()?.let {
                // Divides the current maximum by 1.5, e.g. 12000 becomes 8000.
                setRecyclerViewMaxFlingVelocity(it, (it.maxFlingVelocity / 1.5F).toInt())
            }
            // Other Orientation values set up no layout.
            when (mOrientation) {
                IGiftSubPanel.Orientation.HORIZONTAL -> {
                    initHorView(list)
                }
                IGiftSubPanel.Orientation.VERTICAL -> {
                    initVerView(list)
                }
                else -> {}
            }
        }
    }

    abstract override fun setListener(listener: IGiftSubPanel.SubPanelListener)

    open fun setMAdapter(mAdapter: IGiftSubPanel.IAdapter<out RecyclerView.ViewHolder>?) {
        this.mAdapter = mAdapter
    }

    /**
     * Kept locally even with no adapter; the adapter, if present, gets the same values.
     */
    override fun setSelectItem(selectItem: Gift?, selectPosition: Int) {
        mSelectedGift = selectItem
        mSelectedPosition = selectPosition
        getMAdapter()?.setSelectItem(selectItem, selectPosition)
    }

    override fun show() {
        isVisible = true
        resetIndex()
    }

    companion object {
        /**
         * Used for snap paging, the view cache size and every page calculation.
         */
        const val PAGE_ITEM_COUNT = 8 // 一页显示8项
    }
}
