/*
 * Handles the outcome of a single-target gift send. On success it stamps the send record with the
 * category, passes it to the presenter and logs a success event. On failure it calls the
 * presenter's checkAndSend and logs an error event with code and message. Tracking fields are read
 * from the presenter's panel when the callback fires.
 */
package com.daltavia.business.gift.view.panel.panel

import com.cydanix.core.common.data.gift.GiftSend
import app.gift.tracking.GiftTracker

/**
 * Implements the four-argument function type, so an instance can be passed wherever that send
 * callback is expected.
 */
class GiftSendCallback(
    private val sentCategory: String?,
    private val presenter: GiftSendPresenter,
    private val recomId: String?,
) : (Boolean, String?, String?, GiftSend?) -> Unit {

    override fun invoke(success: Boolean, code: String?, msg: String?, send: GiftSend?) {
        if (success) {
            // The safe call skips tagging when send is null, but onSendSuccess still receives the
            // null.
            send?.sentCategory = sentCategory
            presenter.onSendSuccess(send)
            GiftTracker.trackSendResult(
                event = "/gift/panel/send/success",
                gift = presenter.mGift,
                targetId = presenter.mPanel?.targetMember?.id,
                recomId = recomId,
                sentCategory = sentCategory,
                sceneId = presenter.mPanel?.sceneId.toString(),
                presenterClassName = presenter::class.java.simpleName,
                panelPageName = presenter.mPanel?.config?.panelType?.pageName.toString(),
                panelRecomId = presenter.mPanel?.config?.recomId.toString(),
            )
        } else {
            // checkAndSend runs before the error event, so that event reads mGift and panel state
            // as they are after the call.
            presenter.checkAndSend()
            GiftTracker.trackSendResult(
                event = "/gift/panel/send/error",
                gift = presenter.mGift,
                targetId = presenter.mPanel?.targetMember?.id,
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
