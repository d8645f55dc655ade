/*
 * Builds a popup menu backed by a RecyclerView list and returns it unshown, so the caller decides
 * where to display it. The popup takes the caller's width and wraps its content's height. The
 * adapter receives the menu items, the popup itself and the item click listener.
 */
package app.animation

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.msg.msg_api.conversation.adapter.PopupMenuListAdapter
import com.cydanix.msg.msg_common.bean.PopupMenuModel
import app.ids.LayoutIds
import privacy.ViewIds

object PopupMenuHelper {

    @JvmStatic
    fun createPopupWindow(
        context: Context?,
        menuList: ArrayList<PopupMenuModel>?,
        menuWidth: Int,
        onItemClickListener: PopupMenuListAdapter.OnItemClickListener
    ): PopupWindow {
        val view = LayoutInflater.from(context).inflate(LayoutIds.pop_layout, null)
        val popupWindow = PopupWindow(view, menuWidth, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            contentView = view
        }

        val adapter = PopupMenuListAdapter(context, menuList, popupWindow).apply {
            setOnItemClickListener(onItemClickListener)
        }

        view.findViewById<RecyclerView>(ViewIds.recyclerview).apply {
            layoutManager = LinearLayoutManager(context)
            setAdapter(adapter)
        }

        popupWindow.apply {
            // Together, the background drawable, outside touchability and focusability make the
            // window close when the user touches outside it; the transparent drawable keeps the
            // inflated layout's own look.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
            isFocusable = true
        }

        return popupWindow
    }
}
