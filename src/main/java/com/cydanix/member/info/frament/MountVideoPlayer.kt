/*
 * Loads a video from a URL into the binding's video view, shows that view, hides the cover, and
 * hides the view again once playback ends.
 */
package com.cydanix.member.info.frament

import android.net.Uri
import android.view.View
import app.env.AppInfo
import com.cydanix.member.info.databinding.FragmentMemberInfoJhNoclickBinding

suspend fun playMountVideo(binding: FragmentMemberInfoJhNoclickBinding, url: String) {
    val context = AppInfo.requireContext()
    val parsedUri = Uri.parse(url)
    binding.giftVideoView.setVideoFromUri(context, parsedUri)
    binding.giftVideoView.setOnVideoEndedListener {
        binding.giftVideoView.setVisibility(View.GONE)
    }
    // The end listener is attached before the view is shown, so the view already hides itself when
    // playback finishes.
    binding.giftVideoView.setVisibility(View.VISIBLE)
    binding.mountCover.setVisibility(View.GONE)
}
