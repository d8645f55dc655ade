package com.cydanix.dranolor.dranolor_api.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.skill.resource.SkillResourceManager
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.skill.SkillBuffBean
import com.cydanix.dranolor.dranolor_api.R
import com.daltavia.core.uikit.view.UiKitAvatarView
import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2

/**
 * A mic seat's avatar: the round picture with its frame, a speaking ripple behind it, the empty or
 * locked seat picture, and the member's skill buff video played over it until the buff expires.
 */
class PublicLiveMicAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val wave = View(context).apply {
        visibility = GONE
        background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(0x66FFFFFF) }
    }
    private val avatar = UiKitAvatarView(context)
    private val seat = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP; visibility = GONE }
    private var buffView: GiftTransparentVideoViewV2? = null
    private var waveAnim: AnimatorSet? = null
    private var waveRadius = 0
    private val hideBuff = Runnable { hiddenBuff() }

    /** The member on this seat, null when the seat is empty or locked. */
    var member: DranoLorMember? = null
        private set

    init {
        clipChildren = false
        addView(wave, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(avatar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(seat, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setMember(member: DranoLorMember?) {
        this.member = member
    }

    /** Shows the member's picture and frame; [flash] fades the picture in. */
    @JvmOverloads
    fun showAvatarWithPath(url: String?, svgaPath: String?, flash: Boolean = false) {
        seat.visibility = GONE
        avatar.visibility = VISIBLE
        avatar.showAvatarWithPath(url, svgaPath)
        if (flash) {
            avatar.alpha = 0f
            avatar.animate().alpha(1f).setDuration(300).start()
        }
    }

    private fun showSeat(@DrawableRes res: Int) {
        stopSpeakSound()
        avatar.stopAvatarEffect()
        avatar.visibility = INVISIBLE
        seat.visibility = VISIBLE
        seat.setImageResource(res)
    }

    /** An empty seat with the given picture. */
    fun showEmpty(@DrawableRes res: Int) = showSeat(res)

    /** An empty seat; 0 shows the common empty-seat picture. */
    @JvmOverloads
    fun showDefault(@DrawableRes res: Int = 0) = showSeat(if (res != 0) res else R.drawable.mic_seat_empty)

    fun lockAvatar() = showSeat(R.drawable.mic_seat_locked)

    /** Insets the round picture inside the frame area. */
    fun setPadding(horizontal: Int, vertical: Int) = avatar.setPadding(horizontal, vertical)

    fun setAvatarMargin(horizontal: Int, vertical: Int) {
        avatar.setMargin(horizontal, vertical)
        (seat.layoutParams as? MarginLayoutParams)?.let {
            it.setMargins(horizontal, vertical, horizontal, vertical)
            seat.layoutParams = it
        }
    }

    /** Insets the speaking ripple inside this view. */
    fun setMicEffectPadding(horizontal: Int, vertical: Int) {
        (wave.layoutParams as? MarginLayoutParams)?.let {
            it.setMargins(horizontal, vertical, horizontal, vertical)
            wave.layoutParams = it
        }
    }

    /** How far (px) the ripple spreads beyond its own edge. */
    fun setWaveRadius(radius: Int) {
        waveRadius = radius
    }

    fun startSpeakSound() {
        if (waveAnim?.isRunning == true) return
        wave.visibility = VISIBLE
        val w = wave.width.takeIf { it > 0 } ?: width
        val to = if (waveRadius > 0 && w > 0) 1f + 2f * waveRadius / w else 1.2f
        waveAnim = AnimatorSet().apply {
            val sx = ObjectAnimator.ofFloat(wave, SCALE_X, 1f, to)
            val sy = ObjectAnimator.ofFloat(wave, SCALE_Y, 1f, to)
            val a = ObjectAnimator.ofFloat(wave, ALPHA, 1f, 0f)
            listOf(sx, sy, a).forEach { it.repeatCount = 2; it.repeatMode = ValueAnimator.RESTART }
            playTogether(sx, sy, a)
            duration = 600
            start()
        }
    }

    fun stopSpeakSound() {
        waveAnim?.cancel()
        waveAnim = null
        wave.visibility = GONE
    }

    /** Plays the buff's video until its deadline; an expired, missing or undownloaded buff hides it. */
    fun showBuff(buff: SkillBuffBean?) {
        removeCallbacks(hideBuff)
        val left = (buff?.deadline_timestamp ?: 0L) * 1000 - System.currentTimeMillis()
        val path = if (buff != null && left > 0) SkillResourceManager.getSkillBuffPath(buff.effect_id) else ""
        if (path.isEmpty()) {
            hiddenBuff()
            return
        }
        val view = buffView ?: GiftTransparentVideoViewV2(context).also {
            buffView = it
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        view.setLooping(true)
        view.setVideoFromFile(path)
        view.show()
        view.play()
        postDelayed(hideBuff, left)
    }

    fun hiddenBuff() {
        removeCallbacks(hideBuff)
        buffView?.stop()
        buffView?.hide()
    }

    /** Frees the buff video player; the next buff builds a new one. */
    fun releaseGtv() {
        removeCallbacks(hideBuff)
        buffView?.let {
            it.release()
            removeView(it)
        }
        buffView = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopSpeakSound()
        removeCallbacks(hideBuff)
    }
}
