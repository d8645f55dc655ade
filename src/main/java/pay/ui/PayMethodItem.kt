/*
 * Binds one payment method into a recycled list row by rebinding views on each bind, marking the
 * row selected when the method's default flag is true and sending taps to the optional listener.
 */
package pay.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.recycler.ItemBinder
import com.cydanix.pay.api.bean.PayMethod
import com.cydanix.pay.api.databinding.BuyMethodDialogItemBinding
import pay.module.Backgrounds
import pay.module.ItemType

class PayMethodItem(data: PayMethod, listener: Listener?) : ItemBinder<PayMethod, RecyclerView.ViewHolder>(data) {

    interface Listener {
        fun onSelected(method: PayMethod?)
    }

    private var binding: BuyMethodDialogItemBinding? = null

    private val payMethod: PayMethod = data

    var listener: Listener? = listener

    override fun getViewType(): Int = ItemType.PAY_METHOD

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        binding = BuyMethodDialogItemBinding.bind(holder.itemView)

        // The icon is set only when data is non-null, so a row bound with null data keeps the
        // image it last showed.
        data?.let { method ->
            binding?.let { v ->
                v.icon?.setImageResource(method.icon)
            }
        }

        binding?.name?.text = data?.name

        // The listener and data are read when the row is tapped, so a listener assigned after
        // binding still gets the tap.
        binding?.container?.setOnClickListener {
            listener?.onSelected(data)
        }

        // Both branches set check, name and background, so a recycled row never keeps the previous
        // method's selected look.
        if (data?.default == true) {
            binding?.check?.visibility = View.VISIBLE
            binding?.name?.isSelected = true
            binding?.container?.setBackgroundResource(Backgrounds.PAY_METHOD_SELECTED)
        } else {
            binding?.check?.visibility = View.GONE
            binding?.name?.isSelected = false
            binding?.container?.setBackgroundResource(Backgrounds.PAY_METHOD_UNSELECTED)
        }
    }

}
