/*
 * Dialog fragment that shows a list of certification rewards and two avatars, then either closes
 * or hands off to a naming step. Its inputs arrive by two routes: the arguments bundle built in
 * newInstance, and public fields that Router.inject may fill in onCreate. readRewards and the
 * avatar lookups in onViewCreated prefer non-empty bundle values and fall back to the fields. The
 * binding lives from onCreateView to onDestroyView. Every button dismisses the dialog, and the
 * set-name button then calls the registered listener or NamingDialogHelper.
 */
package com.daltavia.business.moment.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.google.gson.reflect.TypeToken
import com.cydanix.core.common.data.keepsake.CertificationRewardBean
import com.daltavia.business.moment.databinding.MomentDialogBosomFriendCertSuccessBinding
import com.daltavia.business.moment.ui.adapter.bindCertificationRewards
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.core.DimenUtils
import app.kit.JsonUtils
import res.R
import router.Router

class BosomFriendCertSuccessDialog : BaseDialogFragment() {

    private var binding: MomentDialogBosomFriendCertSuccessBinding? = null
    /**
     * When set through setOnSetTitleListener, this replaces the NamingDialogHelper path in the
     * set-name click handler.
     */
    private var onSetTitle: (() -> Unit)? = null

    var nickname: String? = null

    var selfAvatar: String? = null

    var friendAvatar: String? = null

    var rewards: ArrayList<CertificationRewardBean>? = null

    // Bundle list first, then injected list, then the JSON fallback.
    private fun readRewards(): List<CertificationRewardBean>? {
        // An empty serialized list counts as absent, so an empty "rewards" argument still lets the
        // injected or JSON list show.
        val bundle = arguments
        val fromBundle =
            bundle?.getSerializable("rewards") as? ArrayList<CertificationRewardBean>
        if (!fromBundle.isNullOrEmpty()) return fromBundle
        val injected = rewards
        if (!injected.isNullOrEmpty()) return injected
        val json = bundle?.getString("rewards_json")
        // With no source at all, the binder receives null.
        if (json.isNullOrBlank()) return null
        val type = object : TypeToken<ArrayList<CertificationRewardBean>>() {}.type
        return JsonUtils.fromJsonType(json, type)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so that whatever it assigns to the public fields is in place before
        // onViewCreated reads them.
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val viewBinding = MomentDialogBosomFriendCertSuccessBinding.inflate(
            inflater, container, false,
        )
        binding = viewBinding
        return viewBinding.root
    }

    override fun onDestroyView() {
        // Detaches the adapter before the binding is dropped, so the RecyclerView no longer
        // references it once the view is gone.
        binding?.rvRewards?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, when the dialog window exists, and is reapplied each time the dialog
        // starts: the width is DimenUtils.dp(328), the height wraps content and the background is
        // dimmed to half.
        dialog?.window?.let { window ->
            window.setLayout(DimenUtils.dp(328), ViewGroup.LayoutParams.WRAP_CONTENT)
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            val lp = window.attributes
            lp.dimAmount = 0.5f
            window.attributes = lp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is bound if the view was not inflated.
        val b = binding ?: return
        b.rvRewards.bindCertificationRewards(readRewards())

        // Horizontal padding for both avatars: the fixed factor is scaled by screen density and
        // truncated to whole pixels.
        val avatarMarginPx = (1.7564734f * resources.displayMetrics.density).toInt()

        // A blank or missing argument falls back to the field, so an argument of "" with
        // selfAvatar set uses selfAvatar.
        val selfAvatarEffective = arguments?.getString("self_avatar")
            ?.takeIf { it.isNotBlank() } ?: selfAvatar
        val effectiveAvatar = arguments?.getString("friend_avatar")
            ?.takeIf { it.isNotBlank() } ?: friendAvatar
        listOf(
            b.selfAvatarView to selfAvatarEffective,
            b.friendAvatarView to effectiveAvatar,
        ).forEach { (view, avatar) ->
            view.setMargin(0, 0)
            view.setPadding(avatarMarginPx, 0)
            view.staticAvatarView?.run {
                setBackgroundResource(R.drawable.moment_bg_mine_bosom_self_avatar)
                setScaleType(ImageView.ScaleType.CENTER_CROP)
                requestLayout()
            }
            // Posted so the avatar loads after the layout pass requested just above.
            view.post { view.showAvatar(avatar, null) }
        }

        b.btnSetName.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Arguments are read before dismissal. The listener takes precedence, and if there
                // is neither a listener nor arguments, the click only dismisses.
                val args = arguments
                dismissAllowingStateLoss()
                when {
                    onSetTitle != null -> onSetTitle?.invoke()
                    // The nickname falls back from the argument to the field and then to an empty
                    // string; unlike the avatar lookup above, a blank friend_avatar argument is
                    // passed on as it is.
                    args != null -> NamingDialogHelper.showNamingDialog(
                        args,
                        args.getString("nickname") ?: nickname ?: "",
                        args.getString("friend_avatar") ?: friendAvatar,
                        "专属密友",
                        "FRIEND"
                    )
                }
            }
        })

        b.btnClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        b.btnCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setOnSetTitleListener(
        listener: () -> Unit,
    ): BosomFriendCertSuccessDialog {
        onSetTitle = listener
        return this
    }

    companion object {
        fun newInstance(
            selfAvatar: String?,
            friendAvatar: String?,
            rewards: List<CertificationRewardBean>? = null,
            recommendedNames: List<String> = emptyList(),
            remainingChanges: Int = 0,
        ): BosomFriendCertSuccessDialog {
            val dialog = BosomFriendCertSuccessDialog()
            // Lists are copied into ArrayList so they can be stored in the bundle.
            // recommended_names and remaining_changes are not read by this class and reach
            // NamingDialogHelper only inside the arguments bundle.
            dialog.arguments = bundleOf(
                "recommended_names" to ArrayList(recommendedNames),
                "remaining_changes" to remainingChanges,
                "self_avatar" to selfAvatar,
                "friend_avatar" to friendAvatar,
                "rewards" to rewards?.let { ArrayList(it) },
            )
            return dialog
        }
    }
}
