/*
 * Shows the result of a doubled mining reward between the current user and a peer: both names, a
 * relation icon and message, the "base x2 = total" coin line, and each user's avatar with an
 * optional frame and animated SVGA effect. newInstance flattens the message body into fragment
 * arguments, keyed by "self" and "peer" prefixes through putUserArgs, and the lifecycle methods
 * afterwards read only those arguments. onCreateView fills the text and click handling,
 * onViewCreated binds the avatars, onStart sizes the window and scales the content, and
 * onDestroyView stops the effects and clears the binding. The binding field also serves as a
 * liveness token: async avatar work compares the binding it captured with the field before
 * touching any views.
 */
package com.cydanix.dranolor.dranolor_api.mining.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.dranolor.AvatarResChecker
import imageload.ImageLoader
import app.session2.MemberSession
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.DranoLorJhMiningSuccessDialogBinding
import com.cydanix.dranolor.dranolor_api.mining.JhMiningDoubleImBody
import com.cydanix.dranolor.dranolor_api.mining.JhMiningDoubleUser
import com.daltavia.core.common.kotlin_ext.setOnSingleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.uikit.view.UiKitAvatarView
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import assets.AssetUtils
import dranolor.state.DranoLorState
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JhMiningDoubleSuccessDialog : BaseDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; bindAvatar's coroutine and callbacks
     * compare identity against it to tell whether their views still belong to the live hierarchy.
     */
    private var binding: DranoLorJhMiningSuccessDialogBinding? = null

    companion object {
        fun newInstance(body: JhMiningDoubleImBody): JhMiningDoubleSuccessDialog {
            return JhMiningDoubleSuccessDialog().apply {
                // requireNotNull throws IllegalArgumentException when the body has no notice, so
                // this may only be called with bodies that carry one.
                val notice = requireNotNull(body.notice())
                val args = Bundle().apply {
                    putUserArgs("self", body.self)
                    putUserArgs("peer", body.peer)
                    putString("relation", notice.relation)
                    putLong("base_coin", notice.baseCoin)
                    putLong("total_coin", notice.totalCoin)
                }
                arguments = args
            }
        }

        /**
         * Brand lookup order is: the member with that id in the current room, else the session's
         * own member when the id equals the logged-in uid, else null. A non-null brand on the user
         * then overrides all of these, and a null or blank id skips the lookup. For example,
         * prefix "peer" writes peer_name, peer_avatar, peer_avatar_svga and peer_avatar_decorate,
         * any of which may be null.
         */
        fun Bundle.putUserArgs(prefix: String, user: JhMiningDoubleUser?) {
            var brand = user?.id?.takeIf { !it.isBlank() }
                ?.let { userId ->
                    val room = DranoLorState.currentRoom
                    val member = room?.getMemberById(userId)
                    member?.brand ?: if (userId == MemberSession.uid) {
                        MemberSession.getStorage().member.brand
                    } else {
                        null
                    }
                }
            user?.brand?.let { brand = it }
            putString("${prefix}_name", user?.nickname)
            putString("${prefix}_avatar", user?.avatar)
            putString("${prefix}_avatar_svga", brand?.svga_name)
            putString("${prefix}_avatar_decorate", brand?.decorate)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DranoLorJhMiningSuccessDialogBinding.inflate(inflater, container, false)
        this.binding = binding

        binding.root.setOnSingleClickListener { dismissAllowingStateLoss() }
        // The empty listener consumes taps on the content so they do not reach root, which
        // dismisses the dialog on taps outside the content.
        binding.jhMiningSuccessContent.setOnSingleClickListener { }
        binding.ivJhMiningSuccessClose.setOnSingleClickListener { dismissAllowingStateLoss() }
        binding.tvJhMiningSuccessConfirm.setOnSingleClickListener { dismissAllowingStateLoss() }

        binding.selfName.text = arguments?.getString("self_name").orEmpty()
        binding.peerName.text = arguments?.getString("peer_name").orEmpty()

        // Any relation other than "cp", including a missing one, gets the heart icon and the
        // second message.
        val isCp = arguments?.getString("relation") == "cp"
        binding.iconRelation.setImageResource(
            if (isCp) R.drawable.dranolor_jh_mining_relation_cp else R.drawable.friend_live_icon_heart,
        )
        binding.iconRelation.contentDescription = if (isCp) "CP" else "密友"
        binding.addHint.text = if (isCp) "已成为CP，上局矿分翻倍！" else "已成为密友，上局矿分翻倍！"

        // getLong returns 0 for a missing key, so the fallback only applies when arguments is
        // null. With base 150 and total 300 the text reads "150x2=300矿分"; the total is shown as
        // stored, not computed.
        val baseCoin = arguments?.getLong("base_coin") ?: 0L
        val totalCoin = arguments?.getLong("total_coin") ?: 0L
        binding.coinNumber.text = "${baseCoin}x2=${totalCoin}矿分"

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding ?: return
        bindAvatar(binding, binding.avatarJhMiningSuccessSelf, binding.ivJhMiningSuccessSelfFrame, "self")
        bindAvatar(binding, binding.avatarJhMiningSuccessPeer, binding.ivJhMiningSuccessPeerFrame, "peer")
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.CENTER)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setDimAmount(0.5f)
            decorView.setPadding(0, 0, 0, 0)
        }

        // Posted so it runs after layout, when root has a real width and height. The content is
        // designed at 360x577 dp and is only ever shrunk: a 320x640 dp root gives min(1, 0.889,
        // 1.109) = 0.889 on both axes, keeping the aspect ratio.
        binding?.root?.post {
            val binding = this.binding ?: return@post
            val density = resources.displayMetrics.density
            binding.jhMiningSuccessContent.scaleX = min(
                1f,
                min(binding.root.width / (360f * density), binding.root.height / (577f * density)),
            )
            binding.jhMiningSuccessContent.scaleY = binding.jhMiningSuccessContent.scaleX
        }
    }

    override fun onDestroyView() {
        // The effects are stopped before the binding is cleared, since the views cannot be reached
        // through it afterwards.
        binding?.avatarJhMiningSuccessSelf?.stopAvatarEffect()
        binding?.avatarJhMiningSuccessPeer?.stopAvatarEffect()
        binding = null
        super.onDestroyView()
    }

    /**
     * Shows the static avatar and the frame at once, then resolves the SVGA name to a local path
     * off the main thread and plays it over the avatar. The coroutine runs in viewLifecycleOwner's
     * scope, so it is cancelled when the view is destroyed.
     */
    private fun bindAvatar(
        binding: DranoLorJhMiningSuccessDialogBinding,
        avatarView: UiKitAvatarView,
        decorateView: ImageView,
        prefix: String,
    ) {
        val avatarUrl = arguments?.getString("${prefix}_avatar")
        val decorateUrl = arguments?.getString("${prefix}_avatar_decorate")
            ?.takeUnless { it.isBlank() }
        val svgaUrl = arguments?.getString("${prefix}_avatar_svga")?.trim().orEmpty()

        avatarView.setMargin((15f * resources.displayMetrics.density).toInt(), 0)
        avatarView.setPadding(0, 0)
        avatarView.showAvatar(avatarUrl, null)
        // A blank decoration was turned into null above, so the frame is hidden for it too.
        decorateView.visibility = if (decorateUrl == null) View.GONE else View.VISIBLE
        decorateUrl?.let {
            ImageLoader.loadImage(
                decorateView,
                it,
                0,
                false,
                null,
                null,
                null,
                null,
                false,
            )
        }
        // With no SVGA name the static avatar stays as the final state.
        if (svgaUrl.isEmpty()) return

        val context = avatarView.context.applicationContext
        viewLifecycleOwner.lifecycleScope.launch {
            var path: String? = withContext(Dispatchers.IO) {
                AssetUtils.getPath(context, svgaUrl)
            }
            if (path.isNullOrEmpty()) {
                // The checker is called once; the loop then makes at most 60 waits of 500 ms,
                // about 30 seconds, before giving up.
                AvatarResChecker.checkAvatarRes(svgaUrl)
                // Poll every 500 ms, up to 60 times, until the resource path is available.
                var retries = 0
                while (path.isNullOrEmpty() && retries++ < 60) {
                    delay(500L)
                    path = withContext(Dispatchers.IO) {
                        AssetUtils.getPath(context, svgaUrl)
                    }
                }
            }
            // The captured binding differs from the field once the view was destroyed (field null)
            // or recreated during the wait; in that case, or when no path appeared, nothing is
            // shown.
            if (binding !== this@JhMiningDoubleSuccessDialog.binding || path.isNullOrEmpty()) return@launch

            val svgaAvatarView = avatarView.svgaAvatarView ?: return@launch
            svgaAvatarView.visibility = View.VISIBLE
            svgaAvatarView.setmLoops(-1)
            svgaAvatarView.showEffectWithPathTo(
                path,
                arrayOf("avatar"),
                arrayOf(avatarUrl.orEmpty()),
                intArrayOf(UiKitSVGAImageView.defaultColor()),
                true,
                object : UiKitSVGAImageView.Callback {
                    // While the view is current, hides the static avatar (INVISIBLE keeps its
                    // layout space) and the frame, leaving only the SVGA view visible; for a stale
                    // view the effect is stopped instead.
                    override fun onFinished(svgaImageView: UiKitSVGAImageView) {
                        if (binding !== this@JhMiningDoubleSuccessDialog.binding) {
                            svgaImageView.stopEffect()
                            return
                        }
                        avatarView.staticAvatarView?.visibility = View.INVISIBLE
                        decorateView.visibility = View.GONE
                    }

                    // Restores the state bindAvatar set before loading: SVGA hidden, static avatar
                    // shown, and the frame shown only when a decoration exists.
                    override fun onError() {
                        if (binding !== this@JhMiningDoubleSuccessDialog.binding) return
                        svgaAvatarView.visibility = View.GONE
                        avatarView.staticAvatarView?.visibility = View.VISIBLE
                        decorateView.visibility = if (decorateUrl == null) View.GONE else View.VISIBLE
                    }
                },
            )
        }
    }
}
