/*
 * Builds a relation wall screen in code: a title with both nicknames, a full-width 160dp banner
 * and a three-column grid of backgrounds, then fetches the wall for the owner id. The response is
 * kept in wall and feeds both the banner and the grid's adapter. A click on an unlocked background
 * opens CpRelationWallPreviewDialog, whose callback writes the chosen background back into wall
 * and reloads the banner held in current.
 */
package com.daltavia.business.moment.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.HttpClientManager
import app.env.ToastUtils
import app.moment.api.MomentApi
import com.cydanix.core.common.data.bosom.BosomFriendBean
import com.daltavia.business.moment.bean.CpRelationWallData
import com.daltavia.business.moment.ui.adapter.CpRelationBgListAdapter
import com.daltavia.business.moment.ui.dialog.CpRelationWallPreviewDialog
import com.daltavia.core.uikit.containers.BaseFragment
import httpcall.request
import imageload.ImageLoader
import app.kit.dpToPx

/**
 * A CP's relation wall (arguments "cp_data", the CP row, and "target_id", the wall owner): the couple,
 * the background the wall uses and the backgrounds by level; an unlocked one opens its preview, where it
 * can be set as the wall.
 */
class MemberCpRelationWallFragment : BaseFragment() {
    /**
     * The last wall response, null until the request succeeds; the preview dialog's callback
     * updates its current_bg.
     */
    private var wall: CpRelationWallData? = null
    /**
     * The banner, kept so the dialog callback can reload it after the view was built.
     */
    private var current: ImageView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        val cp = arguments?.getSerializable("cp_data") as? BosomFriendBean
        val title = TextView(ctx).apply {
            textSize = 18f; setPadding(32, 32, 32, 16)
            text = "${cp?.self_user?.nickname ?: ""} ❤ ${cp?.user?.nickname ?: ""}"
        }
        val image = ImageView(ctx).apply {
            layoutParams = LinearLayout.LayoutParams(-1, 160.dpToPx()); scaleType = ImageView.ScaleType.CENTER_CROP
        }
        current = image
        // The adapter sizes its tiles for 16dp sides and 6dp gaps: 13dp padding and each tile's 3dp margin.
        val list = RecyclerView(ctx).apply { layoutManager = GridLayoutManager(ctx, 3); setPadding(13.dpToPx(), 0, 13.dpToPx(), 0) }
        // Owner id: the "target_id" argument as text, else the self user's id from "cp_data", else
        // an empty string.
        val target = arguments?.getSerializable("target_id")?.toString() ?: cp?.self_user?.id ?: ""
        HttpClientManager.createApi(MomentApi::class.java).getWeddingRelationWall(target).request {
            onSuccess { data: CpRelationWallData? ->
                wall = data
                ImageLoader.loadImage(image, data?.current_bg?.detail_url)
                // The grid gets its adapter only here, so background clicks can happen only after
                // a successful response has been stored in wall.
                list.adapter = CpRelationBgListAdapter(ctx, data?.bg_list).apply { setOnBgClickListener(::onBgClick) }
            }
        }
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            addView(title); addView(image); addView(list)
        }
    }

    private fun onBgClick(bg: CpRelationWallData.RelationBg?) {
        bg ?: return
        // Locked or expired backgrounds only show a toast with the rank they need and never reach
        // the preview.
        if (!bg.is_unlock || bg.is_expire) {
            ToastUtils.show("关系等级达到Lv.${bg.rank}解锁")
            return
        }
        CpRelationWallPreviewDialog().apply {
            bindData(wall, bg, wall?.current_bg)
            setCallback { newBg ->
                wall?.current_bg = newBg
                ImageLoader.loadImage(current, newBg.detail_url)
            }
        }.show(childFragmentManager, "CpRelationWallPreviewDialog")
    }
}
