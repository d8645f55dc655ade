/*
 * Shows a room-name form with a live character counter. A tap on create trims the name and rejects
 * it if it is empty. Otherwise it saves the name through editRoom with a fixed category card, and
 * only after the server accepts does it open the live-creation route. The inflated view is cached
 * in root, so the form keeps its text and listeners when the view is requested again.
 */
package com.cydanix.dranolor.dranolor_api

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.auth.HttpClientManager
import app.dranolor.api.DranoLorApi
import app.env.ToastUtils
import app.navigation.DefaultNavigator
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.live.PublicLiveCategoryBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveEditBody
import com.cydanix.member.common.view.MemberTitleBar
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import httpcall.enqueueResult
import router.Router

/** The older full-page room creation (/public/live/create_old): names the room, saves it as the cpdd theme and opens it. */
class CreatePublicLiveFragment : BaseFragment() {
    private var root: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns the cached view on later calls, so nothing is inflated or wired twice.
        root?.let { return it }
        val v = inflater.inflate(R.layout.public_live_fragment_create_public_live, container, false)
        root = v
        v.findViewById<MemberTitleBar>(R.id.title_bar).setMiddleTitle(getString(R.string.fam_create_room))
            .leftImg?.setOnClickListener { DefaultNavigator.navigateUp() }
        val name = v.findViewById<EditText>(R.id.et_name)
        val count = v.findViewById<TextView>(R.id.tv_count)
        count.text = "0/$MAX_LENGTH"
        name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // A null Editable counts as 0, so seven typed characters show "7/15".
            override fun afterTextChanged(s: Editable?) { count.text = "${s?.length ?: 0}/$MAX_LENGTH" }
        })
        v.findViewById<View>(R.id.btn_create).setOnClickListener(object : NoDoubleClickListener() {
            // Trimming turns a blank name like "   " into an empty one, which create then rejects.
            override fun onNoDoubleClick(view: View?) = create(name.text.toString().trim())
        })
        return v
    }

    private fun create(title: String) {
        if (title.isEmpty()) {
            ToastUtils.show(getString(R.string.fam_create_room_empty))
            return
        }
        // Every room saved from this page gets this same card: tag cpdd with tag id 557.
        val card = PublicLiveCategoryBean().apply {
            rank = 4
            selected = true
            tag_id = 557
            tag_name = "cpdd"
            tag_type_id = -1
        }
        HttpClientManager.createService(DranoLorApi::class.java).editRoom(PublicLiveEditBody().apply {
            title_theme = title
            card_info = card
        }).enqueueResult {
            // Navigation runs only after editRoom succeeds; on error the page stays open with the
            // typed name.
            onSuccess { _, _ ->
                Router.build("/live/create").withParam("live_params", LiveParamsBean().apply {
                    n_type = 1
                    room_type = 20001
                    enter_type = "self_create_page"
                }).navigate()
            }
            // The toast is skipped once the fragment is detached, and the server's error text is
            // preferred over the generic message.
            onError { _, r -> if (context != null) ToastUtils.show(r.error ?: getString(R.string.fam_op_failed)) }
        }
    }

    companion object {
        const val MAX_LENGTH = 15
    }
}
