/*
 * Concrete data binding that shows taxi and replacement-car options from a TaxiOptionsViewModel as
 * two radio icons plus a switch, and sends user input back to that model. setRoute registers the
 * model as observable slot 0, and executeBindings registers the model's taxi-or-replacement
 * ObservableBoolean as slot 1 each time it reads it. Property changes arrive in onFieldChange and
 * set dirty bits, and executeBindings recomputes only the drawables and switch state those bits
 * touch. The ClickHandler and CheckedChangeListener objects built in the constructor call back
 * with their source ids into _internalCallbackRun and _internalCallbackOnCheckedChanged.
 */
package app.ui.binding;

import app.generated.callback.CheckedChangeListener;
import app.generated.callback.ClickHandler;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.resources.BindingIds;
import app.resources.DrawableIds;
import app.booking.select.TaxiOptionsViewModel;


import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

public class RadioSwitchBinding extends ImageBinding2 implements ClickHandler.Listener, CheckedChangeListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout root;
    private final Switch switchView;
    private final LinearLayout leftContainer;
    private final LinearLayout rightContainer;
    private final ImageView radioIcon;

    /**
     * clickListener carries source id 3 and secondClickListener carries id 2; the switch listener
     * uses id 1.
     */
    private final Runnable clickListener;

    private final LinearLayout checkContainer;
    private final CompoundButton.OnCheckedChangeListener checkListener;
    private final Runnable secondClickListener;
    /**
     * Bits: 1 means the model was replaced or fully changed, 2 the ObservableBoolean changed, 4
     * taxiEnabled, 8 replacementEnabled and 16 a full refresh. Starting at all ones makes the
     * first pass apply everything.
     */
    private long dirtyFlags = -1L;

    public RadioSwitchBinding(DataBindingComponent bindingComponent, View root) {
        // Seven tagged views are collected; this layout has no includes and no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handled;
        // Only the view model variable is accepted; every other id returns false.
        if(BindingIds.viewModelId == variableId) {
            this.setRoute((TaxiOptionsViewModel) object);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setRoute(TaxiOptionsViewModel item) {
        // Registering the model in slot 0 means its property changes reach onModelChanged; a model
        // registered earlier in that slot is replaced.
        this.updateRegistration(0, item);
        this.route = item;
        synchronized (this) {
            // Bit 1 is in every mask, so a new model recomputes both drawables and the switch.
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackRun(int sourceId) {
        boolean hasRouteForEnable = true;
        boolean hasRouteForDisable = false;
        if(sourceId != 2) {
            if(sourceId == 3) {
                if(this.route != null) {
                    hasRouteForDisable = true;
                }
                if(hasRouteForDisable) {
                    this.route.setTaxiMode(false);
                }
            }
        } else {
            if(this.route == null) {
                hasRouteForEnable = false;
            }
            if(hasRouteForEnable) {
                this.route.setTaxiMode(true);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // Take the pending dirty bits and clear them.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TaxiOptionsViewModel item = this.route;
        Drawable replacementDrawable;
        Drawable taxiDrawable;
        boolean switchChecked;
        boolean observedChecked = false;
        // Mask 31 covers bits 1 through 16; with none of them set, all derived values stay null or
        // false.
        if ((dirty & 31L) != 0L) {
            // The taxi drawable depends on bits 1, 4 and 16 (mask 21), so a taxiEnabled change
            // alone rebuilds it without touching the replacement icon.
            long taxiBits = dirty & 21L;
            if(taxiBits != 0L) {
                // safeUnbox turns a missing model or a null value into false, which selects the
                // off icon.
                boolean taxiEnabled = ViewDataBinding.safeUnbox(item != null ? item.getTaxiEnabled() : null);
                if (taxiBits != 0L) {
                    if(taxiEnabled) {
                        dirty |= 256L;
                    } else {
                        dirty |= 128L;
                    }
                }
                if(taxiEnabled) {
                    taxiDrawable =  ViewDataBinding.getDrawableFromResource(this.radioIcon, DrawableIds.ic_radio_button_on);
                } else {
                    taxiDrawable = ViewDataBinding.getDrawableFromResource(this.radioIcon, DrawableIds.ic_radio_button_off);
                }
            } else {
                taxiDrawable = null;
            }
            // The replacement drawable depends on bits 1, 8 and 16 (mask 25), following the same
            // pattern for replacementCarEnabled.
            long replacementBits = dirty & 25L;
            if(replacementBits != 0L) {
                boolean replacementEnabled = ViewDataBinding.safeUnbox(item != null ? item.getReplacementCarEnabled() : null);
                if (replacementBits != 0L) {
                    if(replacementEnabled) {
                        dirty |= 64L;
                    } else {
                        dirty |= 32L;
                    }
                }
                if (replacementEnabled) {
                    replacementDrawable = ViewDataBinding.getDrawableFromResource(this.imageView, DrawableIds.ic_radio_button_on);
                } else {
                    replacementDrawable = ViewDataBinding.getDrawableFromResource(this.imageView, DrawableIds.ic_radio_button_off);
                }
            } else {
                replacementDrawable = null;
            }
            // The switch state depends on bits 1, 2 and 16 (mask 19). Re-registering slot 1 here
            // follows whichever ObservableBoolean the current model returns, so a later change to
            // it sets bit 2 through onLoadingChanged.
            long flagBits = dirty & 19L;
            if(flagBits != 0L) {
                ObservableBoolean taxiOrReplacement = item != null ? item.getTaxiOrReplacementFlag() : null;
                this.updateRegistration(1, taxiOrReplacement);
                if (taxiOrReplacement != null) {
                    observedChecked = taxiOrReplacement.get();
                }
            }
            // Stays false when there is no model or no flag object.
            switchChecked = observedChecked;
        } else {
            replacementDrawable = null;
            switchChecked = false;
            taxiDrawable = null;
        }
        long imageBits = dirty & 25L;
        if (imageBits != 0L) {
            ViewBindingAdapter.setBackground(this.imageView, replacementDrawable);
        }
        if ((dirty & 19L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchView, switchChecked);
            // The switch's checked state also decides whether leftContainer is visible.
            BindingAdapters.setVisible(this.leftContainer, switchChecked);
        }
        // Listeners are attached only on a full refresh (bit 16), which the constructor's
        // invalidateAll requests.
        if ((dirty & 16L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.switchView, this.checkListener, null);
            BindingAdapters.setOnClickRunnable(this.rightContainer, this.secondClickListener);
            BindingAdapters.setOnClickRunnable(this.checkContainer, this.clickListener);
        }
        if ((dirty & 21L) != 0L) {
            ViewBindingAdapter.setBackground(this.radioIcon, taxiDrawable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 16 is set, but it appears in every mask, so all bindings and listeners are
            // reapplied.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // Slot numbers match the updateRegistration calls: 0 is the model and 1 is the
        // ObservableBoolean. Returning true makes the framework request a rebind.
        switch (localFieldId) {
            case 0:
                changed = this.onModelChanged((TaxiOptionsViewModel) object, fieldId);
                break;
            case 1:
                changed = this.onLoadingChanged((ObservableBoolean) object, fieldId);
                break;
            default:
                changed = false;
                break;
        }
        return changed;
    }

    private boolean onModelChanged(TaxiOptionsViewModel item, int fieldId) {
        boolean changed;
        // A whole-object change sets bit 1. The two named properties set narrower bits so that
        // only their icon is rebuilt, and any other property is ignored.
        if(fieldId == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            changed = true;
        } else if(fieldId == BindingIds.taxiEnabled) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                changed = true;
            }
        } else if(fieldId == BindingIds.replacementEnabled) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                changed = true;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    private boolean onLoadingChanged(ObservableBoolean observable, int fieldId) {
        boolean changed;
        // Any change to the ObservableBoolean sets bit 2, which refreshes only the switch and
        // leftContainer.
        if(fieldId == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            changed = true;
        } else {
            changed = false;
        }
        return changed;
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton button, boolean isChecked) {
        // Forwards the switch's new checked state to the model, if one is bound.
        boolean hasRoute = this.route != null;
        if(hasRoute) {
            this.route.updateTaxiSelection(isChecked);
        }
    }

    private RadioSwitchBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Two observable slots are reserved, and bindings[6] becomes the inherited imageView that
        // shows the replacement icon.
        super(bindingComponent, view, 2, (ImageView) bindings[6]);
        imageView.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.switchView = (Switch) bindings[1];
        this.switchView.setTag(null);
        this.leftContainer = (LinearLayout) bindings[2];
        this.leftContainer.setTag(null);
        this.rightContainer = (LinearLayout) bindings[3];
        this.rightContainer.setTag(null);
        this.radioIcon = (ImageView) bindings[4];
        this.radioIcon.setTag(null);
        this.checkContainer = (LinearLayout) bindings[5];
        this.checkContainer.setTag(null);
        this.setRootTag(view);
        // Listeners are built after the views are assigned and before invalidateAll requests the
        // pass that attaches them.
        this.clickListener = new ClickHandler(this, 3);
        this.checkListener = new CheckedChangeListener(this, 1);
        this.secondClickListener = new ClickHandler(this, 2);
        this.invalidateAll();
    }
}
