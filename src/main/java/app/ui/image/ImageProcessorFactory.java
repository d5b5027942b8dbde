package app.ui.image;

import android.content.Context;

import m.a_2;
import m.f_2;

/**
 * Builds an ImageProcessor with a fresh instance on every call, unscoped and not a singleton.
 */
public final class ImageProcessorFactory implements a_2<ImageProcessor> {
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    public boolean hasScopeAnnotation() {
        return false;
    }

    public f_2 getTargetScope(f_2 bindingManager) {
        return bindingManager;
    }

    public ImageProcessor createInstance(f_2 bindingManager) {
        f_2 scope = this.getTargetScope(bindingManager);
        // The string is the name qualifier the Context binding is looked up under.
        Context context = scope.a(Context.class, "c.c.a.a.u.m.a");
        return new ImageProcessor(context);
    }

    public ImageProcessorFactory() {
    }
}
