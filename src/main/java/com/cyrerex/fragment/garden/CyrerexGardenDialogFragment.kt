/*
 * Hosts the web-based garden game inside a dialog pinned to the bottom of the screen. newInstance
 * stores two optional ids and a butler flag in the arguments bundle. onViewCreated reads them back
 * under the same keys and hands them to a CyrerexGardenGameWebFragment placed in gameContainer as
 * a child fragment. onStart then sizes and positions the dialog window each time the dialog
 * becomes visible.
 */
package com.cyrerex.fragment.garden

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ids.LayoutIds
import app.ids.ResourceIds
import com.cyrerex.game.CyrerexGardenGameWebFragment
import com.daltavia.core.uikit.containers.BaseDialogFragment

class CyrerexGardenDialogFragment : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(LayoutIds.cyrerexGardenDialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Shown as a bottom panel covering nine tenths of the screen height
        dialog?.window?.also { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, resources.displayMetrics.heightPixels * 9 / 10)
            window.setGravity(Gravity.BOTTOM)
            // A transparent background and zero decor padding let the inflated layout reach the
            // window edges.
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.decorView.setPadding(0, 0, 0, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child manager restores the existing game fragment, so this check
        // stops a second copy being added and reloaded.
        if (childFragmentManager.findFragmentByTag(TAG_GARDEN_GAME) == null) {
            val encryptedUserId = arguments?.getString("key_target_show_encrypted_user_id")
            val memberId = arguments?.getString("key_target_show_member_id")
            // Comparing with true turns a missing arguments bundle into false.
            val openButler = arguments?.getBoolean("key_auto_open_butler") == true
            val fragment = CyrerexGardenGameWebFragment.newInstance(
                "900002000002",
                enableCacheLoadState = false,
                targetShowEncryptedUserId = encryptedUserId,
                targetShowMemberId = memberId,
                autoOpenButler = openButler
            )
            childFragmentManager.beginTransaction()
                .replace(ResourceIds.gameContainer, fragment, TAG_GARDEN_GAME)
                .commitNowAllowingStateLoss()
        }
    }

    companion object {
        private const val TAG_GARDEN_GAME = "CyrerexGardenGameWebFragment"

        /**
         * These keys must match the ones read in onViewCreated.
         */
        fun newInstance(targetShowEncryptedUserId: String?, targetShowMemberId: String?, autoOpenButler: Boolean): CyrerexGardenDialogFragment {
            return CyrerexGardenDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("key_target_show_encrypted_user_id", targetShowEncryptedUserId)
                    putString("key_target_show_member_id", targetShowMemberId)
                    putBoolean("key_auto_open_butler", autoOpenButler)
                }
            }
        }
    }
}
