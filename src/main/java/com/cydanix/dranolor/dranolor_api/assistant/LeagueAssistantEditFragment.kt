/*
 * Lets the user write a league notice. The view is inflated once and kept in root, and one
 * checkbox per family role is added to the roles layout and stored by role in roleBoxes. Tapping
 * publish reads the trimmed title, the trimmed content and the checked roles, and shows a hint
 * toast for the first empty one. Otherwise it posts them through LeagueAssistantApi.publish, then
 * toasts and navigates up on success, or on error toasts the server's message or a generic
 * failure.
 */
package com.cydanix.dranolor.dranolor_api.assistant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import app.auth.HttpClientManager
import app.env.ToastUtils
import app.family.FamilyRoleTitles
import app.navigation.DefaultNavigator
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.assistant.api.LeagueAssistantApi
import com.cydanix.member.common.view.MemberTitleBar
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import httpcall.enqueueResult

/** Writes a league notice (/friend/live/league_assistant_edit): title, text and the family roles to notify; it then waits for review. */
class LeagueAssistantEditFragment : BaseFragment() {
    private var root: View? = null
    /**
     * LinkedHashMap keeps the checkboxes in the order of FamilyRoleTitles.ROLES, so the roles are
     * sent in that order.
     */
    private val roleBoxes = LinkedHashMap<Int, CheckBox>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A recreated view gets the kept one back, so typed text and checks survive and roleBoxes
        // is filled only once.
        root?.let { return it }
        val v = inflater.inflate(R.layout.public_live_fragment_league_assistant_edit, container, false)
        root = v
        v.findViewById<MemberTitleBar>(R.id.title_bar).setMiddleTitle(getString(R.string.fam_league_edit_title))
            .leftImg?.setOnClickListener { DefaultNavigator.navigateUp() }
        val roles = v.findViewById<LinearLayout>(R.id.layout_roles)
        FamilyRoleTitles.ROLES.forEach { role ->
            roleBoxes[role] = CheckBox(requireContext()).apply { text = FamilyRoleTitles.getRoleTitles()[role] }.also { roles.addView(it) }
        }
        v.findViewById<View>(R.id.btn_publish).setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) = publish(v)
        })
        return v
    }

    private fun publish(v: View) {
        val title = v.findViewById<EditText>(R.id.et_title).text.toString().trim()
        val content = v.findViewById<EditText>(R.id.et_content).text.toString().trim()
        // Only the role keys of checked boxes are kept, so two checked roles give a two-element
        // list sent as target_role[].
        val targets = roleBoxes.filterValues { it.isChecked }.keys.toList()
        when {
            title.isEmpty() -> ToastUtils.show(getString(R.string.fam_league_title_hint))
            content.isEmpty() -> ToastUtils.show(getString(R.string.fam_league_content_hint))
            targets.isEmpty() -> ToastUtils.show(getString(R.string.fam_league_notify_to))
            else -> HttpClientManager.createApi(LeagueAssistantApi::class.java).publish(title, content, targets).enqueueResult {
                onSuccess { _, _ ->
                    if (context != null) ToastUtils.show(getString(R.string.fam_league_published))
                    DefaultNavigator.navigateUp()
                }
                onError { _, r -> if (context != null) ToastUtils.show(r.error ?: getString(R.string.fam_op_failed)) }
            }
        }
    }
}
