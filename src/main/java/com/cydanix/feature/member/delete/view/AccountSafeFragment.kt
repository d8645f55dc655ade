/*
 * Inflates the account and security page and sets its title and back action. It shows the member's
 * phone as a badge on the phone item. Taps on the security item go to the web view route with the
 * security page URL. The phone is read from session storage once at view creation, so a later
 * change shows only after the view is recreated.
 */
package com.cydanix.feature.member.delete.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.navigation.DefaultNavigator
import app.session2.MemberSession
import com.cydanix.member.common.view.MemberTitleBar
import com.cydanix.member.common.view.MoreCommonItem
import com.daltavia.core.uikit.containers.BaseFragment
import com.mltech.cyrerex.R
import h5.urls.H5Urls
import router.Router

/** Account and security: the bound phone (masked) and the security center page. */
class AccountSafeFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_account_safe, container, false)
        // The chain calls leftImage on whatever setMiddleTitle returns; back on that image goes
        // through DefaultNavigator.back.
        view.findViewById<MemberTitleBar>(R.id.title_bar).setMiddleTitle("账号与安全").leftImage.setOnClickListener { DefaultNavigator.back() }
        val phone = MemberSession.storage.member.phone
        // A null or empty phone shows "未绑定". A phone longer than seven characters has indices 3 to
        // 6 replaced by four stars, so 12345678901 becomes 123****8901. Seven or fewer characters
        // are shown unmasked.
        view.findViewById<MoreCommonItem>(R.id.item_phone).setBadge(
            if (phone.isNullOrEmpty()) "未绑定" else if (phone.length > 7) phone.replaceRange(3, 7, "****") else phone
        )
        view.findViewById<View>(R.id.item_security).setOnClickListener {
            Router.build("/webview").withParam("url", H5Urls.securityPageUrl).navigate()
        }
        return view
    }
}
