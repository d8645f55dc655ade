/*
 * Inflates a fixed layout into this frame and exposes its six seat views through getters that look
 * each one up by id on every read, so a seat absent from the layout reads as null.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ids.LayoutIds
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants

/** The members of a share-screen (投屏) room, shown beside the screen; item1 to item6 are the seats of mic 1 to 6. */
class PublicLiveShareScreenMembersContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(LayoutIds.publicLiveShareScreenMembersContainer, this, true)
    }

    /**
     * No view is cached: each read runs a fresh findViewById over this frame's children.
     */
    val item1: View? get() = findViewById(DranolorApiConstants.micSlot1Id)
    val item2: View? get() = findViewById(DranolorApiConstants.micSlot2Id)
    val item3: View? get() = findViewById(DranolorApiConstants.micSlot3Id)
    val item4: View? get() = findViewById(DranolorApiConstants.micSlot4Id)
    val item5: View? get() = findViewById(DranolorApiConstants.micSlot5Id)
    val item6: View? get() = findViewById(DranolorApiConstants.micSlot6Id)
}
