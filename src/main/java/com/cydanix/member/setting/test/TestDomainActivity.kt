/*
 * Builds a small vertical screen in code that shows the current API domain and takes a new one.
 * The new domain is applied through ApiDomain and stored in preferences under
 * ChannelConfig.TEST_API_DOMAIN.
 */
package com.cydanix.member.setting.test

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.domain2.ApiDomain
import app.env.ToastUtils
import app.config2.ChannelConfig
import prefs.PrefsHolder

/** Test page ("/TestActivity"): shows the API domain in use and sets another one. */
class TestDomainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is 16 dp in pixels: at density 2.0 the padding is 32 px.
        val pad = (16 * resources.displayMetrics.density).toInt()
        val current = TextView(this).apply { text = "当前域名：${ApiDomain.getDomain()}" }
        val input = EditText(this).apply { hint = "https://"; setSingleLine() }
        val save = Button(this).apply {
            text = "切换域名"
            setOnClickListener {
                val domain = input.text.toString().trim()
                if (!domain.startsWith("http")) {
                    ToastUtils.show("请输入以 http 开头的域名")
                    return@setOnClickListener
                }
                ApiDomain.setDomain(domain)
                PrefsHolder.instance().putString(ChannelConfig.TEST_API_DOMAIN, domain)
                // The text is read again from ApiDomain rather than taken from the input.
                current.text = "当前域名：${ApiDomain.getDomain()}"
                ToastUtils.show("已切换，重启后生效")
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(current)
            addView(input)
            addView(save)
        })
    }
}
