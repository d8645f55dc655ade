/*
 * Shows the gifts passed to newInstance in a four-column grid built in code, with a title above
 * and a confirm button below. newInstance puts a copy of the list into the arguments and sets
 * onSwitch. onCreate reads the list back, and onCreateView hands it to SwitchKeepsakeAdapter. The
 * button passes the adapter's selected gift to onSwitch without closing the dialog itself.
 */
package com.cydanix.keepsake.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.keepsake.adapter.SwitchKeepsakeAdapter
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * The keepsakes one owns, the one in use preselected; confirming hands the chosen one to the caller,
 * which closes the dialog once the switch went through (or at once for the one already in use).
 */
class SwitchKeepsakeDialog : DialogFragment() {
    private var gifts: List<Gift> = emptyList()
    /**
     * Held only on this instance, not in arguments.
     */
    internal var onSwitch: ((Gift) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        gifts = arguments?.getSerializable("gifts") as? List<Gift> ?: emptyList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val adapter = SwitchKeepsakeAdapter().apply { setData(gifts) }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
            addView(TextView(context).apply { text = "切换信物"; textSize = 16f; gravity = Gravity.CENTER })
            addView(RecyclerView(context).apply {
                // Four columns: eight gifts fill two rows, and nine put one gift on a third row.
                layoutManager = GridLayoutManager(context, 4)
                this.adapter = adapter
            })
            addView(TextView(context).apply {
                text = "使用"
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                setBackgroundColor(Color.parseColor("#FFFF5C8A"))
                setPadding(0, 24, 0, 24)
                setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // With no selected gift the tap does nothing. The dialog is closed by the
                        // caller, not here.
                        adapter.getSelectedGift()?.let { onSwitch?.invoke(it) }
                    }
                })
            })
        }
    }

    companion object {
        /**
         * ArrayList is Serializable, as putSerializable needs. The copy keeps later changes to the
         * caller's list out of the arguments.
         */
        fun newInstance(gifts: List<Gift>, onSwitch: (Gift) -> Unit) =
            SwitchKeepsakeDialog().also { it.arguments = Bundle().apply { putSerializable("gifts", ArrayList(gifts)) }; it.onSwitch = onSwitch }
    }
}
