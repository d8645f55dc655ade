/*
 * Adds pass and reject buttons to the info page, shown while the notice's status is 1. review
 * posts the chosen status and, on success, writes it into detail and binds again, which hides the
 * buttons and shows the status image.
 */
package com.cydanix.dranolor.dranolor_api.assistant

import android.view.View
import app.auth.HttpClientManager
import app.env.ToastUtils
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.assistant.api.LeagueAssistantApi
import httpcall.enqueueResult

/**
 * The league master's review of a notice (/friend/live/league_assistant_review, "row_id" from the
 * assistant's link): pass (2) or reject (3) while it waits (status 1), else its status.
 */
class LeagueAssistantReviewFragment : LeagueAssistantInfoFragment() {
    override fun pageTitle() = R.string.fam_league_review_title

    override fun bind() {
        super.bind()
        val v = root ?: return
        // A missing status counts as 1, so the buttons show.
        val waiting = (detail?.msg?.status ?: 1) == 1
        v.findViewById<View>(R.id.layout_review).visibility = if (waiting) View.VISIBLE else View.GONE
        if (!waiting) showStatus()
        v.findViewById<View>(R.id.btn_pass).setOnClickListener { review(2) }
        v.findViewById<View>(R.id.btn_reject).setOnClickListener { review(3) }
    }

    private fun review(status: Int) {
        HttpClientManager.createApi(LeagueAssistantApi::class.java).review(rowId, status).enqueueResult {
            onSuccess { _, _ ->
                detail?.msg?.status = status
                if (context != null) bind()
            }
            onError { _, r -> if (context != null) ToastUtils.show(r.error ?: getString(R.string.fam_op_failed)) }
        }
    }
}
