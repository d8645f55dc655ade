package com.cyrerex.member.fragment

import android.content.Context
import android.net.Uri
import android.view.View
import com.cydanix.member.info.databinding.FragmentMemberInfoJhNoclickBinding
import app.env.AppInfo

private fun hideVideoView(binding: FragmentMemberInfoJhNoclickBinding) {
    binding.giftVideoView.visibility = View.GONE
}

// Loads the mount video, hides it again when playback ends and swaps it in for the static view.
internal suspend fun playMountVideo(binding: FragmentMemberInfoJhNoclickBinding, url: String) {
    val context: Context = AppInfo.getContext()
    binding.giftVideoView.setVideoFromUri(context, Uri.parse(url))
    // When playback ends only the video view is hidden. mountCover is not made visible again here.
    binding.giftVideoView.setOnVideoEndedListener { hideVideoView(binding) }
    binding.giftVideoView.visibility = View.VISIBLE
    binding.mountCover.visibility = View.GONE
}
