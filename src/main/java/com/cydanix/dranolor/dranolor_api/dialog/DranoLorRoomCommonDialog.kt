/*
 * Builds a confirm dialog from values set through chained setters before it is shown.
 * onViewCreated reads those values once into the dranolor_room_common_dialog layout. The title is
 * hidden when null or empty, and the content is always assigned. Setting a single text switches to
 * one-button mode. Both buttons close the dialog before running their listener.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.mltech.cyrerex.R

/**
 * The room's plain confirm dialog: optional title, content, and a left/right button pair, or one
 * button after [setSingleText]. A button closes the dialog, then runs its listener.
 */
class DranoLorRoomCommonDialog : BaseDialogFragment() {
    private var title: String? = null
    private var content: String? = null
    private var leftText: String? = null
    private var rightText: String? = null
    private var singleText: String? = null
    private var leftListener: (() -> Unit)? = null
    private var rightListener: (() -> Unit)? = null

    /**
     * Each setter returns this dialog through apply, so calls can be chained. Only onViewCreated
     * reads these values, so anything set after the view exists is not shown.
     */
    fun setTitle(text: String) = apply { title = text }
    fun setContent(text: String) = apply { content = text }
    fun setLeftText(text: String) = apply { leftText = text }
    fun setRightText(text: String) = apply { rightText = text }
    fun setSingleText(text: String) = apply { singleText = text }
    fun setLeftListener(listener: () -> Unit) = apply { leftListener = listener }
    fun setRightListener(listener: () -> Unit) = apply { rightListener = listener }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dranolor_room_common_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_room_common_title).apply {
            text = title
            visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // The content is assigned even when null, which leaves the text view empty.
        view.findViewById<TextView>(R.id.tv_room_common_content).text = content
        val left = view.findViewById<TextView>(R.id.tv_room_common_left)
        val right = view.findViewById<TextView>(R.id.tv_room_common_right)
        // One button: the right one carries the single text and the left one goes.
        if (singleText != null) {
            left.visibility = View.GONE
            right.text = singleText
        } else {
            // A null text keeps the layout's default label. leftText and rightText are ignored in
            // single mode, even if set.
            leftText?.let { left.text = it }
            rightText?.let { right.text = it }
        }
        // The dialog closes first, even after the state is saved; a button with no listener just
        // closes it.
        left.setOnClickListener { dismissAllowingStateLoss(); leftListener?.invoke() }
        right.setOnClickListener { dismissAllowingStateLoss(); rightListener?.invoke() }
    }

    companion object {
        /**
         * newInstance and create each return a new dialog with nothing set.
         */
        fun newInstance() = DranoLorRoomCommonDialog()
        fun create() = DranoLorRoomCommonDialog()
    }
}
