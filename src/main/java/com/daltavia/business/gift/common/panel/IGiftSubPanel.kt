/*
 * Defines one gift sub-panel. Its gift list comes in through setData before show, and it tracks
 * the selected gift by item and position. It reports taps and double taps to a SubPanelListener.
 * The IAdapter base class mirrors the same setup, listener and selection calls for the
 * RecyclerView that shows the gifts.
 */
package com.daltavia.business.gift.common.panel

import android.content.Context
import android.graphics.PointF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.gift.Gift
import app.gift.config.GiftPanelBoxType
import app.gift.config.PageName

interface IGiftSubPanel {

    // apply as much data as possible before show()
    fun <T : Gift> setData(list: List<T>?, mode: GiftPanelBoxType?)

    // appearance properties
    var mOrientation: Orientation
    var mPanelType: PageName

    // listeners
    fun setListener(listener: SubPanelListener)

    // attribute
    val selectItem: Gift?
    val selectPosition: Int?
    val mEnableSelectMultiNum: Boolean

    /**
     * The item and its position are set together, and selectItem and selectPosition read them
     * back.
     */
    fun setSelectItem(item: Gift?, position: Int)

    // behaviors
    fun show()

    fun hide()

    fun startItemAnimal(position: Int, num: Int, delay: Long)

    fun showLoadingDialog(boxType: GiftPanelBoxType)
    fun hiddenLoadingDialog(boxType: GiftPanelBoxType)


    interface SubPanelListener {
        // 点击礼物卡片
        fun onGiftClick(gift: Gift, position: Int, pointInScreen: PointF)

        // 连点
        fun <T : Gift> onGiftDoubleClick(gift: T, position: Int, pointInScreen: PointF)

        // 点击下方title
        fun onViewClick(view: View)
    }

    /**
     * Adapter base whose setup takes the context, a mutable gift list, the current page and the
     * orientation in one call. Selection and highlighting are left to each subclass.
     */
    abstract class IAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>() {
        /**
         * Defaults to true. The explicit getter only returns the backing field.
         */
        var enableSelectMultiNum: Boolean = true
            get() = field


        abstract fun setup(
            context: Context?,
            list: MutableList<Gift>?,
            currentPanel: PageName?,
            panelDirection: Orientation
        )

        abstract fun setListener(listener: SubPanelListener?)
        abstract fun setSelectItem(item: Gift?, position: Int)
        abstract fun getSelectItem(): Gift?
        abstract fun getSelectPosition(): Int?

        abstract fun highlightGift(gift: Gift?)
    }

    /**
     * The two directions a sub-panel can take, used by mOrientation, PanelConfig.mOrientation and
     * IAdapter.setup.
     */
    enum class Orientation {
        HORIZONTAL,
        VERTICAL
    }
}
