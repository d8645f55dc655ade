/*
 * Renders a date header row for the pay record list by formatting the item's millisecond time as
 * year, month and day.
 */
package payrecord

import androidx.recyclerview.widget.RecyclerView
import com.cydanix.pay.api.bean.DateItem
import com.cydanix.pay.api.databinding.PayItemDateTimeBinding
import app.model2.TimeFormatter
import pay.module.ItemType
import app.recycler.ItemBinder
import java.util.Date

class DateTimeItem(data: DateItem?) : ItemBinder<DateItem, RecyclerView.ViewHolder>(data) {

    var binding: PayItemDateTimeBinding? = null
    var dateItem: DateItem? = data

    override fun getViewType(): Int {
        return ItemType.pay_item_date_time
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        binding = PayItemDateTimeBinding.bind(holder.itemView)
        // A missing item or time falls back to 0, which formats as the epoch date instead of
        // failing.
        binding?.dateView?.text = TimeFormatter.format(Date(data?.timeMills ?: 0), "yyyy年MM月dd日")
    }
}
