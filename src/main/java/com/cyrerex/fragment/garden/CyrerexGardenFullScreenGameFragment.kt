/*
 * Shows the web-based garden game as an ordinary full-screen fragment. newInstance writes two
 * optional ids into the arguments bundle. onViewCreated reads them back under the same keys and
 * builds a CyrerexGardenGameWebFragment, which it places into gameContainer as a child fragment.
 */
package com.cyrerex.fragment.garden

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ids.LayoutIds
import app.ids.ResourceIds
import com.cyrerex.game.CyrerexGardenGameWebFragment
import com.daltavia.core.uikit.containers.BaseFragment

class CyrerexGardenFullScreenGameFragment : BaseFragment(true)
{

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        return inflater.inflate(LayoutIds.cyrerexGardenFullScreenGame, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // A restored child with this tag is reused after recreation instead of being replaced by a
        // fresh game.
        if (childFragmentManager.findFragmentByTag(TAG_GARDEN_GAME) == null)
        {
            val encryptedUserId = arguments?.getString("key_target_show_encrypted_user_id")
            val memberId = arguments?.getString("key_target_show_member_id")
            // No autoOpenButler is passed, so the game fragment gets whatever default its
            // newInstance declares.
            val fragment = CyrerexGardenGameWebFragment.newInstance(
                "900002000002",
                enableCacheLoadState = false,
                targetShowEncryptedUserId = encryptedUserId,
                targetShowMemberId = memberId
            )
            // Synchronous commit makes the child available immediately, and allowing state loss
            // avoids an exception if state was already saved.
            childFragmentManager.beginTransaction()
                .replace(ResourceIds.gameContainer, fragment, TAG_GARDEN_GAME)
                .commitNowAllowingStateLoss()
        }
    }

    companion object
    {
        // The tag only has to match between replace and findFragmentByTag within this fragment's
        // own child manager.
        private const val TAG_GARDEN_GAME = "CyrerexGardenFullScreenGameFragment"

        fun newInstance(targetShowEncryptedUserId: String?, targetShowMemberId: String?): CyrerexGardenFullScreenGameFragment
        {
            return CyrerexGardenFullScreenGameFragment().apply {
                arguments = Bundle().apply {
                    putString("key_target_show_encrypted_user_id", targetShowEncryptedUserId)
                    putString("key_target_show_member_id", targetShowMemberId)
                }
            }
        }
    }
}
