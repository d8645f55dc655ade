/*
 * Binds one product into a one-span dialog row, marking selection through the pay-method
 * backgrounds and the isSelected state of its count, price and unit views. The price gets a 元
 * suffix, a discount tag appears only under one payment method, and taps pass the bound product to
 * the optional listener.
 */
package pay.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.recycler.ItemBinder
import com.cydanix.pay.api.bean.PayMethod
import com.cydanix.pay.api.bean.Product
import com.cydanix.pay.api.databinding.BuyRoseDialogItemBinding
import pay.module.Backgrounds
import pay.module.ItemType

class RoseProductItem(data: Product?, listener: Listener?) :
    ItemBinder<Product, RecyclerView.ViewHolder>(data) {

    interface Listener {
        fun onItemSelected(product: Product?)
    }

    var listener: Listener? = listener

    private var binding: BuyRoseDialogItemBinding? = null

    private var product: Product? = data

    override fun getViewType(): Int = ItemType.ROSE_PRODUCT

    // 占用几个空间
    override fun getSpanCount(): Int = 1

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        binding = BuyRoseDialogItemBinding.bind(holder.itemView)
        // Each branch sets the background and all three isSelected flags, so a recycled row cannot
        // mix the states of two products.
        if (data?.default == true) {
            binding?.background?.setBackgroundResource(Backgrounds.PAY_METHOD_SELECTED)
            binding?.skuCount?.isSelected = true
            binding?.price?.isSelected = true
            binding?.unit?.isSelected = true
        } else {
            binding?.background?.setBackgroundResource(Backgrounds.PAY_METHOD_UNSELECTED)
            binding?.skuCount?.isSelected = false
            binding?.price?.isSelected = false
            binding?.unit?.isSelected = false
        }

        binding?.skuCount?.text = "${data?.sku_count}"
        binding?.price?.text = "${data?.price}" + "元"

        // The product's selected_pay_method must equal PayMethod.roseMethodId() and
        // discount.ali_tag must be non-empty. A null discount or an empty tag hides the tag.
        if (data?.selected_pay_method == PayMethod.roseMethodId() && !data?.discount?.ali_tag.isNullOrEmpty()) {
            binding?.discountTag?.visibility = View.VISIBLE
            binding?.discountTag?.text = data?.discount?.ali_tag
        } else {
            binding?.discountTag?.visibility = View.GONE
        }

        // The click reads listener and data at tap time, so the listener can be replaced after
        // binding.
        binding?.container?.setOnClickListener {
            listener?.onItemSelected(data)
        }
    }
}
