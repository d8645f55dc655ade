/*
 * Shows a popup action menu for a chat message and carries out the chosen action. showPopupMenu
 * builds the list of action labels from the message type, puts them in a horizontal RecyclerView,
 * measures the view and shows a focusable PopupWindow centred above the anchor view. ItemAdapter's
 * click handlers act on the label text: copy to the clipboard, queue a delete, recall or post an
 * emoticon event, then dismiss the window. The inflated binding is created once and reused, and
 * popupWindow holds the most recently shown window, which dismiss and the handlers close.
 */
package com.cydanix.msg.msg_api.manager

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import network.service.ChatMemberApi
import com.cydanix.msg.msg_api.R
import com.cydanix.msg.msg_api.databinding.MsgViewItemMenuPopupBinding
import com.cydanix.msg.msg_api.databinding.MsgViewPopupBinding
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.uikit.component.hintDialog
import app.kit.isContextAlive
import app.res.values.AppServices
import app.eventbus.EventBus
import event.EmojiCollectionEvent
import event.IntimacyRefreshEvent
import app.call.ext.enqueue
import chat.ui.MessagesCallback
import app.animation.ConversationRepository
import app.badge.PageRequest
import badge.MessageSyncQueue
import app.navigation.DefaultNavigator
import app.auth.HttpClientManager
import prefs.PrefsHolder
import app.kit.dpToPx
import app.util.isNullString
import app.env.ToastUtils
import java.util.ArrayList

class MsgPopupMenuManager {
    private val className = MsgPopupMenuManager::class.java.simpleName
    /**
     * Inflated on the first showPopupMenu call and reused afterwards, so each new PopupWindow gets
     * the same root view.
     */
    private var binding: MsgViewPopupBinding? = null
    private val clipLabel = "msg_copy"
    private var popupWindow: PopupWindow? = null

    fun showPopupMenu(context: Context?, view: View?, message: MsgBeanImpl?, conversation: ConversationBean?, isSelf: Boolean) {
        if (!isContextAlive(context)) {
            return
        }

        if (binding == null) {
            binding = MsgViewPopupBinding.bind(View.inflate(context, R.layout.msg_view_popup, null))
        }

        // Closes the earlier window before its root view is rebound and given to a new
        // PopupWindow.
        popupWindow?.dismiss()
        bindMenuAdapter(context, binding, message, conversation, isSelf)

        // Measure the popup window size
        binding?.root?.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // UNSPECIFIED specs let the content report its natural size. A null binding gives 0 here.
        val popupWidth = binding?.root?.measuredWidth ?: 0
        val popupHeight = binding?.root?.measuredHeight ?: 0
        AppServices.LogFactory.getLogger().i(className, "showPopupMenu popupHeight = $popupHeight")

        // Get the view's location
        val rect = Rect().also { view?.getGlobalVisibleRect(it) }

        // Calculate x and y for popup window
        val x = (rect.centerX() - popupWidth / 2)
        // For example, a rect spanning 440 to 640 horizontally with its top at 800, and a popup
        // 300 wide and 120 high, give x = 540 - 150 = 390. Text messages get y = 680. Other types
        // sit a further 4dp higher.
        val y = if (message?.msgType == "TextDef") {
            (rect.top - popupHeight)
        } else {
            ((rect.top - popupHeight) - (4f.dpToPx()))
        }

        // Show the PopupWindow
        popupWindow = PopupWindow(binding?.root, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            // NO_GRAVITY makes x and y plain offsets, which line up with the global rect measured
            // above.
            showAtLocation(view?.rootView, Gravity.NO_GRAVITY, x, y)
        }
    }

    /**
     * ImageDef gets delete, plus "add to emoticons" when ImageUrlManager recognises the URL.
     * TextDef gets copy then delete. AudioDef gets delete only. Any other type gets an empty list.
     * These strings are the keys that onBindViewHolder compares against, so they must match
     * exactly.
     */
    private fun bindMenuAdapter(context: Context?, binding: MsgViewPopupBinding?, message: MsgBeanImpl?, conversation: ConversationBean?, isSelf: Boolean) {
        val items = ArrayList<String>()

        if (message?.msgType == "ImageDef") {
            addDeleteOption(isSelf, message, items)
            // 判断是不是表情包，如果是表情包，可以添加到我的表情里面，如果不是，就不显示
            if (ImageUrlManager.getInstance().isWeshineImage(message?.image?.url)) {
                items.add("添加到表情")
            }
        } else if (message?.msgType == "TextDef") {
            items.add("复制")
            addDeleteOption(isSelf, message, items)
        } else if (message?.msgType == "AudioDef") {
            addDeleteOption(isSelf, message, items)
        }
        val adapter = ItemAdapter(context, items, message, conversation)
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter.notifyDataSetChanged()
    }

