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
import com.squareup.picasso.t;
import com.squareup.picasso.x;

import e.a.f0.b_2;
import e.a.m_2;
import e.a.y.n;

import java.util.List;

import m.j_2;

/**
 * Drives the navigation drawer: renders the menu, the header and the badges from view model
 * streams.
 */
public class SidebarView {

	b_2<Boolean> drawerOpenSubject = b_2.o();
	private final BaseActivity activity;

	SidebarViewModel viewModel;
	DrawerLayout drawerLayout;
	NavigationView navigationView;
	ItemHeaderBinding binding;

	AnalyticsTracker analytics;
	AppConfig appConfig;

	public SidebarView(BaseActivity baseActivity) {
		this.activity = baseActivity;
		// Injection has to come first, because the subscriptions below use viewModel at once.
		j_2.a(this, baseActivity.getCurrentScope());

		drawerLayout = activity.findViewById(ViewIds.drawer_layout);
		navigationView = activity.findViewById(ViewIds.nav_view);
		// The header binding comes from the navigation view's first header view.
		binding = androidx.databinding.g_2.a(navigationView.a(0));

		drawerLayout.a(new DrawerLayout.g_2() {
			@Override
			public void a(View drawerView) {
				super.a(drawerView);
				drawerOpenSubject.b(true);
				UserStore.UserState userState = viewModel.i().o();
				// States not listed here open the drawer without logging an event.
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

		// Emits true once the menu has first loaded, so the badges are only updated after their
		// menu items exist.
		e.a.f0.a_2<Boolean> pickRccSubject = e.a.f0.a_2.p();
		baseActivity.registerViewModel(viewModel);
		// Subscriptions are tied to the activity's lifetime and delivered on the main thread.
		baseActivity.registerDisposable(viewModel.g().a(e.a.w.c.a_2.a())
				.b((e.a.y.f_2<List<SidebarItem>>) value -> pickRccSubject.b(true))
				.a((e.a.y.f_2<List<SidebarItem>>) this::renderMenu, (e.a.y.f_2<Throwable>) l.a.a_2::a),
				m_2.a(pickRccSubject.a((n<Boolean>) value -> value), viewModel.i(),
						viewModel.h().b(),
						SidebarStateCombiner.INSTANCE)
						.a(e.a.w.c.a_2.a()).a((e.a.y.f_2<Integer>) this::updateInboxCount, (e.a.y.f_2<Throwable>) l.a.a_2::a),
				viewModel.getUserVehicle().a(e.a.w.c.a_2.a())
						.a((e.a.y.f_2<UserVehicle>) this::updateVehicle, (e.a.y.f_2<Throwable>) l.a.a_2::a),
				viewModel.j().a(e.a.w.c.a_2.a()).a((e.a.y.f_2<Boolean>) isVisible -> {
					activity.findViewById(ViewIds.footer).setVisibility(isVisible ? View.VISIBLE : View.GONE);
					if (isVisible) {
						// The listener is only set when the footer is visible; hiding it keeps any
						// earlier listener.
						activity.findViewById(ViewIds.footer).setOnClickListener(v -> viewModel.m());
					}
				}, (e.a.y.f_2<Throwable>) l.a.a_2::a),
				drawerOpenSubject.a(e.a.w.c.a_2.a()).d(isOpen -> viewModel.o()),
				m_2
						.a(pickRccSubject.a((n<Boolean>) value -> value), viewModel.k(),
								BooleanCombiner.INSTANCE)
						.a(e.a.w.c.a_2.a()).d((e.a.y.f_2<Boolean>) this::updateAlertBadge));

		// Returning true marks every item as handled, whatever the view model does with it.
		navigationView.setNavigationItemSelectedListener(menuItem -> {
			viewModel.a(menuItem);
			return true;
		});

		binding.badge.setOnClickListener(v -> {
			viewModel.l();
			closeDrawer();
		});

		binding.i().setOnClickListener(v -> {
			viewModel.n();
			closeDrawer();
		});
	}

	public void toggleDrawer() {
		if (drawerLayout.e(GravityCompat.START)) {
			closeDrawer();
		} else {
			openDrawer();
		}
	}

	public void openDrawer() {
		drawerLayout.f(GravityCompat.START);
	}

	// pass-through helpers for the combiners, they keep the last value
	static Boolean pickSecond(Boolean b1, Boolean b2) {
		return b2;
	}

	/**
	 * Only the count matters; the other arguments are there so the combiner has the shape it
	 * needs.
	 */
	static Integer pickCount(Boolean menuLoaded, UserStore.UserState state, Integer count) {
		return count;
	}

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

	public void closeDrawer() {
		drawerLayout.a(GravityCompat.START);
	}

	/**
	 * The menu is rebuilt from scratch each time, so earlier badge values are lost until they are
	 * sent again.
	 */
	protected void renderMenu(List<SidebarItem> items) {
		navigationView.getMenu().clear();
		Menu menu = navigationView.getMenu();
		for (SidebarItem item : items) {
			if (item.getType() == SidebarItemType.BASIC) {
				// The settings item gets the alert view and all other basic items get the counter
				// view.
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
				// Web items share id 0 in group 2, so clicks are handled by their own listener and
				// not by id.
				menu.add(2, 0, item.getOrder(),
						item.getTitle()).setIcon(DrawableIds.ic_webview).setOnMenuItemClickListener(menuItem -> {
							// An empty URL leaves the click unhandled.
							if (!AppUtils.isEmpty(item.getUrl())) {
								activity.startActivity(WebViewActivity.createIntent(activity, item.getUrl(), item.getTitle()));
								return true;
							}
							return false;
						});
			} else if (item.getType() == SidebarItemType.EMPTY) {
				menu.add(1, 0, item.getOrder(), "");
			}
		}
	}

	protected void updateInboxCount(int value) {
		setBadgeCount(ViewIds.nav_inbox, value);
	}

	protected void updateVehicle(UserVehicle userVehicle) {
		// A null vehicle shows the default header, or hides it (keeping its space) when the
		// feature is off.
		if (userVehicle.isNull()) {
			if (viewModel.featureToggle.isEnabled()) {
				binding.i().setVisibility(View.VISIBLE);
				binding.badge.setVisibility(View.GONE);
				binding.icon.setImageResource(DrawableIds.ic_car_connect);
				binding.subtitle.setText(ResourceIds.nav_title_default);
				binding.title.setText(ResourceIds.nav_subtitle_default);
				binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
			} else {
				binding.i().setVisibility(View.INVISIBLE);
			}
		} else {
			binding.i().setVisibility(View.VISIBLE);
			binding.badge.setVisibility(appConfig.isHideCarListButton() ? View.GONE : View.VISIBLE);

			// With no image URL, the default vehicle drawable is shown.
			x requestCreator = t.b().a(userVehicle.getImage() != null ? userVehicle.getImage().getUrl() : null);
			requestCreator.a(new CircleCropTransform());
			requestCreator.a(b.a.k.a.a_2.c(activity, DrawableIds.ic_default_vehicle));
			requestCreator.a(binding.icon);
			binding.subtitle.setText(userVehicle.getModel().name);

			binding.title.setText(userVehicle.getUserVehicleState().getNameResId());
			Drawable drawable = b.a.k.a.a_2.c(activity, userVehicle.getUserVehicleState().getIconResId());
			binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
		}
	}

	/**
	 * The item must exist and have the counter action view; otherwise this throws a
	 * NullPointerException.
	 */
	public void setBadgeCount(int menuItemId, int count) {
		View container = navigationView.getMenu().findItem(menuItemId).getActionView()
				.findViewById(ViewIds.countItem);
		TextView text = navigationView.getMenu().findItem(menuItemId).getActionView()
				.findViewById(ViewIds.countText);
		// A count of zero or less hides the badge, so no "0" is ever shown.
		if (count > 0) {
			container.setVisibility(View.VISIBLE);
			text.setText(String.valueOf(count));
		} else {
			container.setVisibility(View.GONE);
		}
	}
}
