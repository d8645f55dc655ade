/*
 * Inflates its switch layout into itself at construction, and the listener property and
 * toggleSwitch pass everything on to the binding's switch button.
 */
package com.cydanix.member.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cydanix.member.common.databinding.MemberMoreCommonSwitchItemBinding
import com.daltavia.core.uikit.view.UiKitSwitchButton

/** A settings row with a title and an on/off switch; [onStateChangeListener] hears the user's toggles. */
class MoreCommonSwitchItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    val mBinding: MemberMoreCommonSwitchItemBinding? =
        MemberMoreCommonSwitchItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stores nothing itself: reads and writes go straight to the switch button, and both do
     * nothing or give null if that button is missing.
     */
    var onStateChangeListener: UiKitSwitchButton.OnStateChangeListener?
        get() = mBinding?.switchButton?.onStateChangeListener
        set(value) {
            mBinding?.switchButton?.onStateChangeListener = value
        }

    fun toggleSwitch(on: Boolean) {
        mBinding?.switchButton?.toggleSwitch(on)
    }
}
