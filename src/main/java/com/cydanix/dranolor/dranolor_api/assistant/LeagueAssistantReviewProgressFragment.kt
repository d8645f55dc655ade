package com.cydanix.dranolor.dranolor_api.assistant

import com.cydanix.dranolor.dranolor_api.R

/** The sender's view of a notice under review (/friend/live/league_assistant_review_progress, "row_id"): the notice and its review status. */
class LeagueAssistantReviewProgressFragment : LeagueAssistantInfoFragment() {
    override fun pageTitle() = R.string.fam_league_progress_title

    override fun bind() {
        super.bind()
        showStatus()
    }
}
