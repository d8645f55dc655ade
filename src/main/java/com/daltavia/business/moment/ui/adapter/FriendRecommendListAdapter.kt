/*
 * Shows a list of recommendation cards from a list of BaseBean entries, where each entry is either
 * a Member recommendation or a FriendNotifyBean prompt, all drawn with one shared item layout.
 * setItems hands over the list and redraws everything. onBindViewHolder then shows or hides parts
 * of the layout for each entry and attaches click handlers that call MomentApi through
 * HttpClientManager. Successful responses update the visible views in place. Removals take the
 * entry out of the adapter's list, notify the RecyclerView and call listener.onDelete(itemType)
 * once the list is empty, while tip and widget requests go to the listener and clicks are tracked
 * through AnalysisSdk.
 */
package com.daltavia.business.moment.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analytics.IdentityManager
import app.analytics3.AnalysisSdk
import app.auth.HttpClientManager
import app.env.ToastUtils
import app.eventbus.EventBus
import app.ids3.LayoutIds
import app.ids3.ResourceIds
import imageload.ImageLoader
import app.moment.api.MomentApi
import com.cydanix.ViewUtils
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.bean.BaseBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.feature.moment.common.bean.FriendNotifyBean
import com.daltavia.mvvm.BaseSubscriber
import event.AnalyticsEvent
import events.RecommendRemovedEvent
import router.RouteBuilder
import router.Router
import transformer.ResponseTransformer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * itemType is not used for binding here; it is passed back to listener.onDelete unchanged when the
 * last card goes. Every call through the nullable listener is skipped while it is null.
 */
