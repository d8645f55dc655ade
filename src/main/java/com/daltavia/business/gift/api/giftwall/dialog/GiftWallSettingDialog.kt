/*
 * A bottom sheet with two radio options whose button ids are show_type plus one: index 0 gets id 1
 * and index 1 gets id 2. Saving maps the checked id back, passes it to the listener and closes the
 * sheet. bindSetting may run before or after the view exists: it always updates showType, and the
 * group picks the value up either when it is created or through check.
 */
package com.daltavia.business.gift.api.giftwall.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.core.DimenUtils
import com.daltavia.business.gift.api.giftwall.bean.GiftWallSettingBean
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment

/** Chooses who sees the user's gift wall; save hands the chosen show_type to the listener. */
class GiftWallSettingDialog : BaseBottomDialogFragment() {
    companion object {
        fun newInstance() = GiftWallSettingDialog()
    }

    private var showType = 0
    private var group: RadioGroup? = null
    private var onSave: ((Int) -> Unit)? = null

    fun bindSetting(setting: GiftWallSettingBean?) {
        // A null setting keeps the current choice.
        showType = setting?.show_type ?: showType
        group?.check(showType + 1)
    }

    fun setOnSaveSettingClickListener(listener: (Int) -> Unit) {
        onSave = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val pad = DimenUtils.dp2px(16)
        group = RadioGroup(context).apply {
            listOf("所有人可见", "仅自己可见").forEachIndexed { i, label -> addView(RadioButton(context).apply { id = i + 1; text = label }) }
            check(showType + 1)
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(TextView(context).apply { text = "礼物墙设置"; gravity = Gravity.CENTER })
            addView(group)
            addView(TextView(context).apply {
                text = "保存"
                gravity = Gravity.CENTER
                setPadding(0, pad, 0, 0)
                setOnClickListener {
                    // Checked id 2 gives showType 1, and a missing group falls back to id 1, which
                    // gives 0.
                    showType = (group?.checkedRadioButtonId ?: 1) - 1
                    onSave?.invoke(showType)
                    // State loss is allowed so that a save tapped after the host has saved its
                    // state still closes the sheet.
                    dismissAllowingStateLoss()
                }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }
}
