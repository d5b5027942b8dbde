/*
 * Drives the navigation drawer from SidebarViewModel streams. The constructor finds the drawer,
 * navigation view and header binding, then subscribes to menu items, inbox count, vehicle, footer
 * visibility and settings alert. Drawer opens, menu selections and header clicks are forwarded
 * back to the view model. All subscriptions are handed to the activity, and UI updates are
 * observed on the main thread. Badge updates depend on renderMenu having created the menu items
 * and their action views first.
 */
package com.ralvadex.dm.lib.commons.sidebar;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.activities.WebViewActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.commons.ui.transform.CircleCropTransform;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.analytics.AnalyticsTracker;
import app.analytics.ResourcePair;
import app.text.util.AppUtils;
import app.ui.binding.ItemHeaderBinding;
import com.google.android.material.navigation.NavigationView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.util.List;

import toothpick.Toothpick;

public class SidebarView {

	/**
	 * Pushes true on each drawer open; as a PublishSubject it delivers only opens that happen
	 * after the subscription made in the constructor.
	 */
	PublishSubject<Boolean> drawerOpenSubject = PublishSubject.create();
	private final BaseActivity activity;

	/**
	 * Package-visible so the Toothpick injectors can set them; viewModel, analytics and appConfig
	 * are injected, while the three view fields are looked up in the constructor.
	 */
	SidebarViewModel viewModel;
	DrawerLayout drawerLayout;
	NavigationView navigationView;
	ItemHeaderBinding binding;

	AnalyticsTracker analytics;
	AppConfig appConfig;

