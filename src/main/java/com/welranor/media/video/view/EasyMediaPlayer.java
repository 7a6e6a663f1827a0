/*
 * Plays a URL into a TextureView through the engine that EasyMediaManager keeps under this view's
 * tag, and reports each state change through overridable onState hooks. startVideo prepares the
 * engine with this view as its listener; onPrepared then seeks to any saved position and starts.
 * Fullscreen adds a second player view to the decor view that shares the first view's tag, so the
 * same engine draws into the new texture. Quitting fullscreen removes that view and hands the
 * picture back.
 */
package com.welranor.media.video.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welranor.media.video.EasyMediaInterface;
import com.welranor.media.video.EasyMediaManager;
import com.welranor.media.video.VideoData;
import com.welranor.media.video.VideoUtils;
import com.welranor.media.video.status.VideoStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 视频播放视图：画面在 TextureView 上，内核由 {@link EasyMediaManager}（每个播放视图一个 tag）提供。
 * <p>
 * 状态：NORMAL → PREPARING → PLAYING ⇄ PAUSE，结束 AUTO_COMPLETE，出错 ERROR；每次变化调用对应的
 * onStateXxx()。全屏（{@link #startWindowFullscreen()}）时在窗口上盖一个 {@link #newFullscreenView()}
 * 建出的播放视图并横屏，退出时原视图收到 {@link #EVENT_QUIT_FULLSCREEN}。
 */
public class EasyMediaPlayer extends FrameLayout implements EasyMediaInterface.Listener, TextureView.SurfaceTextureListener {
    /** 进入全屏 */
    public static final int EVENT_ENTER_FULLSCREEN = 7;
    /** 退出全屏 */
    public static final int EVENT_QUIT_FULLSCREEN = 8;
    /** 重新开始播放 */
    public static final int EVENT_RETRY = 10;

    /**
     * Shared by all instances and bumped on each construction, giving tags such as VIDEO_0 and
     * VIDEO_1.
     */
    private static int seq = 0;

    /**
     * Key of this view's engine in EasyMediaManager; a fullscreen copy plays through sharedTag
     * instead of its own tag.
     */
    private final String tag = "VIDEO_" + (seq++);
    private final TextureView textureView;
    private Surface surface;
    private VideoStatus currentState = VideoStatus.NORMAL;
    private String dataSource;
    private boolean saveProgress = true;
    /**
     * Position to seek to on the next onPrepared; reset to 0 when the URL changes or playback
     * completes.
     */
    private long savedPosition = 0;
    private boolean full = false;
    private Function1<? super EasyMediaInterface, Unit> onPlayerCreate;
    /**
     * Set on the normal view while its fullscreen copy is shown; normalView is the reverse link,
     * set only on the copy.
     */
    private EasyMediaPlayer fullscreenView;
    private EasyMediaPlayer normalView;
    /**
     * The orientation requested before entering fullscreen, restored when fullscreen ends.
     */
    private int savedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    public EasyMediaPlayer(@NonNull Context context) {
        this(context, null);
    }

    public EasyMediaPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyMediaPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        // The texture is added first so that a controller added after it draws on top.
        addView(textureView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        View controller = createController();
        if (controller != null) {
            addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** 建播放视图时用的属性（全屏视图照此再建） */
    @Nullable
    public AttributeSet getAttrs() {
        return null;
    }

    public int getDefStyleAttr() {
        return 0;
    }

    /** 控制层，返回 null 时不加 */
    @Nullable
    public View createController() {
        return null;
    }

    /** 内核建好后调用，可设置内核 */
    public void setOnPlayerCreate(@Nullable Function1<? super EasyMediaInterface, Unit> listener) {
        onPlayerCreate = listener;
    }

    /** 暂停、停止时是否记住播放位置，下次从该处继续 */
    public void setSaveProgress(boolean save) {
        saveProgress = save;
    }

    public void setDataSource(String url) {
        // The comparison handles null: setting the same URL keeps the saved position, while
        // switching from a to b, or to or from null, resets it to 0.
        if (url == null ? dataSource != null : !url.equals(dataSource)) {
            savedPosition = 0;
        }
        dataSource = url;
    }

    public String getDataSource() {
        return dataSource;
    }

    public VideoStatus getCurrentState() {
        return currentState;
    }

    public TextureView getTextureView() {
        return textureView;
    }

    /** 当前画面 */
    @Nullable
    public Bitmap getBitmap() {
        return textureView.isAvailable() ? textureView.getBitmap() : null;
    }

    private EasyMediaInterface media() {
        // On a fullscreen copy, sharedTag points at the normal view's engine; otherwise the view
        // uses its own. getMediaPlay builds the engine on first use.
        return EasyMediaManager.getInstance(sharedTag != null ? sharedTag : tag).getMediaPlay();
    }

    /** 设置状态，返回是否变了 */
    public boolean setStatus(VideoStatus state) {
        // Setting the current state again returns false and fires no hook, so each hook runs once
        // per change. PREPARING_CHANGING_URL shares onStatePreparing, and FORCE_COMPLETE shares
        // onStateAutoComplete.
        if (currentState == state) {
            return false;
        }
        currentState = state;
        switch (state) {
            case NORMAL: onStateNormal(); break;
            case PREPARING:
            case PREPARING_CHANGING_URL: onStatePreparing(); break;
            case PLAYING: onStatePlaying(); break;
            case PAUSE: onStatePause(); break;
            case AUTO_COMPLETE:
            case FORCE_COMPLETE: onStateAutoComplete(); break;
            case ERROR: onStateError(); break;
        }
        return true;
    }

    /** 开始播放 dataSource */
    public void startVideo() {
        // An empty or null URL goes straight to ERROR without touching any engine.
        if (dataSource == null || dataSource.isEmpty()) {
            setStatus(VideoStatus.ERROR);
            return;
        }
        EasyMediaManager manager = EasyMediaManager.getInstance(tag);
        // Runs before prepare, so any settings made here are in place before the data loads.
        if (onPlayerCreate != null) {
            onPlayerCreate.invoke(manager.getMediaPlay());
        }
        setStatus(VideoStatus.PREPARING);
        manager.prepare(new VideoData(dataSource), this);
        // The surface is handed over after prepare because the ijkplayer engine builds a new
        // player there. If the texture is not ready yet, onSurfaceTextureAvailable attaches it
        // later, since the state is no longer NORMAL.
        if (surface != null) {
            media().setSurface(surface);
        }
    }

    /** 重新加载当前地址 */
    public void refresh() {
        // release saves the position when the view is playing or paused, so with saveProgress on,
        // the new start resumes from there.
        release();
        startVideo();
    }

    /** 出错后点重试 */
    public void onRetryClick() {
        onEvent(EVENT_RETRY);
        refresh();
    }

    public void pause() {
        if (currentState == VideoStatus.PLAYING) {
            media().pause();
            if (saveProgress) {
                savedPosition = media().getCurrentPosition();
            }
            setStatus(VideoStatus.PAUSE);
        }
    }

    public void resume() {
        // No seek is needed: the engine was only paused and still holds its position.
        if (currentState == VideoStatus.PAUSE) {
            media().start();
            setStatus(VideoStatus.PLAYING);
        }
    }

    /** 停止并释放内核 */
    public void release() {
        if (saveProgress && (currentState == VideoStatus.PLAYING || currentState == VideoStatus.PAUSE)) {
            savedPosition = media().getCurrentPosition();
        }
        // remove is false, so the manager stays under this tag and the next startVideo reuses it.
        EasyMediaManager.getInstance(tag).releaseMediaPlayer(false);
        setStatus(VideoStatus.NORMAL);
    }

    /** 页面销毁 */
    public void onDestroy() {
        // Fullscreen is left first, which removes the overlay and restores the orientation; remove
        // true then drops the manager, so a later getInstance builds a new one.
        if (fullscreenView != null) {
            quitFullscreen();
        }
        EasyMediaManager.getInstance(tag).releaseMediaPlayer(true);
        setStatus(VideoStatus.NORMAL);
    }

    /** 返回键：全屏时退出全屏并返回 true */
    public boolean onBackPressed() {
        // Works from both sides: the normal view has fullscreenView, and the copy has normalView
        // and asks the normal view to quit.
        if (fullscreenView != null) {
            quitFullscreen();
            return true;
        }
        if (normalView != null) {
            normalView.quitFullscreen();
            return true;
        }
        return false;
    }

    public boolean isFull() {
        return full;
    }

    public void setFull(boolean full) {
        this.full = full;
    }

    /** 全屏按钮：不全屏时进入，全屏时退出 */
    public void onFullscreenClick() {
        if (normalView != null) {
            normalView.quitFullscreen();
        } else if (fullscreenView != null) {
            quitFullscreen();
        } else {
            startWindowFullscreen();
        }
    }

    /** 全屏时盖在窗口上的播放视图 */
    public EasyMediaPlayer newFullscreenView() {
        // The base always builds a plain EasyMediaPlayer; a subclass that wants its own type in
        // fullscreen overrides this.
        return new EasyMediaPlayer(getContext(), getAttrs(), getDefStyleAttr());
    }

    /** 进入全屏：窗口上盖全屏视图，画面交给它，横屏 */
    public void startWindowFullscreen() {
        // Throws IllegalStateException when the context has no activity.
        ViewGroup decor = VideoUtils.getDecorView(getContext());
        EasyMediaPlayer view = newFullscreenView();
        // The copy is linked before it is attached, so its sharedTag is already set when its
        // texture becomes available and the engine switches to the new surface.
        view.tagFrom(this);
        decor.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fullscreenView = view;
        view.setFull(true);
        Activity activity = VideoUtils.getActivity(getContext());
        if (activity != null) {
            savedOrientation = activity.getRequestedOrientation();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        onEvent(EVENT_ENTER_FULLSCREEN);
    }

    private String sharedTag;

    private void tagFrom(EasyMediaPlayer normal) {
        normalView = normal;
        sharedTag = normal.tag;
        dataSource = normal.dataSource;
        // State is copied directly rather than through setStatus, so the copy's state hooks do not
        // fire on entry.
        currentState = normal.currentState;
    }

    private void quitFullscreen() {
        EasyMediaPlayer view = fullscreenView;
        if (view == null) {
            return;
        }
        fullscreenView = null;
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            // Removing the copy detaches its TextureView, which destroys its surface; the normal
            // view's own surface is then handed back to the engine.
            parent.removeView(view);
        }
        if (surface != null) {
            media().setSurface(surface);
        }
        Activity activity = VideoUtils.getActivity(getContext());
        if (activity != null) {
            activity.setRequestedOrientation(savedOrientation);
        }
        setFull(false);
        onEvent(EVENT_QUIT_FULLSCREEN);
    }

    /** 事件（EVENT_*） */
    public void onEvent(int type) {}

    public void onStateNormal() {}

    public void onStatePreparing() {}

    public void onStatePlaying() {}

    public void onStatePause() {}

    public void onStateAutoComplete() {}

    public void onStateError() {}

    /** 开始缓冲 */
    public void onBufferStart() {}

    public void onVideoSizeChanged(int width, int height) {}

    // ---- 内核回调 ----

    @Override
    public void onPrepared() {
        // Seeks before starting. For example, if playback was paused at 42000, released and
        // restarted, it resumes at 42000 rather than 0.
        if (saveProgress && savedPosition > 0) {
            media().seekTo(savedPosition);
        }
        media().start();
        setStatus(VideoStatus.PLAYING);
    }

    @Override
    public void onCompletion() {
        // Cleared so that the next play starts from the beginning.
        savedPosition = 0;
        setStatus(VideoStatus.AUTO_COMPLETE);
    }

    @Override
    public void onBufferingUpdate(int percent) {}

    @Override
    public void onSeekComplete() {}

    @Override
    public void onError(int what, int extra) {
        setStatus(VideoStatus.ERROR);
    }

    @Override
    public void onInfo(int what, int extra) {
        // Only what 701 is acted on, as onBufferStart; all other info is ignored.
        if (what == 701) {
            onBufferStart();
        }
    }

    // ---- 画面 ----

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        // A copy always attaches to the shared engine. A normal view attaches only once it has
        // started, so an idle view never builds an engine just for a surface.
        if (sharedTag != null) {
            EasyMediaManager.getInstance(sharedTag).getMediaPlay().setSurface(surface);
        } else if (currentState != VideoStatus.NORMAL) {
            media().setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {}

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {}
}
