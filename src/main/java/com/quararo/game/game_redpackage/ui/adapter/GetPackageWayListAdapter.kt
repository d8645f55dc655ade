/*
 * Shows a RecyclerView list of ways to earn a red package, one row per GameGetRedpackageWayBean.
 * Callers replace the rows through setData and set itemClickListener. Each bind styles the row as
 * active or done from the bean's status, and only active rows pass button taps to the listener.
 */
package com.quararo.game.game_redpackage.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.echo.IdsJ
import com.quararo.game.game_redpackage.bean.GameGetRedpackageWayBean
import com.quararo.game.game_redpackage.databinding.ItemGetRedPackageWaysListBinding
import com.cydanix.NumberFormatter
import com.cydanix.ViewUtils
import com.daltavia.core.common.kotlin_ext.setThrottleClick

class GetPackageWayListAdapter : RecyclerView.Adapter<GetPackageWayListAdapter.GetRedPackageWaysListViewHolder>() {
    /**
     * Backing list for getItemCount and onBindViewHolder; it is public and mutable, so edits made
     * outside setData are not shown until the adapter is notified.
     */
    val dataList: MutableList<GameGetRedpackageWayBean> = ArrayList()
    var itemClickListener: ((GameGetRedpackageWayBean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GetRedPackageWaysListViewHolder {
        val binding = ItemGetRedPackageWaysListBinding.inflate(LayoutInflater.from(
            parent.context), parent, false)
        return GetRedPackageWaysListViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: GetRedPackageWaysListViewHolder, position: Int) {
        // A position past the end of dataList returns early and leaves the recycled views showing
        // whatever they last held.
        val data = dataList.getOrNull(position) ?: return
        holder.binding.apply {
            descText.text = data.desc
            // Rows whose skip_target is "building" show a fixed range text; every other row shows
            // reward passed through NumberFormatter.formatMoney.
            amountText.text = if (data.skip_target == "building") {
                "0.1-4"
            }else{
                NumberFormatter.formatMoney(data.reward).toString()

            }
            val status = data.status
            if(status){
                container.setBackgroundResource(IdsJ.bgWayActive)
                gotoButton.setTextColor(Color.parseColor("#FFFF488A"))
                gotoButton.setThrottleClick { itemClickListener?.invoke(data) }
                gotoButton.text = "去完成"
                amountText.setTextColor(Color.parseColor("#FFFF488A"))
                amountText.setCompoundDrawablesWithIntrinsicBounds(IdsJ.icRewardActive, 0, 0, 0)
            }else{
                container.setBackgroundResource(IdsJ.bgWayDone)
                gotoButton.setTextColor(Color.parseColor("#FFCCCCCC"))
                // Holders are recycled, so the click set for an earlier active row must be cleared
                // here, or a done row would still invoke itemClickListener.
                gotoButton.setOnClickListener(null)
                gotoButton.text = "已领取"
                amountText.setTextColor(Color.parseColor("#FFCCCCCC"))
                amountText.setCompoundDrawablesWithIntrinsicBounds(IdsJ.icRewardDone, 0, 0, 0)
            }
            // limitTime is visible only for a positive limit_times: 3 shows the count, while 0
            // hides the view even though its text is still set below.
            ViewUtils.setVisible(limitTime, data.limit_times > 0)
            limitTime.text = "限${data.limit_times}次"
        }
    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setData(data: List<GameGetRedpackageWayBean>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    class GetRedPackageWaysListViewHolder(val binding: ItemGetRedPackageWaysListBinding) :
        RecyclerView.ViewHolder(binding.getRoot())
}
