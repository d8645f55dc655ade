/*
 * Shows a fixed-width, dimmed dialog for a CP certification, with two avatars, a reward list and
 * three buttons. Data comes first from the arguments set by newInstance and falls back to the
 * public fields. The naming button dismisses the dialog. It then runs the callback from
 * setOnSetTitleListener if one was set, or otherwise opens the naming dialog with the saved
 * arguments. The binding exists only between onCreateView and onDestroyView.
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
import com.daltavia.business.moment.databinding.MomentDialogCpCertSuccessBinding
import com.daltavia.business.moment.ui.adapter.CertificationRewardAdapter
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.uikit.view.UiKitAvatarView
import appres.R
import app.core.DimenUtils
import app.kit.JsonUtils
import router.Router

class CpCertSuccessDialog : BaseDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the !! in onCreateView relies on the
     * assignment just before it.
     */
    private var binding: MomentDialogCpCertSuccessBinding? = null
    /**
     * When set, this replaces the default naming flow on the naming button.
     */
    private var onSetTitle: (() -> Unit)? = null
    var selfAvatar: String? = null
    var friendAvatar: String? = null

    var nickname: String? = null


    var rewards: ArrayList<CertificationRewardBean>? = null

    /**
     * Returns the first non-empty source in this order: the serialized list under ARG_REWARDS,
     * then the rewards field, then a JSON list under ARG_REWARDS_JSON. A missing or blank string
     * gives null. An empty serialized list falls through, so it never hides a filled field.
     */
    private fun readRewards(): List<CertificationRewardBean>? {
        val args = arguments
        val extra = args?.getSerializable(ARG_REWARDS) as? ArrayList<CertificationRewardBean>
        if (!extra.isNullOrEmpty()) return extra
        if (!rewards.isNullOrEmpty()) return rewards

        val fromString = args?.getString(ARG_REWARDS_JSON)
        if (fromString.isNullOrBlank()) return null
        // The anonymous TypeToken subclass captures the full generic list type, which a plain
        // class literal would erase.
        val type = object : TypeToken<ArrayList<CertificationRewardBean>>() {}.type
        return JsonUtils.fromJsonType(fromString, type)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MomentDialogCpCertSuccessBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Clearing the adapter first detaches it from the list view before that view is released.
        binding?.rvRewards?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, once the dialog window exists. The width is fixed, the height follows
        // the content, and the area behind the dialog is dimmed to half.
        dialog?.window?.apply {
            val width = DimenUtils.dp2px(328)
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // The attributes object is assigned back so the window applies the changed dimAmount.
            val layoutParams = attributes
            layoutParams.dimAmount = 0.5f
            attributes = layoutParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This local copy avoids !! below and returns early if the view is already gone.
        val binding = binding ?: return

        CertificationRewardAdapter.bindCertificationRewards(binding.rvRewards, readRewards())

        // Converts dp to whole pixels by truncating; at density 3.0 this gives 5 px.
        val paddingPx = (1.7564734f * resources.displayMetrics.density).toInt()

        // A non-blank argument wins; a missing or blank one falls back to the field, which may
        // itself be null.
        val currentSelfAvatar = arguments?.getString(ARG_SELF_AVATAR)
            ?.takeIf { it.isNotBlank() }
            ?: selfAvatar
        val currentFriendAvatar = arguments?.getString(ARG_FRIEND_AVATAR)
            ?.takeIf { it.isNotBlank() }
            ?: friendAvatar

        listOf<Pair<UiKitAvatarView, String?>>(
            binding.avSelf to currentSelfAvatar,
            binding.avFriend to currentFriendAvatar
        ).forEach { (avatarView, url) ->
            avatarView.setMargin(0, 0)
            avatarView.setPadding(paddingPx, 0)

            avatarView.staticAvatarView?.apply {
                this.setBackgroundResource(R.drawable.shape_rect_white)
                scaleType = ImageView.ScaleType.CENTER_CROP
                requestLayout()
            }

            // Posting defers loading until after this setup has returned.
            avatarView.post {
                avatarView.showAvatar(url, null)
            }
        }

        binding.btnNaming.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // This arguments reference is what the naming flow below receives.
                val finalArgs = arguments
                dismissAllowingStateLoss()

                if (onSetTitle != null) {
                    onSetTitle?.invoke()
                } else {
                    // Without a title callback, hand the arguments to the naming flow
                    if (finalArgs != null) {
                        // The nickname falls back to the field and then to an empty string, so the
                        // helper always gets a non-null name. The friend avatar here keeps blank
                        // values, unlike the lookup in onViewCreated.
                        val friendNickname = finalArgs.getString("nickname") ?: nickname ?: ""
                        val selectedFriendAvatar =
                            finalArgs.getString(ARG_FRIEND_AVATAR) ?: friendAvatar
                        // When the arguments are null, the button only dismisses the dialog.
                        NamingDialogHelper.showNamingDialog(finalArgs, friendNickname, selectedFriendAvatar, "\u4e13\u5c5eCP", "CP")
                    }
                }
            }
        })

        // Close and Later only dismiss the dialog; neither runs the callback.
        binding.btnClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.btnLater.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setOnSetTitleListener(listener: () -> Unit): CpCertSuccessDialog {
        this.onSetTitle = listener
        return this
    }

    companion object {
        private const val ARG_RECOMMENDED_NAMES = "recommended_names"
        private const val ARG_REMAINING_CHANGES = "remaining_changes"
        private const val ARG_SELF_AVATAR = "self_avatar"
        private const val ARG_FRIEND_AVATAR = "friend_avatar"
        private const val ARG_REWARDS = "rewards"
        private const val ARG_REWARDS_JSON = "rewards_json"

        /**
         * The rewards are copied into an ArrayList so that readRewards can read them back with
         * getSerializable. Nickname is not set here, so its lookup falls back to the field.
         */
        fun newInstance(
            selfAvatar: String?,
            friendAvatar: String?,
            rewards: List<CertificationRewardBean>? = null,
            recommendedNames: List<String> = emptyList(),
            remainingChanges: Int = 0
        ): CpCertSuccessDialog {
            val dialog = CpCertSuccessDialog()
            dialog.arguments = bundleOf(
                ARG_RECOMMENDED_NAMES to ArrayList(recommendedNames),
                ARG_REMAINING_CHANGES to remainingChanges,
                ARG_SELF_AVATAR to selfAvatar,
                ARG_FRIEND_AVATAR to friendAvatar,
                ARG_REWARDS to rewards?.let { ArrayList(it) }
            )
            return dialog
        }
    }
}
