/*
 * Builds the view once and caches it in `root`. The two radio groups set category and sex, then
 * call bind, which redraws from the cached `setting` without a network call. load fetches the
 * settings and then binds. A failed fetch keeps the previous `setting`. add posts a text greeting
 * for the current category and sex; on success it clears the input and calls load again.
 */
package com.cydanix.dranolor.dranolor_api.sayhi_setting.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.env.ToastUtils
import app.navigation.DefaultNavigator
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.sayhi_setting.bean.CustomSayHiSettingBean
import com.cydanix.dranolor.dranolor_api.sayhi_setting.bean.CustomSayhiRequestBean
import com.cydanix.member.common.view.MemberTitleBar
import com.daltavia.core.common.kotlin_ext.ApiResult
import com.daltavia.core.uikit.containers.BaseFragment
import kotlinx.coroutines.launch
import sayhi.repo.CustomSayHiRepository

/**
 * The host's greeting settings (/public/live/custom_sayhi_setting): the recorded greetings of one category
 * (1 say-hi, 2 custom) for one target sex (1 female, 0 male), and a text greeting added to that list.
 */
class PublicLiveSayhiSetting : BaseFragment() {
    private val repository = CustomSayHiRepository()
    private var root: View? = null
    private var setting: CustomSayHiSettingBean? = null
    /**
     * Starts at 1 until the category group changes it.
     */
    private var category = 1
    /**
     * Starts at 1 until the sex group changes it.
     */
    private var sex = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        root?.let { return it }
        val v = inflater.inflate(R.layout.public_live_fragment_sayhi_setting, container, false)
        root = v
        v.findViewById<MemberTitleBar>(R.id.title_bar).setMiddleTitle(getString(R.string.fam_sayhi_title))
            .leftImg?.setOnClickListener { DefaultNavigator.navigateUp() }
        // Any checked id other than rb_custom means category 1.
        v.findViewById<RadioGroup>(R.id.rg_category).setOnCheckedChangeListener { _, id -> category = if (id == R.id.rb_custom) 2 else 1; bind() }
        // Any checked id other than rb_male means sex 1.
        v.findViewById<RadioGroup>(R.id.rg_sex).setOnCheckedChangeListener { _, id -> sex = if (id == R.id.rb_male) 0 else 1; bind() }
        v.findViewById<View>(R.id.btn_add).setOnClickListener { add(v.findViewById(R.id.et_text)) }
        load()
        return v
    }

    private fun load() {
        lifecycleScope.launch {
            val result = repository.fetchCustomSayHiSettings()
            // Only a Success replaces `setting`. bind runs either way, so the screen always shows
            // the latest stored data.
            if (result is ApiResult.Success) setting = result.data
            bind()
        }
    }

    private fun bind() {
        // Does nothing before the view exists.
        val v = root ?: return
        val list = v.findViewById<LinearLayout>(R.id.list_container)
        // With no setting yet, the list is empty and the empty label shows.
        val records = setting?.findListByCategoryAndSex(category, sex).orEmpty()
        // Picks one of four rate beans: custom or say-hi by category, female or male by sex.
        val rateBean = if (category == 2) {
            if (sex == 1) setting?.custom_female else setting?.custom_male
        } else {
            if (sex == 1) setting?.say_hi_female else setting?.say_hi_male
        }
        // Example: a rate of 0.25 shows 25, and 0.999 shows 99 because toInt truncates. A missing
        // bean shows 0.
        v.findViewById<TextView>(R.id.tv_rate).text = getString(R.string.fam_sayhi_rate, ((rateBean?.rate ?: 0f) * 100).toInt())
        v.findViewById<View>(R.id.tv_empty).visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
        list.removeAllViews()
        records.forEach { item ->
            list.addView(TextView(requireContext()).apply {
                // Padding in raw pixels, not dp.
                setPadding(32, 20, 32, 20)
                // Items that are not text show only their duration, through the voice string.
                text = if (item.msg_type == "text") item.content else getString(R.string.fam_sayhi_voice, item.duration)
            })
        }
    }

    private fun add(input: EditText) {
        val text = input.text.toString().trim()
        if (text.isEmpty()) {
            ToastUtils.show(getString(R.string.fam_sayhi_hint))
            return
        }
        val request = CustomSayhiRequestBean().apply {
            msg_type = "text"
            this.text = text
            // Inside apply, `category` alone would mean the request's own field, so the fragment's
            // field needs the qualified this.
            category = this@PublicLiveSayhiSetting.category
            target_sex = sex
        }
        lifecycleScope.launch {
            // Success clears the input and fetches all settings again. Error shows the server's
            // message, or a generic failure text. Failure shows the generic failure text.
            when (val result = repository.postCustomSayHi(request)) {
                is ApiResult.Success -> { input.setText(""); load() }
                is ApiResult.Error -> ToastUtils.show(result.error ?: getString(R.string.fam_op_failed))
                is ApiResult.Failure -> ToastUtils.show(getString(R.string.fam_op_failed))
            }
        }
    }
}
