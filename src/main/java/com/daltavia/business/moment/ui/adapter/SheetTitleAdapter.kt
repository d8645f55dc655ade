/*
 * Shows a sheet title row, using sheet_title_sender when isFromSheetDialog is true and sheet_title
 * when it is false or null. bindViewHolder does nothing, so the String data is not written into
 * the view here.
 */
package com.daltavia.business.moment.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ids3.LayoutIds
import app.recycler.ItemBinder

/**
 * Adapter for sheet title section
 */
class SheetTitleAdapter(
    data: String,
    private var isFromSheetDialog: Boolean?
) : ItemBinder<String, RecyclerView.ViewHolder>(data) {

    override fun getViewType(): Int {
        return if (isFromSheetDialog == true) {
            LayoutIds.sheet_title_sender
        } else {
            LayoutIds.sheet_title
        }
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

}
