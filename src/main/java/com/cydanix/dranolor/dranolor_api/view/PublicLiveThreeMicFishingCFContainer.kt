/*
 * Gives the fishing three-mic relation seat layout to the abstract slots that
 * PublicLiveThreeMicFishingRelationContainer declares. The generated binding is inflated straight
 * into this view. Each overridden property then forwards to one bound child view, and setupViews
 * runs once construction reaches init. Decor sizing uses two fixed MicDecorStyle values, and decor
 * images come from IntimacyDecor's single-decor resolver.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveThreeMicFishingCfContainerBinding

/**
 * 钓鱼三麦关系坑位容器.
 */
class PublicLiveThreeMicFishingCFContainer @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
) : PublicLiveThreeMicFishingRelationContainer(context, attrs, defStyle) {
  /**
   * Passing this as parent with attach set to true adds the inflated views as children of this
   * container.
   */
  private val mBinding =
    PublicLiveThreeMicFishingCfContainerBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * These are custom getters, so each read goes through mBinding at access time instead of holding
   * its own copy of the view.
   */
  override val ownerContainer get() = mBinding.flOwnerContainer
  override val ownerAvatar get() = mBinding.avatarOwner
  override val ownerName get() = mBinding.tvOwnerName
  override val ownerNameRow get() = mBinding.llOwnerNameRow
  override val maleMicContainer get() = mBinding.micMaleContainer
  override val femaleMicContainer get() = mBinding.micFemaleContainer
  override val maleAvatar get() = mBinding.avatarMale
  override val femaleAvatar get() = mBinding.avatarFemale
  override val femaleMentorLiveProgress get() = mBinding.femaleMentorLiveProgress
  override val shoutuFemaleEntry get() = mBinding.tvShoutuFemaleEntry
  override val baishiHostEntry get() = mBinding.tvBaishiHostEntry
  override val maleNickname get() = mBinding.tvMaleNickname
  override val femaleNickname get() = mBinding.tvFemaleNickname
  override val maleNewFlag get() = mBinding.ivMaleNewFlag
  override val femaleNewFlag get() = mBinding.ivFemaleNewFlag
  override val maleCanAcceptStudent get() = mBinding.ivMaleCanAcceptStudent
  override val femaleCanAcceptStudent get() = mBinding.ivFemaleCanAcceptStudent
  override val maleReady get() = mBinding.tvMaleReady
  override val femaleReady get() = mBinding.tvFemaleReady
  override val maleReadyBg get() = mBinding.vMaleReadyBg
  override val femaleReadyBg get() = mBinding.vFemaleReadyBg
  override val maleReadyIcon get() = mBinding.ivMaleReadyIcon
  override val femaleReadyIcon get() = mBinding.ivFemaleReadyIcon
  override val relationLine get() = mBinding.relationLine
  override val micDecor get() = mBinding.ivMicDecor
  /**
   * The normal and compact styles differ only in their second, third and fifth values: 180/144,
   * 17/16 and 200/160.
   */
  override val normalDecor = MicDecorStyle(0, 180, 17, 0, 200)
  override val compactDecor = MicDecorStyle(0, 144, 16, 0, 160)

  /**
   * Passes level and compact through unchanged, so this layout always takes the single-decor
   * variant.
   */
  override fun decorRes(level: Int, compact: Boolean): Int = IntimacyDecor.DecorResolver.singleDecor(level, compact)

  /**
   * Kotlin runs initializers in declaration order, so mBinding is already inflated when setupViews
   * runs here. Moving this block above mBinding would call setupViews before the views exist.
   */
  init {
    setupViews()
  }
}
