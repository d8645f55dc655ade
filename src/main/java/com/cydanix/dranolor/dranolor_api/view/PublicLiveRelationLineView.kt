/*
 * A custom row that inflates its layout into itself when it is created and shows one
 * person-to-person relation. bindData takes a possibly null relation. A non-null relation goes to
 * updateIntimacyRelationView, which uses the intimacy_relation code to choose a bundled fallback
 * image, a loaded keepsake image and a text label, and to set which of them are visible. The
 * binding is created in init, so bindData works from the moment the view is constructed.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import imageload.load
import app.util.isNullString
import com.cydanix.hide
import com.cydanix.show
import com.cydanix.core.common.data.keepsake.KeepsakeRes
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.PersonsIntimacyRelation
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveRelationLineViewBinding

class PublicLiveRelationLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val TAG = "PublicLiveRelationLineView"
    /**
     * This is assigned once in init and never cleared, so the safe calls below always find it set.
     */
    private var binding: PublicLiveRelationLineViewBinding? = null

    init {
        // Passing true attaches the inflated views as children of this LinearLayout, so nothing
        // else needs to add them.
        binding = PublicLiveRelationLineViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private
    /**
     * Each case from 1 to 4 follows the same pattern. Without a keepsake image, a bundled image is
     * set on imageView but hidden, and the connect image is shown. With a keepsake image, the
     * remote image is loaded and shown, the connect image is hidden, and the label appears only
     * when only_for_cp is true. The fallback branch never sets the text, so the text view keeps
     * whatever text it had before.
     */
    fun updateIntimacyRelationView(
        relation: PersonsIntimacyRelation,
        container: ConstraintLayout?,
        imageView: ImageView?,
        connectImage: ImageView?,
        textView: TextView?
    ) {
        // 0 and any value outside 1..4 hide the relation line
        when (relation.intimacy_relation) {
            0 -> {
                // Only the inner container collapses here. bindData still makes the outer view
                // VISIBLE because the relation is non-null.
                container?.visibility = GONE
            }
            1 -> {
                container?.visibility = VISIBLE
                // The fallback is used when the keepsake is missing or when isNullString reports
                // its connect image as empty.
                if (relation.keepsake == null || relation.keepsake?.keepsake_connect_img.isNullString()) {
                    imageView?.setImageResource(R.mipmap.cp)
                    imageView?.hide()
                    textView?.show()
                    connectImage?.show()
                } else {
                    textView?.text = "cp"
                    load(imageView, relation.keepsake?.keepsake_connect_img)
                    imageView?.show()
                    connectImage?.hide()
                    // The comparison with true makes a null only_for_cp count as false, so the
                    // label is hidden.
                    if (relation.keepsake?.only_for_cp == true) {
                        textView?.show()
                    } else {
                        textView?.hide()
                    }
                }
            }
            2 -> {
                container?.visibility = VISIBLE
                if (relation.keepsake == null || relation.keepsake?.keepsake_connect_img.isNullString()) {
                    imageView?.setImageResource(R.mipmap.meimi)
                    imageView?.hide()
                    textView?.show()
                    connectImage?.show()
                }  else {
                    textView?.text = "闺蜜"
                    val keepsakeResV2 = relation.keepsake
                    load(imageView, keepsakeResV2?.keepsake_connect_img)
                    imageView?.show()
                    connectImage?.hide()
                    if (relation.keepsake?.only_for_cp == true) {
                        textView?.show()
                    } else {
                        textView?.hide()
                    }
                }
            }
            3 -> {
                container?.visibility = VISIBLE
                if (relation.keepsake == null || relation.keepsake?.keepsake_connect_img.isNullString()) {
                    imageView?.setImageResource(R.mipmap.cydanix)
                    imageView?.hide()
                    textView?.show()
                    connectImage?.show()
                } else {
                    textView?.text = "铁铁"
                    val keepsakeResV2 = relation.keepsake
                    load(imageView, keepsakeResV2?.keepsake_connect_img)
                    imageView?.show()
                    connectImage?.hide()
                    if (relation.keepsake?.only_for_cp == true) {
                        textView?.show()
                    } else {
                        textView?.hide()
                    }
                }
            }
            4 -> {
                container?.visibility = VISIBLE
                if (relation.keepsake == null || relation.keepsake?.keepsake_connect_img.isNullString()) {
                    imageView?.setImageResource(R.mipmap.zhi)
                    imageView?.hide()
                    // Unlike cases 1 to 3, the label's visibility here follows only_for_cp. If the
                    // keepsake is null, the safe call gives null, null == true is false, and the
                    // label is hidden.
                    if (relation.keepsake?.only_for_cp == true) {
                        textView?.show()
                    } else {
                        textView?.hide()
                    }
                    connectImage?.show()
                } else {
                    textView?.text = "知己"
                    val keepsakeResV2 = relation.keepsake
                    load(imageView, keepsakeResV2?.keepsake_connect_img)
                    imageView?.show()
                    connectImage?.hide()
                    if (relation.keepsake?.only_for_cp == true) {
                        textView?.show()
                    } else {
                        textView?.hide()
                    }
                }
            }
            else -> container?.visibility = GONE
        }
    }

    fun bindData(relation: PersonsIntimacyRelation?) {
        // For example, a null relation skips the update entirely, so the child views keep the
        // state from the last bind.
        val hasRelation = relation != null
        if (hasRelation) {
            binding?.apply {
                updateIntimacyRelationView(
                    relation!!,
                    binding?.container,
                    binding?.imageView,
                    binding?.connectImage,
                    binding?.textView
                )
            }
        }
        // INVISIBLE keeps the row's layout space when there is no relation, rather than collapsing
        // it the way GONE would.
        this@PublicLiveRelationLineView.visibility = if (hasRelation) VISIBLE else INVISIBLE
    }
}
