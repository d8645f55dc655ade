/*
 * Handles the outcome of a gift send to several members. It serializes the member list to JSON and
 * uses that text as targetId in both tracking events, in place of the panel's single target. On
 * success it tags the send, notifies the presenter, logs the event and then hands the list to
 * onSuccess. On failure it calls checkAndSend and logs the error.
 */
package com.daltavia.business.gift.view.panel.panel

import app.kit.JsonUtils
import com.cydanix.core.common.data.gift.GiftSend
import app.gift.tracking.GiftTracker

class GiftSendMembersCallback(
    private val members: List<com.cydanix.core.common.data.member.Member>?,
    private val sentCategory: String?,
    private val presenter: GiftSendPresenter,
    private val recomId: String?,
    private val onSuccess: ((List<com.cydanix.core.common.data.member.Member>) -> Unit)?,
) : (Boolean, String?, String?, GiftSend?) -> Unit {

    override fun invoke(success: Boolean, code: String?, msg: String?, send: GiftSend?) {
        // The list is serialized once before branching, so both events carry the same text. A null
        // list is passed straight to JsonUtils.toJson.
        val memberListStr = JsonUtils.toJson(members)

        if (success) {
            send?.sentCategory = sentCategory
            presenter.onSendSuccess(send)
            GiftTracker.trackSendResult(
                event = "/gift/panel/send/success",
                gift = presenter.mGift,
                targetId = memberListStr,
                recomId = recomId,
                sentCategory = sentCategory,
                sceneId = presenter.mPanel?.sceneId.toString(),
                presenterClassName = presenter::class.java.simpleName,
                panelPageName = presenter.mPanel?.config?.panelType?.pageName.toString(),
                panelRecomId = presenter.mPanel?.config?.recomId.toString(),
            )

            // The list is passed on only when both members and onSuccess are non-null. This
            // happens after the presenter and tracker calls; an empty list still triggers
            // onSuccess.
            members?.let {
                onSuccess?.invoke(members)
            }
        } else {
            // The failure path never reaches onSuccess; checkAndSend runs before the error event
            // is logged.
            presenter.checkAndSend()
            GiftTracker.trackSendResult(
                event = "/gift/panel/send/error",
                gift = presenter.mGift,
                targetId = memberListStr,
                recomId = recomId,
                sentCategory = sentCategory,
                sceneId = presenter.mPanel?.sceneId.toString(),
                presenterClassName = presenter::class.java.simpleName,
                panelPageName = presenter.mPanel?.config?.panelType?.pageName.toString(),
                panelRecomId = presenter.mPanel?.config?.recomId.toString(),
                errorMessage = msg,
                errorCode = code,
            )
        }
    }
}