    private fun addDeleteOption(isSelf: Boolean, message: MsgBeanImpl?, items: ArrayList<String>) {
        items.add("删除")
    }

    /**
     * Stops early when isNullString is true for the id. The clearing is deferred: it runs only
     * when MessageSyncQueue calls onMessages, on AppDatabase's executor. There the id is used to
     * clear the conversation and is posted with "type_delete".
     */
    fun deleteMessage(msgId: String?) {
        if (msgId.isNullString()) return
        val request = PageRequest(
            "0", "", object : MessagesCallback {
                override fun onMessages(list: List<MsgBean>?) {
                    AppDatabase.execute { appDatabase ->
                        ConversationRepository.clearConversationById(msgId)
                        EventBus.post(IntimacyRefreshEvent(msgId, "type_delete"))
                    }
                }
            }, null
        )
        MessageSyncQueue.enqueue(request)
    }

    /**
     * The first time (stored count 0), a hint dialog appears and the recall request is sent only
     * when its button is tapped. The count is then stored as 1, so later calls send the request at
     * once.
     */
    fun recallMessage(msgId: String?) {
        if (msgId.isNullString()) return

        val hintCount = PrefsHolder.getPrefs().getInt("show_retreat_hint_count", 0)
        if (hintCount < 1) {
            val fragment = hintDialog {
                message("你可以撤回2分钟内发送的消息")
                addButton("知道了") {
                    sendRecallRequest(msgId)
                }
            }
            DefaultNavigator.showDialog(fragment)
            popupWindow?.dismiss()
            PrefsHolder.getPrefs().putInt("show_retreat_hint_count", hintCount + 1)
        } else {
            sendRecallRequest(msgId)
            popupWindow?.dismiss()
        }
    }

    fun sendRecallRequest(msgId: String?) {
        // Sent asynchronously through the shared HTTP client. The onResponse handler only reads
        // the response body.
        enqueue(HttpClientManager.create(ChatMemberApi::class.java).recallMsg(msgId), true) {
            onResponse { _, response ->
                response.body()
            }
        }
    }

    /**
     * Does not store anything itself. It posts the URL so that subscribers can collect it, and
     * only when both context and url are non-null.
     */
    fun addToEmoticons(context: Context?, url: String?) {
        if (context == null) return
        url?.let {
            EventBus.post(EmojiCollectionEvent(url))
        }
    }

    /**
     * Text for which isNullString is true is skipped. Otherwise the text becomes a plain-text clip
     * under clipLabel and replaces the primary clip.
     */
    fun copyText(context: Context?, text: String?) {
        if (text.isNullString()) return
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(clipLabel, text)
        clipboard.setPrimaryClip(clip)
        ToastUtils.showToast("已复制")
    }

    /**
     * Lets callers outside the menu close the current window.
     */
    fun dismiss() {
        popupWindow?.run {
            dismiss()
        }
    }


    /**
     * Declared inner so that its click handlers can reach popupWindow and the manager's action
     * methods.
     */
    inner class ItemAdapter(
        private val context: Context?,
        private val items: java.util.ArrayList<String>,
        private val message: MsgBeanImpl?,
        private val conversation: ConversationBean?
    ) : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            // Inflated without a parent, so no layout params come from the RecyclerView.
            val binding = MsgViewItemMenuPopupBinding.bind(View.inflate(context, R.layout.msg_view_item_menu_popup, null))
            return ItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = items[position]
            holder.binding.menuText.text = item
            // The action is chosen from the label currently shown, and a label that matches no
            // branch does nothing.
            holder.binding.menuText.setOnClickListener {
                if (holder.binding.menuText.text == "复制") {
                    copyText(context, message?.text?.content)
                    popupWindow?.dismiss()
                } else if (holder.binding.menuText.text == "删除") {
                    deleteMessage(message?.msgId)
                    popupWindow?.dismiss()
                } else if (holder.binding.menuText.text == "撤回") {
                    recallMessage(message?.msgId)
                    popupWindow?.dismiss()
                } else if (holder.binding.menuText.text == "添加到表情") {
                    addToEmoticons(context, message?.image?.url)
                    popupWindow?.dismiss()
                }
            }
            // Hides the divider after the last item so that separators appear only between items.
            // With two items, position 0 shows it and position 1 hides it.
            if (position == items.size - 1) {
                holder.binding.divider.visibility = View.GONE
            } else {
                holder.binding.divider.visibility = View.VISIBLE
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        inner class ItemViewHolder(val binding: MsgViewItemMenuPopupBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
