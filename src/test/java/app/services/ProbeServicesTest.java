package app.services;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.resources.ViewIds;

import testing.AppDriver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProbeServicesTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void probe() throws Exception {
        ServicesWorld.seed(app.backend());
        ServicesWorld.signInWithCar(app.backend());
        String name = System.getProperty("probe.activity", "com.ralvadex.dm.lib.features.spareparts.activities.SparePartsActivity");
        Activity a = (Activity) Robolectric.buildActivity((Class) Class.forName(name), new Intent().setClassName(RuntimeEnvironment.getApplication(), name)).setup().get();
        app.idle();
        String[] clicks = System.getProperty("probe.clicks", "Motors Berlin,#edit=Brake pads,#save,enroll").split(",");
        System.out.println("PROBE start texts=" + AppDriver.texts(a) + " next=" + shadowOf(a).getNextStartedActivity());
        for (String c : clicks) {
            try {
                if (c.startsWith("#edit=")) {
                    android.widget.EditText e = findType(a.getWindow().getDecorView(), android.widget.EditText.class);
                    System.out.println("PROBE edit " + e);
                    e.setText(c.substring(6));
                    app.idle();
                    continue;
                }
                if (c.equals("#save")) {
                    androidx.appcompat.widget.Toolbar tb = findSave(a.getWindow().getDecorView());
                    System.out.println("PROBE save toolbar " + tb + " enabled=" + (tb == null ? null : tb.getMenu().findItem(ViewIds.action_save).isEnabled()));
                    System.out.println("PROBE save result " + tb.getMenu().performIdentifierAction(ViewIds.action_save, 0));
                    app.idle();
                    System.out.println("PROBE after save texts=" + AppDriver.texts(a) + " next=" + shadowOf(a).getNextStartedActivity());
                    continue;
                }
                View v = find(a.getWindow().getDecorView(), c);
                System.out.println("PROBE click " + c + " -> " + v);
                click(v);
                app.idle();
                System.out.println("PROBE after " + c + " texts=" + AppDriver.texts(a) + " next=" + shadowOf(a).getNextStartedActivity());
            } catch (Throwable t) {
                dump(c, t);
                break;
            }
        }
        System.out.println("PROBE requests=" + app.backend().part(backend.ServicesEndpoints.class).requests().size());
    }

    static void click(View v) {
        View row = v;
        while (row.getParent() instanceof View && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            if (row.isClickable()) { row.performClick(); return; }
            row = (View) row.getParent();
        }
        View fg = row.findViewById(ViewIds.foreground_view);
        System.out.println("PROBE   row=" + row + " fg=" + fg);
        if (fg != null && fg.hasOnClickListeners()) fg.performClick(); else row.performClick();
    }

    static <T> T findType(View v, Class<T> type) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = findType(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    static androidx.appcompat.widget.Toolbar findSave(View v) {
        if (v instanceof androidx.appcompat.widget.Toolbar && ((androidx.appcompat.widget.Toolbar) v).getMenu().findItem(ViewIds.action_save) != null) return (androidx.appcompat.widget.Toolbar) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                androidx.appcompat.widget.Toolbar f = findSave(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static void dump(String name, Throwable t) {
        System.out.println("PROBE " + name + " FAILED " + t);
        Throwable c = t;
        while (c.getCause() != null) c = c.getCause();
        System.out.println("PROBE   root " + c);
        for (StackTraceElement e : c.getStackTrace()) {
            if (e.getClassName().startsWith("app.") || e.getClassName().startsWith("com.ralvadex") || e.getClassName().startsWith("com.prisator") || e.getClassName().startsWith("credit") || e.getClassName().startsWith("c.c")) {
                System.out.println("PROBE     at " + e);
            }
        }
    }
}
