/*
 * Listener for the captcha resend countdown. Each tick shows the seconds left, such as "45s", on
 * the resend label and keeps it disabled. onFinish restores the resend text and enables the label
 * again.
 */
package cn.com.elradex.login.captcha.mvp.view

import app.login.countdown.CodeCountDownTimer
import cn.com.elradex.login.captcha.databinding.LoginFragmentCaptchaInputTouristBinding

/**
 * 获取验证码倒计时
 */
class CountdownListener(private val binding: LoginFragmentCaptchaInputTouristBinding) : CodeCountDownTimer.Listener {
    override fun onSecondsLeft(secondsLeft: Long) {
        binding.tvResend.text = "${secondsLeft}s"
        binding.tvResend.isEnabled = false
    }

    override fun onFinish() {
        binding.tvResend.text = "重新发送"
        binding.tvResend.isEnabled = true
    }
}
