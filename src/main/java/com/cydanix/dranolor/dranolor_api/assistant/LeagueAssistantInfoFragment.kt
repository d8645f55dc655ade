/*
 * Shows one league notice and serves as the base of the review and progress pages. Router.inject
 * in onCreate fills rowId before onCreateView, which inflates the view once, sets the title from
 * pageTitle and calls load. load fetches the detail by rowId, stores it in detail and calls bind,
 * which subclasses override to add to the page. showStatus shows the status image once a message
 * is loaded.
 */
package com.cydanix.dranolor.dranolor_api.assistant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.auth.HttpClientManager
import app.env.ToastUtils
import app.navigation.DefaultNavigator
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.assistant.api.LeagueAssistantApi
import com.cydanix.dranolor.dranolor_api.assistant.bean.LeagueFormDetail
import com.cydanix.member.common.view.MemberTitleBar
import com.daltavia.core.uikit.containers.BaseFragment
import httpcall.enqueueResult
import router.Router

/** One league assistant notice (/friend/live/league_assistant_info, "row_id"): its league, title, time, text and the roles it goes to. */
open class LeagueAssistantInfoFragment : BaseFragment() {
    /**
     * If no row_id is injected, load requests row 0.
     */
    var rowId: Int = 0
    protected var root: View? = null
    protected var detail: LeagueFormDetail? = null

    /**
     * Subclasses override this to change the title string.
     */
    open fun pageTitle() = R.string.fam_league_info_title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A kept view is returned as it is, so recreating the view does not load again.
        root?.let { return it }
        val v = inflater.inflate(R.layout.public_live_fragment_league_assistant_detail, container, false)
        root = v
        v.findViewById<MemberTitleBar>(R.id.title_bar).setMiddleTitle(getString(pageTitle()))
            .leftImg?.setOnClickListener { DefaultNavigator.navigateUp() }
        load()
        return v
    }

    protected fun load() {
        HttpClientManager.createApi(LeagueAssistantApi::class.java).getMessageDetail(rowId).enqueueResult {
            // detail is stored even when the fragment is detached, but bind runs only while it is
            // attached.
            onSuccess { _, body -> detail = body; if (context != null) bind() }
            onError { _, r -> if (context != null) ToastUtils.show(r.error ?: getString(R.string.fam_op_failed)) }
        }
    }

    open fun bind() {
        val v = root ?: return
        val league = detail?.league
        val msg = detail?.msg
        v.findViewById<TextView>(R.id.tv_league).text =
            getString(R.string.fam_league_from, league?.league_name ?: "", league?.league_master_nickname ?: "")
        v.findViewById<TextView>(R.id.tv_title).text = msg?.title
        v.findViewById<TextView>(R.id.tv_time).text = msg?.getPublishDateStr()
        v.findViewById<TextView>(R.id.tv_content).text = msg?.content
        v.findViewById<TextView>(R.id.tv_notify).text = getString(R.string.fam_league_notify_users, msg?.getNotifyUsersStr() ?: "")
    }

    protected fun showStatus() {
        // Without a loaded message the status image stays as the layout leaves it.
        val msg = detail?.msg ?: return
        root?.findViewById<ImageView>(R.id.iv_status)?.apply {
            setImageResource(msg.getStatusImgRes())
            visibility = View.VISIBLE
        }
    }
}
