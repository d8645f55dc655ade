/*
 * Binds an outgoing image message row. bindImage picks a URL and view size, loads the image with
 * rounded corners, makes a tap open the media preview, then calls updateSendStatus.
 * updateSendStatus turns the message's lock code into a sending or resend indicator. The two
 * setOn… methods let the adapter attach its own handlers to the image and the resend icon.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.text.TextUtils
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.msg.msg_api.conversation.MsgMediaPreviewFragment
import com.cydanix.msg.msg_api.databinding.MsgItemHolderImageRightBinding
import com.cydanix.msg.msg_api.manager.ImageUrlManager
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.listeners.NoDoubleClickListener
import imageload.ImageLoader
import kit.DensityUtil
import app.navigation.DefaultNavigator
import app.res.values.ValueIdsQuinary
import app.res.values.ValueIdsSenary
import util.ImageUrlResizer

class ImageViewHolderRight(view: View) : BaseMsgViewHolder(view) {

    val rootView: View = view
    private var binding: MsgItemHolderImageRightBinding? = MsgItemHolderImageRightBinding.bind(itemView)

    fun bindImage(impl: MsgBeanImpl?, relation: MemberRelation?) {
        binding?.ivImage?.visibility = View.VISIBLE

        val imageUrl = impl?.image?.url
        if (!TextUtils.isEmpty(imageUrl)) {
            // These sizes are read before the branches below reassign the layout params, so the
            // resize request uses the size left by the layout or a previous bind; missing layout
            // params give 0.
            val width = binding?.ivImage?.layoutParams?.width ?: 0
            val height = binding?.ivImage?.layoutParams?.height ?: 0
            var newUrl = ImageUrlResizer.getResizedUrl(imageUrl, width, height)

            // 特殊图片使用原图并固定为 90dp
            if (ImageUrlManager.getInstance().isWeshineImage(imageUrl)) {
                newUrl = impl?.image?.url
                binding?.ivImage?.layoutParams?.width =
                    DensityUtil.dpToPx(90f)
                binding?.ivImage?.layoutParams?.height =
                    DensityUtil.dpToPx(90f)
                // resizeImageView runs after the 90dp size is set, so any size it applies comes
                // last.
                ImageUrlManager.getInstance().resizeImageView(binding?.ivImage, imageUrl)
            } else {
                // Other images get the standard message dimensions, which also resets a view
                // recycled from a 90dp bind.
                binding?.ivImage?.layoutParams?.width =
                    itemView.context.resources.getDimensionPixelSize(ValueIdsQuinary.msg_image_width)
                binding?.ivImage?.layoutParams?.height =
                    itemView.context.resources.getDimensionPixelSize(ValueIdsQuinary.msg_image_height)
            }
            val round = DensityUtil.dpToPx(10f)
            ImageLoader.loadImage(binding?.ivImage, newUrl, -1, false, round)
            // The preview gets the URL that was loaded, the sender's id, avatar and nickname, and
            // the friend flag, which is false when there is no relation.
            binding?.ivImage?.setOnClickListener {
                DefaultNavigator.navigate(
                    MsgMediaPreviewFragment(
                        newUrl,
                        impl?.data?.member_id,
                        relation?.is_friend ?: false,
                        impl?.data?.member?.avatar_url,
                        impl?.data?.member?.nick_name
                    )
                )

                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

        } else {
            // An empty or null URL shows the placeholder and clears the tap, so a recycled holder
            // cannot open an earlier message's preview.
            binding?.ivImage?.setImageResource(ValueIdsSenary.msg_image_placeholder)
            binding?.ivImage?.setOnClickListener(null)
        }
        updateSendStatus(impl)
    }

    fun setOnLongClickListener(listener: View.OnLongClickListener?) {
        binding?.ivImage?.setOnLongClickListener(listener)
    }

    fun setOnResendListener(listener: View.OnClickListener?) {
        // Repeated taps are filtered; the caller's listener runs first, then the icon spins 360
        // degrees over 500 ms, and rotationBy adds to the current angle so each resend turns it
        // again.
        binding?.ivResend?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onClick(v)

                // 重发的时候需要显示转圈动画
                binding?.ivResend?.animate()?.rotationBy(360f)
                    ?.setDuration(500)?.start()
            }
        })
    }

    fun updateSendStatus(impl: MsgBeanImpl?) {
        // 隐藏所有可能会显示的消息状态
        binding?.ivSending?.visibility = View.GONE
        // Both icons are hidden first because holders are recycled, so an indicator from another
        // message must not stay visible.
        binding?.ivResend?.visibility = View.GONE

        // A lock of 20 shows the resend icon and 2 shows the sending icon; any other code, or a
        // null message, leaves both hidden.
        when (impl?.lock) {
            20 -> { // 消息发送失败
                binding?.ivResend?.visibility = View.VISIBLE
            }
            2 -> { // 消息正在发送中
                binding?.ivSending?.visibility = View.VISIBLE
            }
            else -> { // 已发送

            }
        }
    }
}
