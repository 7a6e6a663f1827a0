/*
 * Stand-in for ijkplayer's IjkMediaPlayer (not served by any registry here): a video renderer, so a
 * plain stand-in. It decodes nothing: it keeps the options set on it and walks the player's states
 * (idle, prepared, started, paused, stopped, released), reporting each through the listeners on the
 * main thread as the real player does: prepareAsync reports prepared (and starts when the
 * "start-on-prepared" option is 1), start reports rendering start, a data source that cannot be
 * opened reports an I/O error. Playback time runs on the clock while started.
 * Java, as the real one, so that callers can import its OPT_CATEGORY_* constants.
 */
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;

    public enum State { IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED, STOPPED, COMPLETED, ERROR, RELEASED }

    private State state = State.IDLE;
    /** Options by category, then name (String or Long values), as set before prepareAsync. */
    private final Map<Integer, Map<String, Object>> options = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String dataSource;
    private Surface surface;
    private boolean looping;
    private long positionMs;
    private long startedAt;

    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    /**
     * The buffering and video size listeners are stored but never called here, while the real
     * player reports buffering progress and the decoded picture size through them.
     */
    private OnBufferingUpdateListener onBuffering;
    private OnSeekCompleteListener onSeekComplete;
    private OnVideoSizeChangedListener onVideoSize;
    private OnErrorListener onError;
    private OnInfoListener onInfo;

    /** The real player loads its native libraries here; the stand-in has none. */
    public static void loadLibrariesOnce(Object loader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public State getState() {
        return state;
    }

    public Map<Integer, Map<String, Object>> getOptions() {
        return options;
    }

    private Map<String, Object> category(int category) {
        Map<String, Object> map = options.get(category);
        if (map == null) {
            map = new HashMap<>();
            options.put(category, map);
        }
        return map;
    }

    public void setOption(int category, String name, String value) {
        category(category).put(name, value == null ? "" : value);
    }

    public void setOption(int category, String name, long value) {
        category(category).put(name, value);
    }

    @Override
    public void setDataSource(String path) {
        dataSource = path;
        state = State.INITIALIZED;
    }

    @Override
    public void setDataSource(Context context, Uri uri) {
        setDataSource(uri == null ? null : uri.toString());
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        setDataSource(uri == null ? null : uri.toString());
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        surface = holder == null ? null : holder.getSurface();
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    @Override
    public void prepareAsync() {
        if (state != State.INITIALIZED && state != State.STOPPED) return;
        state = State.PREPARING;
        handler.post(() -> {
            if (state != State.PREPARING) return;
            if (!canOpen(dataSource)) {
                state = State.ERROR;
                boolean handled = onError != null && onError.onError(this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
                if (!handled && onCompletion != null) onCompletion.onCompletion(this);
                return;
            }
            state = State.PREPARED;
            positionMs = 0;
            if (onPrepared != null) onPrepared.onPrepared(this);
            Object startOnPrepared = category(OPT_CATEGORY_PLAYER).get("start-on-prepared");
            // Only the long 1 starts playback; an option set through the String overload stays a
            // String and never equals it, though the real player parses such string values.
            if (Long.valueOf(1L).equals(startOnPrepared)) start();
        });
    }

    /** Network streams and files that exist can be opened; anything else fails as an I/O error. */
    private static boolean canOpen(String source) {
        if (source == null || source.isEmpty()) return false;
        Uri uri = Uri.parse(source);
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            String path = uri.getPath();
            return new File(path == null ? source : path).exists();
        }
        // Any scheme other than file counts as openable, so an unreachable network address still
        // prepares here instead of failing as it would in the real player.
        return true;
    }

    @Override
    public void start() {
        if (state != State.PREPARED && state != State.PAUSED && state != State.COMPLETED) return;
        boolean first = state == State.PREPARED;
        state = State.STARTED;
        startedAt = SystemClock.uptimeMillis();
        if (first) {
            handler.post(() -> {
                if (onInfo != null) onInfo.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
            });
        }
    }

    @Override
    public void pause() {
        if (state != State.STARTED) return;
        positionMs = getCurrentPosition();
        state = State.PAUSED;
    }

    @Override
    public void stop() {
        if (state == State.RELEASED || state == State.IDLE) return;
        positionMs = getCurrentPosition();
        state = State.STOPPED;
    }

    @Override
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        dataSource = null;
        positionMs = 0;
        options.clear();
        state = State.IDLE;
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        surface = null;
        state = State.RELEASED;
        onPrepared = null;
        onCompletion = null;
        onBuffering = null;
        onSeekComplete = null;
        onVideoSize = null;
        onError = null;
        onInfo = null;
    }

    @Override
    public void seekTo(long msec) {
        positionMs = Math.max(0, msec);
        startedAt = SystemClock.uptimeMillis();
        handler.post(() -> {
            if (onSeekComplete != null) onSeekComplete.onSeekComplete(this);
        });
    }

    @Override
    public boolean isPlaying() {
        return state == State.STARTED;
    }

    @Override
    public long getCurrentPosition() {
        return state == State.STARTED ? positionMs + (SystemClock.uptimeMillis() - startedAt) : positionMs;
    }

    /** Live streams have no length. */
    @Override
    public long getDuration() {
        // Always 0, for files as well, where the real player reports the media's length.
        return 0;
    }

    @Override
    public int getVideoWidth() {
        // Always 0 here, as is the height; the real player reports the decoded video's size.
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    /**
     * Ignores both values, where the real player changes the output volume.
     */
    @Override
    public void setVolume(float left, float right) {
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public boolean isLooping() {
        return looping;
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletion = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBuffering = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekComplete = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSize = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onError = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfo = listener;
    }
}
