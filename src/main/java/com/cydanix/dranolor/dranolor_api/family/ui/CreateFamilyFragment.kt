/*
 * Drives the family creation screen. On first view creation it asks CreateConditionPresenter for
 * the requirements. showCreateCondition turns them into one text block and enables the create
 * button only when all of them pass. A tap sends the typed name and slogan through
 * CreateFamilyPresenter. On success the screen shows a toast, reloads the member session and
 * navigates up.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.env.ToastUtils
import app.navigation.DefaultNavigator
import app.session2.MemberSession
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCreateCondition
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListItem
import com.cydanix.member.common.view.MemberTitleBar
import com.daltavia.core.uikit.containers.BaseFragment
import family.callback.FamilyCreateCallback
import family.callback.FamilyCreateView
import family.presenter.CreateConditionPresenter
import family.presenter.CreateFamilyPresenter

/** 创建家族（/public/live/family/create）：先列出创建条件，再提交家族名称与口号。 */
class CreateFamilyFragment : BaseFragment(), FamilyCreateView, FamilyCreateCallback {

    private var mRoot: View? = null
    /**
     * Both presenters receive this fragment as their callback and live as long as the fragment,
     * not the view.
     */
    private val mConditionPresenter = CreateConditionPresenter(this)
    private val mCreatePresenter = CreateFamilyPresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is built once, so the condition request also runs only on first creation and
        // not when a retained view is reused.
        if (mRoot == null) {
            mRoot = inflater.inflate(R.layout.fragment_create_family, container, false).apply {
                findViewById<MemberTitleBar>(R.id.title_bar).showTitleWithBack("创建家族")
                findViewById<TextView>(R.id.tv_create).setOnClickListener {
                    // The fields are read at tap time; empty inputs are sent as empty strings,
                    // with no check on this screen.
                    mCreatePresenter.createFamily(FamilyListItem().apply {
                        title_theme = findViewById<EditText>(R.id.et_name).text.toString()
                        slogan = findViewById<EditText>(R.id.et_slogan).text.toString()
                    })
                }
            }
            mConditionPresenter.loadCreateCondition()
        }
        return mRoot
    }

    /**
     * With a null condition the list has no rows and the button stays disabled. A non-null
     * condition whose sub-conditions are all null also yields no rows but enables the button,
     * since all() on an empty list is true.
     */
    override fun showCreateCondition(condition: FamilyCreateCondition?) {
        // listOfNotNull drops sub-conditions the response omits and keeps this fixed order. The
        // payment row shows progress, e.g. total_rose 300 and need_rose 500 give "累计充值 300/500".
        val conditions = listOfNotNull(
            condition?.cond_join?.let { it.desc to it.is_pass },
            condition?.cond_grade?.let { it.desc to it.is_pass },
            condition?.cond_game?.let { it.desc to it.is_pass },
            condition?.cond_live?.let { it.desc to it.is_pass },
            condition?.cond_garden?.let { it.desc to it.is_pass },
            condition?.cond_pay?.let { "累计充值 ${it.total_rose}/${it.need_rose}" to it.is_pass },
            condition?.cond_risk?.let { it.desc to it.is_pass },
        )
        // Each row is the description, two spaces and the status; a null desc with pass true
        // becomes "  已达成".
        val rows = conditions.map { (desc, pass) -> "${desc.orEmpty()}  ${if (pass) "已达成" else "未达成"}" }
        // When descriptions is non-null, it is appended as the last line after the condition rows.
        mRoot?.findViewById<TextView>(R.id.tv_conditions)?.text =
            (rows + listOfNotNull(condition?.descriptions)).joinToString("\n")
        // The create button takes taps once every condition reads 已达成.
        mRoot?.findViewById<TextView>(R.id.tv_create)?.isEnabled = condition != null && conditions.all { it.second }
    }

    override fun createFamilySuccess() {
        ToastUtils.show("家族创建成功")
        // Reloads the member session after creation; the empty callback ignores the result.
        MemberSession.manager().loadMember { }
        DefaultNavigator.navigateUp()
    }
}
