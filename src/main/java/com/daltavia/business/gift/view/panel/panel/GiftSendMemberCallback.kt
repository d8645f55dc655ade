/*
 * Handles the outcome of a gift send that also reports back one chosen member. It tracks success
 * and error the same way as the single-target callback. After a success it also passes
 * successMember to onSuccess. The tracked targetId still comes from the panel's targetMember, not
 * from successMember.
 */
package com.daltavia.business.gift.view.panel.panel

import com.cydanix.core.common.data.gift.GiftSend
import app.gift.tracking.GiftTracker

class GiftSendMemberCallback(
    private val sentCategory: String?,
    private val presenter: GiftSendPresenter,
    private val recomId: String?,
    private val successMember: com.cydanix.core.common.data.member.Member?,
    private val onSuccess: ((com.cydanix.core.common.data.member.Member) -> Unit)?,
) : (Boolean, String?, String?, GiftSend?) -> Unit {

    /**
     * The same order holds in both branches: the presenter is updated first and the tracking event
     * is logged after it.
     */
    override fun invoke(success: Boolean, code: String?, msg: String?, send: GiftSend?) {
        if (success) {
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

            // onSuccess runs only when both successMember and onSuccess are non-null. It runs
            // last, after the presenter has handled the send and the success event is logged.
            successMember?.let {
                onSuccess?.invoke(successMember)
            }
        } else {
            // On failure, onSuccess is never called, and the error event is logged after
            // checkAndSend returns.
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
