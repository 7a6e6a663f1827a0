package com.pelmenix.ebike;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import androidx.lifecycle.LiveData;
import com.pelmenix.ebike.module.login.mode.javabean.UserData;
import com.welranor.livedatabus.EventBus;
import com.welranor.utils.ui.ActivityManager;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * Plays the part of the Android system for the start command and the tests: launches the activity
 * that the manifest marks as launcher, runs the main looper, and brings up each activity that the
 * app starts, so that screens move on as they would on a device.
 */
public class AppDriver {
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept in creation order: top scans it from the end, and tests use it to find screens and
     * destroy them.
     */
    public final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    public AppDriver() {
        // The reset runs before anything is launched, so the first screen's router calls and bus
        // observers see this test's application and an empty bus.
        newProcess();
        com.pelmenix.ebike.stubs.cloud.CloudServer.startForApp();
        // ble: the stand-in bike (a BLE device) when the start command asks for it, -Dapp.bike=true
        com.pelmenix.ebike.stubs.bike.StandInBike.startForApp();
    }

    /**
     * On a device each start is a new process; tests share one JVM, so what earlier tests left in
     * memory goes: ARouter's context and main-thread handler (static, set by the first test's
     * application), the signed-in user, the activities earlier tests left open (a language switch
     * would recreate them), and the message bus's last events (a new observer would take an earlier
     * test's WELCOME_FINISH or EXIT_LOGIN as its own; observers stay).
     */
    private void newProcess() {
        try {
            // The fields are static, hence the null owner passed to set; the new Handler is bound
            // to this test's main looper.
            Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            set(router, "mContext", null, app);
            set(router, "mHandler", null, new Handler(Looper.getMainLooper()));
            UserData.Companion.exit();
            ((List<?>) get(ActivityManager.class, "activities", ActivityManager.get())).clear();
            // LiveData delivers a value to an observer only when its mVersion is higher than the
            // observer wrapper's mLastVersion. Setting both to -1, where a new LiveData starts,
            // and the data back to NOT_SET makes each channel look as if nothing was ever posted
            // to it.
            Field version = LiveData.class.getDeclaredField("mVersion");
            Field seen = Class.forName("androidx.lifecycle.LiveData$ObserverWrapper").getDeclaredField("mLastVersion");
            version.setAccessible(true);
            seen.setAccessible(true);
            // channels is static, so its owner is null; each value is a LiveData whose private
            // fields are written below.
            for (Object channel : ((Map<?, ?>) get(EventBus.class, "channels", null)).values()) {
                version.setInt(channel, -1);
                set(LiveData.class, "mData", channel, get(LiveData.class, "NOT_SET", null));
                // Each entry of mObservers maps an observer to its wrapper; the wrapper carries
                // mLastVersion.
                for (Object entry : (Iterable<?>) get(LiveData.class, "mObservers", channel)) {
                    seen.setInt(((Map.Entry<?, ?>) entry).getValue(), -1);
                }
            }
        } catch (ReflectiveOperationException e) {
            // A missing field or class stops the driver at once, rather than letting the test run
            // on stale state.
            throw new IllegalStateException(e);
        }
    }