class FriendRecommendListAdapter(
    var itemType: Int,
    var listener: MomentActionListener?
) : RecyclerView.Adapter<FriendRecommendListAdapter.FriendRecommendViewHolder>() {

    var tag: String = FriendRecommendListAdapter::class.java.simpleName
    /**
     * setItems stores the caller's list reference without copying it, so removals made here also
     * change the caller's list.
     */
    private var items: ArrayList<BaseBean>? = null

    /**
     * Returns the same list object the adapter edits, so a caller that changes it must notify the
     * adapter itself.
     */
    val itemList: ArrayList<BaseBean>?
        get() = items

    /**
     * Each branch sets the visibility of all four optional views because holders are reused across
     * entry types. If the entry is null, is neither type, or is a FriendNotifyBean with some other
     * state, the recycled views keep whatever the previous binding set.
     */
    override fun onBindViewHolder(holder: FriendRecommendViewHolder, position: Int) {
        val item =
            items?.get(position)
        item?.let { item ->
            "FriendRecommendListAdapter data is Member =${item is Member}, data =$item"
            val cancelView =
                holder.itemView.findViewById<View>(ResourceIds.cancelView)
            val avatarView =
                holder.itemView.findViewById<ImageView>(ResourceIds.avatarView)
            val extraIcon =
                holder.itemView.findViewById<ImageView>(ResourceIds.extraIcon)
            val subtitleTv =
                holder.itemView.findViewById<TextView>(ResourceIds.subtitleText)
            val applyTv =
                holder.itemView.findViewById<TextView>(ResourceIds.applyButton)
            val tipView =
                holder.itemView.findViewById<View>(ResourceIds.tipView)
            if (item is Member) {
                ViewUtils.hide(extraIcon)
                ViewUtils.show(cancelView)

                // Comparing with true treats a null flag as false, so the tip stays hidden.
                if (item.show_recommend_tip_flag == true) {
                    ViewUtils.show(tipView)
                } else {
                    ViewUtils.hide(tipView)
                }
                ViewUtils.show(avatarView)
                ImageLoader.load(avatarView, item.avatar_url, isCircle = true)
                subtitleTv.text = "你们有${item.same_friends}个共同密友"
                // The click and response handlers look up the position when they run rather
                // than the bound position. Earlier removals may have shifted this card since it
                // was bound.
                cancelView.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View) {
                        tag
                        val t: String? = item.member_id
                        "cancelView shieldUser t =$t"
                        // The block request is keyed by item.id, and the card is removed only
                        // after the server answers successfully.
                        HttpClientManager.create(MomentApi::class.java)
                            .getBlockedMembers(item.id)
                            .compose(ResponseTransformer())
                            .subscribe(object :
                                BaseSubscriber<ResponseBaseBean<BaseBean>>(null) {
                                override fun onSuccess(data: ResponseBaseBean<BaseBean>) {
                                    super.onSuccess(data)
                                    tag
                                    val t: Int = data.code
                                    // The index comes from indexOf at response time. For example,
                                    // if the list was [A, B, C] and A was removed first, B is
                                    // found at 0 rather than its bound 1. If B is no longer in the
                                    // list (for instance after setItems replaced it), -1 ends the
                                    // handler.
                                    val position: Int =
                                        this@FriendRecommendListAdapter.items?.indexOf(item) ?: -1
                                    "onDelete t =$t, position1 = $position"
                                    if (position < 0) return
                                    // The list entry is removed before notifyItemRemoved, and both
                                    // use the item's current index, so the data and the
                                    // RecyclerView stay in step.
                                    this@FriendRecommendListAdapter.items?.removeAt(position)
                                    notifyItemRemoved(position)
                                    ToastUtils.show("将不会再为你推荐该用户")
                                    // Once the last card is gone, the host is told which list
                                    // emptied through itemType.
                                    if (this@FriendRecommendListAdapter.items.isNullOrEmpty()) {
                                        this@FriendRecommendListAdapter.listener?.onDelete(
                                            itemType
                                        )
                                    }
                                }
                            })
                    }
                })

                // Only a status of 1 shows the applied label with the button disabled. Any other
                // value, including null, leaves the button enabled.
                if (item.apply_friend_status == 1) {
                    applyTv.text = "已申请"
                    ViewUtils.disable(applyTv)
                } else {
                    applyTv.text = "申请贴贴"
                    ViewUtils.enable(applyTv)
                }
                applyTv.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View) {
                        HttpClientManager.create(MomentApi::class.java)
                            .applyFriend(item.id, "1", "")
                            .compose(ResponseTransformer())
                            .subscribe(object :
                                BaseSubscriber<ResponseBaseBean<BaseBean>>(null) {
                                override fun onNext(data: ResponseBaseBean<BaseBean>) {
                                    super.onNext(data)
                                    // The Member field is changed only when the response reports
                                    // success, so a later rebind of this entry also shows the
                                    // disabled state.
                                    if (data.isSuccess) {
                                        tag
                                        "applyBeFriend t =$data"
                                        (item as Member).apply_friend_status = 1
                                        applyTv.text = "已申请"
                                        ViewUtils.disable(applyTv)
                                    }
                                    // Tracking runs for every response, successful or not, and
                                    // records data.isSuccess as the outcome.
                                    AnalysisSdk.getService(IdentityManager::class.java)
                                        ?.track(
                                            AnalyticsEvent("mutual_click_template")
                                                .put("\$title", "friends_moment")
                                                .put(
                                                    "\$element_content",
                                                    "add_friend_recommend"
                                                )
                                                .put(
                                                    "mutual_click_is_success",
                                                    data.isSuccess
                                                )
                                                .put("mutual_object_id", item.id)
                                        )
                                }

                                // A failed request is tracked with a false outcome; the button is
                                // left unchanged, so the user can try again.
                                override fun onError(e: Throwable) {
                                    super.onError(e)
                                    AnalysisSdk.getService(
                                        IdentityManager::class.java
                                    )
                                        ?.track(
                                            AnalyticsEvent("mutual_click_template")
                                                .put("\$title", "friends_moment")
                                                .put(
                                                    "\$element_content",
                                                    "add_friend_recommend"
                                                )
                                                .put("mutual_click_is_success", false)
                                                .put("mutual_object_id", item.id)
                                        )
                                }
                            })
                    }
                })
                // The tip view has no handling of its own and only forwards the click to the
                // listener.
                tipView.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View) {
                        listener?.onShowTip()
                    }
                })
                // The click is tracked before navigation, then the member screen is opened with
                // item.id under the "id" key.
                avatarView.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View) {
                        AnalysisSdk.getService(IdentityManager::class.java)
                            ?.track(
                                AnalyticsEvent("mutual_click_template")
                                    .put("\$title", "friends_moment")
                                    .put("\$element_content", "recommend_card")
                                    .put("mutual_click_is_success", false)
                                    .put("mutual_object_id", item.id)
                            )
                        RouteBuilder.withString(
                            Router.build("/member/info"),
                            "id",
                            item.id
                        ).navigate()
                    }
                })
            } else if (item is FriendNotifyBean) {
                "getDataObservable data state = ${item.state}"
                // Only these two state strings are handled. Any other state binds nothing for this
                // card.
                when (item.state) {
                    "state_not_notify" -> {
                        ViewUtils.hide(cancelView)
                        ViewUtils.hide(tipView)
                        ViewUtils.hide(extraIcon)
                        ViewUtils.show(avatarView)
                        // This clears an avatar click handler that a Member binding may have left
                        // on this recycled view.
                        avatarView.setOnClickListener(null)
                        // avatar of the first friend in the list
                        val avatarUrl = item.friendListBean?.list?.firstOrNull()?.avatar_url
                        ImageLoader.load(avatarView, avatarUrl, isCircle = true)
                        subtitleTv.text = "还没有分享时刻哦"
                        applyTv.text = "戳Ta提醒"
                        ViewUtils.enable(applyTv)
                        // The poke button is re-enabled on every bind, so a previously disabled
                        // recycled button does not carry over.
                        applyTv.setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(view: View) {
                                sendPoke(applyTv)
                            }
                        })
                    }
                    "state_add_widget" -> {
                        ViewUtils.hide(tipView)
                        ViewUtils.hide(avatarView)
                        ViewUtils.show(cancelView)
                        ViewUtils.show(extraIcon)
                        subtitleTv.text = "如何把密友贴到桌面"
                        applyTv.text = "添加组件"
                        ViewUtils.enable(applyTv)
                        applyTv.setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(view: View) {
                                // The position is read when the click happens, so earlier removals
                                // are taken into account.
                                addWidget(holder.adapterPosition)
                            }
                        })
                        // Unlike the Member cancel path, this removes the card locally with no
                        // server call. RecommendRemovedEvent is then posted so other subscribers
                        // learn the widget prompt was dismissed.
                        cancelView.setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(view: View) {
                                this@FriendRecommendListAdapter.items?.removeAt(holder.adapterPosition)
                                notifyItemRemoved(holder.adapterPosition)
                                EventBus.post(RecommendRemovedEvent())
                                if (items.isNullOrEmpty()) {
                                    listener?.onDelete(itemType)
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * viewType is ignored because every entry type shares the single friendRecommendItem layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendRecommendViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.friendRecommendItem, parent, false)
        return FriendRecommendViewHolder(view)
    }

    /**
     * A null list gives a count of zero. notifyDataSetChanged rebinds every visible card, so all
     * click handlers are attached again.
     */
    fun setItems(items: ArrayList<BaseBean>?) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * This only forwards to the listener; the adapter itself does not remove the card here.
     */
    fun addWidget(position: Int) {
        listener?.onAddWidget(position)
    }

    /**
     * Uses a Retrofit enqueue call rather than the reactive chain used by the other requests. On
     * Android, Retrofit runs these callbacks on the main thread, which lets onResponse change the
     * view directly.
     */
    fun sendPoke(view: TextView) {
        HttpClientManager.create(MomentApi::class.java)
            .publishInvitation()
            .enqueue(object : Callback<ResponseBaseBean<ApiResult>> {
                override fun onFailure(
                    call: Call<ResponseBaseBean<ApiResult>>,
                    t: Throwable
                ) {
                }

                override fun onResponse(
                    call: Call<ResponseBaseBean<ApiResult>>,
                    response: Response<ResponseBaseBean<ApiResult>>
                ) {
                    // The label changes only on an HTTP success whose body also reports success. A
                    // network failure or any other response leaves the button enabled, with no
                    // message.
                    if (response.isSuccessful) {
                        // A null body counts as failure through the == true comparison.
                        val isSuccess = response.body()?.isSuccess == true
                        if (isSuccess) {
                            ToastUtils.show("密友已收到你的戳一戳，分享时刻会通知你哦")
                            view.text = "已戳"
                            ViewUtils.disable(view)
                        }
                    }
                }
            })
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * The holder caches no views, so onBindViewHolder looks each one up again with findViewById on
     * every bind.
     */
    class FriendRecommendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
