/*
 * Order matters throughout this class. Injection comes before super.onCreate, the frame is built
 * before the toolbar is looked up, and the navigator is in navigatorHolder only between
 * onResumeFragments and onPause, as tracked by resumed. Subclasses shape the screen through hook
 * methods (layout, toolbar, drawer, orientation, session exemption) that onCreate and onResume
 * read. They hand in their view models and subscriptions, which are torn down in onDestroy before
 * the scope is closed.
 */
package com.ralvadex.dm.lib.commons.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.analytics.AnalyticsTracker;
import app.core.MainApplication;
import app.di.ScreenFactory;
import app.di.modules.activity.ActivityModule;
import app.navigation.RouterFactory;
import app.navigation.ScreenPresenter;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.auth.nav.AuthNavigator;
import app.ui.ProgressDialog;
import app.ui.base2.BaseViewModel;

import com.google.android.material.navigation.NavigationView;
import com.ralvadex.dm.lib.commons.sidebar.SidebarView;
import com.ralvadex.dm.lib.features.profile.UserStore;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;
import toothpick.Scope;
import toothpick.Toothpick;
import toothpick.config.Module;

/**
 * Base of the app's activities. Opens the activity's DI scope (app, intermediate scopes, activity)
 * with the module from createScopeModule and injects the fields before the layout is built, so
 * subclasses can use injected fields in onCreate. Builds the frame around the subclass layout
 * (toolbar, sidebar drawer), attaches the screen navigator (the app's default one unless the
 * subclass sets its own) while resumed, owns the subscriptions
 * and view models of the screen, and sends the user through the PIN check when the session has
 * run out; a successful check (request code 562) calls closeSidebar.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Request code of the PIN check and the auth flow started on behalf of this screen. */
    public static final int REQUEST_AUTH = 562;

    // Filled by ActivityInjector
    protected AnalyticsTracker analytics;
    protected UserStore userStore;
    /**
     * These fields are package-visible so ActivityInjector can fill them. navigatorHolder must be
     * set before onResumeFragments and onPause, which both call it unconditionally.
     */
    NavigatorHolder navigatorHolder;
    ScreenPresenter activityRouter;

    /**
     * Opened in onCreate and closed in onDestroy; getCurrentScope returns null before onCreate.
     */
    private Scope scope;
    /**
     * Kept here because it can be set before the activity is resumed; onResumeFragments hands it
     * to navigatorHolder.
     */
    private Navigator navigator;
    /**
     * True only between onResumeFragments and onPause; setNavigator uses it to decide whether to
     * attach at once.
     */
    private boolean resumed;
    private Toolbar toolbar;
    private View contentView;
    private SidebarView sidebar;
    private ProgressDialog progressDialog;
    /**
     * Being a set, it calls onDestroy only once for a view model that is registered twice.
     */
    private final Set<BaseViewModel> viewModels = new HashSet<>();
    /**
     * onDestroy calls clear, which disposes every registered subscription and leaves the container
     * usable.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The scope chain runs from outermost to innermost: application, then any subclass scopes,
        // then this activity. Bindings missing here are looked up in the parent scopes.
        List<Object> scopes = new ArrayList<>();
        scopes.add(MainApplication.getApp());
        scopes.addAll(getIntermediateScopes());
        scopes.add(this);
        scope = Toothpick.openScopes(scopes.toArray());
        // A null module is allowed and installs nothing; the activity scope then has only what its
        // parents bind.
        Module module = createScopeModule();
        if (module != null) {
            scope.installModules(module);
        }
        // Injection runs before super.onCreate, so fragments that the framework restores during
        // super.onCreate already find the activity's fields filled.
        Toothpick.inject(this, scope);
        // the app's default navigator, until the screen sets its own
        navigator = scope.getInstance(RouterFactory.class).get(this);

        super.onCreate(savedInstanceState);
        if (shouldLockOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The frame must exist before createDefaultToolbar, which finds the toolbar by id inside
        // it.
        setContentView(createFrame());
        setToolbar(createDefaultToolbar());
        // The sidebar is built after setToolbar. The toggle listener reads the sidebar field only
        // at click time, when it is already set.
        if (hasDrawer()) {
            sidebar = new SidebarView(this);
            // findViewById succeeds here because createFrame added the NavigationView whenever
            // hasDrawer is true.
            if (getNavigationDrawerItemID() != 0) {
                ((NavigationView) findViewById(ViewIds.nav_view)).setCheckedItem(getNavigationDrawerItemID());
            }
            sidebar.initialize();
        }
        setupContent(savedInstanceState);
    }

    /**
     * The subclass layout under the toolbar (when hasToolbar) inside the sidebar drawer (when
     * hasDrawer).
     */
    private View createFrame() {
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        if (hasToolbar()) {
            Toolbar bar = new Toolbar(this);
            bar.setId(ViewIds.toolbar);
            column.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Inflated with the column as parent but not attached, so the layout's own root attributes
        // are read. Its params are then replaced by the weighted ones on the next line.
        contentView = getLayoutInflater().inflate(getLayoutResId(), column, false);
        // Height 0 with weight 1 makes the content fill whatever space the toolbar leaves.
        column.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        if (!hasDrawer()) {
            return column;
        }
        DrawerLayout drawer = new DrawerLayout(this);
        drawer.setId(ViewIds.drawer_layout);
        drawer.addView(column, new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        NavigationView navigation = new NavigationView(this);
        navigation.setId(ViewIds.nav_view);
        navigation.inflateHeaderView(LayoutIds.nav_header_main);
        // A hidden, empty frame pinned to the bottom of the navigation view, reachable by
        // ViewIds.footer.
        View footer = new FrameLayout(this);
        footer.setId(ViewIds.footer);
        footer.setVisibility(View.GONE);
        navigation.addView(footer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        DrawerLayout.LayoutParams params = new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // START gravity makes this child the drawer panel; DrawerLayout treats a child without
        // gravity as content.
        params.gravity = Gravity.START;
        drawer.addView(navigation, params);
        return drawer;
    }

    /** Module installed in the activity scope; binds the activity itself by default. */
    protected Module createScopeModule() {
        return new ActivityModule(this);
    }

    /** Scopes opened between the application scope and this activity's scope. */
    public List<Object> getIntermediateScopes() {
        return new ArrayList<>();
    }

    public Scope getCurrentScope() {
        return scope;
    }

    public ScreenFactory getModulesProvider() {
        return MainApplication.getApp().getModulesProvider();
    }

    protected int getLayoutResId() {
        return LayoutIds.activity_empty;
    }

    /** Called at the end of onCreate, once the layout, toolbar and sidebar exist. */
    protected void setupContent(Bundle savedInstanceState) {
    }

    protected boolean hasToolbar() {
        return true;
    }

    protected boolean hasDrawer() {
        return false;
    }

    protected boolean useActionBar() {
        return true;
    }

    protected boolean isHomeAsUpEnabled() {
        return false;
    }

    protected boolean shouldLockOrientation() {
        return true;
    }

    /** Screens reachable before a session exists return true; they skip the PIN check. */
    protected boolean isSessionExempt() {
        return false;
    }

    /** The sidebar menu item that this screen stands for; 0 for none. */
    public int getNavigationDrawerItemID() {
        return 0;
    }

    /** Icon of the toolbar button that opens the sidebar. */
    public int getNavigationIconRes() {
        return DrawableIds.ic_menu;
    }

    /** The toolbar of the frame, or the one the subclass layout holds. */
    protected Toolbar createDefaultToolbar() {
        return findViewById(ViewIds.toolbar);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        if (toolbar == null) {
            return;
        }
        // When useActionBar is false, the toolbar is kept but not made the action bar, so the
        // isHomeAsUpEnabled arrow is not applied to it.
        if (useActionBar()) {
            setSupportActionBar(toolbar);
            if (isHomeAsUpEnabled() && getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
        // On drawer screens, this replaces any up arrow set above with the menu icon and a drawer
        // toggle.
        if (hasDrawer()) {
            toolbar.setNavigationIcon(getNavigationIconRes());
            toolbar.setNavigationOnClickListener(v -> sidebar.toggleDrawer());
        }
    }

    /**
     * Replaces the drawer toggle set by setToolbar. The button then goes through onBackPressed,
     * which includes a shown fragment's own handling.
     */
    public void setToolbarBackButton() {
        if (toolbar != null) {
            toolbar.setNavigationIcon(DrawableIds.ic_arrow_back);
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && isHomeAsUpEnabled()) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The view inflated from getLayoutResId. */
    public View getContentView() {
        return contentView;
    }

    /** The sidebar drawer; null on screens without one. */
    public SidebarView getSidebar() {
        return sidebar;
    }

    public ProgressDialog getProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        return progressDialog;
    }

    public ScreenPresenter getActivityRouter() {
        return activityRouter;
    }

    /** The navigator that carries out this screen's router commands while it is resumed. */
    public void setNavigator(Navigator navigator) {
        // Stored even while paused, so onResumeFragments can attach it later. A null navigator is
        // stored but never attached, and the current one stays in the holder until onPause.
        this.navigator = navigator;
        if (resumed && navigator != null) {
            navigatorHolder.setNavigator(navigator);
        }
    }

    public void registerViewModel(BaseViewModel viewModel) {
        viewModels.add(viewModel);
    }

    public void registerDisposable(Disposable... items) {
        for (Disposable item : items) {
            disposables.add(item);
        }
    }

    /**
     * Called when the PIN check or auth flow started for this screen ends successfully; tells the
     * sidebar, and subclasses go on with what the check held back.
     */
    protected void closeSidebar() {
        if (sidebar != null) {
            sidebar.onAuthSuccess();
        }
    }

    /** The shown screen that handles back itself (BaseFragment.useBackPressed) is asked first. */
    @Override
    public void onBackPressed() {
        // Only the fragment in ViewIds.content is asked. Back stays with it when it opts in with
        // useBackPressed and its onBackPressed returns true; otherwise the activity's default back
        // runs.
        androidx.fragment.app.Fragment shown = getSupportFragmentManager().findFragmentById(ViewIds.content);
        if (shown instanceof app.ui.base.BaseFragment && ((app.ui.base.BaseFragment) shown).useBackPressed()
                && ((app.ui.base.BaseFragment) shown).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so fragments still get their results; only REQUEST_AUTH is handled
        // here.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_AUTH) {
            if (resultCode == Activity.RESULT_OK) {
                closeSidebar();
            } else {
                // Any result other than RESULT_OK, including a user cancel, closes the activity,
                // so the screen does not stay open after a failed check.
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A session that ran out while the app was in the background needs the PIN again
        if (!isSessionExempt()) {
            AuthNavigator.routeIfStored(userStore, this);
        }
        // Paired with setBG(true) in onPause, so the flag is false while one of these activities
        // is resumed.
        MainApplication.getApp().setBG(false);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // The navigator is attached here, not in onResume, so that the fragment transactions it
        // runs happen after the fragments are resumed.
        resumed = true;
        if (navigator != null) {
            navigatorHolder.setNavigator(navigator);
        }
    }

    @Override
    protected void onPause() {
        resumed = false;
        // While no navigator is attached, the holder keeps router commands until a navigator is
        // set again, instead of running them on a paused screen.
        navigatorHolder.removeNavigator();
        MainApplication.getApp().setBG(true);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are disposed first, so no callback reaches a view model after its
        // onDestroy.
        disposables.clear();
        for (BaseViewModel viewModel : viewModels) {
            viewModel.onDestroy();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        // The scope closes last, after super.onDestroy, so everything torn down above still sees
        // an open scope.
        Toothpick.closeScope(this);
    }
}
