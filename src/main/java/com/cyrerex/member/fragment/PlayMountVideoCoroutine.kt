/*
 * Replaces a static mount cover with a video, for two different layouts. The mine binding uses
 * mountVideoView and mountCoverView; the member info binding uses giftVideoView and mountCover.
 * Each overload loads the URL and registers an end listener that hides the video view. It then
 * shows the video and hides the cover. The cover is not shown again when playback ends.
 */
package com.cyrerex.member.fragment

import android.net.Uri
import android.view.View
import app.env.AppInfo
import com.cydanix.member.api.databinding.FragmentMemberMineJhBinding
import android.content.Context
import com.cydanix.member.info.databinding.FragmentMemberInfoJhNoclickBinding

/**
 * 播放座驾视频Coroutine
 */
suspend fun playMountVideo(
    binding: FragmentMemberMineJhBinding,
    videoUrl: String,
) {
    binding.mountVideoView.setVideoFromUri(AppInfo.requireContext(), Uri.parse(videoUrl))
    binding.mountVideoView.setOnVideoEndedListener { hideVideoView(binding) }
    binding.mountVideoView.visibility = View.VISIBLE
    binding.mountCoverView.visibility = View.GONE
}

/**
 * 隐藏视频View
 */
private fun hideVideoView(
    binding: FragmentMemberMineJhBinding,
) {
    // Only the video view is hidden here, so after playback neither the video nor the cover is
    // visible.
    binding.mountVideoView.visibility = View.GONE
}

private fun hideVideoView(binding: FragmentMemberInfoJhNoclickBinding) {
    binding.giftVideoView.visibility = View.GONE
}

// Loads the mount video, hides it again when playback ends and swaps it in for the static view.
internal suspend fun playMountVideo(binding: FragmentMemberInfoJhNoclickBinding, url: String) {
    // Unlike the mine overload, this one takes its context from getContext rather than
    // requireContext.
    val context: Context = AppInfo.getContext()
    binding.giftVideoView.setVideoFromUri(context, Uri.parse(url))
    binding.giftVideoView.setOnVideoEndedListener { hideVideoView(binding) }
    binding.giftVideoView.visibility = View.VISIBLE
    binding.mountCover.visibility = View.GONE
}
