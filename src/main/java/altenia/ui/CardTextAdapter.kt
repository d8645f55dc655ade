/*
 * Binds one fixed string into the text view of the card text layout as a single list item.
 */
package altenia.ui

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.recycler.ItemBinder

import app.theme.ThemeAttrIds
import app.theme.ThemeLayoutIds

class CardTextAdapter(
        val text:String,
): ItemBinder<String, RecyclerView.ViewHolder>(text) {

    override fun getViewType() = ThemeLayoutIds.item_card_text

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every bind writes the same constructor text, whatever the position.
        holder.itemView.findViewById<TextView>(ThemeAttrIds.tv_text).text = text
    }
}
