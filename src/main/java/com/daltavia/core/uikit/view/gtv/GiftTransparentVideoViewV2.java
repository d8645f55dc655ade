/*
 * Plays effect videos with one MediaPlayer that renders into a non-opaque TextureView, so the
 * video can be shown over other content. Each setVideoFrom* call releases the previous player,
 * builds a new one with the stored looping and mute flags, and prepares it asynchronously. The
 * surface can arrive before or after that, and whichever comes second connects the player to the
 * surface. Playback begins in the prepared callback unless pause was called in between. An error,
 * or detaching from the window, releases the player, and a new source has to be set before
 * anything plays again.
 */
package com.daltavia.core.uikit.view.gtv;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import java.io.FileDescriptor;

/**
 * Plays a gift/mount effect video (mp4) on a transparent TextureView. The source is set with one of
 * the setVideoFrom* methods and playback starts once the surface is ready.
 */
public class GiftTransparentVideoViewV2 extends FrameLayout implements TextureView.SurfaceTextureListener {
    public interface OnVideoEndedListener { void onVideoEnded(); }

    /** Scale types for {@link #setScaleType}: fit inside, fill and crop, stretch. */
    public static final int SCALE_FIT_CENTER = 0, SCALE_CENTER_CROP = 1, SCALE_FIT_XY = 2;

    private final TextureView textureView;
    private MediaPlayer player;
    private Surface surface;
    /**
     * prepared marks whether the current player may be started, paused or stopped. paused is a
     * request that lasts until start or a new source clears it.
     */
    private boolean prepared, paused, looping, muted;
    private int scaleType = SCALE_FIT_CENTER;
    private OnVideoEndedListener endedListener;
    private MediaPlayer.OnErrorListener errorListener;

    public GiftTransparentVideoViewV2(Context context) { this(context, null); }

    public GiftTransparentVideoViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setOpaque(false);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnVideoEndedListener(OnVideoEndedListener l) { endedListener = l; }
    public void setOnErrorListener(MediaPlayer.OnErrorListener l) { errorListener = l; }
    public void setScaleType(int type) { scaleType = type; requestLayout(); }
    public boolean isLooping() { return looping; }
    /**
     * Also kept for later players, because open copies this flag into each new one.
     */
    public void setLooping(boolean loop) { looping = loop; if (player != null) player.setLooping(loop); }
    /**
     * Stays false until the asynchronous prepare completes, even after a source has been set.
     */
    public boolean isPlaying() { return player != null && prepared && player.isPlaying(); }
    public boolean isPaused() { return paused; }

    /**
     * muted is never cleared, so it applies to every later player of this view.
     */
    public void mute() { muted = true; if (player != null) player.setVolume(0f, 0f); }

    public void setVideoFromUri(Context context, Uri uri) {
        // A null context falls back to the view's own.
        open(p -> p.setDataSource(context != null ? context : getContext(), uri));
    }

    public void setVideoFromFile(FileDescriptor fd) { open(p -> p.setDataSource(fd)); }

    public void setVideoFromFile(String path) { open(p -> p.setDataSource(path)); }

    public void setVideoFromAssets(String name) {
        open(p -> {
            // try-with-resources closes the descriptor once setDataSource returns. The offset and
            // length are passed because an asset descriptor covers only part of the packaged file.
            try (AssetFileDescriptor afd = getContext().getAssets().openFd(name)) {
                p.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            }
        });
    }

    private interface Source { void set(MediaPlayer p) throws Exception; }

    private void open(Source source) {
        // Releases any earlier player first, so only one player exists at a time.
        release();
        MediaPlayer p = new MediaPlayer();
        player = p;
        paused = false;
        p.setLooping(looping);
        if (muted) p.setVolume(0f, 0f);
        // On a playback error the player is released and the listener chooses the return value.
        // With no listener it returns true, so MediaPlayer treats the error as handled and does
        // not call the completion listener.
        p.setOnErrorListener((mp, what, extra) -> {
            release();
            return errorListener == null || errorListener.onError(mp, what, extra);
        });
        // A looping video never reports an end, and looping is read at the moment of completion.
        p.setOnCompletionListener(mp -> { if (!looping && endedListener != null) endedListener.onVideoEnded(); });
        // If pause was called between open and prepare, the video does not start; a later start()
        // begins it.
        p.setOnPreparedListener(mp -> { prepared = true; if (!paused) mp.start(); });
        try {
            source.set(p);
            // If the surface already exists it is attached now; otherwise
            // onSurfaceTextureAvailable attaches it when it arrives.
            if (surface != null) p.setSurface(surface);
            p.prepareAsync();
        } catch (Exception e) {
            release();
            if (errorListener != null) errorListener.onError(p, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /**
     * Before prepare completes, this only clears paused, so the prepared callback starts playback.
     */
    public void start() { paused = false; if (player != null && prepared) player.start(); }
    public void play() { start(); }
    public void play(String path) { paused = false; setVideoFromFile(path); }

    public void pause() {
        paused = true;
        if (player != null && prepared && player.isPlaying()) player.pause();
    }

    public void stop() {
        // Clearing prepared stops start and pause from using this player afterwards, so a new
        // source is needed to play again.
        if (player != null && prepared) player.stop();
        prepared = false;
    }

    public void release() {
        if (player != null) player.release();
        player = null;
        prepared = false;
    }

    public void show() { setVisibility(VISIBLE); }
    public void hide() { setVisibility(GONE); }

    @Override public void onSurfaceTextureAvailable(SurfaceTexture st, int w, int h) {
        // Attaches the surface to a player that already exists; a player opened later picks it up
        // in open.
        surface = new Surface(st);
        if (player != null) player.setSurface(surface);
    }
    @Override public void onSurfaceTextureSizeChanged(SurfaceTexture st, int w, int h) { }
    @Override public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
        if (player != null) player.setSurface(null);
        if (surface != null) surface.release();
        surface = null;
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }
    @Override public void onSurfaceTextureUpdated(SurfaceTexture st) { }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window ends playback for good; coming back needs a new source.
        release();
    }
}
