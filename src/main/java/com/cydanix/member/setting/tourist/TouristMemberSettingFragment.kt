/*
 * Sets up a visitor's settings page from a fixed layout and gives each row a click action. The
 * privacy row opens another fragment, and the agreement and policy rows open web pages through the
 * router. The version row shows the app's version name as its badge.
 */
package com.cydanix.member.setting.tourist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.env.AppInfo
import app.navigation.DefaultNavigator
import com.cydanix.member.common.view.MemberTitleBar
import com.cydanix.member.common.view.MoreCommonItem
import com.cydanix.member.setting.fragment.MemberPrivacySettingFragment
import com.daltavia.core.uikit.containers.BaseFragment
import com.mltech.cyrerex.R
import h5.urls.H5Urls
import router.Router

/** "/tourist/member/setting": a visitor's settings: privacy, the agreement and policy pages, and the version. */
class TouristMemberSettingFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_tourist_member_setting, container, false)
        view.findViewById<MemberTitleBar>(R.id.title_bar).setMiddleTitle("设置").leftImage.setOnClickListener { DefaultNavigator.back() }
        view.findViewById<View>(R.id.item_privacy).setOnClickListener { DefaultNavigator.navigate(MemberPrivacySettingFragment.newInstance()) }
        view.findViewById<View>(R.id.item_agreement).setOnClickListener { openPage(H5Urls.userAgreementUrl) }
        view.findViewById<View>(R.id.item_policy).setOnClickListener { openPage(H5Urls.privacyPolicyUrl) }
        view.findViewById<MoreCommonItem>(R.id.item_version).setBadge(AppInfo.versionName)
        return view
    }

    private fun openPage(url: String) {
        // Routes to "/webview" with the url parameter set to the given URL followed directly by
        // the current time in milliseconds, so each open passes a different string.
        Router.build("/webview").withParam("url", url + System.currentTimeMillis()).navigate()
    }
}
