/*
 * Shows a captain card tip with an arrow, a button container and a reject button. Its layout is
 * inflated lazily on the first access to binding. Tapping reject dismisses the tip through
 * ViewUtils. Tapping the root dismisses it and then runs the caller's callback. setData shows the
 * buttons only while the ask is open, and locateArrow pins the arrow to the start or end of the
 * anchor.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.bean.AskCaptainCardBean
import com.cydanix.dranolor.dranolor_api.databinding.CardTipGiftCaptainBinding
import com.daltavia.core.common.kotlin_ext.setOnSingleClickListener

class SendCaptainCardTipsView @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {


  /**
   * Until some method touches binding, for example initView, the tip has no children.
   */
  private val binding: CardTipGiftCaptainBinding by lazy {
    CardTipGiftCaptainBinding.inflate(LayoutInflater.from(context), this, true)
  }

  fun initView() {
    binding.btnReject.setOnSingleClickListener {
      ViewUtils.dismiss(this)
    }
  }

  //锚向箭头方向 false to 向左，true 向右，默认为左
  fun locateArrow(alignToRight: Boolean = false) {
    val params = binding.arrow.layoutParams as ConstraintLayout.LayoutParams
    if (alignToRight) {
      // Each branch clears the opposite constraint, so the arrow is pinned to only one side of the
      // anchor, 8dp in from that edge.
      params.startToStart = ConstraintLayout.LayoutParams.UNSET
      params.endToEnd = binding.anchor.id
      params.marginEnd = ViewUtils.dp(8)
      params.marginStart = 0
    } else {
      params.endToEnd = ConstraintLayout.LayoutParams.UNSET
      params.startToStart = binding.anchor.id
      params.marginStart = ViewUtils.dp(8)
      params.marginEnd = 0
    }
    binding.arrow.layoutParams = params
  }

  /** A member asks for a captain card: the buttons show while the ask is open (show_ask). */
  fun setData(bean: AskCaptainCardBean) {
    // A missing ask_captain_card or a null or false show_ask hides the buttons.
    setButtonVisible(bean.ask_captain_card?.show_ask == true)
  }

  fun setButtonVisible(visible: Boolean) {
    ViewUtils.setVisible(binding.llButtonContainer, visible)
  }

  //点击按钮回调事件
  fun setOnClickSendListener(onClick: () -> Unit) {
    // The whole root is the click target, and the tip is dismissed before onClick runs.
    binding.root.setOnSingleClickListener {
      ViewUtils.dismiss(this)
      onClick()
    }
  }
}
