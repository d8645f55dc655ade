/*
 * Adapts an ExoPlayer SimpleExoPlayer to the MediaPlayerBase contract. initPlayer builds the
 * player, attaches the state and video-size listeners and applies the repeat mode, then
 * prepareSource turns an asset path, a raw resource id or the plain uri into a MediaSource through
 * createMediaSource2. ExoPlayer playback states are translated into the base class's dispatch
 * calls, and player errors are handed to handleErrorRetry. The player field is null before
 * initPlayer and after destroy, so most control methods check it and quietly do nothing in that
 * window.
 */
package app.player.exo;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.cydanix.media.base.MediaPlayerBase;
import com.cydanix.media.base.PlayerOptions;

import java.io.IOException;
import java.util.Map;

public class ExoMediaPlayer extends MediaPlayerBase {

    /**
     * Null until initPlayer runs and again after destroy; callers either test it or rely on a
     * caught exception, as the position getters do.
     */
    public SimpleExoPlayer player;
    /**
     * Width and height hold the last size from onVideoSizeChanged and stay 0 until the first
     * report, which getAspectRatio treats as "no size yet".
     */
    public int videoWidth;
    public int videoHeight;

    /**
     * Initializes the media player for the specified Context.
     *
     * @param context Context
     */
    public ExoMediaPlayer(Context context) {
        super(context);
    }

    /**
     * The field initializer runs once, after super(context) returns, so it sees context and
     * pendingBean as they are then; header entries put into pendingBean later are not copied into
     * this factory.
     */
    public DataSource.Factory dataSourceFactory = createDataSourceFactory();
        /**
         * Maps ExoPlayer playback states onto the base class's dispatch methods.
         */
        public Player.EventListener playerListener =        new Player.EventListener() {


        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            StringBuilder builder = new StringBuilder().append("Google onPlayerStateChanged ..playbackState = ")
                    .append(playbackState).append(", iMediaCallback = ");
            builder.append((Object) null).append(", googlePlayer = ").append(player);
            switch (playbackState) {
                case Player.STATE_IDLE:
                    dispatchIdle();
                    break;
                // Buffering also pushes the current buffered percentage out before the buffering
                // update callback.
                case Player.STATE_BUFFERING:
                    dispatchBuffering();
                    notifyBufferedPercentage(player.getBufferedPercentage());
                    onBufferingUpdate();
                    break;
                case Player.STATE_READY:
                    dispatchReady();
                    // When the base class has not marked the media as loaded, resumeFromError runs
                    // before playWhenReady is applied to the ready state.
                    if (!loaded) {
                        resumeFromError();
                    }
                    applyPlayWhenReady(playWhenReady);
                    break;
                // ENDED is reported through dispatchReady first, then position updates stop and
                // completion fires; with REPEAT_MODE_ALL set, ExoPlayer loops instead of reaching
                // ENDED.
                case Player.STATE_ENDED:
                    dispatchReady();
                    stopPositionUpdates();
                    dispatchCompletion();
                    break;
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException e) {
            handleErrorRetry();
        }

    };

    /**
     * The surface is not stored, so one set before initPlayer is dropped and has to be set again
     * once the player exists.
     */
    @Override
    public void setVideoSurface(Surface surface) {
        if (this.player != null) {
            this.player.setVideoSurface(surface);
        }
    }

    @Override
    public void setVideoSurfaceHolder(SurfaceHolder surfaceHolder) {
        if (this.player != null) {
            this.player.setVideoSurfaceHolder(surfaceHolder);
        }
    }

