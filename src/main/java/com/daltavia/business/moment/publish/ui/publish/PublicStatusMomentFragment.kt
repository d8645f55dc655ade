/*
 * Builds its screen in code: a text input, a four-column grid of states and a publish button.
 * onViewCreated loads the states into the list the adapter shares, the adapter reports taps
 * through onStatusSelected, which marks only the tapped state as checked, and publish sends the
 * checked state's id with the trimmed text. A publishing flag blocks a second request until the
 * first one answers.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.HttpClientManager
import app.env.ToastUtils
import app.moment.api2.MomentApi
import app.navigation.DefaultNavigator
import com.daltavia.business.moment.publish.ui.publish.adapter.PublicStatusAdapter
import com.daltavia.business.moment.publish.ui.publish.bean.StatusBean
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.moment.common.bean.Moment
import keyboard.TrackingHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Route /moment/publish_status: pick one of the states (moment/v1/moments/states, grouped under
 * header rows) and publish it with an optional line of text. [commonReferPage] names the page
 * that opened it.
 */
class PublicStatusMomentFragment : BaseFragment(), PublicStatusAdapter.StatusListener {
    var commonReferPage: String? = null
    /**
     * The adapter and the span lookup hold this same list, so it is changed in place and then
     * followed by notifyDataSetChanged.
     */
    private val statuses = ArrayList<StatusBean>()
    private var adapter: PublicStatusAdapter? = null
    /**
     * Set when a publish request starts and cleared in both callbacks; a tap in between returns
     * early.
     */
    private var publishing = false
    /**
     * Created on first use, which is in onViewCreated.
     */
    private val api by lazy { HttpClientManager.create(MomentApi::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        val input = EditText(ctx).apply { hint = "此刻的心情…"; setTextColor(Color.WHITE); setHintTextColor(Color.GRAY) }
        adapter = PublicStatusAdapter(ctx, statuses, this)
        val list = RecyclerView(ctx).apply {
            layoutManager = GridLayoutManager(ctx, 4).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Header rows (level TYPE_TOP) take all 4 columns and states take 1: a header
                    // followed by six states lays out as a header row, a row of four and a row of
                    // two. getOrNull gives any position outside the list a span of 1.
                    override fun getSpanSize(position: Int) =
                        if (statuses.getOrNull(position)?.level == PublicStatusAdapter.TYPE_TOP) 4 else 1
                }
            }
            adapter = this@PublicStatusMomentFragment.adapter
        }
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.parseColor("#FF1E1E28"))
            setPadding(32, 48, 32, 32)
            addView(input)
            // Height 0 with weight 1 lets the grid fill the space between the input and the
            // publish button.
            addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(TextView(ctx).apply {
                text = "发布"; textSize = 18f; setTextColor(Color.WHITE); setPadding(0, 32, 0, 0)
                // The text is trimmed and may be empty; only a chosen state is required.
                setOnClickListener { publish(input.text.toString().trim()) }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TrackingHelper.trackPageView("publish_status")
        api.getMomentStates().enqueue(object : Callback<ArrayList<StatusBean>> {
            override fun onResponse(call: Call<ArrayList<StatusBean>>, response: Response<ArrayList<StatusBean>>) {
                statuses.clear()
                // A response without a body, such as an HTTP error, leaves the list empty.
                response.body()?.let { statuses.addAll(it) }
                adapter?.notifyDataSetChanged()
            }

            override fun onFailure(call: Call<ArrayList<StatusBean>>, t: Throwable) {
                // On failure the previous list stays as it was.
                ToastUtils.show("状态加载失败")
            }
        })
    }

    override fun onStatusSelected(statusBean: StatusBean?) {
        statusBean ?: return
        // Identity, not equality, decides which state is checked; every other entry is unchecked,
        // and a bean that is not in the list leaves none checked.
        statuses.forEach { it.isCheck = it === statusBean }
        adapter?.notifyDataSetChanged()
    }

    private fun publish(content: String) {
        if (publishing) return
        // Only an isCheck of true counts; a checked state without an id is treated the same as no
        // choice.
        val state = statuses.firstOrNull { it.isCheck == true }
        val stateId = state?.id
        if (stateId == null) {
            ToastUtils.show("请选择一个状态")
            return
        }
        // Set before the request goes out, so a second tap returns at the first check.
        publishing = true
        TrackingHelper.trackClick("publish_status", commonReferPage)
        // The request carries the text, the literal "state" and the chosen state id among its
        // arguments.
        api.createMomentWithState(content, "", null, "", "", 0, "", "", "state", null, null, stateId, "", null, arrayListOf())
            .enqueue(object : Callback<ResponseBaseBean<Moment>> {
                override fun onResponse(call: Call<ResponseBaseBean<Moment>>, response: Response<ResponseBaseBean<Moment>>) {
                    // Cleared on any answer, so a failed publish can be retried.
                    publishing = false
                    val body = response.body()
                    // Success closes the page; otherwise the server's error, or a generic message,
                    // is shown.
                    if (body?.isSuccess == true) {
                        ToastUtils.show("状态发布成功")
                        DefaultNavigator.goBack()
                    } else ToastUtils.show(body?.error ?: "发布失败")
                }

                override fun onFailure(call: Call<ResponseBaseBean<Moment>>, t: Throwable) {
                    publishing = false
                    ToastUtils.show("发布失败")
                }
            })
    }
}
