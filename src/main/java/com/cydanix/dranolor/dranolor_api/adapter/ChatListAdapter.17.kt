package com.cydanix.dranolor.dranolor_api.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemChatReleaseSkillBinding

/**
 * Typed on the base ViewHolder so each row kind can use its own holder class below; code that
 * receives a holder has to narrow it to the kind it created.
 */
class ChatListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Looks up the same id as TipHolder.
     */
    class TipHolder2(view: View) : RecyclerView.ViewHolder(view) {
        val tipView: TextView = view.findViewById(DranolorApiConstants.tipText)
    }

    class NicknameHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are found once when the holder is built, not on every bind. A non-null property
         * means a layout lacking the id throws a NullPointerException at construction.
         */
        val nameView: TextView = view.findViewById(DranolorApiConstants.nameText)
        val avatarView: ImageView = view.findViewById(DranolorApiConstants.avatarImage)
        /**
         * contentText serves different roles across holders (level here, title, add button, packet
         * text), so the id alone does not say what the view shows.
         */
        val levelView: TextView = view.findViewById(DranolorApiConstants.contentText)
        val infoView: TextView = view.findViewById(DranolorApiConstants.infoText)
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(DranolorApiConstants.nameText)
        val imageView: ImageView = view.findViewById(DranolorApiConstants.avatarImage)
        val badgeView: ImageView = view.findViewById(DranolorApiConstants.badgeImage)
    }

    class GifHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(DranolorApiConstants.avatarImage)
        val textView: TextView = view.findViewById(DranolorApiConstants.nameText)
        val gifView: ImageView = view.findViewById(DranolorApiConstants.gifImage)
    }

    class TextHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatarView: ImageView = view.findViewById(DranolorApiConstants.avatarImage)
        val contentView: TextView = view.findViewById(DranolorApiConstants.contentText)
        val nameView: TextView = view.findViewById(DranolorApiConstants.senderText)
        val progressBar: ProgressBar = view.findViewById(DranolorApiConstants.sendProgress)
        val iconView: ImageView = view.findViewById(DranolorApiConstants.statusIcon)
    }

    class KeepsakeGiftHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Nullable, so a layout without messageText still builds a holder; every use must
         * null-check.
         */
        var content: TextView? = view.findViewById(DranolorApiConstants.messageText)
    }

    /**
     * View binding supplies the views, so this holder does no id lookups.
     */
    class SkillReleaseHolder(var binding: PublicLiveItemChatReleaseSkillBinding) : RecyclerView.ViewHolder(binding.root)
    class InviteAddPlaymateHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both lookups are nullable; either view may be absent in the inflated layout.
         */
        var addButton: TextView? = view.findViewById(DranolorApiConstants.contentText)
        var actionView: TextView? = view.findViewById(DranolorApiConstants.playmateActionText)
    }

    class JoinRoomHolder(view: View) : RecyclerView.ViewHolder(view) {
        var iconView: ImageView = view.findViewById(DranolorApiConstants.avatarImage)
        var containerView: FrameLayout = view.findViewById(DranolorApiConstants.containerLayout)
        var labelView: TextView = view.findViewById(DranolorApiConstants.messageText)
    }

    class SendGiftHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Nullable like the content view, so a missing container does not fail construction.
         */
        var container: FrameLayout? = view.findViewById(DranolorApiConstants.containerLayout)
        var content: TextView? = view.findViewById(DranolorApiConstants.messageText)
    }

    class InviteJoinHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(DranolorApiConstants.nameText)
        /**
         * The view under inviteAvatar must be a ShapeableImageView, or this assignment throws
         * ClassCastException.
         */
        val avatarView: ShapeableImageView = view.findViewById(DranolorApiConstants.inviteAvatar)
        val statusView: TextView = view.findViewById(DranolorApiConstants.inviteStatusText)
        val timeView: TextView = view.findViewById(DranolorApiConstants.inviteTimeText)
        val priceView: TextView = view.findViewById(DranolorApiConstants.invitePriceText)
    }

    class PeldeTiaAssistHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconView: ImageView = view.findViewById(DranolorApiConstants.packetIcon)
        val textView: TextView = view.findViewById(DranolorApiConstants.contentText)
    }

    class HostMicRewardInviteHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(DranolorApiConstants.contentText)
        val contentView: TextView = view.findViewById(DranolorApiConstants.rewardText)
    }

    class HintHolder(view: View) : RecyclerView.ViewHolder(view) {
        val layout: LinearLayout = view.findViewById(DranolorApiConstants.hintLayout)
        val textView: TextView = view.findViewById(DranolorApiConstants.hintText)
    }

    class TipHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tipView: TextView = view.findViewById(DranolorApiConstants.tipText)
    }
}
