/*
 * Shows a full-screen dialog listing ways to obtain fishing tickets, one row per item with an
 * icon, title, optional progress line, subtitle with a coin count and an action button.
 * onCreateView inflates the binding, wires clicks and the list, then fills rows either from a list
 * passed in the arguments or, if that is missing or empty, from
 * JhFishingTicketObtainHelper.loadObtainItems in a coroutine. Row button taps go through the
 * adapter callback to JhFishingTicketObtainHelper.handleAction with the item's source. The binding
 * is shared by every method and is null after onDestroyView, so each later access checks it first.
 */
package com.cydanix.dranolor.dranolor_api.fishing.dialog

import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.env.TicketTextReplacer
import app.fishing.room.JhFishingTicketObtainItem
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import app.ids.LayoutIds
import app.ids.DrawableIds
import com.cydanix.dranolor.dranolor_api.databinding.DranoLorJhFishingNoTicketDialogBinding
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingTicketObtainHelper
import com.daltavia.core.common.kotlin_ext.setOnSingleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import strings.StringUtils
import httpcall.launchHttp
import ui.span.CenterImageSpan

class JhFishingNoTicketDialog : BaseDialogFragment() {
    companion object {
        private const val ARG_MOCK_ITEMS = "mock_items"
        const val TAG = "JhFishingNoTicketDialog"

        fun newInstance(): JhFishingNoTicketDialog {
            return JhFishingNoTicketDialog()
        }

        /**
         * Stores the list under ARG_MOCK_ITEMS; loadData shows it directly and skips the remote
         * load, but an empty list still falls back to loading.
         */
        fun newInstance(mockItems: ArrayList<JhFishingTicketObtainItem>): JhFishingNoTicketDialog {
            return JhFishingNoTicketDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_MOCK_ITEMS, mockItems)
                }
            }
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so code running after the view is gone
     * sees null and does nothing.
     */
    private var binding: DranoLorJhFishingNoTicketDialogBinding? = null
    /**
     * Created once per fragment; a tap passes this fragment and the item's source string to the
     * helper.
     */
    private val adapter = ObtainWayAdapter { item ->
        JhFishingTicketObtainHelper.handleAction(this, item.source)
    }

    /**
     * Shades subtitleText with a vertical gradient from the top of the view to its bottom. The
     * work is posted so it runs after layout, when the height is known; if the height is still
     * zero, no gradient is set.
     */
    private fun applyTitleGradient() {
        val titleView = binding?.subtitleText ?: return
        titleView.post {
            if (titleView.height <= 0) return@post
            titleView.paint.shader = LinearGradient(
                0f,
                0f,
                0f,
                titleView.height.toFloat(),
                0xFF7A30B0.toInt(),
                0xFF9C33FF.toInt(),
                Shader.TileMode.CLAMP
            )
            // Setting a shader on the paint does not redraw the view by itself, so a redraw is
            // requested.
            titleView.invalidate()
        }
    }

    private fun initView() {
        binding?.apply {
            // Tapping outside the content dismisses; the empty listener on contentFrame consumes
            // taps inside the content so they do not reach rootFrame and close the dialog.
            rootFrame.setOnSingleClickListener { dismissAllowingStateLoss() }
            contentFrame.setOnSingleClickListener { }
            imageView.setOnSingleClickListener { dismissAllowingStateLoss() }
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            applyTitleGradient()
        }
    }

    private fun loadData() {
        val v = binding ?: return
        // The cast yields null when there are no arguments or the stored value is not a list,
        // which sends control to the remote load.
        val mock = arguments?.getSerializable(ARG_MOCK_ITEMS) as? ArrayList<JhFishingTicketObtainItem>
        if (!mock.isNullOrEmpty()) {
            v.progressBar.visibility = View.GONE
            adapter.setItems(mock)
            return
        }
        v.progressBar.visibility = View.VISIBLE
        // Runs in lifecycleScope, so the load is tied to the fragment's lifecycle.
        lifecycleScope.launchHttp {
            try {
                val items = JhFishingTicketObtainHelper.loadObtainItems()
                // Binding is read again here because the view may have been destroyed while the
                // load was running.
                binding?.apply {
                    progressBar.visibility = View.GONE
                    adapter.setItems(items)
                }
            } catch (e: Throwable) {
                // Hides the spinner, then rethrows so the failure still reaches launchHttp's own
                // handling.
                binding?.progressBar?.visibility = View.GONE
                throw e
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DranoLorJhFishingNoTicketDialogBinding.inflate(inflater, container, false)
        // Binding must be set before both calls, and initView attaches the adapter before loadData
        // fills it.
        initView()
        loadData()
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Styles the window before super.onStart: no background, full screen, centered, and a dim of
     * 0.5 behind it.
     */
    override fun onStart() {
        dialog?.window?.apply {
            setBackgroundDrawable(null)
            attributes?.gravity = Gravity.CENTER
            attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes?.dimAmount = 0.5f
            decorView?.setPadding(0, 0, 0, 0)
        }
        super.onStart()
    }

    class ObtainWayAdapter(
        private val onAction: (JhFishingTicketObtainItem) -> Unit
    ) : RecyclerView.Adapter<ObtainWayAdapter.Holder>() {
        /**
         * The adapter keeps its own list; setItems copies the given items in, replacing all
         * earlier ones.
         */
        private val items = mutableListOf<JhFishingTicketObtainItem>()

        fun setItems(list: List<JhFishingTicketObtainItem>) {
            items.clear()
            items.addAll(list)
            // Every row is redrawn because the whole list may have changed.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.obtainWayItem, parent, false)
            return Holder(view)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.bind(items[position], onAction)
        }

        override fun getItemCount(): Int = items.size

        class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val displayMetrics = itemView.resources.displayMetrics
            /**
             * Sizes are given in dp and converted to pixels; at density 2.0 the row heights become
             * 112 and 132 px.
             */
            private val collapsedHeight = (56 * displayMetrics.density).toInt()
            private val expandedHeight = (66 * displayMetrics.density).toInt()
            private val progressRightGap = (14 * displayMetrics.density).toInt()
            private val iconSize = (16 * displayMetrics.density).toInt()
            private val iconHeight = (8 * displayMetrics.density).toInt()
            private val rewardIcon = itemView.findViewById<ImageView>(DranolorApiConstants.icon)
            private val titleText = itemView.findViewById<TextView>(DranolorApiConstants.title)
            private val progressText = itemView.findViewById<TextView>(DranolorApiConstants.progress)
            private val subtitleText = itemView.findViewById<TextView>(DranolorApiConstants.subtitle)
            private val action = itemView.findViewById<TextView>(DranolorApiConstants.button)
            private val rewardRow = itemView.findViewById<View>(DranolorApiConstants.rewardRow)

            fun bind(item: JhFishingTicketObtainItem, onAction: (JhFishingTicketObtainItem) -> Unit) {
                // Whether progress text exists decides both the row height and whether the
                // progress line shows.
                val hasProgress = !StringUtils.isEmpty(item.progressText)
                // The params are assigned back so the height change is applied; recycled rows get
                // their height reset on each bind.
                itemView.layoutParams = itemView.layoutParams.apply {
                    height = if (hasProgress) expandedHeight else collapsedHeight
                }
                rewardIcon.setImageResource(resolveIcon(item.source))
                titleText.text = TicketTextReplacer.replaceFishingTicket(item.title)
                if (hasProgress) {
                    progressText.visibility = View.VISIBLE
                    val text = TicketTextReplacer.replaceFishingTicket(item.progressText)
                    progressText.text = text
                } else {
                    progressText.visibility = View.GONE
                }
                bindSubtitle(TicketTextReplacer.replaceFishingTicket(item.subtitle), item.count)
                rewardRow.visibility = View.VISIBLE
                action.text = TicketTextReplacer.replaceFishingTicket(item.buttonText)
                action.isEnabled = item.enabled
                // Both states use white text; only the background drawable differs.
                if (item.enabled) {
                    action.setBackgroundResource(DrawableIds.bgActionEnabled)
                    action.setTextColor(android.graphics.Color.WHITE)
                } else {
                    action.setBackgroundResource(DrawableIds.bgActionDisabled)
                    action.setTextColor(android.graphics.Color.WHITE)
                }
                // The listener is replaced on every bind and checks enabled again, so a disabled
                // row never calls onAction.
                action.setOnSingleClickListener {
                    if (item.enabled) {
                        onAction(item)
                    }
                }
            }

            /**
             * Three cases: empty text with count at most zero hides the line; count at most zero
             * shows the plain text; otherwise the text is followed by a coin icon and a colored
             * "x" count. For "Reward" and count 3: a space at index 6, icon placeholder at 7 (icon
             * span 7 to 8), "x3" at 8 to 10 with the color span.
             */
            private fun bindSubtitle(baseText: String, count: Int) {
                if (StringUtils.isEmpty(baseText) && count <= 0) {
                    subtitleText.visibility = View.GONE
                    return
                }
                subtitleText.visibility = View.VISIBLE
                if (count <= 0) {
                    subtitleText.text = baseText
                    return
                }
                val content = SpannableStringBuilder(baseText)
                // mutate gives this row a drawable it can change without touching other copies
                // from the same resource.
                val coinDrawable = ContextCompat.getDrawable(
                    itemView.context,
                    DrawableIds.iconCoin
                )?.mutate()
                // The icon is drawn 16 dp wide and 8 dp tall.
                coinDrawable?.setBounds(0, 0, iconSize, iconHeight)
                if (coinDrawable != null) {
                    if (content.isNotEmpty()) content.append("\u00A0")
                    // A non-breaking space serves as the placeholder the icon span replaces
                    val placeholderStart = content.length
                    content.append("\u00A0")
                    val imageSpan = CenterImageSpan(coinDrawable)
                    content.setSpan(
                        imageSpan,
                        placeholderStart,
                        placeholderStart + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    // Without the icon, only a separating space is added, and only after non-empty
                    // text.
                    if (content.isNotEmpty()) content.append("\u00A0")
                }
                val countStart = content.length
                val countText = "x$count"
                content.append(countText)
                content.setSpan(
                    ForegroundColorSpan(0xFF8F62F7.toInt()),
                    countStart,
                    content.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                subtitleText.setText(content, TextView.BufferType.SPANNABLE)
            }

            /**
             * Three sources share the mic icon; any unknown source falls back to the sign icon.
             */
            private fun resolveIcon(source: String): Int {
                return when (source) {
                    "go_mic", "mic", "live_duration" -> DrawableIds.iconMic
                    "friend_crystal" -> DrawableIds.iconFriendCrystal
                    "sign" -> DrawableIds.iconSign
                    "cp_crystal" -> DrawableIds.iconCpCrystal
                    "garden_upgrade" -> DrawableIds.iconGardenUpgrade
                    else -> DrawableIds.iconSign
                }
            }
        }
    }
}