    @Override
    public void detachListeners() {
        super.detachListeners();

        try {
            if (player != null) {
                player.removeListener(playerListener);
                player.removeVideoListener(videoListener);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public VideoListener videoListener = new VideoListener() {
        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            videoWidth = width;
            videoHeight = height;
            dispatchVideoSize(width, height);
        }

    };

    /**
     * Nulling after release turns later control calls into no-ops; only a fresh initPlayer gives a
     * usable player again.
     */
    @Override
    public void destroy() {
        this.release();
        this.player = null;
    }

    @Override
    public void retryPlay() {
        new StringBuilder().append("errorRetryPlay  = , simpleExoPlayer = ")
                .append(player)
                .append(", noDataSource = ")
                .append(hasNoDataSource());
        if (player != null && !hasNoDataSource()) {
            player.retry();
        }
    }

    @Override
    public float getAspectRatio() {
        // Returns height over width, not width over height: 1920x1080 gives 0.5625. Before the
        // first size report width is 0, so 1.0 is returned and the division is never reached.
        return (player != null && videoWidth != 0) ? (float) videoHeight / videoWidth : 1.0f;
    }

    @Override
    public long getBufferedPosition() {
        long position = 0;
        try {
            position = player.getContentBufferedPosition();
        }catch (Exception e){
            e.printStackTrace();
        }
        return position;
    }

    @Override
    public long getCurrentPosition() {
        long position = 0;
        try {
            position = player.getCurrentPosition();
        }catch (Exception e){
            e.printStackTrace();
        }
        return position;
    }

    @Override
    public long getDuration() {
        // -1 is returned only when the call throws; an unknown duration from ExoPlayer comes back
        // as C.TIME_UNSET instead.
        long duration = -1;
        try {
            duration = player.getDuration();
        }catch (Exception e){
            e.printStackTrace();
        }
        return duration;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public void initPlayer() {
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder().createDefaultLoadControl();
        player = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
        player.addListener(playerListener);
        player.addVideoListener(videoListener);
        player.setRepeatMode(isLooping() ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
        player.addAnalyticsListener(new EventLogger(trackSelector));
        try {
            prepareSource();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isPlaying() {
        if (player == null) {
            return false;
        }
        final int playbackState = player.getPlaybackState();
        new StringBuilder().append("isPlayingImpl playbackState =  ")
                .append(playbackState)
                .append(", getPlayWhenReady = ")
                .append(player.getPlayWhenReady());
        return playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED && player.getPlayWhenReady();
    }

    @Override
    public void mute() {
        if (player != null) {
            player.setVolume(0);
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void play() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void unmute() {
        if (player != null) {
            player.setVolume(1);
        }
    }

    @Override
    public void releasePlayerListeners() {
        super.releasePlayerListeners();
        if (player != null) {
            player.removeListener(playerListener);
            player.removeVideoListener(videoListener);
        }
    }

    @Override
    public void release() {
        if (player != null) {
            this.player.release();
        }
    }

    @Override
    public void seekTo(long position) {
        if (player != null) {
            this.player.seekTo(position);
        }
    }

    @Override
    public void prepareSource() throws IOException {
        if (player == null)
            return;
        if (!TextUtils.isEmpty(assetPath)) {
            // The android_asset file URI is served by the asset reader inside DefaultDataSource.
            String local = "file:///android_asset/" + assetPath;
            MediaSource mediaSource = createMediaSource2(Uri.parse(local));
            player.prepare(mediaSource);
        } else if (rawResId != 0) {
            RawResourceDataSource rawResourceDataSource = new RawResourceDataSource(context);
            Uri rawUri;
            // Opening the data source throws if the resource cannot be read, and finally closes it
            // either way; getUri returns the rawresource URI that was opened.
            try {
                rawResourceDataSource.open(new DataSpec(RawResourceDataSource.buildRawResourceUri(rawResId)));
                rawUri = rawResourceDataSource.getUri();
            } finally {
                rawResourceDataSource.close();
            }
            MediaSource mediaSource = createMediaSource2(rawUri);
            player.prepare(mediaSource);
        }
        else {
            MediaSource mediaSource = createMediaSource2(uri);
            player.prepare(mediaSource);
            new StringBuilder().append("Google else uri = ").append(uri);
        }
    }



    @Override
    public void applyOptions(PlayerOptions playerOptions) {
        super.applyOptions(playerOptions);
        if (player != null) {
            player.setRepeatMode(isLooping() ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
        }
    }


    @Override
    public void stopPlayer(boolean reset) {
        if (player != null) {
            player.stop(reset);
        }
    }



    /**
     * With no override extension, inferContentType goes by the URI path: .mpd gives DASH, .m3u8
     * HLS, .ism Smooth Streaming, anything else OTHER.
     */
    public final MediaSource createMediaSource2(Uri uri) {
        int type = Util.inferContentType(uri,null);
        BaseMediaSource mediaSource;
        // For Smooth Streaming and DASH this wrapper loads the manifest while chunks are fetched
        // through dataSourceFactory directly; HLS and progressive sources use dataSourceFactory
        // alone.
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(context,null,dataSourceFactory);

        switch (type) {
            case C.TYPE_SS:
                mediaSource = new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(dataSourceFactory), defaultDataSourceFactory).createMediaSource(uri);
                break;
            case C.TYPE_DASH:
                mediaSource = new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(dataSourceFactory), defaultDataSourceFactory).createMediaSource(uri);
                break;
            case C.TYPE_HLS:
                mediaSource = new HlsMediaSource.Factory(new DefaultHlsDataSourceFactory(dataSourceFactory)).createMediaSource(uri);
                break;
            case C.TYPE_OTHER:
                mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
                break;
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
        // Clip bounds are kept in milliseconds; ClippingMediaSource expects microseconds.
        return isClippingRequired(uri) ? new ClippingMediaSource(mediaSource, secondEncounterStarted * 1000L, clipEnd * 1000L) : mediaSource;
    }

    /**
     * Builds an HTTP factory whose user agent comes from the package name and copies each
     * pendingBean entry into its default request properties, so every HTTP request carries those
     * headers; wrapping it in DefaultDataSourceFactory lets file, asset and raw resource URIs load
     * too.
     */
    public DataSource.Factory createDataSourceFactory() {

        String agent = Util.getUserAgent(context, context.getPackageName());
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        HttpDataSource.BaseFactory defaultHttpDataSourceFactory = new DefaultHttpDataSourceFactory(agent, bandwidthMeter);
        if (pendingBean != null && pendingBean.size() > 0) {
            for (Map.Entry<String, String> e : pendingBean.entrySet()) {
                defaultHttpDataSourceFactory.getDefaultRequestProperties().set(e.getKey(), e.getValue());
            }
        }
        return new DefaultDataSourceFactory(context, new DefaultBandwidthMeter(), defaultHttpDataSourceFactory);
    }

    /**
     * -1 marks an unset bound; equal bounds still pass, so 3000 and 3000 yields a zero-length
     * clip.
     */
    public final boolean isClippingRequired(Uri uri) {
        return uri != null && secondEncounterStarted != -1L && clipEnd != -1L
                && secondEncounterStarted <= clipEnd;
    }
}
