/*
 * Starts the square-gift request in onCreate. onCreateDialog builds an AlertDialog with an empty
 * item list. When the request succeeds, show fills that list with one row per gift, showing name
 * and price, and keeps the gifts so a tapped index maps back to a Gift. A failed request or an
 * empty result dismisses the dialog. Create it with newInstance, since that is where the listener
 * is set.
 */
package com.cydanix.msg.msg_api.conversation.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.auth.HttpClientManager
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.msg.msg_common.msg.bean.RecomGiftsWrapper
import httpcall.enqueueResult
import network.service.ChatMemberApi

/**
 * Before a first chat from the square: offers the recommended gifts (member-asset square_chat
 * gifts) as a list; picking one hands it to the listener. With no gifts the dialog closes.
 */
class RecomGiftBeforeChatDialog : DialogFragment() {
    /** Gets the gift picked in the dialog. */
    fun interface Listener {
        fun onGiftPicked(gift: Gift)
    }

    private var listener: Listener? = null
    private var gifts: List<Gift> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HttpClientManager.create(ChatMemberApi::class.java).getSquareGifts().enqueueResult(false) {
            // A null body or a null gift field becomes an empty list, which show turns into a
            // dismiss.
            onSuccess { data: RecomGiftsWrapper? -> show(data?.gift.orEmpty()) }
            onFailure { _: Throwable -> dismissAllowingStateLoss() }
        }
    }

    private fun show(list: List<Gift>) {
        // Also dismisses when the fragment is no longer added, so a late response does not fill a
        // dialog that is gone.
        if (list.isEmpty() || !isAdded) return dismissAllowingStateLoss()
        // Stored before the adapter is set, so the click handler's index lookup sees the same
        // order as the rows.
        gifts = list
        (dialog as? AlertDialog)?.listView?.adapter =
            android.widget.ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, list.map { "${it.name}（${it.price}）" })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setTitle("送个礼物打招呼吧")
        .setItems(arrayOf<CharSequence>()) { _, which -> gifts.getOrNull(which)?.let { listener?.onGiftPicked(it) } }
        .setNegativeButton("取消", null)
        .create()

    companion object {
        fun newInstance(targetId: String?, listener: Listener): RecomGiftBeforeChatDialog =
            RecomGiftBeforeChatDialog().apply {
                // The target id is put in the fragment arguments, while the listener is only held
                // in a field.
                arguments = Bundle().apply { putString("target_id", targetId) }
                this.listener = listener
            }
    }
}
