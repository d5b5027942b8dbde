/*
 * Toothpick factory that builds an ImageProcessor in whatever scope it is given, looking up the
 * Context bound under the app.di.ModuleMarker name. Both annotation checks return false, so no
 * singleton or scope binding is implied.
 */
package app.ui.image;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class ImageProcessorFactory implements Factory<ImageProcessor> {
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    public boolean hasScopeAnnotation() {
        return false;
    }

    public Scope getTargetScope(Scope bindingManager) {
        return bindingManager;
    }

    public ImageProcessor createInstance(Scope bindingManager) {
        Scope scope = this.getTargetScope(bindingManager);
        Context context = scope.getInstance(Context.class, "app.di.ModuleMarker");
        return new ImageProcessor(context);
    }

    public ImageProcessorFactory() {
    }
}
