package com.cydanix

import android.view.View
import android.widget.TextView

/** The member card's mentor badge: shown for a member who is a mentor (家长), hidden otherwise. */
object MentorBadgeHelper {
    fun applyBadge(badge: TextView, mentorStatus: Int = 0) {
        // mentor_status: 0 not a mentor; 1 mentor; 2 mentor with no places left; 3 mentor resting.
        badge.visibility = if (mentorStatus in 1..3) View.VISIBLE else View.GONE
        if (mentorStatus in 1..3) badge.text = "家长"
    }
}
