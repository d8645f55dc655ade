/*
 * Binds one received-gift record to a list row: the creation time as a clock time, the
 * description, and the coins gained with a plus sign.
 */
package payrecord

import androidx.recyclerview.widget.RecyclerView
import com.cydanix.pay.api.bean.ReceiveGiftRecord
import com.cydanix.pay.api.databinding.PayReceiveGiftItemRecordBinding
import app.model2.TimeFormatter
import pay.module.ItemType
import app.recycler.ItemBinder
import java.util.Date

class ReceiveGiftItem(data: ReceiveGiftRecord?) : ItemBinder<ReceiveGiftRecord, RecyclerView.ViewHolder>(data) {
    var binding: PayReceiveGiftItemRecordBinding? = null
    var receiveGiftRecord: ReceiveGiftRecord? = data

    override fun getViewType(): Int {
        return ItemType.pay_receive_gift_item_record
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        binding = PayReceiveGiftItemRecordBinding.bind(holder.itemView)

        // The timestamp is in seconds and is scaled to milliseconds for Date, so 90 becomes 90000.
        // A null record or timestamp gives 0, the epoch, and only hours, minutes and seconds are
        // shown.
        binding?.timeView?.text = TimeFormatter.format(
            Date(receiveGiftRecord?.created_timestamp?.times(1000) ?: 0), "HH:mm:ss"
        ).toString()
        binding?.descView?.text = data?.desc
        binding?.amountView?.text = "+${data?.amount}银币"
    }
}
