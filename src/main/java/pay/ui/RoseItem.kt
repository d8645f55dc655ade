/*
 * Binds one product into a recycled list row that takes one span, showing sku_count and price and
 * highlighting the row when its default flag is true. A discount tag appears only under one
 * payment method, and taps go to the optional listener with the bound product, which may be null.
 */
package pay.ui

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.recycler.ItemBinder
import com.cydanix.pay.api.bean.PayMethod
import com.cydanix.pay.api.bean.Product
import com.cydanix.pay.api.databinding.BuyRoseItemBinding
import pay.module.Backgrounds
import pay.module.ItemType

class RoseItem(data: Product?, listener: Listener?) : ItemBinder<Product, RecyclerView.ViewHolder>(data) {

    interface Listener {
        fun onItemSelected(product: Product?)
    }

    var listener: Listener? = listener

    private var binding: BuyRoseItemBinding? = null

    private var product: Product? = data

    override fun getViewType(): Int = ItemType.ROSE

    // 占用几个空间
    override fun getSpanCount(): Int = 1

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        binding = BuyRoseItemBinding.bind(holder.itemView)
        // Each bind makes a new binding over the holder's view, so the fields always match the row
        // now shown.
        binding?.skuCount?.text = "${data?.sku_count}" // 设置支付玫瑰数额
        binding?.price?.text = "￥ ${data?.price}"

        binding?.container?.setOnClickListener {
            listener?.onItemSelected(data)
        }

        // Every branch resets the background and both text colors, because a recycled row would
        // otherwise keep the last product's highlight.
        if (data?.default == true) {
            binding?.container?.setBackgroundResource(Backgrounds.ROSE_SELECTED)
            binding?.skuCount?.setTextColor(Color.parseColor("#F9AB10"))
            binding?.price?.setTextColor(Color.parseColor("#F9AB10"))
        } else {
            binding?.container?.setBackgroundResource(Backgrounds.ROSE_UNSELECTED)
            binding?.skuCount?.setTextColor(Color.parseColor("#333333"))
            binding?.price?.setTextColor(Color.parseColor("#333333"))
        }

        // The tag shows only when selected_pay_method equals PayMethod.roseMethodId() and
        // discount.ali_tag is non-empty. A null discount or an empty tag hides it, so a matching
        // method with ali_tag "" gives GONE.
        if (data?.selected_pay_method == PayMethod.roseMethodId() && !data?.discount?.ali_tag.isNullOrEmpty()) {
            binding?.discountTag?.visibility = View.VISIBLE
            binding?.discountTag?.text = data?.discount?.ali_tag
        } else {
            binding?.discountTag?.visibility = View.GONE
        }
    }

}