	public SidebarView(BaseActivity baseActivity) {
		this.activity = baseActivity;
		// Injection has to come first because the drawer listener and every subscription below use
		// viewModel, and the subscriptions are created right away.
		Toothpick.inject(this, baseActivity.getCurrentScope());

		// The activity's layout must already contain the drawer and navigation view, and the
		// header binding is made from header view 0.
		drawerLayout = activity.findViewById(ViewIds.drawer_layout);
		navigationView = activity.findViewById(ViewIds.nav_view);
		binding = androidx.databinding.DataBindingUtil.bind(navigationView.getHeaderView(0));

		drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
			@Override
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
				drawerOpenSubject.onNext(true);
				// Reads the user state at the moment of opening; a null state or any state not
				// matched below logs no open event.
				UserStore.UserState userState = viewModel.getUserState().getValue();
				if (userState == UserStore.UserState.ANY) {
					analytics.logEvent(ResourceIds.SideMenu_SideMenu_Opened,
							new ResourcePair[]{new ResourcePair(ResourceIds.UserState, ResourceIds.Any)});
				} else if (userState == UserStore.UserState.VERIFIED) {
					analytics.logEvent(ResourceIds.SideMenu_SideMenu_Opened,
							new ResourcePair[]{new ResourcePair(ResourceIds.UserState, ResourceIds.Verified)});
				} else if (userState == UserStore.UserState.COMPLETED) {
					analytics.logEvent(ResourceIds.SideMenu_SideMenu_Opened,
							new ResourcePair[]{new ResourcePair(ResourceIds.UserState, ResourceIds.Complete)});
				} else if (userState == UserStore.UserState.TELEMATICS_ONLY || userState == UserStore.UserState.TELEMATICS_RCC) {
					analytics.logEvent(ResourceIds.SideMenu_SideMenu_Opened,
							new ResourcePair[]{new ResourcePair(ResourceIds.UserState, ResourceIds.Device_Activated)});
				}
			}
		});

		// Receives true each time a menu list arrives and replays the last value to the two badge
		// streams below. This holds those streams back until a menu has been received, because
		// setBadgeCount and updateAlertBadge look up items that only renderMenu creates.
		io.reactivex.subjects.BehaviorSubject<Boolean> pickRccSubject = io.reactivex.subjects.BehaviorSubject.create();
		baseActivity.registerViewModel(viewModel);
		// doOnNext fires just before renderMenu for the same list; the badge streams have their
		// own observeOn on the main thread, so their updates are posted to run later rather than
		// inline.
		baseActivity.registerDisposable(viewModel.getMenuItems().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.doOnNext((io.reactivex.functions.Consumer<List<SidebarItem>>) value -> pickRccSubject.onNext(true))
				.subscribe((io.reactivex.functions.Consumer<List<SidebarItem>>) this::renderMenu, (io.reactivex.functions.Consumer<Throwable>) timber.log.Timber::d),
				Observable.combineLatest(pickRccSubject.filter((Predicate<Boolean>) value -> value), viewModel.getUserState(),
						viewModel.getInboxCount(),
						SidebarStateCombiner.INSTANCE)
						.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer<Integer>) this::updateInboxCount, (io.reactivex.functions.Consumer<Throwable>) timber.log.Timber::d),
				viewModel.getUserVehicle().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
						.subscribe((io.reactivex.functions.Consumer<UserVehicle>) this::updateVehicle, (io.reactivex.functions.Consumer<Throwable>) timber.log.Timber::d),
				viewModel.getFooterVisible().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer<Boolean>) isVisible -> {
					// A click listener is attached only when the footer becomes visible; hiding
					// the footer leaves any listener set earlier in place.
					activity.findViewById(ViewIds.footer).setVisibility(isVisible ? View.VISIBLE : View.GONE);
					if (isVisible) {
						activity.findViewById(ViewIds.footer).setOnClickListener(v -> viewModel.onFooterClick());
					}
				}, (io.reactivex.functions.Consumer<Throwable>) timber.log.Timber::d),
				drawerOpenSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(isOpen -> viewModel.onDrawerOpened()),
				Observable
						.combineLatest(pickRccSubject.filter((Predicate<Boolean>) value -> value), viewModel.getSettingsAlert(),
								BooleanCombiner.INSTANCE)
						.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer<Boolean>) this::updateAlertBadge));

		// Returning true lets the NavigationView show the tapped item as selected; the drawer is
		// not closed here.
		navigationView.setNavigationItemSelectedListener(menuItem -> {
			viewModel.onMenuItemSelected(menuItem);
			return true;
		});

		// Badge and header clicks both notify the view model first and then close the drawer.
		binding.badge.setOnClickListener(v -> {
			viewModel.onCarListClick();
			close();
		});

		binding.getRoot().setOnClickListener(v -> {
			viewModel.onHeaderClick();
			close();
		});
	}

	/**
	 * Checks only the START drawer, the same edge that open and close use.
	 */
	public void toggleDrawer() {
		if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
			close();
		} else {
			open();
		}
	}

	public void open() {
		drawerLayout.openDrawer(GravityCompat.START);
	}

	// pass-through helpers for the combiners, they keep the last value
	static Boolean pickSecond(Boolean b1, Boolean b2) {
		return b2;
	}

	/**
	 * For example, (true, VERIFIED, 3) returns 3; menuLoaded and state are ignored here and only
	 * decide when the combiner fires.
	 */
	static Integer pickCount(Boolean menuLoaded, UserStore.UserState state, Integer count) {
		return count;
	}

	/**
	 * Shows or hides the alert icon in the settings item's action view; nothing happens if the
	 * current menu has no settings item or that view lacks the icon.
	 */
	protected void updateAlertBadge(Boolean updateAlert) {
		MenuItem settingsItem = navigationView.getMenu().findItem(ViewIds.nav_settings);
		if (settingsItem != null) {
			ImageView ivAlert = settingsItem.getActionView().findViewById(ViewIds.iv_alert);
			if (ivAlert != null) ivAlert.setVisibility(updateAlert ? View.VISIBLE : View.GONE);
		}
	}

	public void onAuthSuccess() {
		viewModel.onSuccessAuth();
	}

	public void initialize() {
		viewModel.init();
	}

	public void close() {
		drawerLayout.closeDrawer(GravityCompat.START);
	}

	/**
	 * Clears and rebuilds the whole menu on each emission; each item's position comes from its
	 * order value rather than its place in the list.
	 */
	protected void renderMenu(List<SidebarItem> items) {
		navigationView.getMenu().clear();
		Menu menu = navigationView.getMenu();
		for (SidebarItem item : items) {
			if (item.getType() == SidebarItemType.BASIC) {
				// Every BASIC item except settings ends up with the counter action view that
				// setBadgeCount needs, while settings gets the alert view that updateAlertBadge
				// reads.
				if (item.getId() != ViewIds.nav_rcc && item.getId() != ViewIds.nav_dashboard
						&& item.getId() != ViewIds.nav_history) {
					MenuItem menuItem = menu.add(1, item.getId(), item.getOrder(), item.getTitle())
							.setIcon(item.getIconResId());
					if (item.getId() == ViewIds.nav_settings) {
						menuItem.setActionView(LayoutIds.nav_menu_alert);
					} else {
						menuItem.setActionView(LayoutIds.nav_menu_counter);
					}
				} else {
					menu.add(1, item.getId(), item.getOrder(), item.getTitle()).setIcon(item.getIconResId())
							.setActionView(LayoutIds.nav_menu_counter);
				}
			} else if (item.getType() == SidebarItemType.WEB_VIEW) {
				// Web-view entries go in group 2 with id 0 and open WebViewActivity with the
				// item's url and title; with an empty url the listener returns false, leaving the
				// click to the normal menu handling.
				menu.add(2, 0, item.getOrder(),
						item.getTitle()).setIcon(DrawableIds.ic_webview).setOnMenuItemClickListener(menuItem -> {
							if (!AppUtils.isEmpty(item.getUrl())) {
								activity.startActivity(WebViewActivity.createIntent(activity, item.getUrl(), item.getTitle()));
								return true;
							}
							return false;
						});
			} else if (item.getType() == SidebarItemType.EMPTY) {
				// EMPTY entries become untitled items with id 0 in group 1 at their order, acting
				// as blank rows.
				menu.add(1, 0, item.getOrder(), "");
			}
		}
	}

	protected void updateInboxCount(int value) {
		setBadgeCount(ViewIds.nav_inbox, value);
	}

	/**
	 * Fills the drawer header from the vehicle. With no vehicle, the default connect prompt is
	 * shown when the toggle is enabled; otherwise the header is made INVISIBLE, so it keeps its
	 * space.
	 */
	protected void updateVehicle(UserVehicle userVehicle) {
		if (userVehicle.isNull()) {
			if (viewModel.featureToggle.isEnabled()) {
				binding.getRoot().setVisibility(View.VISIBLE);
				binding.badge.setVisibility(View.GONE);
				binding.icon.setImageResource(DrawableIds.ic_car_connect);
				binding.subtitle.setText(ResourceIds.nav_title_default);
				binding.title.setText(ResourceIds.nav_subtitle_default);
				binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
			} else {
				binding.getRoot().setVisibility(View.INVISIBLE);
			}
		} else {
			binding.getRoot().setVisibility(View.VISIBLE);
			binding.badge.setVisibility(appConfig.isHideCarListButton() ? View.GONE : View.VISIBLE);

			// Picasso starts no request and just shows the placeholder when the url is null, as
			// for a vehicle without an image; otherwise the image is circle-cropped into the icon.
			RequestCreator requestCreator = Picasso.get().load(userVehicle.getImage() != null ? userVehicle.getImage().getUrl() : null);
			requestCreator.transform(new CircleCropTransform());
			requestCreator.placeholder(androidx.appcompat.content.res.AppCompatResources.getDrawable(activity, DrawableIds.ic_default_vehicle));
			requestCreator.into(binding.icon);
			binding.subtitle.setText(userVehicle.getModel().name);

			// The title shows the vehicle state's name with its icon at the start edge; the
			// no-vehicle branch clears that icon again.
			binding.title.setText(userVehicle.getUserVehicleState().getNameResId());
			Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(activity, userVehicle.getUserVehicleState().getIconResId());
			binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
		}
	}

	/**
	 * The item must be in the current menu with the counter action view, or the lookup fails.
	 * Counts of zero or below hide the counter: 12 shows "12", and 0 hides it.
	 */
	public void setBadgeCount(int menuItemId, int count) {
		View container = navigationView.getMenu().findItem(menuItemId).getActionView()
				.findViewById(ViewIds.countItem);
		TextView text = navigationView.getMenu().findItem(menuItemId).getActionView()
				.findViewById(ViewIds.countText);
		if (count > 0) {
			container.setVisibility(View.VISIBLE);
			text.setText(String.valueOf(count));
		} else {
			container.setVisibility(View.GONE);
		}
	}
}
