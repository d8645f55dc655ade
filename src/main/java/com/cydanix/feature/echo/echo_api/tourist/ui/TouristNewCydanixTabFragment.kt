/*
 * Builds its whole view in code, with no layout file. The wall adapter and the fragment share the
 * items list. onViewCreated requests the messages and, on success, replaces the list's contents
 * and redraws through the wrap adapter. The RecyclerView reference is dropped in onDestroyView, so
 * a late response updates only the list.
 */
package com.cydanix.feature.echo.echo_api.tourist.ui

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.HttpClientManager
import app.echo.api.EchoApi
import app.ids.ResourceIds
import com.cydanix.feature.echo.echo_api.bean.YoungUserMatchMainBean
import com.cydanix.feature.echo.echo_api.tourist.adapter.TtWallTouristAdapter
import com.cydanix.feature.echo.echo_api.tourist.adapter.TtWallTouristWrapAdapter
import com.daltavia.core.uikit.containers.BaseFragment
import httpcall.request

/** The visitor's "即回" tab: the message wall (v1/echo/list_msg) in two columns, and a footer asking to sign in. */
class TouristNewCydanixTabFragment : BaseFragment() {
    /**
     * The wall adapter holds this same list, so it is changed in place and never reassigned.
     */
    private val items = ArrayList<YoungUserMatchMainBean.Data>()
    private var list: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        val footer = LinearLayout(ctx).apply {
            id = ResourceIds.footerLoginLayout
            gravity = Gravity.CENTER
            // These padding values are raw pixels, not dp.
            setPadding(0, 40, 0, 40)
            addView(TextView(ctx).apply {
                text = "登录后发现更多精彩"
                setTextColor(Color.parseColor("#FF5E8E"))
            })
        }
        val wrap = TtWallTouristWrapAdapter(ctx, TtWallTouristAdapter(ctx, items))
        wrap.addFooterView(footer)
        return RecyclerView(ctx).apply {
            layoutManager = GridLayoutManager(ctx, 2)
            adapter = wrap
            list = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        HttpClientManager.create(EchoApi::class.java).getEchoListMsg().request {
            onSuccess { _, value ->
                items.clear()
                value?.msg_list?.let { items.addAll(it) }
                // list.adapter is the wrap adapter, so the footer is redrawn along with the items.
                // After onDestroyView list is null and this call is skipped.
                list?.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroyView() {
        list = null
        super.onDestroyView()
    }
}