    /**
     * getDeclaredField sees only fields declared on type itself, so type has to be the declaring
     * class; owner is null for static fields.
     */
    private static Object get(Class<?> type, String name, Object owner) throws ReflectiveOperationException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static void set(Class<?> type, String name, Object owner, Object value) throws ReflectiveOperationException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(owner, value);
    }

    /** Launches the manifest's launcher activity. */
    public Activity launch() throws ClassNotFoundException {
        // Limiting the query to the app's package keeps out launcher activities of other packages.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        // When several activities match, the first one the package manager returns is used.
        if (found.isEmpty()) throw new IllegalStateException("no launcher activity in the manifest");
        // The component goes on the same intent, so the activity receives ACTION_MAIN with the
        // launcher category, as on a device.
        main.setComponent(new ComponentName(app, found.get(0).activityInfo.name));
        return start(main);
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) throws ClassNotFoundException {
        // The intent must name its component; run skips intents without one for this reason.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start, post-create, resume and visible, so the
        // activity returned is resumed.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * Runs the main looper for the given time, starting every activity the app asks for and, when
     * one started for a result finishes, handing its result to the screen that asked.
     */
    public Activity run(Duration time) throws ClassNotFoundException {
        // Time is cut into whole 100 ms steps, at least one: 250 ms runs 2 steps (200 ms), and 50
        // ms runs 1 step (100 ms).
        long steps = Math.max(1, time.toMillis() / 100);
        for (long i = 0; i < steps; i++) {
            // Activities started during the step are only recorded by Robolectric, so they are
            // brought up after it.
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Intent next;
            // Each call pops one recorded start; the loop drains them, so activities started from
            // a new activity's onCreate are handled in the same step.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) continue;
                // The screen on top is taken as the one that made the start.
                Activity caller = top();
                // a single-top start of the screen that is on top hands it the intent, as the system does
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 && caller != null && caller.getClass().getName().equals(next.getComponent().getClassName())) {
                    // The existing instance gets onNewIntent, and no second one is created.
                    for (ActivityController<? extends Activity> screen : started) if (screen.get() == caller) screen.newIntent(next);
                    continue;
                }
                // The queue is only peeked here, so it is popped only when its entry matches.
                // filterEquals compares action, data, type, component, package and categories, but
                // not extras.
                ShadowActivity.IntentForResult asked = caller == null ? null : shadowOf(caller).peekNextStartedActivityForResult();
                boolean forResult = asked != null && asked.intent.filterEquals(next);
                // Popping the matched entry keeps the queue in step, so the caller's next start
                // for a result is matched against its own intent.
                if (forResult) shadowOf(caller).getNextStartedActivityForResult();
                Activity callee = start(next);
                // The key is the new activity; the value holds what receiveResult needs, namely
                // the caller and the intent it started with.
                if (forResult) waiting.put(callee, new java.util.AbstractMap.SimpleEntry<>(caller, next));
            }
            // The keys are copied because entries are removed inside the loop.
            for (Activity callee : new ArrayList<>(waiting.keySet())) {
                if (!callee.isFinishing()) continue;
                Map.Entry<Activity, Intent> ask = waiting.remove(callee);
                // receiveResult looks up the request code the caller used for this intent and
                // delivers the callee's result code and data to onActivityResult.
                shadowOf(ask.getKey()).receiveResult(ask.getValue(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
            }
        }
        return top();
    }

    /** Activities started for a result, with the screen that asked and its intent. */
    private final Map<Activity, Map.Entry<Activity, Intent>> waiting = new java.util.LinkedHashMap<>();

    /** The newest activity that is not finishing, or null. */
    public Activity top() {
        // Scans from the newest controller; a finished activity is skipped whether or not it has
        // been destroyed yet.
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity a = started.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return null;
    }

    /**
     * Draws the screen into a PNG: the activity's window and the windows shown over it (its
     * dialogs), each where its gravity puts it, over the dim it asks for.
     */
    @SuppressWarnings("unchecked")
    public static void screenshot(Activity activity, File out) throws IOException {
        View decor = activity.getWindow().getDecorView();
        int w = decor.getWidth(), h = decor.getHeight();
        // A decor that was never laid out has zero size, so it is measured and laid out at
        // 480×800; otherwise the activity's own size is used.
        if (w == 0 || h == 0) {
            w = 480;
            h = 800;
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        List<View> windows;
        List<WindowManager.LayoutParams> params;
        try {
            // mViews and mParams are parallel lists: index i of one describes the window at index
            // i of the other.
            windows = (List<View>) get(WindowManagerGlobal.class, "mViews", WindowManagerGlobal.getInstance());
            params = (List<WindowManager.LayoutParams>) get(WindowManagerGlobal.class, "mParams", WindowManagerGlobal.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // A dialog's window carries its activity's token, so matching tokens keeps only this
        // activity's windows. The decor is already drawn, and hidden windows are skipped.
        IBinder token = activity.getWindow().getAttributes().token;
        for (int i = 0; i < windows.size(); i++) {
            View window = windows.get(i);
            WindowManager.LayoutParams p = params.get(i);
            if (window == decor || p.token != token || !window.isShown()) continue;
            if ((p.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // dimAmount runs from 0 to 1 and is scaled to alpha; 0.5 gives Math.round(127.5) =
                // 128. It darkens everything drawn so far, and the dialog is then drawn over it.
                canvas.drawColor(Color.argb(Math.round(p.dimAmount * 255), 0, 0, 0));
            }
            Rect at = new Rect();
            // Gravity.apply places the window, at its own size, in the w×h screen with offsets x
            // and y. For example, a 200×100 CENTER dialog in 480×800 gets left 140 and top 350.
            Gravity.apply(p.gravity, window.getWidth(), window.getHeight(), new Rect(0, 0, w, h), p.x, p.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            window.draw(canvas);
            canvas.restore();
        }
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
    }
}
