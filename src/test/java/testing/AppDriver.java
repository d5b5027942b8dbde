package testing;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * Test rule that drives the app as a user does: starts the backend replacement, launches the
 * launcher activity that the manifest names and follows each activity the app starts. After each
 * test it stops the backend and clears the process-wide Picasso instance that the app sets once
 * per process (Robolectric creates the application again for every test in the same JVM).
 */
public final class AppDriver extends ExternalResource {

    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private Backend backend;

    @Override
    protected void before() {
        backend = Backend.startFor(RuntimeEnvironment.getApplication());
    }

    @Override
    protected void after() {
        Backend.stop();
        try {
            Field singleton = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public Backend backend() {
        return backend;
    }

    /** Launches the manifest's launcher activity and follows what it starts. */
    public Activity launch() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new AssertionError("no launcher activity in the manifest");
        }
        main.setClassName(context, found.get(0).activityInfo.name);
        return start(main);
    }

    /** Starts the activity of the intent, then follows the activities it opens. */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(type, intent).setup();
            controllers.add(controller);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return follow();
    }

    /** Lets the app's pending work run and opens each activity it started; returns the top one. */
    public Activity follow() {
        for (int round = 0; round < 20; round++) {
            idle();
            Activity top = current();
            Intent next = Shadows.shadowOf(top).getNextStartedActivity();
            if (next == null) {
                next = Shadows.shadowOf(RuntimeEnvironment.getApplication())
                        .getNextStartedActivity();
            }
            if (next == null) {
                return top;
            }
            start(next);
            return current();
        }
        return current();
    }

    public Activity current() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity activity = controllers.get(i).get();
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return controllers.get(controllers.size() - 1).get();
    }

    /** Runs the main looper and waits briefly for the backend calls the app made on other threads. */
    public void idle() {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The texts that the activity's visible views show, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void savePng(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
