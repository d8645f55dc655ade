/*
 * Renders one create-card row from a list bean: a title, a required marker, and a content label
 * that gets a background only when it has text. Tapping the row opens an area selection dialog
 * built from the bean's options. The pick is written back into the bean's content and into the
 * shared CardInfo. That value goes to fixed_grading as a one-item list or to fixed_area, depending
 * on the bean's data type.
 */
package altenia.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import app.recycler.ItemBinder

import app.theme.ThemeAttrIds
import app.theme.ThemeIds
import app.theme.ThemeLayoutIds

import com.cydanix.member.icard.bean.CardInfo
import com.cydanix.member.icard.bean.ICreateAlteNiaListBean
import com.cydanix.member.icard.dialog.ICardCreateAreaSelectDialog

class CreateAlteNiaAdapter(
    val context: Context,
    val cardListBean: ICreateAlteNiaListBean?,
    val cardInfo: CardInfo?,
) : ItemBinder<ICreateAlteNiaListBean, RecyclerView.ViewHolder>(cardListBean) {

    override fun getViewType() = ThemeLayoutIds.item_create_interest_card

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(ThemeAttrIds.tv_title).text = cardListBean?.title
        holder.itemView.findViewById<ImageView>(ThemeAttrIds.iv_must).run {
            visibility = if (cardListBean?.isMust == true) View.VISIBLE else View.GONE
        }

        holder.itemView.findViewById<TextView>(ThemeAttrIds.tv_content).run {
            var contentThird: String? = null
            // For fixed_grading rows the label shows the first contentList entry instead of
            // content; an empty or null list gives no text and no background.
            if (cardListBean?.dataType == "fixed_grading") {
                val contentFirst = cardListBean?.contentList?.getOrNull(0)
                background = if (TextUtils.isEmpty(contentFirst)) null else context.resources.getDrawable(ThemeIds.bg_content)

                contentThird = cardListBean?.contentList?.getOrNull(0)
            } else {
                background = if (TextUtils.isEmpty(cardListBean?.content)) null else context.resources.getDrawable(ThemeIds.bg_content)
                contentThird = cardListBean?.content
            }
            text = contentThird
        }

        holder.itemView.setOnClickListener {
            // The dialog needs a support fragment manager, so a tap does nothing when context is
            // not an AppCompatActivity or when allSelectList is null.
            if (context is AppCompatActivity) {
                cardListBean?.allSelectList?.let { area ->
                    ICardCreateAreaSelectDialog(
                        area, cardListBean?.title,
                        object : ICardCreateAreaSelectDialog.OnSelectListener {
                            override fun onAreaSelected(area: String?) {
                                holder.itemView.findViewById<TextView>(ThemeAttrIds.tv_content).run {
                                    // The bean is changed in place so that a later rebind of this
                                    // row shows the pick.
                                    cardListBean?.content = area

                                    background = if (TextUtils.isEmpty(cardListBean?.content)) null else context.resources.getDrawable(ThemeIds.bg_content)
                                    text = cardListBean?.content
                                    if (cardListBean?.dataType == "fixed_grading") {
                                        // fixed_grading is replaced with a fresh list on each
                                        // pick, so it holds at most the latest area; a null area
                                        // leaves it empty.
                                        cardInfo?.fixed_grading = ArrayList()
                                        if (area != null) {
                                            cardInfo?.fixed_grading?.add(area)
                                        }
                                    } else {
                                        // Other rows store the pick as a plain string.
                                        cardInfo?.fixed_area = cardListBean?.content
                                    }
                                }
                            }
                        }
                    ).run {
                        show(
                            (this@CreateAlteNiaAdapter.context as AppCompatActivity).supportFragmentManager,
                            "CreateCardSelectAreaDialog"
                        )
                    }
                }
            }
        }
    }
}
