/*
 * Binds one sent-gift record to a list row: the clock time of creation, the description, the coins
 * spent with a minus sign, and the wealth value gained with a plus sign.
 */
package payrecord

import androidx.recyclerview.widget.RecyclerView
import com.cydanix.pay.api.bean.SendGiftRecord
import com.cydanix.pay.api.databinding.PaySendGiftItemRecordBinding
import app.model2.TimeFormatter
import pay.module.ItemType
import app.recycler.ItemBinder
import java.util.Date

class SendGiftItem(data: SendGiftRecord?) : ItemBinder<SendGiftRecord, RecyclerView.ViewHolder>(data) {
    var binding: PaySendGiftItemRecordBinding? = null
    var sendGiftRecord: SendGiftRecord? = data

    override fun getViewType(): Int {
        return ItemType.pay_send_gift_item_record
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        binding = PaySendGiftItemRecordBinding.bind(holder.itemView)

        // Seconds are scaled to milliseconds, so 60 becomes 60000. A missing timestamp falls back
        // to 0, the epoch, and only the time of day is shown.
        binding?.timeView?.text = TimeFormatter.format(
            Date(sendGiftRecord?.created_timestamp?.times(1000) ?: 0), "HH:mm:ss"
        ).toString()
        binding?.descView?.text = data?.desc
        binding?.costView?.text = "-${data?.cost_count}银币"
        binding?.amountView?.text = "财富值+${data?.amount}"
    }
}
