/*
 * Shows a butler entry on the component's own view and on an optional attached entry view, and
 * opens the garden dialog route when either is clicked. onCreateView starts collecting the
 * activity-scoped view model's state and quota-grant events, then subscribes to the websocket
 * quota-grant message. That subscription re-parses each message's data into JhButlerQuotaPush on
 * an IO dispatcher and passes the push's times to grantQuota. onDestroy clears ButlerRepository
 * and resets the view model.
 */
package com.cyrerex.garden.butler

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.butler.ButlerEntryReporter
import app.butler.ButlerRepository
import com.google.gson.reflect.TypeToken
import com.cyrerex.garden.butler.api.JhButlerQuotaPush
import com.weparty.base.component.ViewModelComponent
import com.daltavia.core.common.kotlin_ext.launchCoroutine
import app.kit.JsonUtils
import router.Router
import app.session2.MemberSession
import wssbean.WssMessageBean
import wssflow.WssMessageManager
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

class JhButlerEntryComponent : ViewModelComponent<JhButlerEntryView, Any?>() {
    private val viewModel = lazy {
        // The cast requires host.owner to be a Fragment. The provider is keyed on its activity, so
        // every fragment of that activity shares this view model.
        ViewModelProvider((host.owner as Fragment).requireActivity())[JhButlerViewModel::class.java]
    }
    private var entryView: JhButlerEntryView? = null

    // The component's own view plus the separately attached entry view, if any.
    private val views: List<JhButlerEntryView>
        get() = listOfNotNull(view, entryView)

    override fun onDestroyView() {
        // Cleared before super so the attached view is not kept after the view is destroyed.
        entryView = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        ButlerRepository.clear()
        viewModel.value.reset()
        super.onDestroy()
    }

    override fun onCreateView() {
        super.onCreateView()
        view?.setOnEntryClickListener { openDialog() }
        // Each emitted state is rendered on all current views, and a show is reported whenever the
        // state is visible.
        scope.launchCoroutine { viewModel.value.state.collect(ButlerStateCollector(this@JhButlerEntryComponent)) }
        scope.launchCoroutine { viewModel.value.quotaGrantEvents.collect(QuotaBubbleCollector(this@JhButlerEntryComponent)) }
        subscribeQuotaGrant()
        viewModel.value.refreshInfo()
    }

    fun setEntryView(entryView: JhButlerEntryView?) {
        this.entryView = entryView
        if (entryView == null) return
        entryView.setOnEntryClickListener { openDialog() }
        // Renders the latest state right away, so a view attached after the last emission does not
        // stay blank until the next one.
        entryView.render(viewModel.value.state.value)
    }

    fun openDialog() {
        Router.build("/cyrerex/garden/dialog")
            .withParam("encrypted_user_id", MemberSession.uid)
            .withParam("member_id", MemberSession.storage.member.member_id)
            .withParam("auto_open_butler", true)
            .navigate()
    }

    fun subscribeQuotaGrant() {
        scope.launchCoroutine {
            // The quota-grant key is used for both the message flow and its lock, so every
            // subscriber to that key parses under the same monitor.
            QuotaPushFlow(
                flow = WssMessageManager.getMessageFlow("JH_GARDEN_BUTLER_QUOTA_GRANT"),
                type = QuotaPushTypeToken().type,
                lock = WssMessageManager.getLock("JH_GARDEN_BUTLER_QUOTA_GRANT")
            )
                .flowOn(Dispatchers.IO)
                .collect(QuotaPushCollector(this@JhButlerEntryComponent))
        }
    }

    companion object

    private class ButlerStateCollector(private val component: JhButlerEntryComponent) : FlowCollector<ButlerState> {
        override suspend fun emit(value: ButlerState) {
            component.views.forEach { it.render(value) }
            // The report fires on every visible emission, not just the first, so repeated visible
            // states report again.
            if (value.isVisible) {
                ButlerEntryReporter.reportEntryShow(value.typeCode())
            }
        }
    }

    private class QuotaBubbleCollector(private val component: JhButlerEntryComponent) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            component.views.forEach { it.showQuotaBubble(value) }
        }
    }

    private class QuotaPushCollector(private val component: JhButlerEntryComponent) : FlowCollector<JhButlerQuotaPush?> {
        override suspend fun emit(value: JhButlerQuotaPush?) {
            // A message whose data parses to null is skipped, so grantQuota is never called with a
            // missing push.
            if (value != null) {
                component.viewModel.value.grantQuota(value.times)
            }
        }
    }

    private class QuotaPushTypeToken : TypeToken<JhButlerQuotaPush>()

    private class QuotaPushFlow(
        private val flow: Flow<WssMessageBean<Any?>>,
        private val type: Type,
        private val lock: Any,
    ) : Flow<JhButlerQuotaPush?> {
        override suspend fun collect(collector: FlowCollector<JhButlerQuotaPush?>) {
            flow.collect(QuotaPushFlowCollector(collector, type, lock))
        }
    }

    // Re-parses the message data from its JSON when it is not yet of the subscribed type.
    private class QuotaPushFlowCollector(
        private val collector: FlowCollector<JhButlerQuotaPush?>,
        private val type: Type,
        private val lock: Any,
    ) : FlowCollector<WssMessageBean<Any?>> {
        override suspend fun emit(value: WssMessageBean<Any?>) {
            val data = value.data
            // This check runs without the lock so that data already of the right type skips
            // locking.
            if (data !is JhButlerQuotaPush) {
                if (WssMessageManager.isDebug()) {
                    Log.e("TAG-wss", "subscribe-1: " +
                            "订阅的类型type=$type,内存中的类型：class=${data?.let { it::class.java.kotlin }}")
                }
                // The bean is shared with other subscribers to the same key. The check is repeated
                // inside the lock on value.data, because another collector may have converted the
                // data in the meantime.
                synchronized(lock) {
                    if (value.data !is JhButlerQuotaPush) {
                        if (WssMessageManager.isDebug() && data !is JhButlerQuotaPush) {
                            Log.e("TAG-wss", "subscribe-2: " +
                                    "订阅的类型type=$type," +
                                    "内存中的类型：class=${value.data?.let { it::class.java.kotlin }}," +
                                    "重新转换数据")
                        }
                        // The parsed object replaces the data on the shared bean, so later
                        // subscribers take the fast path.
                        value.data = JsonUtils.fromJsonType(value.json, type)
                    }
                }
            }
            // flowOn places this parsing on Dispatchers.IO, while the cast result is collected in
            // the component's scope.
            collector.emit(value.data as JhButlerQuotaPush?)
        }
    }
}
