/*
 * Fills the receive_ring layout from the gift wrapper set through setMGiftInfo, with
 * setNeedShowEffect and setMsgId deciding whether the ring image pops in. Router.inject runs in
 * onCreate, before onCreateView reads the fields. The companion set records the message ids whose
 * effect has played and is shared by every instance for the life of the process.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.cydanix.core.common.data.gift.DataWrapper
import com.cydanix.dranolor.dranolor_api.R
import com.daltavia.core.uikit.containers.BaseDialogFragment
import imageload.ImageLoader
import router.Router

/**
 * Shown to the receiver of a ring (/gift/ring/receive_ring): the ring gift between the two members. The
 * ring pulses once per message (msg_id) when need_show_effect is set.
 */
class ReceiveRingDialog : BaseDialogFragment() {
    private var mGiftInfo: DataWrapper? = null
    private var needShowEffect = false
    private var msgId: String? = null

    fun setMGiftInfo(info: DataWrapper) { mGiftInfo = info }
    fun setNeedShowEffect(show: Boolean) { needShowEffect = show }
    fun setMsgId(id: String) { msgId = id }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.public_live_dialog_receive_ring, container, false)
        val info = mGiftInfo
        // A missing title falls back to the fam_ring_title string. Missing nicknames and gift name
        // become empty strings in fam_ring_names.
        v.findViewById<TextView>(R.id.tv_title).text = info?.title ?: getString(R.string.fam_ring_title)
        v.findViewById<TextView>(R.id.tv_names).text =
            getString(R.string.fam_ring_names, info?.member?.nickname ?: "", info?.target?.nickname ?: "", info?.gift?.name ?: "")
        val ring = v.findViewById<ImageView>(R.id.iv_ring)
        // img_url is preferred; icon_url is used only when img_url is null.
        ImageLoader.load(ring, info?.gift?.img_url ?: info?.gift?.icon_url)
        // HashSet.add returns false for an id already present, so a given msgId animates only the
        // first time its dialog is built in this process. A null msgId animates every time.
        if (needShowEffect && msgId.let { it == null || shownEffects.add(it) }) {
            ring.scaleX = 0.3f
            ring.scaleY = 0.3f
            // The ring grows from 30% to full size over 600 ms.
            ring.animate().scaleX(1f).scaleY(1f).setDuration(600).start()
        }
        v.findViewById<View>(R.id.btn_ok).setOnClickListener { dismissAllowingStateLoss() }
        return v
    }

    companion object {
        private val shownEffects = HashSet<String>()
    }
}
