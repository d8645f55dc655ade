package com.cydanix.dranolor.dranolor_api

import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveCreateRoomCheckBean
import com.daltavia.core.common.api.ResponseBaseBean
import kotlin.jvm.internal.Ref
import app.navigation.DefaultNavigator
import httpcall.RequestBuilder
import retrofit2.Call
import router.Router
import router.withParam

object DranoLorModule {

    private fun showPopup(title: String?, content: String?) {

    }

    private fun invokeEnterRoomByMode(
        roomId: Int?,
        mode: Int?,
        action: () -> Unit
    ) {

    }

    object CreateRoomRequest : (RequestBuilder<Any>) -> Unit {
        override fun invoke(request: RequestBuilder<Any>) {
            // Only success is handled; on error the current page stays.
            request.onSuccess(LiveFragmentCheckCallback)
        }
    }

    // Leaves the current page unless it is the public live page.
    object LiveFragmentCheckCallback : (Call<ResponseBaseBean<Any>>, Any?) -> Unit {
        override fun invoke(ignored: Call<ResponseBaseBean<Any>>, ignored1: Any?) {
            if (DefaultNavigator.currentFragment() !is PublicLiveFragment) {
                DefaultNavigator.navigateUp()
            }
        }
    }

    class RequestWithCallbacks(
        private val onDone: () -> Unit
    ) : (RequestBuilder<Any>) -> Unit {

        /**
         * Success, result and error all end in onDone, whatever the response holds.
         */
        override fun invoke(request: RequestBuilder<Any>) {
            request.onSuccess { ignored, any ->
                onDone.invoke()
            }
            request.onResult { ignored, any ->
                onDone.invoke()
            }
            request.onError { ignored1, ignored2 ->
                onDone.invoke()
            }
        }
    }

    class CreateRoomCheckRequest(
        private val onDone: () -> Unit
    ) : (RequestBuilder<PublicLiveCreateRoomCheckBean>) -> Unit {
        override fun invoke(request: RequestBuilder<PublicLiveCreateRoomCheckBean>) {
            request.onSuccess { ignored1, response ->
                val popup = response?.popup
                // A popup with a title or content is shown instead of continuing.
                val hasTextPopup = popup != null && (!popup.title.isNullOrEmpty() || !popup.content.isNullOrEmpty())
                // A popup that is present but has neither title nor content counts as no popup, so
                // onDone still runs.
                if (hasTextPopup) {
                    showPopup(popup?.title, popup?.content)
                } else {
                    onDone.invoke()
                }
            }
            request.onResult { ignored1, ignored2 ->
                onDone.invoke()
            }
            // Errors also call onDone, so a failed check does not stop the flow.
            request.onError { ignored1, ignored2 ->
                onDone.invoke()
            }
        }
    }

    class CreateLiveRoomAction(
        private val params: Ref.ObjectRef<LiveParamsBean>
    ) : () -> Unit {

        /**
         * Reads params.element at invoke time rather than at construction.
         */
        override fun invoke() {
            Router.route("/public/live/create")
                .withParam("live_params", params.element)
                .execute()
        }
    }

    class DranoLorRoomAction(
        private val room: DranoLorRoom?,
        private val params: Ref.ObjectRef<LiveParamsBean>
    ) : () -> Unit {

        override fun invoke() {
            // A null or non-numeric room id becomes a null roomId, and mode is null when no params
            // are set.
            invokeEnterRoomByMode(room?.id?.toIntOrNull(), params.element?.mode) {
                // params.element is read when the action runs, so a value assigned after
                // construction is the one sent.
                Router.route("/friend/live")
                    .withParam("live_params", params.element)
                    .execute()
            }
        }
    }

    object NoOpAction : () -> Unit {
        override fun invoke() = Unit
    }
}
