// Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2, not served here): not the real library; only the members the app calls.
package com.google.android.exoplayer2.trackselection

class DefaultTrackSelector
