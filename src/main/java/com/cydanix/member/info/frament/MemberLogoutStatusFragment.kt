package com.cydanix.member.info.frament

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/** Stands where a member's moments would be once the member has closed the account. */
class MemberLogoutStatusFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            text = "该用户已注销"; textSize = 14f; gravity = Gravity.CENTER
            setPadding(0, (48 * resources.displayMetrics.density).toInt(), 0, 0)
        }
}
