/*
 * Shows one consumption record as a list row: getViewType picks the row layout, and bindViewHolder
 * wraps the holder's view and fills in the description, the date and the deducted coin amount.
 */
package payrecord

import androidx.recyclerview.widget.RecyclerView
import com.cydanix.pay.api.bean.PayConsumeRecord
import com.cydanix.pay.api.databinding.PayItemRecordBinding
import pay.module.ItemType
import app.recycler.ItemBinder

class ConsumeRecordItem(data: PayConsumeRecord?) : ItemBinder<PayConsumeRecord, RecyclerView.ViewHolder>(data) {
    var binding: PayItemRecordBinding? = null
    var consumeRecord: PayConsumeRecord? = data

    override fun getViewType(): Int {
        return ItemType.pay_item_record
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reassigned on every bind, so this field holds the last row view this item filled.
        binding = PayItemRecordBinding.bind(holder.itemView)
        binding?.descView?.text = data?.desc
        binding?.dateView?.text = data?.created_at_date
        binding?.priceView?.text = "-${data?.gift_price} 银币"
    }
}
