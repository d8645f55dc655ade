/*
 * Inflates the search layout and wires three views in onViewCreated: a back button, the input with
 * its error hint, and a search button. The search button parses the input and either shows the
 * hint or routes to /friend/live with that room id, marked as coming from search.
 */
package com.cydanix.feature.echo.echo_api.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.navigation.DefaultNavigator
import com.cydanix.core.common.data.live.LiveParamsBean
import com.daltavia.core.uikit.containers.BaseFragment
import com.mltech.cyrerex.R
import router.Router

/** The home search page: a room id typed in opens that room. */
class TogetherPlaySearchFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_together_play_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val input = view.findViewById<EditText>(R.id.et_together_play_search)
        val hint = view.findViewById<TextView>(R.id.tv_together_play_search_hint)
        view.findViewById<View>(R.id.iv_together_play_search_back).setOnClickListener { DefaultNavigator.navigateUp() }
        view.findViewById<View>(R.id.tv_together_play_search).setOnClickListener {
            // Only a positive number is a room id; anything else just shows the hint.
            val roomId = input.text?.toString()?.trim()?.toIntOrNull()?.takeIf { it > 0 }
            if (roomId == null) {
                hint.visibility = View.VISIBLE
                return@setOnClickListener
            }
            // Hides a hint left over from an earlier bad attempt before leaving the page.
            hint.visibility = View.GONE
            Router.build("/friend/live")
                .withValue("live_params", LiveParamsBean().apply {
                    room_id = roomId
                    n_type = 1
                    come_from = "search"
                })
                .navigate()
        }
    }

    companion object {
        fun newInstance() = TogetherPlaySearchFragment()
    }
}
