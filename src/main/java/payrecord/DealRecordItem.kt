/*
 * Binds one top-up order to a list row with its description, date, order number and fee, then
 * marks the order as succeeded or cancelled by its result code. Tapping the row opens a bill
 * details dialog for that same record through the app navigator.
 */
package payrecord

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.NumberFormatter
import com.cydanix.pay.api.bean.DealRecord
import com.cydanix.pay.api.databinding.PayDealItemRecordBinding
import com.cydanix.pay.api.ui.dialog.BillDetailsDialog
import app.navigation.DefaultNavigator
import pay.module.ItemType
import app.recycler.ItemBinder

class DealRecordItem(data: DealRecord?) : ItemBinder<DealRecord, RecyclerView.ViewHolder>(data) {
    var binding: PayDealItemRecordBinding? = null
    var dealRecord: DealRecord? = data

    override fun getViewType(): Int {
        return ItemType.pay_deal_item_record
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        binding = PayDealItemRecordBinding.bind(holder.itemView)
        binding?.descView?.text = data?.desc
        binding?.dateView?.text = "日期：" + data?.created_at
        binding?.orderView?.text = "订单：" + data?.out_trade_no
        // A null fee shows as ¥ 0. The fee is in fen, so 600 shows as 6 and 650 as 6.5.
        binding?.priceView?.text = "¥ " + NumberFormatter.formatMoney(data?.total_fee ?: 0)
        // Only a result code of exactly 1 counts as success. Any other code, or a null record,
        // takes the cancelled branch, so code 2 shows the cancelled label with a grey price.
        if (data?.result_code == 1) {
            binding?.statusView?.text = "充值成功"
            binding?.priceView?.setTextColor(Color.parseColor("#FF3333"))
        } else {
            binding?.statusView?.text = "订单取消"
            binding?.priceView?.setTextColor(Color.parseColor("#999999"))
        }

        // 账单详情
        holder.itemView.setOnClickListener {
            data?.let {
                DefaultNavigator.showDialog(BillDetailsDialog.newInstance(it))
            }
        }
    }
}
