/*
 * Drives Robolectric activities in Android's lifecycle order and keeps the stack they form. It
 * keeps every controller in launch order in controllers, the resumed ones in resumed, and each
 * child's starter and request code in parents and requestCodes. After any interaction a test calls
 * follow, directly or through launch, start, answerOutside or leaveAndReturn. follow runs pending
 * work, then starts each activity the app opened, closes activities that finished and delivers
 * their results, or keeps intents meant for other apps in outside. The rule's before must have run
 * first, because backend() is null until then.
 */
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.Backend;

/**
 * Test rule that drives the app as a user does: starts the backend replacement, launches the
 * launcher activity that the manifest names and follows each activity the app starts. After each
 * test it stops the backend and clears the process-wide Picasso instance that the app sets once
 * per process (Robolectric creates the application again for every test in the same JVM).
 */
public final class AppDriver extends ExternalResource {

    /**
     * Every controller ever built, in start order; entries are never removed, so topController and
     * current scan from the end and skip destroyed or finishing ones.
     */
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /**
     * Which controllers are resumed now, so that pause is only called on an activity that was
     * resumed and each lifecycle step runs once.
     */
    private final Set<ActivityController<? extends Activity>> resumed = new HashSet<>();
    /** Each started activity's starter, and the request code when it was started for a result. */
    private final Map<ActivityController<? extends Activity>, ActivityController<? extends Activity>> parents =
            new HashMap<>();
    /**
     * Only activities started for a result have an entry here; closeTop delivers no result for one
     * without an entry.
     */
    private final Map<ActivityController<? extends Activity>, Integer> requestCodes = new HashMap<>();
    /** The newest request to another app: the activity that sent it, the intent, its request code. */
    private Object[] outside;
    private Backend backend;

    /**
     * ExternalResource runs this before each test, so every test gets a new backend bound to that
     * test's application.
     */
    @Override
    protected void before() {
        AndroidKeyStoreStandIn.install();
        backend = Backend.startFor(RuntimeEnvironment.getApplication());
    }

    @Override
    protected void after() {
        Backend.stop();
        try {
            // Picasso keeps its instance in a private static field that outlives the application.
            // Clearing it lets the next test's application set its own instead of finding the last
            // test's.
            Field singleton = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            // If the field cannot be found or set, the test fails here instead of leaving the
            // instance for the next test.
            throw new IllegalStateException(e);
        }
    }

    public Backend backend() {
        return backend;
    }

