/*
 * Lists the league assistant's notices on a SimpleListPage whose title bar right text opens the
 * edit page. The list is fetched again on each onResume, so a notice just published shows on
 * return. bind clears the rows, showing the empty hint for an empty list, then adds one row per
 * notice.
 */
package com.cydanix.dranolor.dranolor_api.assistant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.HttpClientManager
import app.session2.MemberSession
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.SimpleListPage
import com.cydanix.dranolor.dranolor_api.assistant.api.LeagueAssistantApi
import com.cydanix.dranolor.dranolor_api.assistant.bean.LeagueFormBean
import com.daltavia.core.uikit.containers.BaseFragment
import httpcall.enqueueResult
import router.Router

/**
 * The league assistant conversation (/friend/live/league_assistant_message_list): its notices, newest
 * first as the server sends them; one's own open their review progress, others their content.
 */
class LeagueAssistantMessageListFragment : BaseFragment() {
    private var page: SimpleListPage? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The page is built once and kept, while the right text and its listener are set on each
        // view creation.
        val p = page ?: SimpleListPage(inflater, container, getString(R.string.fam_league_assistant_title)).also { page = it }
        p.titleBar.setRightText(getString(R.string.fam_league_publish))
        p.titleBar.rightTxt?.setOnClickListener { Router.build("/friend/live/league_assistant_edit").navigate() }
        return p.root
    }

    override fun onResume() {
        super.onResume()
        // Only page 1 is requested.
        HttpClientManager.createApi(LeagueAssistantApi::class.java).getMessageList(1).enqueueResult {
            onSuccess { _, body -> bind(body.orEmpty()) }
            // An error binds an empty list, which clears the rows and shows the empty hint.
            onError { _, _ -> bind(emptyList()) }
        }
    }

    private fun bind(list: List<LeagueFormBean>) {
        page?.clear(list.isEmpty())
        val uid = MemberSession.uid
        list.forEach { msg ->
            val mine = uid != null && msg.user_id?.toString() == uid
            // Own notices use their status image as the row icon, and others get no icon.
            page?.addRow(if (mine) msg.getStatusImgRes() else null, msg.title, msg.getPublishDateStr(), null) {
                val path = if (mine) "/friend/live/league_assistant_review_progress" else "/friend/live/league_assistant_info"
                Router.build(path).withParam("row_id", msg.row_id).navigate()
            }
        }
    }
}
