/*
 * Builds the CP variant of the three-mic fishing relation container by inflating its own layout
 * and handing each bound child view to the parent class through overridden properties. It also
 * supplies the decor sizes and the intimacy-based decor lookup, then runs the parent's setup once.
 * Kotlin runs property initializers in declaration order, so the binding must be created before
 * the overrides read it, and setupViews must come after them.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveThreeMicFishingCpContainerBinding
import com.cydanix.dranolor.dranolor_api.shitu.view.FemaleMentorLiveProgressView

/** CP three-mic fishing container. */
class PublicLiveThreeMicFishingCPContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : PublicLiveThreeMicFishingRelationContainer(context, attrs, defStyle) {

    /**
     * Inflating with this as parent and attachToParent set to true places the layout's root
     * directly inside this container, so no separate addView call is needed.
     */
    private val binding: PublicLiveThreeMicFishingCpContainerBinding =
            PublicLiveThreeMicFishingCpContainerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each override reads a view from the binding, so every one of them depends on the binding
     * declared above it.
     */
    override val ownerContainer: ConstraintLayout = binding.flOwnerContainer
    override val ownerAvatar: PublicLiveMicAvatarView = binding.avatarOwner
    override val ownerName: TextView = binding.tvOwnerName
    override val ownerNameRow: LinearLayout = binding.llOwnerNameRow
    override val maleMicContainer: ConstraintLayout = binding.micMaleContainer
    override val femaleMicContainer: ConstraintLayout = binding.micFemaleContainer
    override val maleAvatar: PublicLiveMicAvatarView = binding.avatarMale
    override val femaleAvatar: PublicLiveMicAvatarView = binding.avatarFemale
    override val femaleMentorLiveProgress: FemaleMentorLiveProgressView = binding.femaleMentorLiveProgress
    override val shoutuFemaleEntry: TextView = binding.tvShoutuFemaleEntry
    override val baishiHostEntry: TextView = binding.tvBaishiHostEntry
    override val maleNickname: TextView = binding.tvMaleNickname
    override val femaleNickname: TextView = binding.tvFemaleNickname
    override val maleNewFlag: ImageView = binding.ivMaleNewFlag
    override val femaleNewFlag: ImageView = binding.ivFemaleNewFlag
    override val maleCanAcceptStudent: ImageView = binding.ivMaleCanAcceptStudent
    override val femaleCanAcceptStudent: ImageView = binding.ivFemaleCanAcceptStudent
    override val maleReady: TextView = binding.tvMaleReady
    override val femaleReady: TextView = binding.tvFemaleReady
    override val maleReadyBg: View = binding.vMaleReadyBg
    override val femaleReadyBg: View = binding.vFemaleReadyBg
    override val maleReadyIcon: ImageView = binding.ivMaleReadyIcon
    override val femaleReadyIcon: ImageView = binding.ivFemaleReadyIcon
    override val relationLine: PublicLiveRelationLineView = binding.relationLine
    override val micDecor: ImageView = binding.ivMicDecor

    // Mic decor styles for the normal and compact layouts.
    override val normalDecor = MicDecorStyle(0, 180, 27, 16)
    /**
     * The compact style differs from the normal one only in its second and third values, 159
     * instead of 180 and 24 instead of 27.
     */
    override val compactDecor = MicDecorStyle(0, 159, 24, 16)
    /**
     * Passes the intimacy level and the compact flag unchanged to the shared pair-decor resolver
     * and returns whatever it gives back.
     */
    override fun decorRes(intimacyLevel: Int, compact: Boolean) = IntimacyDecor.DecorResolver.pairDecor(intimacyLevel, compact)

    /**
     * This runs after every property initializer above, so all overridden views are already
     * assigned when setupViews reads them.
     */
    init { setupViews() }
}