    /** Launches the manifest's launcher activity and follows what it starts. */
    public Activity launch() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The query is limited to the app's own package, and the first matching activity wins when
        // the manifest names several.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new AssertionError("no launcher activity in the manifest");
        }
        // Gives the intent an explicit component, because start loads the activity class by its
        // component name.
        main.setClassName(context, found.get(0).activityInfo.name);
        return start(main);
    }

    /** Starts the activity of the intent, then follows the activities it opens. */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        return start(intent, null);
    }

    /**
     * As Android does: the current top activity is paused, the new one is created and resumed,
     * then the one below is stopped. requestCode is set when the top started it for a result.
     */
    @SuppressWarnings("unchecked")
    private Activity start(Intent intent, Integer requestCode) {
        ActivityController<? extends Activity> below = topController();
        // The top may already be paused, for example after closeTop left a finishing activity
        // stopped.
        if (below != null && resumed.contains(below)) {
            below.pause();
            resumed.remove(below);
        }
        try {
            // follow only passes intents that have a component; it handles implicit intents before
            // they get here.
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // Robolectric's setup runs create, start, postCreate, resume and visible, so the new
            // activity is resumed before the one below is stopped, as on a device.
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(type, intent).setup();
            controllers.add(controller);
            resumed.add(controller);
            if (below != null) {
                below.stop();
                // For example, a splash screen calls startActivity and then finish. A starts B for
                // a result, B starts C and finishes: B is destroyed and C's parent becomes A.
                if (below.get().isFinishing()) {
                    // it started this one and finished: gone, this one returns to its starter
                    below.destroy();
                    requestCodes.remove(below);
                    below = parents.remove(below);
                    // The code belonged to the destroyed starter, so nobody can receive it. In the
                    // example, A gets no result when C closes.
                    requestCode = null;
                }
            }
            if (below != null) {
                parents.put(controller, below);
                if (requestCode != null) {
                    requestCodes.put(controller, requestCode);
                }
            }
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // Following here lets a chain such as splash to main screen finish in a single call.
        return follow();
    }

    /** The newest activity that is not destroyed, or null. */
    private ActivityController<? extends Activity> topController() {
        // Skips only destroyed activities, so a finishing but not yet destroyed activity can still
        // be the top that follow closes.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            if (!controllers.get(i).get().isDestroyed()) {
                return controllers.get(i);
            }
        }
        return null;
    }

    /**
     * The top activity finished: its result goes to the activity that started it for one, it is
     * destroyed, and the activity below comes back to the front.
     */
    private void closeTop(ActivityController<? extends Activity> top) {
        Activity finished = top.get();
        // The activity may already be paused when it finished while another activity was on top.
        if (resumed.remove(top)) {
            top.pause();
        }
        // With no starter recorded, nothing is brought back to the front.
        ActivityController<? extends Activity> below = parents.remove(top);
        Integer requestCode = requestCodes.remove(top);
        top.stop().destroy();
        if (below != null && !below.get().isDestroyed()) {
            if (requestCode != null) {
                // The result code and data are the ones the finished activity passed to setResult.
                // They reach the starter before it restarts and resumes, as Android delivers
                // onActivityResult before onResume.
                Shadows.shadowOf(below.get()).callOnActivityResult(requestCode,
                        Shadows.shadowOf(finished).getResultCode(), Shadows.shadowOf(finished).getResultIntent());
            }
            // A starter that finished in onActivityResult stays stopped. The next round of follow
            // finds it as a finishing top and closes it as well, so C closing can end B and resume
            // A.
            if (!below.get().isFinishing()) {
                below.restart().resume();
                resumed.add(below);
            }
        }
    }

    /** Lets the app's pending work run and opens each activity it started; returns the top one. */
    public Activity follow() {
        // Each round handles one thing: an ignored or kept intent, or one closed activity, and
        // then loops. Starting an activity ends the loop. After 20 rounds the current activity is
        // returned as it is.
        for (int round = 0; round < 20; round++) {
            idle();
            Activity top = current();
            // The started intent is peeked before getNextStartedActivity takes it. A start for a
            // result also has its own IntentForResult record, which the code pairs with the intent
            // by identity.
            ShadowActivity.IntentForResult forResult = Shadows.shadowOf(top).peekNextStartedActivityForResult();
            Intent next = Shadows.shadowOf(top).getNextStartedActivity();
            if (next == null) {
                // Intents that the app starts from a non-activity context are recorded on the
                // application's shadow, not the activity's.
                next = Shadows.shadowOf(RuntimeEnvironment.getApplication())
                        .getNextStartedActivity();
            }
            if (next != null && next.getComponent() == null
                    && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                // The matching for-result record is taken off so that a later intent is not paired
                // with a stale one.
                if (forResult != null && forResult.intent == next) {
                    Shadows.shadowOf(top).getNextStartedActivityForResult();
                }
                // Nothing answers the request, so a test that needs a permission grants it
                // beforehand, as PhoneLocation.at does.
                continue; // a runtime permission request: the system's dialog, left unanswered
            }
            if (next != null && next.getComponent() == null) {
                // an intent for another app (a picker, the camera ...): kept for the test to answer
                Integer code = forResult != null && forResult.intent == next
                        ? Shadows.shadowOf(top).getNextStartedActivityForResult().requestCode : null;
                outside = new Object[]{top, next, code};
                continue;
            }
            Integer requestCode = null;
            if (next != null && forResult != null && forResult.intent == next) {
                requestCode = Shadows.shadowOf(top).getNextStartedActivityForResult().requestCode;
            }
            // An activity that finished with no starter in parents, such as the launched one, is
            // left in place and returned.
            if (next == null) {
                ActivityController<? extends Activity> last = topController();
                if (last != null && last.get().isFinishing() && parents.containsKey(last)) {
                    closeTop(last);
                    continue;
                }
                return top;
            }
            // start has already followed the new activity; current() reports the top after that.
            start(next, requestCode);
            return current();
        }
        return current();
    }

    /** The newest intent that the app sent to another app (a picker, the camera ...), or null. */
    public Intent outsideRequest() {
        return outside == null ? null : (Intent) outside[1];
    }

    /**
     * The other app that got the newest outside request answers it (its result code and data, as
     * a photo picker returns the chosen photo); then follows the app.
     */
    public Activity answerOutside(int resultCode, Intent data) {
        // outside is cleared before the result is delivered, so an outside request sent from
        // onActivityResult is kept as the new one.
        Object[] request = outside;
        outside = null;
        // A plain start gets no callback, but follow still runs.
        if (request[2] != null) {
            Shadows.shadowOf((Activity) request[0]).callOnActivityResult((Integer) request[2], resultCode, data);
        }
        return follow();
    }

    /**
     * The user leaves the app (the top activity is paused and stopped), the given time passes on
     * the app's clock, and the user comes back (restarted and resumed); returns the top activity
     * then, following what the app starts on its return.
     */
    public Activity leaveAndReturn(java.time.Duration away) {
        ActivityController<? extends Activity> top = topController();
        if (resumed.remove(top)) {
            top.pause();
        }
        top.stop();
        // Idling while stopped runs work that onStop posted, at the time before the clock moves.
        idle();
        org.robolectric.shadows.ShadowSystemClock.advanceBy(away);
        top.restart().resume();
        resumed.add(top);
        return follow();
    }

    public Activity current() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity activity = controllers.get(i).get();
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        // When every activity is finishing, the newest one is returned.
        return controllers.get(controllers.size() - 1).get();
    }

    /** Runs the main looper and waits briefly for the backend calls the app made on other threads. */
    public void idle() {
        // Ten rounds of idling with 30 ms sleeps give other threads about 300 ms to post results
        // back. The last idle runs what they posted during the final sleep.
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
        // A view that is not visible hides its whole subtree, even children marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are left out. The order is depth-first by child index, not by position
            // on screen.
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
        // Before layout the decor view is 0 by 0; the bitmap then falls back to 1080 by 1920
        // without measuring the views again.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Android ignores the quality argument of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
