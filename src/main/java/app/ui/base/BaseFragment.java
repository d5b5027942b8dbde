/*
 * Base fragment that owns a Toothpick scope, a set of view models and a bag of Rx subscriptions.
 * onAttach opens a scope chain from the application through the activity's intermediate scopes and
 * the activity down to this fragment, then installs the module from createModule. onCreate injects
 * into that scope, so onAttach must run first. onDestroy clears the subscriptions and then calls
 * onDestroy on each registered view model. onDetach closes only the fragment's own scope.
 */
package app.ui.base;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsTracker;
import app.core.MainApplication;
import app.di.ScreenFactory;
import app.ui.args.FragmentArgsModule;
import app.session.rx.ResultMarker;
import app.ui.base2.BaseViewModel;
import app.ui.base2.Marker;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import toothpick.Scope;
import toothpick.Toothpick;
import toothpick.config.Module;

public class BaseFragment extends Fragment implements Marker, ResultMarker {
    protected AnalyticsTracker analytics;

    /**
     * Argument key written by withDiKey.
     */
    public static final String DI_KEY = "di_key";

    private Scope scope;
    /**
     * A HashSet, so registering the same view model twice still destroys it only once.
     */
    private Set<BaseViewModel> viewModels = new HashSet<>();
    private final CompositeDisposable disposables = new CompositeDisposable();


    /**
     * clear disposes the current subscriptions but leaves the container usable, so it still
     * accepts registrations afterwards.
     */
    public void clearDisposables()
    {
        disposables.clear();
    }


    public Module createModule() {
        return new FragmentArgsModule(this);
    }

    /**
     * Returns null when the fragment is not attached or the host activity is not a BaseActivity.
     */
    public BaseActivity getBaseActivity() {
        FragmentActivity activity = getActivity();
        if(activity != null && activity instanceof BaseActivity) {
            return (BaseActivity) getActivity();
        } else {
            return null;
        }
    }

    public Scope getCurrentScope() {
        return scope;
    }

    /**
     * Throws a NullPointerException when getBaseActivity returns null.
     */
    public ScreenFactory getModulesProvider() {
        return getBaseActivity().getModulesProvider();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The list runs from the outermost scope to this fragment. openScopes makes each entry the
        // parent of the next one. The host must be a BaseActivity here, or the
        // getIntermediateScopes call throws.
        List<Object> scopes = new ArrayList<>();
        scopes.add(MainApplication.getApp());
        scopes.addAll(getBaseActivity().getIntermediateScopes());
        scopes.add(getBaseActivity());
        scopes.add(this);

        scope = Toothpick.openScopes(scopes.toArray());

        Module module = createModule();
        // Subclasses can override createModule to return null, in which case no module is
        // installed.
        if (module != null) {
            scope.installModules(module);
        }
    }

    public void registerViewModel(BaseViewModel baseViewModel) {
        viewModels.add(baseViewModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toothpick.inject(this, scope);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Subscriptions are disposed before the view models are told to shut down.
        clearDisposables();

        for (BaseViewModel viewModel : viewModels) {
            viewModel.onDestroy();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the fragment's own scope is closed. The application and activity scopes stay open.
        Toothpick.closeScope(this);
    }

    public void registerDisposable(Disposable... items)
    {
        for (Disposable item : items)
        {
            disposables.add(item);
        }
    }

    public boolean onBackPressed() {
        return false;
    }

    public boolean useBackPressed() {
        return false;
    }

    /**
     * Returns this so calls can be chained after construction.
     */
    public BaseFragment withArguments(Bundle args) {
        setArguments(args);
        return this;
    }

    /**
     * Replaces any existing arguments with a Bundle that holds only the DI key.
     */
    public BaseFragment withDiKey(String diKey) {
        Bundle args = new Bundle();
        args.putString(DI_KEY, diKey);
        setArguments(args);
        return this;
    }
}
