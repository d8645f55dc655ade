/*
 * Shows a horizontal popup menu of text items just above an anchor view and reports the tapped
 * item to a caller-supplied listener. show() inflates the popup layout once and reuses it. It
 * dismisses any earlier window, binds a new ItemAdapter, measures the root to place the window
 * over the anchor, then opens a new PopupWindow. The adapter reads the manager's listener and
 * popupWindow fields, so a click reaches the latest listener and closes the current window.
 */
package com.cydanix.msg.msg_api.manager

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.kit.AppContextUtils
import app.res.values.AppServices
import com.cydanix.msg.msg_api.R
import com.cydanix.msg.msg_api.databinding.MsgViewItemMenuPopupBinding
import com.cydanix.msg.msg_api.databinding.MsgViewPopupBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean

class ConversationPopupMenuManager {

    val TAG = ConversationPopupMenuManager::class.java.simpleName

    /**
     * The callback receives the tapped item's text and the bean given to show(), which may be
     * null.
     */
    interface OnMenuItemClickListener {
        fun onMenuItemClick(text: String, bean: ConversationBean?)
    }

    private var popupWindow: PopupWindow? = null

    private var binding: MsgViewPopupBinding? = null

    private var listener: OnMenuItemClickListener? = null

    private fun setupRecyclerView(context: Context?, itemArray: ArrayList<String>, binding: MsgViewPopupBinding?, bean: ConversationBean?) {
        val adapter = ItemAdapter(context, itemArray, bean)
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter.notifyDataSetChanged()
    }

    fun show(context: Context?, anchor: View?, itemArray: ArrayList<String>, bean: ConversationBean?, listener: OnMenuItemClickListener?) {
        // When the context isn't alive, nothing changes: the old listener and any open popup stay
        // as they were.
        if (!AppContextUtils.isContextAlive(context)) {
            return
        }
        this.listener = listener
        // Inflated only on the first call; later calls reuse this root view and give it a new
        // adapter.
        if (binding == null) {
            binding = MsgViewPopupBinding.bind(View.inflate(context, R.layout.msg_view_popup,
                    null))
        }
        // Closes the previous window before the shared root view is placed in a new one.
        popupWindow?.dismiss()

        setupRecyclerView(context, itemArray, binding, bean)

        // 计算PopupWindow的尺寸
        binding?.root?.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
        )
        val popupWidth = binding?.root?.measuredWidth ?: 0
        val popupHeight = binding?.root?.measuredHeight ?: 0
        AppServices.LogFactory.getLogger().i(TAG, "showPopupMenu popupHeight = ${popupHeight}")

        // 获取锚点的位置
        val anchorRect = Rect().apply {
            // With a null anchor the rect stays empty, so the popup is placed relative to the
            // screen origin.
            anchor?.getGlobalVisibleRect(this)
        }

        // 默认显示在锚点的顶部
        var xOffset = anchorRect.centerX() - popupWidth / 2
        // Example: anchor centerX 300 and top 500 with a 200x80 popup give x = 200 and y = 420,
        // centred directly above the anchor.
        var yOffset = anchorRect.top - popupHeight

        popupWindow = PopupWindow(
            binding?.root,
            popupWidth,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        popupWindow?.showAtLocation(anchor?.rootView, Gravity.NO_GRAVITY, xOffset, yOffset)
    }

    inner class ItemAdapter(private val context: Context?,
                            private val items: ArrayList<String>,
                            val bean: ConversationBean?)
        : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

        inner class ItemViewHolder(val binding: MsgViewItemMenuPopupBinding) : RecyclerView.ViewHolder(binding.root)


        override fun onBindViewHolder(holder: ItemViewHolder, i: Int) {
            val item = items[i]
            holder.binding.menuText.text = item

            holder.binding.menuText.setOnClickListener {
                // Passes the shown text, not the position, so two items with the same label look
                // identical to the listener.
                this@ConversationPopupMenuManager.listener?.onMenuItemClick(holder.binding.menuText.text.toString(), bean)
                popupWindow?.dismiss()
            }

            /**
             * Only the last item hides its divider; a single-item menu shows none.
             */
            if (i == items.size - 1) {
                holder.binding.divider.visibility = View.GONE
            } else {
                holder.binding.divider.visibility = View.VISIBLE
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            // Inflated without a parent, so the item root gets no layout params from the
            // RecyclerView.
            val binding = MsgViewItemMenuPopupBinding.bind(View.inflate(context, R.layout.msg_view_item_menu_popup, null))
            return ItemViewHolder(binding)
        }

        override fun getItemCount(): Int = items.size
    }
}
