/*
 * Base for a settings page with one switch. onCreateView inflates a fixed layout, fills the title
 * bar, note and row title from the constructor values, and passes switch changes to onToggled.
 * onResume then sets the switch from isOn, so the shown state is read again each time the page
 * returns to the front.
 */
package com.cydanix.member.setting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.navigation.DefaultNavigator
import com.cydanix.member.common.view.MemberTitleBar
import com.cydanix.member.common.view.MoreCommonSwitchItem
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitSwitchButton
import com.mltech.cyrerex.R

/** A settings page of one switch: its title, the switch row and a note under it. */
abstract class SwitchSettingPage(private val pageTitle: String, private val rowTitle: String, private val note: String) : BaseFragment() {
    /**
     * Kept after onCreateView so that onResume can reach the switch. It is null before the view
     * exists, and onResume then skips it.
     */
    protected var switchItem: MoreCommonSwitchItem? = null

    protected abstract fun isOn(): Boolean

    protected abstract fun onToggled(on: Boolean)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_member_switch_setting, container, false)
        view.findViewById<MemberTitleBar>(R.id.title_bar).setMiddleTitle(pageTitle).leftImage.setOnClickListener { DefaultNavigator.back() }
        view.findViewById<TextView>(R.id.tv_desc).text = note
        val item = view.findViewById<MoreCommonSwitchItem>(R.id.switch_item)
        switchItem = item
        item.mBinding?.titleText?.text = rowTitle
        // Each state change is passed on as a Boolean: on calls onToggled(true) and off calls
        // onToggled(false).
        item.onStateChangeListener = object : UiKitSwitchButton.OnStateChangeListener {
            override fun onStateOn(view: UiKitSwitchButton?) = onToggled(true)
            override fun onStateOff(view: UiKitSwitchButton?) = onToggled(false)
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        switchItem?.toggleSwitch(isOn())
    }
}
