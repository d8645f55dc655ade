package com.cyrerex.member.fragment

import android.net.Uri
import android.view.View
import app.env.AppInfo
import com.cydanix.member.api.databinding.FragmentMemberMineJhBinding

/**
 * 播放座驾视频Coroutine
 */
suspend fun playMountVideo(
    binding: FragmentMemberMineJhBinding,
    videoUrl: String,
) {
    // Uses the app-wide context, not a view context.
    binding.mountVideoView.setVideoFromUri(AppInfo.requireContext(), Uri.parse(videoUrl))
    // When playback ends, only the video view is hidden. The cover stays gone.
    binding.mountVideoView.setOnVideoEndedListener { hideVideoView(binding) }
    binding.mountVideoView.visibility = View.VISIBLE
    // The cover hides once the video view is shown.
    binding.mountCoverView.visibility = View.GONE
}

/**
 * 隐藏视频View
 */
private fun hideVideoView(
    binding: FragmentMemberMineJhBinding,
) {
    binding.mountVideoView.visibility = View.GONE
}
