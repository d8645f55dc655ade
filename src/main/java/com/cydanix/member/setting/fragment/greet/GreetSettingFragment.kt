/*
 * Shows one switch for the automatic greeting setting. onCreateView wires the title bar and the
 * switch, then asks the presenter to load the user's settings. Those settings come back through
 * showSettings, which sets the switch. Turning the switch sends the scene name through the
 * presenter with 1 for on or 0 for off.
 */
package com.cydanix.member.setting.fragment.greet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.navigation.DefaultNavigator
import com.cydanix.member.setting.bean.UserSetting
import com.cydanix.member.setting.databinding.FragmentGreetSettingBinding
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitSwitchButton
import contract.MemberSettingView
import presenter.MemberSettingPresenter

/** "/member/greet_setting": the switch of the automatic greeting (switch_prologue_male), read from and saved to the server. */
class GreetSettingFragment : BaseFragment(), MemberSettingView {
    private var mBinding: FragmentGreetSettingBinding? = null
    /**
     * Created on first use with this fragment as its view, so loaded settings arrive in
     * showSettings.
     */
    private val mPresenter by lazy { MemberSettingPresenter(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentGreetSettingBinding.inflate(inflater, container, false)
        mBinding = binding
        binding.titleBar.setMiddleTitle("打招呼设置")
        binding.titleBar.leftImage?.setOnClickListener { DefaultNavigator.back() }
        binding.switchItem.onStateChangeListener = object : UiKitSwitchButton.OnStateChangeListener {
            override fun onStateOn(view: UiKitSwitchButton?) = mPresenter.toggle(SCENE, 1)
            override fun onStateOff(view: UiKitSwitchButton?) = mPresenter.toggle(SCENE, 0)
        }
        mPresenter.load()
        return binding.root
    }

    override fun showSettings(setting: UserSetting?) {
        // A null setting or a null field counts as off; only true turns the switch on.
        mBinding?.switchItem?.toggleSwitch(setting?.switch_prologue_male == true)
    }

    override fun notifySettingToggled(sceneType: String, sceneValue: Int?) {}

    private companion object {
        const val SCENE = "switch_prologue_male"
    }
}
