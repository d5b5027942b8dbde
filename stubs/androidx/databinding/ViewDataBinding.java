// Small working replacement for androidx.databinding.ViewDataBinding (databinding-runtime is not
// served by Maven Central), written for the generated binding classes in app/ui/binding.
// It collects a layout's views by "binding_N" / "layout/<name>_0" tags and by id (mapBindings),
// builds included layouts' bindings, listens to the observables a binding registers
// (updateRegistration) and, when one changes, schedules executeBindings on the main thread.
package androidx.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable {

    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final int BINDING_NUMBER_START = BINDING_TAG_PREFIX.length();

    /** root view -> its binding (the library keeps this in a view tag). */
    private static final Map<View, ViewDataBinding> sRootBindings = new WeakHashMap<>();

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final FieldListener[] mLocalFieldObservers;
    private final Handler mUIThreadHandler;
    private final Runnable mRebindRunnable;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private ViewDataBinding mContainingBinding;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mLocalFieldObservers = new FieldListener[localFieldCount];
        mUIThreadHandler = new Handler(Looper.getMainLooper());
        mRebindRunnable = new Runnable() {
            @Override
            public void run() {
                synchronized (ViewDataBinding.this) {
                    mPendingRebind = false;
                }
                executePendingBindings();
            }
        };
    }

    public static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        synchronized (sRootBindings) {
            return sRootBindings.get(view);
        }
    }

    // ---- the members each generated binding writes ----

    public abstract boolean setVariable(int variableId, Object value);

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    // ---- the public life of a binding ----

    public View getRoot() {
        return mRoot;
    }

    public DataBindingComponent getBindingComponent() {
        return mBindingComponent;
    }

    /** Runs the pending binding work now, on the calling thread. */
    public void executePendingBindings() {
        if (mContainingBinding == null) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Stops listening to every registered observable. */
    public void unbind() {
        for (int i = 0; i < mLocalFieldObservers.length; i++) {
            unregisterFrom(i);
        }
    }

    // ---- helpers the generated bindings call ----

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /** Marks an included layout's binding as part of this one: it rebinds when this one does. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /** Schedules executeBindings on the main thread (once, however often it is asked). */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUIThreadHandler.post(mRebindRunnable);
    }

    protected void setRootTag(View view) {
        synchronized (sRootBindings) {
            sRootBindings.put(view, this);
        }
    }

    protected void setRootTag(View[] views) {
        synchronized (sRootBindings) {
            for (View view : views) {
                sRootBindings.put(view, this);
            }
        }
    }

    /** Builds the binding of {@code layoutId} for an inflated root (used by the bindings' static bind()). */
    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    protected void ensureBindingComponentIsNotNull(Class<?> oneExample) {
        if (mBindingComponent == null) {
            throw new IllegalStateException("Required DataBindingComponent is null in class "
                    + getClass().getSimpleName() + ". A BindingAdapter in " + oneExample.getCanonicalName()
                    + " is not static and requires an object to use, retrieved from the DataBindingComponent."
                    + " Pass a DataBindingComponent or set the default one with"
                    + " DataBindingUtil.setDefaultComponent.");
        }
    }

    // ---- observing the fields an expression reads ----

    /**
     * Listens to {@code observable} under the local field id; a change calls onFieldChange and, when
     * that returns true, schedules a rebind. Returns true when the registration changed.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateRegistrationTo(localFieldId, observable);
    }

    protected boolean updateRegistration(int localFieldId, ObservableList observable) {
        return updateRegistrationTo(localFieldId, observable);
    }

    protected boolean updateRegistration(int localFieldId, ObservableMap observable) {
        return updateRegistrationTo(localFieldId, observable);
    }

    private boolean updateRegistrationTo(int localFieldId, Object observable) {
        if (observable == null) {
            return unregisterFrom(localFieldId);
        }
        FieldListener listener = mLocalFieldObservers[localFieldId];
        if (listener != null) {
            if (listener.target == observable) {
                return false;
            }
            unregisterFrom(localFieldId);
        }
        listener = new FieldListener(this, localFieldId, observable);
        mLocalFieldObservers[localFieldId] = listener;
        listener.attach();
        return true;
    }

    protected boolean unregisterFrom(int localFieldId) {
        FieldListener listener = mLocalFieldObservers[localFieldId];
        if (listener != null) {
            listener.detach();
            mLocalFieldObservers[localFieldId] = null;
            return true;
        }
        return false;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = onFieldChange(localFieldId, object, fieldId);
        if (result) {
            requestRebind();
        }
    }

    /** One registration: a callback on the observable that holds this binding only weakly. */
    private static final class FieldListener {
        private final WeakReference<ViewDataBinding> binding;
        private final int localFieldId;
        final Object target;
        private Object callback;

        FieldListener(ViewDataBinding binding, int localFieldId, Object target) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.target = target;
        }

        private void changed(Object sender, int fieldId) {
            ViewDataBinding b = binding.get();
            if (b == null) {
                detach();
                return;
            }
            if (b.mLocalFieldObservers[localFieldId] != this || sender != target) {
                return;
            }
            b.handleFieldChange(localFieldId, sender, fieldId);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        void attach() {
            if (target instanceof Observable) {
                Observable.OnPropertyChangedCallback cb = new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        changed(sender, propertyId);
                    }
                };
                callback = cb;
                ((Observable) target).addOnPropertyChangedCallback(cb);
            } else if (target instanceof ObservableList) {
                ObservableList.OnListChangedCallback cb = new ObservableList.OnListChangedCallback() {
                    @Override
                    public void onChanged(ObservableList sender) {
                        changed(sender, 0);
                    }

                    @Override
                    public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
                        changed(sender, 0);
                    }

                    @Override
                    public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
                        changed(sender, 0);
                    }

                    @Override
                    public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
                        changed(sender, 0);
                    }

                    @Override
                    public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
                        changed(sender, 0);
                    }
                };
                callback = cb;
                ((ObservableList) target).addOnListChangedCallback(cb);
            } else if (target instanceof ObservableMap) {
                ObservableMap.OnMapChangedCallback cb = new ObservableMap.OnMapChangedCallback() {
                    @Override
                    public void onMapChanged(ObservableMap sender, Object key) {
                        changed(sender, 0);
                    }
                };
                callback = cb;
                ((ObservableMap) target).addOnMapChangedCallback(cb);
            }
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        void detach() {
            if (callback == null) {
                return;
            }
            if (target instanceof Observable) {
                ((Observable) target).removeOnPropertyChangedCallback((Observable.OnPropertyChangedCallback) callback);
            } else if (target instanceof ObservableList) {
                ((ObservableList) target).removeOnListChangedCallback((ObservableList.OnListChangedCallback) callback);
            } else if (target instanceof ObservableMap) {
                ((ObservableMap) target).removeOnMapChangedCallback((ObservableMap.OnMapChangedCallback) callback);
            }
            callback = null;
        }
    }

    // ---- value helpers used inside executeBindings ----

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static long safeUnbox(Long boxed) {
        return boxed == null ? 0L : boxed;
    }

    protected static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }

    protected static double safeUnbox(Double boxed) {
        return boxed == null ? 0d : boxed;
    }

    protected static char safeUnbox(Character boxed) {
        return boxed == null ? '\u0000' : boxed;
    }

    protected static short safeUnbox(Short boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static byte safeUnbox(Byte boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static <T> T getFromArray(T[] arr, int index) {
        if (arr == null || index < 0 || index >= arr.length) {
            return null;
        }
        return arr[index];
    }

    protected static int getFromArray(int[] arr, int index) {
        if (arr == null || index < 0 || index >= arr.length) {
            return 0;
        }
        return arr[index];
    }

    protected static <T> T getFromList(List<T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    protected static ColorStateList getColorStateListFromResource(View view, int resourceId) {
        return view.getContext().getColorStateList(resourceId);
    }

    protected static Drawable getDrawableFromResource(View view, int drawableId) {
        return view.getContext().getDrawable(drawableId);
    }

    protected static int parse(String str, int fallback) {
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }

    protected static long parse(String str, long fallback) {
        try {
            return Long.parseLong(str);
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }

    protected static float parse(String str, float fallback) {
        try {
            return Float.parseFloat(str);
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }

    protected static double parse(String str, double fallback) {
        try {
            return Double.parseDouble(str);
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }

    protected static boolean parse(String str, boolean fallback) {
        if (str == null) {
            return fallback;
        }
        return Boolean.parseBoolean(str);
    }

    // ---- collecting a layout's views ----

    /**
     * Finds the views of an inflated layout: index N for a view tagged "binding_N", index N for a
     * root tagged "layout/&lt;name&gt;_N", the index that {@code viewsWithIds} gives for a view's
     * id, and for an included layout (its root tagged "layout/&lt;name&gt;_0") the binding of that
     * layout at the index that {@code includes} gives.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            // already bound by another binding
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        boolean isBound = false;
        int indexInIncludes = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscoreIndex = tag.lastIndexOf('_');
            if (underscoreIndex > 0 && isNumeric(tag, underscoreIndex + 1)) {
                int index = Integer.parseInt(tag.substring(underscoreIndex + 1));
                if (index < bindings.length && bindings[index] == null) {
                    bindings[index] = view;
                }
                indexInIncludes = includes == null ? -1 : index;
                isBound = true;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX) && isNumeric(tag, BINDING_NUMBER_START)) {
            int index = Integer.parseInt(tag.substring(BINDING_NUMBER_START));
            if (index < bindings.length && bindings[index] == null) {
                bindings[index] = view;
            }
            indexInIncludes = includes == null ? -1 : index;
            isBound = true;
        }
        if (!isBound) {
            int id = view.getId();
            if (id > 0 && viewsWithIds != null) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && index < bindings.length && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int count = viewGroup.getChildCount();
        int minInclude = 0;
        for (int i = 0; i < count; i++) {
            View child = viewGroup.getChildAt(i);
            boolean isInclude = false;
            if (indexInIncludes >= 0 && indexInIncludes < includes.layouts.length
                    && includes.layouts[indexInIncludes] != null && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                if (childTag.startsWith("layout") && childTag.endsWith("_0") && childTag.indexOf('/') > 0) {
                    String layoutName = childTag.substring(childTag.indexOf('/') + 1, childTag.length() - 2);
                    int includeIndex = findIncludeIndex(layoutName, minInclude, includes, indexInIncludes);
                    if (includeIndex >= 0) {
                        isInclude = true;
                        minInclude = includeIndex + 1;
                        int index = includes.indexes[indexInIncludes][includeIndex];
                        int layoutId = includes.layoutIds[indexInIncludes][includeIndex];
                        int last = findLastMatching(viewGroup, i);
                        if (last == i) {
                            bindings[index] = DataBindingUtil.bind(bindingComponent, child, layoutId);
                        } else {
                            View[] included = new View[last - i + 1];
                            for (int j = 0; j < included.length; j++) {
                                included[j] = viewGroup.getChildAt(i + j);
                            }
                            bindings[index] = DataBindingUtil.bind(bindingComponent, included, layoutId);
                            i += included.length - 1;
                        }
                    }
                }
            }
            if (!isInclude) {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static int findIncludeIndex(String layoutName, int minInclude, IncludedLayouts includes,
            int includedIndex) {
        String[] layouts = includes.layouts[includedIndex];
        for (int i = minInclude; i < layouts.length; i++) {
            if (layouts[i].equals(layoutName)) {
                return i;
            }
        }
        return -1;
    }

    /** The last of the consecutive roots of one multi-root include ("layout/x_0", "layout/x_1", ...). */
    private static int findLastMatching(ViewGroup viewGroup, int firstIncludedIndex) {
        String firstTag = (String) viewGroup.getChildAt(firstIncludedIndex).getTag();
        String prefix = firstTag.substring(0, firstTag.length() - 1); // "layout/x_"
        int last = firstIncludedIndex;
        int count = viewGroup.getChildCount();
        for (int i = firstIncludedIndex + 1; i < count; i++) {
            Object tag = viewGroup.getChildAt(i).getTag();
            if (tag instanceof String && ((String) tag).startsWith(prefix)
                    && isNumeric((String) tag, prefix.length())) {
                if (((String) tag).endsWith("_0")) {
                    break; // the next include of the same layout starts here
                }
                last = i;
            } else {
                break;
            }
        }
        return last;
    }

    private static boolean isNumeric(String tag, int start) {
        int length = tag.length();
        if (start >= length) {
            return false;
        }
        for (int i = start; i < length; i++) {
            if (!Character.isDigit(tag.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** Which layouts are included under which bound view, and at which binding index. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
