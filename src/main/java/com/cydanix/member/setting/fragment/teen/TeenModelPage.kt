package com.cydanix.member.setting.fragment.teen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.navigation.DefaultNavigator
import com.daltavia.core.uikit.containers.BaseFragment
import com.mltech.cyrerex.R
import router.Router

/** The teen mode pages share one layout: a title, a text and one action button (and, on the password page, the password field). */
abstract class TeenModelPage : BaseFragment() {
    protected lateinit var page: View

    protected abstract fun bind(title: TextView, content: TextView, action: TextView)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        page = inflater.inflate(R.layout.fragment_teen_model, container, false)
        page.findViewById<View>(R.id.iv_back).setOnClickListener { DefaultNavigator.back() }
        bind(page.findViewById(R.id.tv_title), page.findViewById(R.id.tv_content), page.findViewById(R.id.btn_action))
        return page
    }

    protected fun openPassword(mode: String) {
        Router.build("/member/setting/teen/password").withParam("page_mode", mode).navigate()
    }
}
