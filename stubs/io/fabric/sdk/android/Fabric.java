// Plain stand-in for Fabric (io.fabric.sdk.android.Fabric; not served by Maven Central and its
// service was shut down). Fabric.with keeps the given kits for this process so that a kit's
// getInstance() finds them; nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class Fabric {

    private static volatile Fabric sSingleton;

    private final Context context;
    private final Map<Class<? extends Kit>, Kit> kits = new LinkedHashMap<>();

    private Fabric(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Starts the kits (once per process; later calls add kits not started yet). */
    public static Fabric with(Context context, Kit... kits) {
        synchronized (Fabric.class) {
            if (sSingleton == null) {
                sSingleton = new Fabric(context);
            }
            for (Kit kit : kits) {
                if (!sSingleton.kits.containsKey(kit.getClass())) {
                    sSingleton.kits.put(kit.getClass(), kit);
                    kit.attach(sSingleton.context);
                }
            }
            return sSingleton;
        }
    }

    public static boolean isInitialized() {
        return sSingleton != null;
    }

    /** The started kit of this class, or null when Fabric.with did not get one. */
    @SuppressWarnings("unchecked")
    public static <T extends Kit> T getKit(Class<T> cls) {
        Fabric fabric = sSingleton;
        if (fabric == null) {
            return null;
        }
        synchronized (Fabric.class) {
            return (T) fabric.kits.get(cls);
        }
    }
}
